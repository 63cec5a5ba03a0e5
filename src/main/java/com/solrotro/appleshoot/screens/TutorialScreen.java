package com.solrotro.appleshoot.screens;

import com.solrotro.appleshoot.AppleShoot;
import com.solrotro.appleshoot.data.stage.ASStage;

// Finished in a later issue; here only so that the build compiles.
public class TutorialScreen extends Scene {
	public TutorialScreen(AppleShoot game, ASStage stage) {
	}
}
