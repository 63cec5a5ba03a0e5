// Stand-in for libGDX's old ScaleTo action.
package com.badlogic.gdx.scenes.scene2d.actions;

public class ScaleTo extends AnimationAction {
	float scaleX, scaleY, startX, startY;

	/**
	 * Allocates anew; libGDX's old $ used a pool.
	 */
	public static ScaleTo $(float scaleX, float scaleY, float duration) {
		ScaleTo a = new ScaleTo();
		a.scaleX = scaleX;
		a.scaleY = scaleY;
		a.duration = duration;
		return a;
	}

	void begin() {
		startX = target.scaleX;
		startY = target.scaleY;
	}

	void update(float alpha) {
		target.scaleX = startX + (scaleX - startX) * alpha;
		target.scaleY = startY + (scaleY - startY) * alpha;
	}
}
