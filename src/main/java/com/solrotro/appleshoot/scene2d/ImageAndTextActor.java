package com.solrotro.appleshoot.scene2d;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.solrotro.appleshoot.graphics.NumSprite;

/**
 * A picture with a number string beside it.
 */
public class ImageAndTextActor extends ImageActor {
	/**
	 * Each actor makes its own NumSprite regions from the shared texture.
	 */
	NumSprite numSprite = new NumSprite();
	boolean alignLeft;

	public ImageAndTextActor(TextureRegion region) {
		super(region);
	}
}
