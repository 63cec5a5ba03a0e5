/*
 * The game's entry point: create sets up the shared batch, the asset manager, the input
 * multiplexer and saved data, then opens the loading screen. Every screen change goes through
 * gotoScreen, which records the screen, makes it the multiplexer's only processor and hands it to
 * the framework. The public goto methods only build the right screen with its arguments. The login
 * path reuses the versus selection screen with its login flag set.
 */
package com.solrotro.appleshoot;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.solrotro.appleshoot.assets.Assets;
import com.solrotro.appleshoot.data.SaveData;
import com.solrotro.appleshoot.data.VersusInfo;
import com.solrotro.appleshoot.data.stage.ASStage;
import com.solrotro.appleshoot.screens.FruitsFallScreen;
import com.solrotro.appleshoot.screens.FruitsMobileScreen;
import com.solrotro.appleshoot.screens.FruitsWallScreen;
import com.solrotro.appleshoot.screens.GameScreen;
import com.solrotro.appleshoot.screens.LevelSelectScreen;
import com.solrotro.appleshoot.screens.LoadingScreen;
import com.solrotro.appleshoot.screens.MainMenuScreen;
import com.solrotro.appleshoot.screens.Scene;
import com.solrotro.appleshoot.screens.SceneSelectScreen;
import com.solrotro.appleshoot.screens.ShopScreen;
import com.solrotro.appleshoot.screens.TutorialScreen;
import com.solrotro.appleshoot.screens.VSGameScreen;
import com.solrotro.appleshoot.screens.versus.OnlineSelectScreen;

/**
 * The game: owns the shared batch and switches screens, handing each the input.
 */
public class AppleShoot extends Game {
	public SpriteBatch sprite;
	public Scene current_screen;

	@Override
	public void create() {
		sprite = new SpriteBatch();
		Assets.manager = new AssetManager();
		Assets.game = this;
		// The multiplexer is installed as the input processor once; later screen changes only swap
		// its contents, so the framework never needs a new processor.
		Assets.inputMultiplexer = new InputMultiplexer();
		Gdx.input.setInputProcessor(Assets.inputMultiplexer);
		// The back key goes to the game instead of closing the activity.
		Gdx.input.setCatchBackKey(true);
		// Needs GameGlobal.gameActivity, which the activity assigns before initialize; loading
		// here puts the saved mute flag into Assets before the first screen is built.
		SaveData.load(GameGlobal.gameActivity);
		Assets.Loadloading();
		gotoScreen(new LoadingScreen(this, LoadingScreen.START));
	}

	void gotoScreen(Scene screen) {
		current_screen = screen;
		// Clearing first keeps the old screen from receiving touches after the switch.
		Assets.inputMultiplexer.clear();
		Assets.inputMultiplexer.addProcessor(screen);
		setScreen(screen);
	}

	public void gotoMainMenuScreen() {
		gotoScreen(new MainMenuScreen(this));
	}

	public void gotoSceneSelectScreen() {
		gotoScreen(new SceneSelectScreen(this));
	}

	public void gotoLevelSelectScreen(Assets.SceneType type) {
		gotoScreen(new LevelSelectScreen(this, type));
	}

	public void gotoShopScreen() {
		gotoScreen(new ShopScreen(this));
	}

	/**
	 * The loading screen variants take a task code together with a stage, a scene and level index,
	 * or a versus setup.
	 */
	public void gotoLoadingScreen(int task, ASStage stage) {
		gotoScreen(new LoadingScreen(this, task, stage));
	}

	public void gotoLoadingScreen(int task, Assets.SceneType type, int index) {
		gotoScreen(new LoadingScreen(this, task, type, index));
	}

	public void gotoLoadingScreen(int task, VersusInfo versusInfo) {
		gotoScreen(new LoadingScreen(this, task, versusInfo));
	}

	public void gotoGameScreen(ASStage stage) {
		gotoScreen(new GameScreen(this, stage));
	}

	public void gotoTutorialScreen(ASStage stage) {
		gotoScreen(new TutorialScreen(this, stage));
	}

	public void gotoFruitsFallScreen(Assets.SceneType type, int index) {
		gotoScreen(new FruitsFallScreen(this, type, index));
	}

	public void gotoFruitsWallScreen(Assets.SceneType type, int index) {
		gotoScreen(new FruitsWallScreen(this, type, index));
	}

	public void gotoFruitsMobileScreen(Assets.SceneType type, int index) {
		gotoScreen(new FruitsMobileScreen(this, type, index));
	}

	public void gotoVersusSelectScreen(boolean login) {
		gotoScreen(new OnlineSelectScreen(this, login));
	}

	public void gotoLoginScreen() {
		gotoVersusSelectScreen(true);
	}

	public void gotoVSGameScreen(VersusInfo versusInfo) {
		gotoScreen(new VSGameScreen(this, versusInfo));
	}
}
