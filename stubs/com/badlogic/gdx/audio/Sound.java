// Stand-in for libGDX's Sound: silent, counts plays and keeps the loop state.
package com.badlogic.gdx.audio;

public class Sound {
	public int plays;
	public boolean looping;

	public void play() {
		plays++;
	}

	public void play(float volume) {
		plays++;
	}

	public void loop() {
		plays++;
		looping = true;
	}

	public void stop() {
		looping = false;
	}
}
