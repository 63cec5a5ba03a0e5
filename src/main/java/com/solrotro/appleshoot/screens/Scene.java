/*
 * Base for screens built from scene2d stages. render calls update and then draw, and each visits
 * only the visible stages, first added first. Touches go to the visible stages from the last added
 * back to the first. The Screen, InputProcessor and ClickListener hooks are empty here, for
 * subclasses to override as needed.
 */
package com.solrotro.appleshoot.screens;

import java.util.ArrayList;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

/**
 * Base screen: holds its stages, updates and draws the visible ones and hands them the input, the
 * last added first.
 */
public abstract class Scene implements Screen, InputProcessor, ClickListener {
	public ArrayList<Stage> stages = new ArrayList<Stage>();

	public void addStage(Stage stage) {
		stages.add(stage);
	}

	public void update(float delta) {
		for (int i = 0; i < stages.size(); i++) {
			if (stages.get(i).visible) stages.get(i).act(delta);
		}
	}

	public void draw(float delta) {
		for (int i = 0; i < stages.size(); i++) {
			if (stages.get(i).visible) stages.get(i).draw();
		}
	}

	@Override
	public void render(float delta) {
		update(delta);
		draw(delta);
	}

	@Override
	public void resize(int width, int height) {
		// Every stage is resized, the hidden ones too.
		for (int i = 0; i < stages.size(); i++) stages.get(i).resize(width, height);
	}

	public void click(Actor actor, float x, float y) {
	}

	public void notifyMenuEvent(int event) {
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		// touchDown stops at the first visible stage that takes the touch, so a stage added later
		// covers those under it.
		for (int i = stages.size() - 1; i >= 0; i--) {
			if (stages.get(i).visible && stages.get(i).touchDown(x, y, pointer, button)) return true;
		}
		return false;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		boolean ret = false;
		// touchUp and touchDragged reach every visible stage even after one returns true, so the
		// stage that took the touch-down still gets its release.
		for (int i = stages.size() - 1; i >= 0; i--) {
			if (stages.get(i).visible) ret |= stages.get(i).touchUp(x, y, pointer, button);
		}
		return ret;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		boolean ret = false;
		for (int i = stages.size() - 1; i >= 0; i--) {
			if (stages.get(i).visible) ret |= stages.get(i).touchDragged(x, y, pointer);
		}
		return ret;
	}

	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchMoved(int x, int y) {
		return false;
	}

	@Override
	public boolean scrolled(int amount) {
		return false;
	}

	@Override
	public void show() {
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}
}
