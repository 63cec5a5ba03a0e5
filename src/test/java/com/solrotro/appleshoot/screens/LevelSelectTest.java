/*
 * Reaches the level select by opening the scene select (button 100) and tapping the centred card.
 * It checks that level locks follow the saved unlock count, that a locked level does nothing, that
 * an open one starts the game, and that back (120) returns to the scenes.
 */
package com.solrotro.appleshoot.screens;

import static org.junit.Assert.*;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.solrotro.appleshoot.GameTestBase;

public class LevelSelectTest extends GameTestBase {

	void toLevels() {
		startToMenu();
		tapButton(100);
		step(0.5f);
		tap(400, 240);
		step(0.5f);
	}

	@Test
	public void locksFollowTheSaveAndBackReturnsToTheScenes() {
		RuntimeEnvironment.getApplication().getSharedPreferences("appleshoot", 0).edit()
				.putInt("indian_level_unlock", 1).commit();
		toLevels();
		List<Actor> actors = screen().stages.get(0).getActors();	// title, levels 1-18, back
		assertTrue(actors.get(2).touchable);
		assertFalse(actors.get(3).touchable);
		assertEquals(1, button(120).scaleX, 0.01f);
		// 1002 is a locked level, so tapping it keeps the level select.
		tapButton(1002);
		assertTrue(screen() instanceof LevelSelectScreen);
		tapButton(120);
		assertTrue(screen() instanceof SceneSelectScreen);
	}

	@Test
	public void anOpenLevelStartsIt() {
		toLevels();
		// 1000, the first level, is open with no save at all and starts a game.
		tapButton(1000);
		assertTrue(screen() instanceof GameScreen);
	}
}
