// Stand-in for libGDX's old Sequence action: runs its actions one after another.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import java.util.ArrayList;
import java.util.Collections;

public class Sequence extends Action {
	final ArrayList<Action> actions = new ArrayList<Action>();
	int index;

	/**
	 * Allocates anew, unlike libGDX's old $, which drew from a pool.
	 */
	public static Sequence $(Action... actions) {
		Sequence a = new Sequence();
		Collections.addAll(a.actions, actions);
		return a;
	}

	public void setTarget(Actor actor) {
		super.setTarget(actor);
		for (Action a : actions) a.setTarget(actor);
	}

	public void act(float delta) {
		if (index >= actions.size()) return;
		Action a = actions.get(index);
		a.act(delta);
		if (a.isDone()) {
			a.finish();
			index++;
		}
	}

	public boolean isDone() {
		return index >= actions.size();
	}

	public void reset() {
		super.reset();
		index = 0;
		for (Action a : actions) a.reset();
	}
}
