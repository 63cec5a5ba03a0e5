/*
 * Builds a 16-character string from the last 8 characters of wall-clock milliseconds and of uptime
 * milliseconds. A value shorter than 8 is first padded with nextLong from a Random seeded with
 * that value.
 */
package com.solrotro.appleshoot.screens.versus;

import android.os.SystemClock;

import java.util.Random;

public class UUID {
	public static String getUUID() {
		long t = System.currentTimeMillis();
		long r = SystemClock.uptimeMillis();
		String st = String.valueOf(t);
		String str = String.valueOf(r);
		if(st.length() < 8) {
			Random rand = new Random(t);
			st += String.valueOf(rand.nextLong());
		}
		if(str.length() < 8) {
			Random rand = new Random(r);
			str += String.valueOf(rand.nextLong());
		}
		String uuid = st.substring(st.length()-8) +
				str.substring(str.length()-8);
		return uuid;
	}
}
