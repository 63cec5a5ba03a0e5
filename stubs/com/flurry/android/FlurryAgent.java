// Stand-in for the FlurryAgent analytics: logs what it is given.
package com.flurry.android;

import android.util.Log;

public class FlurryAgent {
	public static void onEvent(String event) {
		Log.i("FlurryAgent", "onEvent " + event);
	}
}
