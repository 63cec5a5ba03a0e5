package com.solrotro.appleshoot.screens;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.solrotro.appleshoot.AppleShoot;

// Finished in a later issue; here only so that the build compiles.
public class SceneSelectScreen extends Scene {
	public SceneSelectScreen(AppleShoot game) {
	}

	public void selectScene(int index) {
	}

	public void completed(Action action) {
	}
}
