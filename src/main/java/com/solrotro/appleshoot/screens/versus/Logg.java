/*
 * Writes debug lines to the Android log under tag VS.
 */
package com.solrotro.appleshoot.screens.versus;

import android.util.Log;

public class Logg {
	public static void dg(String msg) {
		Log.d("VS", msg);
	}
}
