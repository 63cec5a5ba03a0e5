/*
 * Level button showing a bar with its number, or a lock image without one when locked. Locking
 * also turns off touch, so a locked level cannot be pressed.
 */
package com.solrotro.appleshoot.scene2d;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.solrotro.appleshoot.assets.Assets;
import com.solrotro.appleshoot.graphics.NumSprite;

public class LevelSelectActor extends ButtonActor {

	TextureRegion lockedTexutre;
	NumSprite numSprite;

	int level;

	boolean locked;

	public LevelSelectActor(int i) {
		// 初始化

		if(i%3==0){
			// Indices divisible by 3 (0, 3, 6...) get the blue bar.
			setNormalTextureRegion(Assets.UI_Texture.findRegion("levelbarblue"));	
		}else{

			setNormalTextureRegion(Assets.UI_Texture.findRegion("levelbar"));
		}
		lockedTexutre = Assets.UI_Texture.findRegion("levellocked");
		numSprite = new NumSprite();
		locked = false;

		level = i;

		// Centre origin, so scaling, including the 1.2 press scale, grows from the middle.
		originX = normal_texture_region.getRegionWidth() / 2;
		originY = normal_texture_region.getRegionHeight() / 2;
	}

	public void setLocked(boolean flag) {
		locked = flag;
		touchable = !flag;
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		if (locked) {
			batch.draw(lockedTexutre, x, y, originX, originY, width, height,
					scaleX, scaleY, rotation);
		} else {
			if (is_touching) {
				batch.draw(normal_texture_region, x, y, originX, originY,
						width, height, 1.2f*scaleX, 1.2f*scaleY, rotation);
			} else {
				batch.draw(normal_texture_region, x, y, originX, originY,
						width, height, scaleX, scaleY, rotation);
			}
			// The number is centred near the origin, nudged 1 right and 7 up.
			numSprite.drawLevel(batch, "" + level, x + originX+1, y + originY
					+ 7 , scaleX, scaleY);
		}

	}

}
