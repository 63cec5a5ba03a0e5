package com.solrotro.appleshoot;

import android.os.Handler;

import com.solrotro.appleshoot.assets.Assets;
import com.solrotro.appleshoot.data.stage.ASStages;

/**
 * State shared by the activity and the game: the activity, its handler, focus and purchase flags,
 * and the three scenes' levels.
 */
public class GameGlobal {
	public static AppleShootActivity gameActivity;
	public static Handler handler;
	/**
	 * Set by the activity once the window gains focus.
	 */
	public static boolean hasFocus;
	public static boolean buyCoinsSuccess;

	public static ASStages indianStages;
	public static ASStages spartaStages;
	public static ASStages vikingStages;

	/**
	 * Builds all three scenes' levels anew, replacing any earlier ones.
	 */
	public static void createStages() {
		indianStages = new ASStages(Assets.SceneType.Indian);
		spartaStages = new ASStages(Assets.SceneType.Sparta);
		vikingStages = new ASStages(Assets.SceneType.Viking);
	}
}
