/*
 * Static holder for the promo game and its overlay layout. The activity builds the layout once the
 * picture arrives, and game messages then show or hide it; until then show does nothing and
 * isShowing is false.
 */
package com.doodlemobile.gamecenter.fullscreen;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

import com.doodlemobile.gamecenter.DoodleMobileAnaylise;

public class FullScreen {
	public static DFullScreenGame game;
	public static DFullScreenLayout layout;

	public static boolean isShowing() {
		return layout != null && layout.getVisibility() == View.VISIBLE;
	}

	public static boolean isLandscape() {
		return DoodleMobileAnaylise.context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
	}

	public static void setFullScreenGame(Context context, DFullScreenGame fsGame) {
		game = fsGame;
	}

	public static void show(boolean show) {
		if (layout != null)
			layout.setVisibility(show ? View.VISIBLE : View.GONE);
	}
}
