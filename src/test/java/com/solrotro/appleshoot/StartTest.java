/*
 * Starts the game to the main menu and checks start-up and the menu buttons against the
 * "appleshoot" preferences. It covers the first Loader log line and the loaded assets and stages.
 * It covers the sound switch (105) and the blood switch (106), each toggle written back to
 * preferences. Rate (102) and more games (103) start activities, and back finishes the activity.
 * Values saved before start show in the switches. switchIndex reads which face a switch shows; 1
 * follows a tap or a saved mute or blood-off.
 */
package com.solrotro.appleshoot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import com.solrotro.appleshoot.assets.Assets;
import com.solrotro.appleshoot.data.SaveData;
import com.solrotro.appleshoot.scene2d.ImageActor;
import com.solrotro.appleshoot.scene2d.SwtichButtonActor;
import com.solrotro.appleshoot.screens.MainMenuScreen;

public class StartTest extends GameTestBase {

	SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("appleshoot", 0);
	}

	int switchIndex(int id) {
		return ((SwtichButtonActor) button(id)).index;
	}

	@Test
	public void startLoadsTheCommonAssetsAndLevelsThenOpensTheMainMenu() {
		startToMenu();
		// The first line logged under the Loader tag records the init call with its key and mode.
		assertEquals("init YOUR_APP_KEY mode 2", ShadowLog.getLogsForTag("Loader").get(0).msg);
		assertTrue(screen() instanceof MainMenuScreen);
		assertTrue(Assets.manager.isLoaded("shootui"));
		assertTrue(Assets.manager.isLoaded("sound/mobile_human.ogg"));
		// assertSame shows that UI_Texture is the very atlas the asset manager holds, not a second
		// copy.
		assertSame(Assets.UI_Texture, Assets.manager.get("shootui", com.badlogic.gdx.graphics.g2d.TextureAtlas.class));
		// Each of the three scenes loads 18 stages.
		assertEquals(18, GameGlobal.indianStages.stages.length);
		assertEquals(18, GameGlobal.spartaStages.stages.length);
		assertEquals(18, GameGlobal.vikingStages.stages.length);
	}

	@Test
	public void soundAndBloodSwitchesToggleAndAreSaved() {
		startToMenu();
		// Music is started first so the mute tap has something to stop.
		Assets.playMusic(true);
		tapButton(105);
		assertTrue(Assets.Mute);
		assertFalse(Assets.MainBGM.isPlaying());
		assertTrue(prefs().getBoolean("mute", false));
		assertEquals(1, switchIndex(105));

		// The title is the first actor of the first stage; the logo region it shows follows the
		// blood setting.
		ImageActor title = (ImageActor) screen().stages.get(0).getActors().get(0);
		assertSame(Assets.UI_Texture.findRegion("logoblood"), title.image_texture);
		tapButton(106);
		assertFalse(SaveData.boold_effect);
		assertFalse(prefs().getBoolean("boold_effect", true));
		assertEquals(1, switchIndex(106));
		assertSame(Assets.UI_Texture.findRegion("logo"), title.image_texture);
	}

	@Test
	public void rateAndMoreGamesOpenTheMarketAndBackExits() {
		startToMenu();
		tapButton(102);
		Intent rate = shadowOf(activity).getNextStartedActivity();
		assertEquals("market://details?id=com.solrotro.appleshoot", rate.getDataString());
		tapButton(103);
		assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
		back();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void savedMuteAndBloodShowInTheMenu() {
		// Written before start so the load during start-up reads them.
		prefs().edit().putBoolean("mute", true).putBoolean("boold_effect", false).commit();
		startToMenu();
		assertTrue(Assets.Mute);
		assertEquals(1, switchIndex(105));
		assertEquals(1, switchIndex(106));
	}
}
