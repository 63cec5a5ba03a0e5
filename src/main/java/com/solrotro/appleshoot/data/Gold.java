package com.solrotro.appleshoot.data;

/**
 * The player's gold; every change is saved.
 */
public class Gold {
	public int value;

	/**
	 * Takes n and saves only when there is enough gold.
	 */
	public boolean cost(int n) {
		if (value < n) return false;
		value -= n;
		SaveData.save();
		return true;
	}

	/**
	 * Every add saves the whole of SaveData, not only the gold.
	 */
	public void add(int n) {
		value += n;
		SaveData.save();
	}
}
