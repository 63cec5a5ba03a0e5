package com.solrotro.appleshoot.screens;

import com.solrotro.appleshoot.AppleShoot;
import com.solrotro.appleshoot.data.VersusInfo;

// Finished in a later issue; here only so that the build compiles.
public class VSGameScreen extends Scene {
	public VSGameScreen(AppleShoot game, VersusInfo info) {
	}
}
