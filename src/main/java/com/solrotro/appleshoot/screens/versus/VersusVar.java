package com.solrotro.appleshoot.screens.versus;

/**
 * Versus settings: a turn lasts TURN_TIME seconds, a hit takes HURT of MAX_HP, a fire arrow twice
 * that.
 */
public class VersusVar {
	public enum TitleType { You, Opponent }

	public static final int TURN_TIME = 10;
	public static final int MAX_HP = 100;
	public static final int HURT = 25;
	/**
	 * Milliseconds.
	 */
	public static final int CONNECT_TIMEOUT = 3000;

	public static int hurt(boolean fire) {
		// 100 HP lasts 4 plain hits or 2 fire hits.
		return fire ? 2 * HURT : HURT;
	}
}
