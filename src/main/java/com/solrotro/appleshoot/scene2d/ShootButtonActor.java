/*
 * Draws like ButtonActor but multiplies any running scale animation by the press factor, so a
 * grow-in still works while pressed; the growth is around originX, originY.
 */
package com.solrotro.appleshoot.scene2d;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Menu button that grows by a fifth while pressed.
 */
public class ShootButtonActor extends ButtonActor {

	public ShootButtonActor(TextureRegion region) {
		super(region);
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		float scale = is_touching ? 1.2f : 1f;
		batch.draw(normal_texture_region, x, y, originX, originY, width, height,
				scale * scaleX, scale * scaleY, rotation);
	}
}
