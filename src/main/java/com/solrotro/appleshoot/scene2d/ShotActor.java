/*
 * Shows a used/allowed shot counter and enforces the shot limit. setTotalShot must run first: it
 * fixes the limit and resets the count, addShot consumes shots until the limit, and draw picks the
 * unlimited, warning or normal look from those two fields.
 */
package com.solrotro.appleshoot.scene2d;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.solrotro.appleshoot.assets.Assets;
import com.solrotro.appleshoot.data.Var;
import com.solrotro.appleshoot.graphics.NumSprite;

public class ShotActor extends ImageActor {
	static final int MAXSHOT = 9999;
	static final int WARNING_RESTSHOT = 1;
	int total_shot, current_shot;
	NumSprite numSprite;
	
	public ShotActor() {
		image_texture = Assets.ShotCounter;
		width = image_texture.getRegionWidth();
		height = image_texture.getRegionHeight();
		
		numSprite = new NumSprite();
	}
	
	public void setTotalShot(int shot) {
		// A negative limit means unlimited and is stored as MAXSHOT, which draw recognises to show
		// "n/--" greyed out.
		if (shot < 0) {
			total_shot = MAXSHOT;
		} else {
			total_shot = shot;
		}
		current_shot = 0;
	}
	
	/**
	 * Returns false without counting once the limit is reached, so callers can refuse the shot.
	 */
	public boolean addShot() {
		boolean success;
		if (current_shot < total_shot) {
			current_shot++;
			success = true;
		} else {
			success = false;
		}
		return success;
	}
	
	public void resetShotZero() {
		current_shot = 0;
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		if (image_texture != null) {
			if (total_shot == MAXSHOT) {
				batch.setColor(Var.ITEM_DISABLE_COLOR);
				batch.draw(image_texture, x, y);
				numSprite.drawSmallCenter(batch,
					current_shot + "/--",
					x + 90f, y + 27f);
				batch.restoreColor();
			} else {
				batch.draw(image_texture, x, y);
				// Warns from one shot before the limit: with a total of 5, counts 4 and 5 are
				// drawn in the warning colour.
				if (current_shot >= total_shot - WARNING_RESTSHOT) {
					batch.setColor(Var.WARNING_COLOR);
					numSprite.drawSmallCenter(batch,
						current_shot + "/" + total_shot,
						x + 90f, y + 27f);
					batch.restoreColor();
				} else {
					numSprite.drawSmallCenter(batch,
						current_shot + "/" + total_shot,
						x + 90f, y + 27f);
				}
			}
		}
	}
}
