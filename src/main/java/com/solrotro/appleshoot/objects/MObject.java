package com.solrotro.appleshoot.objects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * A thing of the play field that the screen moves and draws itself.
 */
public abstract class MObject {
	public float width;
	public float height;

	/**
	 * delta is the seconds since the last frame.
	 */
	public abstract void update(float delta);

	public abstract void draw(float delta, SpriteBatch spritebatch);
}
