/*
 * Shared constants: a grey tint for disabled items, a red warning tint, and the coin pack table.
 */
package com.solrotro.appleshoot.data;

import com.badlogic.gdx.graphics.Color;

public class Var {
	public static final Color ITEM_DISABLE_COLOR = new Color(0.4f, 0.4f, 0.4f, 1f);
	public static final Color WARNING_COLOR = new Color(1f, 0.25f, 0.2f, 1f);
	/** Gold of the six coin packs. */
	public static final int[] PRICE_COINS = {100, 250, 600, 1300, 3000, 8000};
}
