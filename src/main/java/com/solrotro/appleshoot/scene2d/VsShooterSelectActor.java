/*
 * Displays a shooter portrait for the versus setup. The type and locked flag choose between two
 * region sets (ending in 2 when locked, 1 otherwise). draw shows a 1.2x pressed look, a plain look
 * or a grey disabled look depending on the locked, touching and touchable state. hit tests the
 * plain unscaled rectangle.
 */
package com.solrotro.appleshoot.scene2d;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.solrotro.appleshoot.assets.Assets;
import com.solrotro.appleshoot.data.Var;

public class VsShooterSelectActor extends ButtonActor {
	TextureAtlas texture = Assets.UI_Texture;
	public
		Assets.ShooterType type;
	TextureRegion
		shooterTexture,
		drawTexture;
	boolean
		locked;
	
	
	public VsShooterSelectActor(Assets.ShooterType t, boolean l) {
		type = t;
		// setLocked runs before the size lines because it assigns shooterTexture, which they read.
		setLocked(l);
		
		width = shooterTexture.getRegionWidth();
		height = shooterTexture.getRegionHeight();
		
		// The scale pivot is the horizontal centre, 50 units above the bottom, so the 1.2x pressed
		// size grows around that point.
		originX = width / 2f;
		originY = 50f;
	}
	
	public boolean locked() {
		return locked;
	}
	
	public void setLocked(boolean l) {
		locked = l;
		if (locked) {
			// Both branches turn off touchability; only the region set differs, and draw depends
			// on touchable to choose the plain or greyed look.
			touchable = false;
			switch (type) {
			case IndianShooter:
				shooterTexture = texture.findRegion("npcf2");
				break;
			case VikingShooter:
				shooterTexture = texture.findRegion("npce2");
				break;
			case DragonShooter:
				shooterTexture = texture.findRegion("npcd2");
				break;
			case BearShooter:
				shooterTexture = texture.findRegion("npcc2");
				break;
			case SpartaShooter:
				shooterTexture = texture.findRegion("npcb2");
				break;
			case SoldierShooter:
				shooterTexture = texture.findRegion("npca2");
				break;
			}
		} else {
			touchable = false;
			switch (type) {
			case IndianShooter:
				shooterTexture = texture.findRegion("npcf1");
				break;
			case VikingShooter:
				shooterTexture = texture.findRegion("npce1");
				break;
			case DragonShooter:
				shooterTexture = texture.findRegion("npcd1");
				break;
			case BearShooter:
				shooterTexture = texture.findRegion("npcc1");
				break;
			case SpartaShooter:
				shooterTexture = texture.findRegion("npcb1");
				break;
			case SoldierShooter:
				shooterTexture = texture.findRegion("npca1");
				break;
			}
		}
		// draw always paints drawTexture, so it must be refreshed here each time the region
		// changes.
		drawTexture = shooterTexture;
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// Locked portraits are drawn plainly at their own scale, with no press or disabled
		// styling.
		if (locked) {
			batch.draw(drawTexture, x, y,
					originX, originY, drawTexture.getRegionWidth(), drawTexture.getRegionHeight(),
					scaleX, scaleY, rotation);
		} else {
			if (is_touching) {
				batch.draw(drawTexture, x, y,
						originX, originY, drawTexture.getRegionWidth(), drawTexture.getRegionHeight(),
						1.2f * scaleX, 1.2f * scaleY, rotation);
			} else
			if (touchable) {
				batch.draw(drawTexture, x, y,
					originX, originY, drawTexture.getRegionWidth(), drawTexture.getRegionHeight(),
					scaleX, scaleY, rotation);
			} else {
				// The grey tint is set only around this one draw and restored right after, so
				// later actors are unaffected.
				batch.setColor(Var.ITEM_DISABLE_COLOR);
				batch.draw(drawTexture, x, y,
					originX, originY, drawTexture.getRegionWidth(), drawTexture.getRegionHeight(),
					scaleX, scaleY, rotation);
				batch.restoreColor();
			}
		}
	}
	
	@Override
	public Actor hit(float _x, float _y) {
		// Hits use the region size from construction and ignore scale and origin, so the enlarged
		// pressed look does not widen the area.
		if (
			_x > 0 &&
			_y > 0 &&
			_x < width &&
			_y < height) {
			return this;
		} else {
			return null;
		}
	}
}
