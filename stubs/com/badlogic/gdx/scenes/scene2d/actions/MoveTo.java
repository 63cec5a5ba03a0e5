// Stand-in for libGDX's old MoveTo action.
package com.badlogic.gdx.scenes.scene2d.actions;

public class MoveTo extends AnimationAction {
	float x, y, startX, startY;

	/**
	 * Allocates anew; libGDX's old $ used a pool.
	 */
	public static MoveTo $(float x, float y, float duration) {
		MoveTo a = new MoveTo();
		a.x = x;
		a.y = y;
		a.duration = duration;
		return a;
	}

	void begin() {
		startX = target.x;
		startY = target.y;
	}

	void update(float alpha) {
		target.x = startX + (x - startX) * alpha;
		target.y = startY + (y - startY) * alpha;
	}
}
