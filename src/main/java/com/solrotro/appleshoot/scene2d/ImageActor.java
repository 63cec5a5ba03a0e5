package com.solrotro.appleshoot.scene2d;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * A picture drawn from its lower-left corner with the actor's colour; it takes no touches.
 */
public class ImageActor extends Actor {
	public TextureRegion image_texture;

	public ImageActor() {
	}

	public ImageActor(TextureRegion region) {
		setTexture(region);
	}

	/**
	 * The size follows the region, so any origin must be set after this.
	 */
	public void setTexture(TextureRegion region) {
		image_texture = region;
		width = region.getRegionWidth();
		height = region.getRegionHeight();
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	/**
	 * Scales around the centre, shown at once at the given scale.
	 */
	public void initCenterScaleInTexture(float scale) {
		originX = width / 2;
		originY = height / 2;
		scaleX = scale;
		scaleY = scale;
		color.a = 1;
	}

	/**
	 * Starts from nothing, for an animation that grows it in.
	 */
	public void initCenterScaleOutTexture() {
		initCenterScaleInTexture(0);
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// Draws nothing until a texture is set.
		if (image_texture == null) return;
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		// Drawn from the lower-left; the origin only moves the scale and rotation pivot.
		batch.draw(image_texture, x, y, originX, originY, width, height, scaleX, scaleY, rotation);
		batch.restoreColor();
	}

	@Override
	public Actor hit(float x, float y) {
		// Always null, so touches pass through to actors below.
		return null;
	}
}
