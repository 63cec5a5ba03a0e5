// Stand-in for libGDX's old scene2d Group.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import java.util.ArrayList;
import java.util.List;

public class Group extends Actor {
	final ArrayList<Actor> children = new ArrayList<Actor>();

	public void addActor(Actor actor) {
		actor.parent = this;
		children.add(actor);
	}

	public List<Actor> getActors() {
		return children;
	}

	Actor[] all() {
		return children.toArray(new Actor[0]);
	}

	public void act(float delta) {
		super.act(delta);
		for (Actor a : all()) a.act(delta);
	}

	public void draw(SpriteBatch batch, float parentAlpha) {
		for (Actor a : all()) if (a.visible) a.draw(batch, parentAlpha * color.a);
	}

	public Actor hit(float x, float y) {
		for (int i = children.size() - 1; i >= 0; i--) {
			Actor child = children.get(i);
			if (!child.visible || !child.touchable) continue;
			// Only the child's offset is subtracted; libGDX also undoes the child's rotation and
			// scale.
			Actor hit = child.hit(x - child.x, y - child.y);
			if (hit != null) return hit;
		}
		return null;
	}
}
