// Stand-in for libGDX's Game: forwards to the current screen.
package com.badlogic.gdx;

public abstract class Game implements ApplicationListener {
	protected Screen screen;

	public void setScreen(Screen s) {
		if (screen != null) screen.hide();
		screen = s;
		if (s != null) {
			s.show();
			s.resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		}
	}

	public void render() {
		if (screen != null) screen.render(Gdx.graphics.getDeltaTime());
	}

	public void resize(int width, int height) {
		if (screen != null) screen.resize(width, height);
	}

	public void pause() {
		if (screen != null) screen.pause();
	}

	public void resume() {
		if (screen != null) screen.resume();
	}

	/**
	 * libGDX's Game.dispose calls hide, not dispose.
	 */
	public void dispose() {
		if (screen != null) screen.dispose();
	}
}
