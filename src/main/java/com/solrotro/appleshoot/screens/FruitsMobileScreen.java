package com.solrotro.appleshoot.screens;

import com.solrotro.appleshoot.AppleShoot;
import com.solrotro.appleshoot.assets.Assets;

// Finished in a later issue; here only so that the build compiles.
public class FruitsMobileScreen extends Scene {
	public FruitsMobileScreen(AppleShoot game, Assets.SceneType type, int index) {
	}
}
