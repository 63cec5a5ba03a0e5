// Stand-in for libGDX's old scene2d Action: the actor calls finish() once isDone(), which tells the listener once.
package com.badlogic.gdx.scenes.scene2d;

public abstract class Action {
	protected Actor target;
	OnActionCompleted listener;
	boolean finished;

	public void setTarget(Actor actor) {
		target = actor;
	}

	public Actor getTarget() {
		return target;
	}

	public abstract void act(float delta);

	public abstract boolean isDone();

	public void finish() {
		if (finished) return;
		finished = true;
		if (listener != null) listener.completed(this);
	}

	public Action setCompletionListener(OnActionCompleted listener) {
		this.listener = listener;
		return this;
	}

	public void reset() {
		finished = false;
	}
}
