/*
 * Plays levels of the first scene through GamePlay and checks the GameScreen rules. Hitting the
 * target completes the level, adds gold, raises the unlock and plays sounds. A drag aims, its
 * release shoots, and a miss uses up a shot. A body hit fails, and revive needs an item or leads
 * to the shop. Running out of shots or time fails, and pause stops the clock. Items are spent,
 * saved and disabled at zero. Keys are saved to preferences before play, so the start-up load
 * picks them up.
 */
package com.solrotro.appleshoot.screens;

import static org.junit.Assert.*;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import android.view.MotionEvent;

import com.solrotro.appleshoot.assets.Assets;
import com.solrotro.appleshoot.data.SaveData;
import com.solrotro.appleshoot.monster.Monster;

public class GameScreenTest extends GamePlay {
	@Test
	public void hittingTheTargetCompletesPaysAndUnlocks() {
		// Completing index 3 with an unlock of 3 raises it to 4.
		save("indian_level_unlock", 3);
		play(3);	// a coin
		int gold = SaveData.gold.value;
		shootAt(s.target);
		assertEquals(GameScreen.OVER, s.state);
		assertTrue(s.completeMenu.visible);
		// The coin target pays exactly 10 gold.
		assertEquals(gold + 10, SaveData.gold.value);
		assertEquals(4, SaveData.indian_level_unlock);
		assertTrue(Assets.CoinSound.plays > 0 && Assets.CompleteMenuSound.plays > 0);
		// 160 is the next-level button on the complete menu; the new screen carries level 4, one
		// past 3.
		tapButton(160);
		step(1);
		assertEquals(4, ((GameScreen) screen()).level);
	}

	@Test
	public void dragAimsReleaseShootsAndAMissGivesTheNextShot() {
		play(0);
		touch(MotionEvent.ACTION_DOWN, 500, 100);
		touch(MotionEvent.ACTION_MOVE, 480, 110);
		assertEquals(GameScreen.AIM, s.state);
		// The pull from (500, 100) to (480, 110) is 20 to the left and 10 down, which the power
		// meter shows as 8.
		assertEquals(8, s.power.getPower());
		assertTrue(Assets.DraggingSound.plays > 0);
		touch(MotionEvent.ACTION_UP, 480, 110);
		assertEquals(GameScreen.FLY, s.state);
		assertTrue(Assets.ArrowLaunchSound.plays > 0);
		step(2);
		assertEquals(GameScreen.PLAY, s.state);
		// The missed shot counts as the first shot of the level.
		assertEquals(1, s.shot_n);
		touch(MotionEvent.ACTION_DOWN, 300, 200);
		touch(MotionEvent.ACTION_MOVE, 500, 300);	// back past straight up: held there
		// The rotation is held at 90 and vx_start is 0, so the arrow would rise straight up.
		assertEquals(90, s.arrow.rotation, 0.01f);
		assertEquals(0, s.arrow.vx_start, 0.01f);
	}

	@Test
	public void hittingABodyBleedsAndFailsAndReviveNeedsAnItem() {
		// One revive item makes the first press of 157 revive. After it is spent, the second press
		// has none and opens the shop.
		save("item_revive_n", 1);
		play(0);
		shootAt(s.monster);
		assertTrue(s.failMenu.visible);
		assertNotNull(s.blood);
		assertTrue(s.monster.time > 0 && Assets.ShootMonsterSound.plays > 0 && Assets.HumanBodyDownSound.plays > 0);
		tapButton(157);
		assertEquals(GameScreen.PLAY, s.state);
		// The hit set time above 0; revive returns it to -1.
		assertEquals(-1, s.monster.time, 0);
		assertEquals(0, SaveData.item_revive_n);
		assertTrue(Assets.ReviveSound.plays > 0);
		// With the blood effect off, the next body hit leaves no blood.
		SaveData.boold_effect = false;
		shootAt(s.enemy);
		assertNull(s.blood);
		assertTrue(Assets.VsMonsterSound.plays > 0);
		tapButton(157);
		assertTrue(screen() instanceof ShopScreen);
	}

	@Test
	public void usedUpShotsOrTimeFail() {
		play(12);	// 4 shots, 28 s
		for (int i = 0; i < 4; i++) {
			// A 5-pixel pull still fires, so each of the four drags uses up one of the shots.
			drag(500, 100, 495, 100);
			step(2);
		}
		assertTrue(s.failMenu.visible);
		// 158 restarts as a new GameScreen instance with a fresh clock.
		tapButton(158);
		step(1);
		assertNotSame(s, screen());
		s = (GameScreen) screen();
		// 25 of the 28 s keep the level running; 4 more pass the limit.
		step(25);
		assertEquals(GameScreen.PLAY, s.state);
		step(4);
		assertTrue(s.failMenu.visible);
		// 159 on the fail menu goes to the level select.
		tapButton(159);
		assertTrue(screen() instanceof LevelSelectScreen);
	}

