/*
 * Drives the scene select's row of four cards, spaced GAP apart, where the card settled on
 * LINES[3] sits in the centre that a tap at (400, 240) hits. Drags settle on the nearest line and
 * stop at the end cards. A locked card is bought for 500 gold, taken only when that much is held,
 * and its lock is saved. A tap right after buying stays on the scene select, and the next tap
 * opens the level select. Back leads to the menu, and the leftmost card starts the tutorial.
 */
package com.solrotro.appleshoot.screens;

import static org.junit.Assert.*;

import android.content.SharedPreferences;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import com.solrotro.appleshoot.GameTestBase;
import com.solrotro.appleshoot.assets.Assets;
import com.solrotro.appleshoot.data.SaveData;
import com.solrotro.appleshoot.screens.stage.SceneSelectStage;

public class SceneSelectTest extends GameTestBase {
	SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("appleshoot", 0);
	}

	SceneSelectStage toScenes() {
		startToMenu();
		tapButton(100);
		step(0.5f);
		return ((SceneSelectScreen) screen()).stage_scene;
	}

	@Test
	public void dragSettlesOnTheNearestLineAndTapOpensThatScene() {
		prefs().edit().putBoolean("viking_scene_lock", false).commit();
		SceneSelectStage stage = toScenes();
		assertEquals(SceneSelectStage.LINES[3], stage.cards[1].x, 0.01f);
		// A 360-pixel drag to the left moves the row on by one, so card 2 settles in the centre.
		drag(600, 240, 240, 240);
		assertEquals(SceneSelectStage.LINES[3], stage.cards[2].x, 0.01f);
		tap(400, 240);
		assertEquals(Assets.SceneType.Viking, ((LevelSelectScreen) screen()).type);
	}

	@Test
	public void lockedCardIsBoughtForItsPriceOnly() {
		SceneSelectStage stage = toScenes();
		// 330 pixels, short of a full card, still settles on card 2 because its line is the
		// nearest.
		drag(600, 240, 270, 240);
		// 499 is one short of the price, so the tap changes nothing.
		SaveData.gold.value = 499;
		tap(400, 240);
		assertTrue(stage.cards[2].locked);
		assertEquals(499, SaveData.gold.value);
		SaveData.gold.value = 500;
		tap(400, 240);
		assertFalse(stage.cards[2].locked);
		// 500 minus the 500 price leaves 0 saved.
		assertEquals(0, prefs().getInt("gold", -1));
		assertFalse(prefs().getBoolean("viking_scene_lock", true));
		assertTrue(screen() instanceof SceneSelectScreen);
		tap(400, 240);
		assertEquals(Assets.SceneType.Viking, ((LevelSelectScreen) screen()).type);
	}

	@Test
	public void dragStopsAtTheEndCardsAndLocksFollowTheSave() {
		SceneSelectStage stage = toScenes();
		// An offset far past the row stops once an end card reaches the centre line.
		stage.drag(5000);
		assertEquals(SceneSelectStage.LINES[3], stage.cards[0].x, 0.01f);
		stage.drag(-5000);
		assertEquals(SceneSelectStage.LINES[3], stage.cards[3].x, 0.01f);
		assertEquals(SceneSelectStage.GAP * 3, stage.cards[3].x - stage.cards[0].x, 0.01f);
		// setScenesLock rereads the SaveData flags, so clearing the sparta flag unlocks card 3
		// only.
		SaveData.sparta_scene_lock = false;
		stage.setScenesLock();
		assertFalse(stage.cards[3].locked);
		assertTrue(stage.cards[2].locked);
	}

	@Test
	public void backGoesToTheMenuAndTheTutorialCardStartsTheTutorial() {
		toScenes();
		back();
		assertTrue(screen() instanceof MainMenuScreen);
		tapButton(100);
		step(0.5f);
		// 120 on the scene select goes back to the main menu.
		tapButton(120);
		assertTrue(screen() instanceof MainMenuScreen);
		tapButton(100);
		step(0.5f);
		// A drag to the right brings card 0, the tutorial card, to the centre.
		drag(200, 240, 560, 240);
		tap(400, 240);
		assertTrue(screen() instanceof TutorialScreen);
	}
}
