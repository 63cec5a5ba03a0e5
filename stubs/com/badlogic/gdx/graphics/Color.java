// Stand-in for libGDX's Color.
package com.badlogic.gdx.graphics;

public class Color {
	public float r, g, b, a;

	public Color(float r, float g, float b, float a) {
		this.r = r;
		this.g = g;
		this.b = b;
		this.a = a;
	}

	public Color set(Color c) {
		r = c.r;
		g = c.g;
		b = c.b;
		a = c.a;
		return this;
	}
}