	@Test
	public void pauseStopsTheGameAndItsButtonsWork() {
		play(3);	// 37 s
		tapHud(s.pauseButton);
		assertTrue(s.paused && s.pauseMenu.visible);
		// 40 s while paused would pass the 37 s limit, yet the state is PLAY after resume, so the
		// clock stood still.
		step(40);
		tapButton(154);
		assertFalse(s.paused || s.pauseMenu.visible);
		assertEquals(GameScreen.PLAY, s.state);
		// back pauses a running level and resumes a paused one; 163 in the pause menu toggles
		// sound.
		back();
		assertTrue(s.paused);
		tapButton(163);
		assertTrue(Assets.Mute);
		back();
		assertFalse(s.paused);
		back();
		// 155 restarts as a new screen, and 156 quits to the level select.
		tapButton(155);
		step(1);
		assertNotSame(s, screen());
		s = (GameScreen) screen();
		back();
		tapButton(156);
		assertTrue(screen() instanceof LevelSelectScreen);
	}

	@Test
	public void itemsAreUsedSavedAndGreyedAtZero() {
		save("item_doublehurt_n", 1);
		save("item_freeze_n", 1);
		save("item_track_n", 0);
		play(3);	// 37 s
		// With zero track items the third item is not touchable, so tapping it fires nothing.
		assertFalse(s.items[2].touchable);
		tapHud(s.items[2]);
		assertEquals(0, s.shot_n);
		tapHud(s.items[0]);
		assertTrue(s.arrow.drawFire);
		// 9 can only come back if the key is missing, so 0 proves the spend was saved.
		assertEquals(0, RuntimeEnvironment.getApplication().getSharedPreferences("appleshoot", 0).getInt("item_doublehurt_n", 9));
		tapHud(s.items[1]);
		assertTrue(Assets.FreezeSound.plays > 0);
		assertFalse(s.items[0].touchable || s.items[1].touchable);
		// 38 s of a 37 s level still leaves PLAY because the freeze held the clock; the unfreeze
		// sound shows it wore off, and 5 s more end the level.
		step(38);
		assertEquals(GameScreen.PLAY, s.state);
		assertTrue(Assets.UnfreezeSound.plays > 0);
		step(5);
		assertTrue(s.failMenu.visible);
		SaveData.item_track_n = 1;
		// Raising the count and calling updateItems makes the item usable again; useItem with its
		// id 152 turns tracking on.
		s.updateItems();
		s.useItem(152);
		assertTrue(s.track);
	}

	@Test
	public void rules() {
		// An unlock of 10 is above index 3, so completing level 3 must keep 10, not lower it to 4.
		save("indian_level_unlock", 10);
		play(3);
		Monster m = s.target;
		// hit covers the box from x, y to x + width, y + height: points just inside count, points
		// just outside do not.
		assertTrue(m.hit(m.x + 1, m.y + 1) && m.hit(m.x + m.width - 1, m.y + m.height - 1));
		assertFalse(m.hit(m.x - 1, m.y + 1) || m.hit(m.x + 1, m.y + m.height + 1));
		// Once started, the monster no longer counts a hit at the same point.
		m.start();
		assertFalse(m.hit(m.x + 1, m.y + 1));
		s.complete();
		assertEquals(10, SaveData.indian_level_unlock);
		// Each row is the level to go to, the loading task and the special index: 2, 14 and 17
		// lead to the fall, wall and mobile games, and 4 to an ordinary next level.
		int[][] next = {{2, LoadingScreen.FALL_GAME, 1}, {14, LoadingScreen.WALL_GAME, 2},
				{17, LoadingScreen.MOBILE_GAME, 2}, {4, LoadingScreen.NEXT_LEVEL, 0}};
		for (int[] n : next) {
			s.gotoLevel(n[0]);
			LoadingScreen l = (LoadingScreen) screen();
			assertEquals(n[1], l.task);
			assertEquals(n[2], l.splv_index);
		}
		// 18 is past the last of 18 stage indices, so the game goes to the level select.
		s.gotoLevel(18);
		assertTrue(screen() instanceof LevelSelectScreen);
	}
}
