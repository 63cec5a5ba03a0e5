// Stand-in for libGDX's SpriteBatch (with the author's restoreColor): draws nothing, keeps its colour.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Matrix4;

public class SpriteBatch {
	final Color color = new Color(1, 1, 1, 1);
	final Color previous = new Color(1, 1, 1, 1);

	public void begin() {
	}

	public void end() {
	}

	public void enableBlending() {
	}

	public void setProjectionMatrix(Matrix4 projection) {
	}

	public void setColor(Color c) {
		setColor(c.r, c.g, c.b, c.a);
	}

	public void setColor(float r, float g, float b, float a) {
		previous.set(color);
		color.r = r;
		color.g = g;
		color.b = b;
		color.a = a;
	}

	// back to the colour before the last setColor
	public void restoreColor() {
		color.set(previous);
	}

	/**
	 * No begin check here; libGDX throws IllegalStateException when drawing before begin.
	 */
	public void draw(TextureRegion region, float x, float y) {
	}

	public void draw(TextureRegion region, float x, float y, float width, float height) {
	}

	public void draw(TextureRegion region, float x, float y, float originX, float originY, float width, float height, float scaleX, float scaleY, float rotation) {
	}

	public void draw(Texture texture, float x, float y) {
	}

	public void draw(Texture texture, float x, float y, float width, float height) {
	}

	public void draw(Texture texture, float x, float y, int srcX, int srcY, int srcWidth, int srcHeight) {
	}
}
