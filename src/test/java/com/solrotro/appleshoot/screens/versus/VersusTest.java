/*
 * Runs a VersusServer on the Peer port inside the test and plays the versus screens against a Peer
 * that writes JSON lines by hand. Type 10 joins the search, and 11 reports the match with shooter
 * and side. 12 carries a shot, and 13, sent during loading, lets play begin. 14 is exchanged after
 * 171 to play again; 16 follows a surrender, and 17 a turn whose time ran out. until steps up to
 * 200 frames of 0.1 s with 10 ms sleeps so socket traffic can arrive, then asserts the condition.
 */
package com.solrotro.appleshoot.screens.versus;

import static org.junit.Assert.*;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.alibaba.fastjson.JSONObject;
import com.solrotro.appleshoot.GameTestBase;
import com.solrotro.appleshoot.assets.Assets;
import com.solrotro.appleshoot.data.SaveData;
import com.solrotro.appleshoot.screens.GameScreen;
import com.solrotro.appleshoot.screens.LoadingScreen;
import com.solrotro.appleshoot.screens.MainMenuScreen;
import com.solrotro.appleshoot.screens.VSGameScreen;
import com.solrotro.versus.VersusServer;

/** The versus select and the match against a second player, with the server in the test. */
public class VersusTest extends GameTestBase {
	VersusServer server;

	@After
	public void down() throws Exception {
		// server is set only by select, so tests that never start one skip the close; closing
		// frees the port for the next test.
		if (server != null) server.close();
	}

	void until(BooleanSupplier c) throws Exception {
		for (int i = 0; i < 200 && !c.getAsBoolean(); i++) {
			Thread.sleep(10);
			step(0.1f);
		}
		assertTrue(c.getAsBoolean());
	}

	OnlineSelectScreen select() throws Exception {
		server = new VersusServer(Peer.PORT);
		server.start();
		startToMenu();
		tapButton(101);
		until(() -> screen() instanceof OnlineSelectScreen && ((OnlineSelectScreen) screen()).state == OnlineSelectScreen.NORMAL);
		return (OnlineSelectScreen) screen();
	}

	@Test
	public void withoutServerSaysSoAndGoesBack() throws Exception {
		startToMenu();
		tapButton(101);
		// No server runs here, so the game shows a toast and falls back to the main menu.
		until(() -> ShadowToast.getTextOfLatestToast() != null && screen() instanceof MainMenuScreen);
		assertEquals("Cannot reach the versus server", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void picksAShooterSearchesCancelsAndMeetsAPartnerWhoLeaves() throws Exception {
		RuntimeEnvironment.getApplication().getSharedPreferences("appleshoot", 0).edit().putBoolean("bear_shooter_lock", false).commit();
		OnlineSelectScreen s = select();
		tapButton(183);
		assertEquals(3, SaveData.vs_last_used_shooter);
		// 175 starts the search, which locks the shooter buttons; 174 cancels it and unlocks them.
		tapButton(175);
		assertEquals(OnlineSelectScreen.WAIT_MATCH, s.state);
		assertFalse(button(183).touchable);
		tapButton(174);
		assertEquals(OnlineSelectScreen.NORMAL, s.state);
		assertTrue(button(183).touchable);
		tapButton(175);
		// The sleep lets the search reach the server before the peer joins.
		Thread.sleep(300);
		Peer p = new Peer().send("{type:10,id:'p',shooter:1}");
		// The match reply carries this player's shooter, 3, picked above.
		assertEquals(3, p.next(11).getIntValue("shooter"));
		until(() -> screen() instanceof LoadingScreen);
		// Closing the peer during loading brings up the failed dialog: 208 returns to the select,
		// where 174 goes back to the menu.
		p.close();
		until(() -> screen().stages.get(0).visible); // the match-failed dialog
		tapButton(208);
		until(() -> screen() instanceof OnlineSelectScreen);
		tapButton(174);
		until(() -> screen() instanceof MainMenuScreen);
	}

	@Test
	public void matchTakesTurnsReplaysShotsRetriesAndSeesTheOpponentLeave() throws Exception {
		select();
		tapButton(175);
		Thread.sleep(300);
		Peer p = new Peer().send("{type:10,id:'p',shooter:5}");
		JSONObject m = p.next(11);
		// With no saved choice this player uses shooter 0, and the peer gets side 1.
		assertEquals(0, m.getIntValue("shooter"));
		assertEquals(1, m.getIntValue("side"));
		until(() -> screen() instanceof LoadingScreen);
		p.send("{type:13}");
		until(() -> screen() instanceof VSGameScreen);
		VSGameScreen g = (VSGameScreen) screen();
		// The peer's shooter 5 shows as DragonShooter.
		assertEquals(Assets.ShooterType.DragonShooter, g.enemy.shooterType);
		// The win and lose counts are static, so they are compared with their values before the
		// match.
		int wins = VSGameScreen.win_times, losses = VSGameScreen.lose_times;

		step(2.5f); // ready, shoot: side 0 begins
		assertTrue(g.myTurn);
		drag(300, 300, 150, 350);
		// The drag pulls back down and to the left, so the shot sent to the peer flies right with
		// a positive vx.
		assertTrue(p.next(12).getFloatValue("vx") > 0);
		until(() -> !g.myTurn && g.state == GameScreen.WAIT);
		float x = g.shooter.x + g.shooter.width / 2 + g.arrow.width / 2;
		// The peer's x is mirrored as 800 - x, so this shot starts just in front of this player's
		// shooter, 80 above its y. With fire set, the hit costs 2 * HURT.
		p.send("{type:12,x:" + (800 - x) + ",y:" + (g.shooter.y + 80) + ",vx:10,vy:0,fire:true}");
		until(() -> g.myTurn);
		assertEquals(VersusVar.MAX_HP - 2 * VersusVar.HURT, g.my_hp);
		// Letting TURN_TIME pass without shooting sends 17 and gives up the turn.
		step(VersusVar.TURN_TIME + 0.5f);
		p.next(17);
		assertFalse(g.myTurn);

		tap(720, 32); // surrender, on the HUD
		p.next(16);
		// Surrender counts a loss at once.
		assertEquals(losses + 1, VSGameScreen.lose_times);
		step(2.5f);
		// 171 asks to play again; the peer's 14 accepts and its 13 starts a new screen.
		tapButton(171);
		p.next(14);
		p.send("{type:14}");
		until(() -> screen() instanceof LoadingScreen);
		p.send("{type:13}");
		until(() -> screen() instanceof VSGameScreen && screen() != g);

		// The peer leaving mid-match ends it as a win, and 172 then returns to the select.
		p.close();
		until(() -> ((GameScreen) screen()).state == GameScreen.OVER);
		assertEquals(wins + 1, VSGameScreen.win_times);
		step(2.5f);
		tapButton(172);
		until(() -> screen() instanceof OnlineSelectScreen);
	}
}
