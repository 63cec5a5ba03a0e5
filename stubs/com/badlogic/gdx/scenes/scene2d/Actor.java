// Stand-in for libGDX's old scene2d Actor (public fields; actions run in act).
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.PooledLinkedList;

public abstract class Actor {
	public float x, y, width, height, originX, originY, scaleX = 1, scaleY = 1, rotation;
	public Color color = new Color(1, 1, 1, 1);
	public boolean touchable = true, visible = true;
	public Group parent;
	protected PooledLinkedList<Action> actions = new PooledLinkedList<Action>();

	public void act(float delta) {
		Action action;
		for (actions.iter(); (action = actions.next()) != null; ) {
			action.act(delta);
			if (action.isDone()) {
				action.finish();
				actions.remove();
			}
		}
	}

	public abstract void draw(SpriteBatch batch, float parentAlpha);

	// x, y in this actor's coordinates
	public abstract Actor hit(float x, float y);

	protected boolean touchDown(float x, float y, int pointer) {
		return false;
	}

	protected void touchUp(float x, float y, int pointer) {
	}

	protected void touchDragged(float x, float y, int pointer) {
	}

	public void action(Action action) {
		action.setTarget(this);
		actions.add(action);
	}

	public void clearActions() {
		actions.clear();
	}

	// the author's hook, called by Stage.resetAllButtonActors
	public void reset() {
	}
}
