// Stand-in for libGDX's old Parallel action: runs its actions together until all are done.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import java.util.ArrayList;
import java.util.Collections;

public class Parallel extends Action {
	final ArrayList<Action> actions = new ArrayList<Action>();

	/**
	 * Allocates anew, unlike libGDX's old $, which drew from a pool.
	 */
	public static Parallel $(Action... actions) {
		Parallel a = new Parallel();
		Collections.addAll(a.actions, actions);
		return a;
	}

	public void setTarget(Actor actor) {
		super.setTarget(actor);
		for (Action a : actions) a.setTarget(actor);
	}

	public void act(float delta) {
		for (Action a : actions) {
			if (a.isDone()) continue;
			a.act(delta);
			if (a.isDone()) a.finish();
		}
	}

	public boolean isDone() {
		for (Action a : actions) if (!a.isDone()) return false;
		return true;
	}

	public void reset() {
		super.reset();
		for (Action a : actions) a.reset();
	}
}
