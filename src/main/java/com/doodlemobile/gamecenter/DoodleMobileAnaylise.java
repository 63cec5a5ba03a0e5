/*
 * Static helpers over a shared context: they query the package manager and log events, so context
 * must be assigned before either query runs.
 */
package com.doodlemobile.gamecenter;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.Log;

public class DoodleMobileAnaylise {
	public static Context context;

	public static String getInstalledAllDMPkgName() {
		String s = "";
		for (PackageInfo p : context.getPackageManager().getInstalledPackages(0))
			if (p.packageName.startsWith("com.doodlemobile."))
				s += (s.length() > 0 ? "," : "") + p.packageName;
		return s;
	}

	public static int getDMAppVersion() {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (Exception e) {
			return 0;
		}
	}

	public static void logEvent(int id, String name, String event, String from, boolean timed) {
		Log.i("dmplatform", event + " " + name + " " + id + " " + from);
	}
}
