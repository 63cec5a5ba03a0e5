// Stand-in for libGDX's InputMultiplexer: the first processor that takes an event ends it.
package com.badlogic.gdx;

import java.util.ArrayList;

public class InputMultiplexer implements InputProcessor {
	final ArrayList<InputProcessor> processors = new ArrayList<InputProcessor>();

	public void addProcessor(InputProcessor p) {
		processors.add(p);
	}

	public void clear() {
		processors.clear();
	}

	InputProcessor[] all() {
		return processors.toArray(new InputProcessor[0]);
	}

	public boolean keyDown(int k) {
		for (InputProcessor p : all()) if (p.keyDown(k)) return true;
		return false;
	}

	public boolean keyUp(int k) {
		for (InputProcessor p : all()) if (p.keyUp(k)) return true;
		return false;
	}

	public boolean keyTyped(char c) {
		for (InputProcessor p : all()) if (p.keyTyped(c)) return true;
		return false;
	}

	public boolean touchDown(int x, int y, int pointer, int button) {
		for (InputProcessor p : all()) if (p.touchDown(x, y, pointer, button)) return true;
		return false;
	}

	public boolean touchUp(int x, int y, int pointer, int button) {
		for (InputProcessor p : all()) if (p.touchUp(x, y, pointer, button)) return true;
		return false;
	}

	public boolean touchDragged(int x, int y, int pointer) {
		for (InputProcessor p : all()) if (p.touchDragged(x, y, pointer)) return true;
		return false;
	}

	public boolean touchMoved(int x, int y) {
		for (InputProcessor p : all()) if (p.touchMoved(x, y)) return true;
		return false;
	}

	public boolean scrolled(int amount) {
		for (InputProcessor p : all()) if (p.scrolled(amount)) return true;
		return false;
	}
}
