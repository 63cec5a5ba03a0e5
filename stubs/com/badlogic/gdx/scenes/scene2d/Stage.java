// Stand-in for libGDX's old scene2d Stage (with the author's visible, resized, resize and resetAllButtonActors).
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import java.util.List;

public class Stage implements InputProcessor {
	public float width, height;
	public OrthographicCamera camera;
	public boolean visible = true, resized;
	final Group root = new Group();
	final SpriteBatch batch;
	final Actor[] focus = new Actor[20];

	public Stage(float width, float height, boolean stretch, SpriteBatch batch) {
		this.batch = batch;
		camera = new OrthographicCamera(width, height);
		setViewport(width, height, stretch);
	}

	/**
	 * The stretch flag is ignored and the viewport is always width by height, where libGDX with
	 * stretch off widens one side to keep the screen's aspect ratio.
	 */
	public void setViewport(float width, float height, boolean stretch) {
		this.width = width;
		this.height = height;
		camera.viewportWidth = width;
		camera.viewportHeight = height;
		camera.position.set(width / 2, height / 2, 0);
	}

	public void addActor(Actor actor) {
		root.addActor(actor);
	}

	public List<Actor> getActors() {
		return root.getActors();
	}

	public void act(float delta) {
		root.act(delta);
	}

	public void draw() {
		camera.update();
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		root.draw(batch, 1);
		batch.end();
	}

	// the author's hook for laying out on a size change
	public void resize(int width, int height) {
	}

	public void resetAllButtonActors() {
		for (Actor a : root.all()) a.reset();
	}

	float localX(Actor a, int x) {
		float lx = x * width / Gdx.graphics.getWidth();
		for (; a != null; a = a.parent) lx -= a.x;
		return lx;
	}

	float localY(Actor a, int y) {
		int h = Gdx.graphics.getHeight();
		float ly = (h - y) * height / h;
		for (; a != null; a = a.parent) ly -= a.y;
		return ly;
	}

	// touches come in screen pixels (y down), stretched into the width x height viewport
	public boolean touchDown(int x, int y, int pointer, int button) {
		Actor a = root.hit(localX(null, x), localY(null, y));
		if (a == null || !a.touchDown(localX(a, x), localY(a, y), pointer)) return false;
		focus[pointer] = a;
		return true;
	}

	public boolean touchDragged(int x, int y, int pointer) {
		Actor a = focus[pointer];
		if (a == null) return false;
		a.touchDragged(localX(a, x), localY(a, y), pointer);
		return true;
	}

	public boolean touchUp(int x, int y, int pointer, int button) {
		Actor a = focus[pointer];
		if (a == null) return false;
		focus[pointer] = null;
		a.touchUp(localX(a, x), localY(a, y), pointer);
		return true;
	}

	public boolean touchMoved(int x, int y) {
		return false;
	}

	public boolean scrolled(int amount) {
		return false;
	}

	public boolean keyDown(int keycode) {
		return false;
	}

	public boolean keyUp(int keycode) {
		return false;
	}

	public boolean keyTyped(char character) {
		return false;
	}
}
