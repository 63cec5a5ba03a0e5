// Stand-in for libGDX's old FadeOut action: color.a to 0.
package com.badlogic.gdx.scenes.scene2d.actions;

public class FadeOut extends AnimationAction {
	float start;

	public static FadeOut $(float duration) {
		FadeOut a = new FadeOut();
		a.duration = duration;
		return a;
	}

	void begin() {
		start = target.color.a;
	}

	void update(float alpha) {
		target.color.a = start * (1 - alpha);
	}
}
