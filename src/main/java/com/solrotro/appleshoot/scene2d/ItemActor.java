/*
 * Button showing one item icon in a frame with its owned count from SaveData. The item type picks
 * the icon in the constructor and which count draw shows. When not touchable it is tinted; while
 * touched its icon grows by a fifth.
 */
package com.solrotro.appleshoot.scene2d;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.solrotro.appleshoot.assets.Assets;
import com.solrotro.appleshoot.data.SaveData;
import com.solrotro.appleshoot.data.Var;
import com.solrotro.appleshoot.graphics.NumSprite;

public class ItemActor extends ButtonActor {
	// showing number
	NumSprite numSprite;
	boolean drawNum;

	TextureRegion back_frame;
	TextureRegion item_texture;
	Assets.ItemType type;

	/**
	 * Inset of the icon from the frame's lower-left corner, in pixels.
	 */
	float itemOffset = 10;

	public ItemActor(Assets.ItemType type) {
		this.type = type;
		switch (type) {
		case DoubleHurt:
			item_texture = Assets.ItemDoubleHurt;
			break;
		case Freeze:
			item_texture = Assets.ItemFreeze;
			break;
		case Track:
			item_texture = Assets.ItemTrack;
			break;
		default:
			break;
		}

		back_frame = Assets.ItemBlackFrame;

		numSprite = new NumSprite();
		drawNum = true;

		width = back_frame.getRegionWidth();
		height = back_frame.getRegionHeight();

		// Origin at the frame centre; the icon itself scales about its own centre in draw.
		originX = back_frame.getRegionWidth() / 2;
		originY = back_frame.getRegionHeight() / 2;
	}

	/*
	 * true makes the button touchable; false greys it out
	 */
	public void setUsable(boolean flag) {
		touchable = flag;
	}

	public void setDrawNum(boolean flag) {
		drawNum = flag;
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		if (!touchable) {
			// The tint covers frame and icon; restoreColor afterwards keeps later draws untinted.
			batch.setColor(Var.ITEM_DISABLE_COLOR);
			batch.draw(back_frame, x, y);
			batch.draw(item_texture, x + itemOffset, y + itemOffset,
					item_texture.getRegionWidth() / 2,
					item_texture.getRegionHeight() / 2,
					item_texture.getRegionWidth(),
					item_texture.getRegionHeight(), scaleX, scaleY, rotation);
			batch.restoreColor();
		} else {
			batch.draw(back_frame, x, y);
			// A touched icon grows to 1.2 times about its centre.
			if (is_touching) {
				batch.draw(item_texture, x + itemOffset, y + itemOffset,
						item_texture.getRegionWidth() / 2,
						item_texture.getRegionHeight() / 2,
						item_texture.getRegionWidth(),
						item_texture.getRegionHeight(), 1.2f * scaleX,
						1.2f * scaleY, rotation);
			} else {
				batch.draw(item_texture, x + itemOffset, y + itemOffset,
						item_texture.getRegionWidth() / 2,
						item_texture.getRegionHeight() / 2,
						item_texture.getRegionWidth(),
						item_texture.getRegionHeight(), scaleX, scaleY,
						rotation);
			}
		}

		if (drawNum) {
			switch (type) {
			case DoubleHurt:
				// Counts sit 49 px right and 2 px up from the corner, drawn whether or not the
				// item is usable.
				numSprite.drawSmall(batch, "" + SaveData.item_doublehurt_n, x + 49,
						y + 2, true);
				break;
			case Freeze:
				numSprite.drawSmall(batch, "" + SaveData.item_freeze_n, x + 49, y
						+ 2, true);
				break;
			case Track:
				numSprite.drawSmall(batch, "" + SaveData.item_track_n, x + 49, y
						+ 2, true);
				break;
			default:
				break;
			}
		}
	}

}
