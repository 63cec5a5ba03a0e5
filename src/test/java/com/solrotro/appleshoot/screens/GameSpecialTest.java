/*
 * Starts each special game through the LoadingScreen with a task and a special index, and checks
 * its rules; each one begins in WAIT. Falling fruit must be hit before it falls too far, and each
 * hit swaps in a new fruit and leaves more than 30 on rest. The fifth hit completes. In the wall
 * game both sides share a shooter type and take turns, and more hits wins. The mobile game walks
 * the enemy between bounds with the target on it. The tutorial steps through its hints to the
 * scene select.
 */
package com.solrotro.appleshoot.screens;

import static org.junit.Assert.*;

import org.junit.Test;

import android.view.MotionEvent;

import com.solrotro.appleshoot.GameGlobal;
import com.solrotro.appleshoot.assets.Assets;
import com.solrotro.appleshoot.data.SaveData;
import com.solrotro.appleshoot.monster.Monster;

public class GameSpecialTest extends GamePlay {

	void special(int task, int index) {
		startToMenu();
		Assets.game.gotoLoadingScreen(task, Assets.SceneType.Indian, index);
		step(1);
		s = (GameScreen) screen();
		assertEquals(GameScreen.WAIT, s.state);
	}

	@Test
	public void fallingFruitsMustBeHitBeforeTheDeadline() {
		special(LoadingScreen.FALL_GAME, 1);
		FruitsFallScreen f = (FruitsFallScreen) s;
		// Special index 1 of the fall game is level 2.
		assertEquals(2, s.level);
		step(4);
		assertEquals(GameScreen.PLAY, s.state);
		Monster fruit = s.targets.get(0);
		float y = fruit.y;
		step(1);
		assertTrue(fruit.y < y);
		// Speed 0 and y 300 pin the fruit so shootAt can search for a steady aim.
		f.speed = 0;
		fruit.y = 300;
		shootAt(fruit);
		assertEquals(1, f.hits);
		assertTrue(f.rest > 30);
		assertNotSame(fruit, s.targets.get(0));
		// At speed 400 the new fruit falls past its deadline within a second and the level fails.
		f.speed = 400;
		step(1);
		assertTrue(s.failMenu.visible);
		tapButton(157);
		f.speed = 0;
		// With hits at 4 the next hit completes the game; the unlock becomes 3, one past level 2.
		f.hits = 4;
		s.targets.get(0).y = 300;
		shootAt(s.targets.get(0));
		assertTrue(s.completeMenu.visible);
		assertEquals(3, SaveData.indian_level_unlock);
	}

	@Test
	public void wallSidesTakeTurnsAndMoreHitsWin() {
		special(LoadingScreen.WALL_GAME, 1);
		FruitsWallScreen w = (FruitsWallScreen) s;
		assertEquals(s.shooter.shooterType, s.enemy.shooterType);
		step(3);
		shootAt(s.targets.get(2));
		assertEquals(1, w.mine);
		step(3);
		assertEquals(GameScreen.PLAY, s.state);
		// After the player's shot, the turn passes to the enemy.
		assertSame(s.enemy, s.owner);
		for (Monster t : s.targets)
			t.time = 1;
		w.mine = w.his = 1;
		w.nextTurn();
		assertTrue(s.failMenu.visible);
		tapButton(157);
		// Revive resets the targets' time to -1.
		assertEquals(-1, s.targets.get(0).time, 0);
		for (Monster t : s.targets)
			t.time = 1;
		w.mine = 2;
		w.nextTurn();
		assertTrue(s.completeMenu.visible);
	}

	@Test
	public void mobileShooterWalksInBoundsWithTheTarget() {
		special(LoadingScreen.MOBILE_GAME, 2);
		FruitsMobileScreen m = (FruitsMobileScreen) s;
		// Special index 2 of the mobile game is level 17.
		assertEquals(17, s.level);
		step(3);
		float x = s.enemy.x;
		for (int i = 0; i < 30; i++) {
			step(0.25f);
			assertTrue(s.enemy.x >= FruitsMobileScreen.LEFT && s.enemy.x <= FruitsMobileScreen.RIGHT);
		}
		assertTrue(m.speed > 0 && s.enemy.x != x && Assets.MobileHumanSound.plays > 0);
		// The target is centred on the enemy: with an enemy 60 wide and a target 20 wide, it sits
		// 20 right of the enemy's x.
		assertEquals(s.enemy.x + (s.enemy.width - s.target.width) / 2, s.target.x, 0.01f);
		m.speed = 0;
		shootAt(s.target);
		// Completing index 17 unlocks 18, and 160 then goes to the level select since no level
		// follows.
		assertEquals(18, SaveData.indian_level_unlock);
		tapButton(160);
		assertTrue(screen() instanceof LevelSelectScreen);
	}

	@Test
	public void tutorialLeadsToAHitAndBackToTheScenes() {
		startToMenu();
		Assets.game.gotoLoadingScreen(LoadingScreen.TUTORIAL, GameGlobal.indianStages.stages[0]);
		step(1);
		s = (GameScreen) screen();
		TutorialScreen t = (TutorialScreen) s;
		// The hint text moves from step1 at the start to step2 once a finger is down, and step3
		// after the shot has flown.
		step(0.1f);
		assertSame(Assets.Tutorial_Texture.findRegion("step1"), t.hint.word1.image_texture);
		assertTrue(t.hint.word2.visible);
		touch(MotionEvent.ACTION_DOWN, 500, 100);
		step(0.1f);
		assertSame(Assets.Tutorial_Texture.findRegion("step2"), t.hint.word1.image_texture);
		touch(MotionEvent.ACTION_UP, 500, 100);
		step(2);
		assertSame(Assets.Tutorial_Texture.findRegion("step3"), t.hint.word1.image_texture);
		tapHud(s.pauseButton);
		assertTrue(s.paused && t.tutorialPause.visible);
		tapButton(154);
		assertFalse(s.paused);
		shootAt(s.target);
		assertTrue(t.hint.goodJobActor.visible);
		// 1.5 s after the good-job hint the tutorial leaves for the scene select.
		step(1.5f);
		assertTrue(screen() instanceof SceneSelectScreen);
		Assets.game.gotoLoadingScreen(LoadingScreen.TUTORIAL, GameGlobal.indianStages.stages[0]);
		step(1);
		// In the tutorial, back and 156 quit to the main menu instead of the level select.
		back();
		tapButton(156);
		assertTrue(screen() instanceof MainMenuScreen);
	}
}
