// Stand-in for libGDX's Music: silent, keeps play, loop and volume state.
package com.badlogic.gdx.audio;

public class Music {
	public boolean playing, looping;
	float volume = 1;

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

	public boolean isLooping() {
		return looping;
	}

	public void setVolume(float volume) {
		this.volume = volume;
	}

	public void dispose() {
	}
}
