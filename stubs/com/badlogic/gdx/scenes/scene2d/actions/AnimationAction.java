// Stand-in for libGDX's old timed actions: begin() on the first act, then update(0..1) over duration.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;

abstract class AnimationAction extends Action {
	float duration, taken;
	boolean started;

	public void act(float delta) {
		if (!started) {
			started = true;
			begin();
		}
		taken = Math.min(taken + delta, duration);
		update(duration > 0 ? taken / duration : 1);
	}

	public boolean isDone() {
		return started && taken >= duration;
	}

	public void reset() {
		super.reset();
		started = false;
		taken = 0;
	}

	abstract void begin();

	abstract void update(float alpha);
}
