package com.solrotro.appleshoot.scene2d;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * A picture whose x, y is its centre, so moves and scales keep it centred there.
 */
public class CenterImageActor extends ImageActor {

	public CenterImageActor() {
	}

	/**
	 * super calls the overridden setTexture, so the origin is centred here too.
	 */
	public CenterImageActor(TextureRegion region) {
		super(region);
	}

	@Override
	public void setTexture(TextureRegion region) {
		super.setTexture(region);
		originX = width / 2;
		originY = height / 2;
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		if (image_texture == null) return;
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		// Shifted back by the origin so that x, y is the centre.
		batch.draw(image_texture, x - originX, y - originY, originX, originY, width, height, scaleX, scaleY, rotation);
		batch.restoreColor();
	}
}
