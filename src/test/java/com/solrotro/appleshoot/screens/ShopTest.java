/*
 * Opens the shop from the menu (104) and checks buying. Items cost gold, and counts and gold
 * persist through SaveData.load. Buys past a full stack of 99, or above the gold held, are
 * refused. A shooter, on tab 140, stays bought. Coin packs add coins only when Billing reports
 * paid. A drag scrolls the list within its bounds without buying anything. Billing.setPaid is
 * reset after each test so a paid state does not carry into the next.
 */
package com.solrotro.appleshoot.screens;

import static org.junit.Assert.*;

import android.content.SharedPreferences;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.solrotro.appleshoot.GameTestBase;
import com.solrotro.appleshoot.data.SaveData;
import com.solrotro.appleshoot.scene2d.ButtonActor;
import com.solrotro.appleshoot.scene2d.CoinShowActor;
import com.solrotro.billing.Billing;

public class ShopTest extends GameTestBase {

	SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("appleshoot", 0);
	}

	void toShop() {
		startToMenu();
		tapButton(104);
		step(0.5f);
	}

	Actor actor(int i) {	// 0-3 items, 4-6 shooters, 7-12 coin packs, 14 gold
		return screen().stages.get(0).getActors().get(i);
	}

	/** Taps the buy button, drawn 362 right of the item. */
	void buy(int id) {
		ButtonActor b = button(id);
		// From the item's bottom-left x, y, this lands on the buy button's centre, with y flipped
		// for the 480-high screen.
		tap(b.x + 437, 480 - b.y - 38);
	}

	@After
	public void unpaid() {
		Billing.setPaid(false);
	}

	@Test
	public void itemsAreBoughtWithGoldAndReadBackAfterALoad() {
		toShop();
		buy(133);
		buy(130);
		// Revive at 50 and track at 20 take the starting 200 to 130, and each count goes from 3 to
		// 4.
		assertEquals(130, SaveData.gold.value);
		assertEquals("130", ((CoinShowActor) actor(14)).gold);
		SaveData.load(activity);
		assertEquals(4, SaveData.item_revive_n);
		assertEquals(4, SaveData.item_track_n);
		assertEquals(130, SaveData.gold.value);
	}

	@Test
	public void fullStackAndTooLittleGoldAreRefused() {
		// 99 revives is a full stack, so 133 is refused with gold untouched. Track costs 20, so
		// two buys take 40 to 0 and 3 to 5, and the third is refused.
		prefs().edit().putInt("item_revive_n", 99).putInt("gold", 40).commit();
		toShop();
		buy(133);
		assertEquals(99, SaveData.item_revive_n);
		assertEquals(40, SaveData.gold.value);
		buy(130);
		buy(130);
		buy(130);
		assertEquals(5, SaveData.item_track_n);
		assertEquals(0, prefs().getInt("gold", -1));
	}

	@Test
	public void aShooterStaysBought() {
		// 300 gold buys the shooter exactly, leaving 0, and only that shooter's lock clears.
		prefs().edit().putInt("gold", 300).commit();
		toShop();
		tapButton(140);
		buy(135);
		assertEquals(0, SaveData.gold.value);
		SaveData.load(activity);
		assertFalse(SaveData.bear_shooter_lock);
		assertTrue(SaveData.soldier_shooter_lock);
	}

	@Test
	public void coinPacksAddCoinsOnlyWhenPaidAndBackLeaves() {
		toShop();
		// (560, 55) opens the coin tab; unpaid, pack 142 leaves the gold at 200.
		tap(560, 55);
		tapButton(142);
		assertEquals(200, SaveData.gold.value);
		Billing.setPaid(true);
		tapButton(143);
		// Once paid, 143 adds 250, seen a second later in both the preferences and the gold
		// display.
		step(1);
		assertEquals(450, prefs().getInt("gold", -1));
		assertEquals("450", ((CoinShowActor) actor(14)).gold);
		tapButton(141);
		assertTrue(screen() instanceof MainMenuScreen);
	}

	@Test
	public void dragScrollsTheListWithinItsBoundsAndBuysNothing() {
		toShop();
		ButtonActor track = button(130);
		drag(track.x + 437, 480 - track.y - 38, track.x + 437, 380 - track.y - 38);	// from its buy button
		// The drag begins on the track item's buy button and moves up 100; the list moves but
		// nothing is bought.
		assertEquals(362, actor(0).y, 0.01f);
		assertEquals(3, SaveData.item_track_n);
		assertEquals(200, SaveData.gold.value);
		buy(131);
		assertEquals(4, SaveData.item_freeze_n);
		drag(400, 100, 400, 400);
		// A 300-pixel drag down is stopped at the list's bound, leaving the first item at 262 and
		// item 2 untouchable.
		assertEquals(262, actor(0).y, 0.01f);
		assertFalse(actor(2).touchable);
		back();
		assertTrue(screen() instanceof MainMenuScreen);
	}
}
