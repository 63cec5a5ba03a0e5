/*
 * Draws the level label image and, 86 pixels to its right, the stage and level as small digits
 * such as "2-5", set by setStage and setLevel.
 */
package com.solrotro.appleshoot.scene2d;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.solrotro.appleshoot.assets.Assets;

public class GameLevelActor extends ImageAndTextActor {
	int stage;
	int level;

	public GameLevelActor() {
		super(Assets.LevelChar);
		alignLeft = true;
	}

	public void setStage(int s) {
		stage = s;
	}

	public void setLevel(int lv) {
		level = lv;
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		if (image_texture != null) {
			batch.draw(image_texture, x, y);
			numSprite.drawSmall(batch, "" + stage + "-" + level, x + 86, y,
					alignLeft);
		}
	}

}
