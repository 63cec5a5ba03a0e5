// Stand-in for libGDX's Music: silent, keeps play and loop state.
package com.badlogic.gdx.audio;

public class Music {
	public boolean playing, looping;

	public void play() {
		playing = true;
	}

	public void pause() {
		playing = false;
	}

	public void stop() {
		playing = false;
	}

	public boolean isPlaying() {
		return playing;
	}

	public void setLooping(boolean looping) {
		this.looping = looping;
	}
}
