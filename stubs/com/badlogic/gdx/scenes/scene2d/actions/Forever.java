// Stand-in for libGDX's old Forever action: restarts its action each time it is done.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Forever extends Action {
	Action action;

	public static Forever $(Action action) {
		Forever a = new Forever();
		a.action = action;
		return a;
	}

	public void setTarget(Actor actor) {
		super.setTarget(actor);
		action.setTarget(actor);
	}

	public void act(float delta) {
		action.act(delta);
		if (action.isDone()) {
			action.finish();
			action.reset();
		}
	}

	public boolean isDone() {
		return false;
	}
}
