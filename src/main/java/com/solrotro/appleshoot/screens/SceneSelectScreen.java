/*
 * Shows the scene cards over a full-screen background and waits before leaving. A card tap, the
 * back key or button 120 starts the stage's hide animation and records the destination in state.
 * completed then switches screens once and sets state to OVER. A locked card is bought here with
 * saved gold when the price can be paid.
 */
package com.solrotro.appleshoot.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.OnActionCompleted;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.solrotro.appleshoot.AppleShoot;
import com.solrotro.appleshoot.GameGlobal;
import com.solrotro.appleshoot.assets.Assets;
import com.solrotro.appleshoot.data.SaveData;
import com.solrotro.appleshoot.scene2d.ButtonActor;
import com.solrotro.appleshoot.screens.stage.SceneSelectStage;

/**
 * Scene select: a tap records the target in state; completed() switches once the hide animation ends.
 */
public class SceneSelectScreen extends Scene implements ClickListener, OnActionCompleted {

	public static int WIDTH = 800;
	public static int HEIGHT = 480;
	AppleShoot game;
	SpriteBatch sprite;
	OrthographicCamera camera;

	public SceneSelectStage stage_scene;

	public static final int START = 0;
	public static final int WAIT_TO_MAINMENU = 1;
	public static final int WAIT_TO_LEVELSELECT = 2;
	public static final int WAIT_TO_TUTORIAL = 3;
	public static final int OVER = 10;
	int state;

	Assets.SceneType type;

	public SceneSelectScreen(AppleShoot game){
		this.game = game;

		sprite = game.sprite;
		camera = new OrthographicCamera(WIDTH, HEIGHT);
		camera.position.set(WIDTH / 2, HEIGHT / 2, 0);
		camera.update();
		// The projection is set on the shared batch only here; draw does not set it again.
		sprite.setProjectionMatrix(camera.combined);

		stage_scene = new SceneSelectStage(this, WIDTH, HEIGHT, true, sprite);
		stage_scene.visible = true;
		addStage(stage_scene);

		state = START;
	}

	@Override
	public void render(float delta) {
		// hasFocus is a one-shot flag: clearing it means the music restarts once each time it is
		// set.
		if(GameGlobal.hasFocus){
			GameGlobal.hasFocus = false;
			Assets.playMusic(true);
		}

		update(delta);
		draw(delta);
	}

	@Override
	public void draw(float delta) {
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

		sprite.begin();
		sprite.draw(Assets.Main_Background, 0, 0, WIDTH, HEIGHT);
		sprite.end();

		super.draw(delta);
	}

	@Override
	public void show() {
		// Resetting to START means a completed call left over from an earlier visit finds no
		// destination.
		state = START;
		resize(WIDTH, HEIGHT);
		stage_scene.showOrHideTitles(true);
	}

	@Override
	public void resume() {
		stage_scene.resetAllButtonActors();
	}

	@Override
	public boolean keyDown(int keycode) {
		return keycode == Keys.BACK;
	}

	@Override
	public boolean keyUp(int keycode) {
		if(keycode == Keys.BACK){
			gotoMainMenu();
			return true;
		}
		return false;
	}

	public void gotoMainMenu(){
		stage_scene.showOrHideTitles(false);
		state = WAIT_TO_MAINMENU;
	}

	/**
	 * A tap on the centred card i (SceneSelectStage.TYPES order). An open scene is entered; a locked
	 * one is bought for its price when the gold suffices.
	 */
	public void selectScene(int i){
		if(!stage_scene.cards[i].locked){
			Assets.PlaySound(55);
			type = SceneSelectStage.TYPES[i];
			stage_scene.showOrHideTitles(false);
			// Tutorial skips level select: completed loads the first Indian stage in tutorial
			// mode.
			state = type == Assets.SceneType.Tutorial ? WAIT_TO_TUTORIAL : WAIT_TO_LEVELSELECT;
		}else if(SaveData.gold.cost(SceneSelectStage.PRICES[i])){
			Assets.PlaySound(68);
			// Only index 2 maps to the Viking flag; any other locked card clears the Sparta flag.
			if(i == 2) SaveData.viking_scene_lock = false;
			else SaveData.sparta_scene_lock = false;
			SaveData.save();
			stage_scene.cards[i].setLocked(false);
		}else{
			// Not enough gold: only the click sound plays and the card stays locked.
			Assets.PlaySound(55);
		}
	}

	@Override
	public void click(Actor actor, float x, float y) {
		if(actor instanceof ButtonActor && ((ButtonActor)actor).unique_id == 120){
			Assets.PlaySound(55);
			gotoMainMenu();
		}
	}

	@Override
	public void completed(Action action) {
		// In START or OVER nothing happens, so a second animation end cannot switch screens twice.
		switch(state){
			case WAIT_TO_MAINMENU:
				game.gotoMainMenuScreen();
				state = OVER;
			break;
			case WAIT_TO_LEVELSELECT:
				game.gotoLevelSelectScreen(type);
				state = OVER;
			break;
			case WAIT_TO_TUTORIAL:
				game.gotoLoadingScreen(LoadingScreen.TUTORIAL, GameGlobal.indianStages.stages[0]);
				state = OVER;
			break;
		}
	}
}
