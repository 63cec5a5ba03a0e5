package com.solrotro.appleshoot.screens;

import com.solrotro.appleshoot.AppleShoot;
import com.solrotro.appleshoot.data.stage.ASStage;

// Finished in a later issue; here only so that the build compiles.
public class GameScreen extends Scene {
	public GameScreen(AppleShoot game, ASStage stage) {
	}
}
