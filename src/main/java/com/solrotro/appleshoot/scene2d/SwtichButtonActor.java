/*
 * Toggles a button between two texture frames: setIndex points the region the parent ButtonActor
 * draws at frames[index], change flips 0 and 1, and draw enlarges the frame while it is touched if
 * pressScale is set.
 */
package com.solrotro.appleshoot.scene2d;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Two-state button: frame 0 or frame 1; it grows while pressed when pressScale is set.
 */
public class SwtichButtonActor extends ButtonActor {
	TextureRegion[] frames;
	public int index;
	boolean pressScale;

	public SwtichButtonActor(boolean pressScale, TextureRegion frame0, TextureRegion frame1) {
		super(frame0);
		this.pressScale = pressScale;
		frames = new TextureRegion[] {frame0, frame1};
	}

	public void setIndex(int index) {
		this.index = index;
		// normal_texture_region is what draw uses, so it must follow index; an index other than 0
		// or 1 throws ArrayIndexOutOfBoundsException.
		normal_texture_region = frames[index];
	}

	public void change() {
		setIndex(1 - index);
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// The press scale multiplies the actor's own scaleX and scaleY about its origin, so at
		// scale 1 a pressed button draws at 1.2.
		float scale = pressScale && is_touching ? 1.2f : 1f;
		batch.draw(normal_texture_region, x, y, originX, originY, width, height,
				scale * scaleX, scale * scaleY, rotation);
	}
}
