// Stand-in for libGDX's old FadeIn action: color.a to 1.
package com.badlogic.gdx.scenes.scene2d.actions;

public class FadeIn extends AnimationAction {
	float start;

	public static FadeIn $(float duration) {
		FadeIn a = new FadeIn();
		a.duration = duration;
		return a;
	}

	void begin() {
		start = target.color.a;
	}

	void update(float alpha) {
		target.color.a = start + (1 - start) * alpha;
	}
}
