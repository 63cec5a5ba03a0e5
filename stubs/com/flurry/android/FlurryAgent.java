// Stand-in for the FlurryAgent analytics: logs what it is given.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public class FlurryAgent {
	public static void onStartSession(Context context, String apiKey) {
		Log.i("FlurryAgent", "onStartSession " + apiKey);
	}

	public static void onEndSession(Context context) {
		Log.i("FlurryAgent", "onEndSession");
	}

	public static void onEvent(String event) {
		Log.i("FlurryAgent", "onEvent " + event);
	}
}
