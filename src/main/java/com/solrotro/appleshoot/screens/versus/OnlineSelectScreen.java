package com.solrotro.appleshoot.screens.versus;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.solrotro.appleshoot.AppleShoot;
import com.solrotro.appleshoot.screens.Scene;

// Finished in a later issue; here only so that the build compiles.
public class OnlineSelectScreen extends Scene {
	public static boolean login_need;

	public OnlineSelectScreen(AppleShoot game, boolean login) {
	}

	public boolean checkWaitForPlay() {
		return false;
	}

	public void completed(Action action) {
	}
}
