package com.solrotro.appleshoot.screens;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.solrotro.appleshoot.AppleShoot;
import com.solrotro.appleshoot.graphics.Rect;

// Finished in a later issue; here only so that the build compiles.
public class ShopScreen extends Scene {
	public Rect judgeRegion;

	public ShopScreen(AppleShoot game) {
	}

	public void completed(Action action) {
	}
}
