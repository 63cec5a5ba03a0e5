// Stand-in for libGDX's ParticleEffect: no emitters, draws nothing.
package com.badlogic.gdx.graphics.g2d;

public class ParticleEffect {
	float x, y;

	public void start() {
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void draw(SpriteBatch batch, float delta) {
	}
}
