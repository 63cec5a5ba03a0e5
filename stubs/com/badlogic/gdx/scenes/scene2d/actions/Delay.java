// Stand-in for libGDX's old Delay action: waits, then runs its action.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Delay extends Action {
	Action action;
	float delay, taken;

	public static Delay $(Action action, float delay) {
		Delay a = new Delay();
		a.action = action;
		a.delay = delay;
		return a;
	}

	public void setTarget(Actor actor) {
		super.setTarget(actor);
		action.setTarget(actor);
	}

	public void act(float delta) {
		taken += delta;
		if (taken < delay) return;
		action.act(Math.min(delta, taken - delay));
		if (action.isDone()) action.finish();
	}

	public boolean isDone() {
		return taken >= delay && action.isDone();
	}

	public void reset() {
		super.reset();
		taken = 0;
		action.reset();
	}
}
