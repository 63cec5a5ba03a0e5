// Stand-in for libGDX's MathUtils.
package com.badlogic.gdx.math;

import java.util.Random;

public class MathUtils {
	public static final float PI = (float) Math.PI;
	public static final float radDeg = 180f / PI;
	public static final float degRad = PI / 180f;
	static final Random rnd = new Random();

	/**
	 * These use exact Math calls, where libGDX approximates with lookup tables.
	 */
	public static float atan2(float y, float x) {
		return (float) Math.atan2(y, x);
	}

	public static float cosDeg(float deg) {
		return (float) Math.cos(deg * degRad);
	}

	public static float sinDeg(float deg) {
		return (float) Math.sin(deg * degRad);
	}

	// 0 to range, both included
	public static int random(int range) {
		return rnd.nextInt(range + 1);
	}

	public static float random(float start, float end) {
		return start + rnd.nextFloat() * (end - start);
	}
}
