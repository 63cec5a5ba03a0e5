/*
 * Shows the main menu stage and routes its button ids to other screens. Screen changes take two
 * steps: a goto method hides the titles and stores a WAIT_TO_* state, then completed, the
 * action-completed callback, opens the matching screen and sets OVER. Rate and more-games only
 * send handler messages at once and leave the state alone. BACK either closes a showing FullScreen
 * or exits the activity.
 */
package com.solrotro.appleshoot.screens;

import android.util.Log;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.OnActionCompleted;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.doodlemobile.gamecenter.fullscreen.FullScreen;
import com.solrotro.appleshoot.AppleShoot;
import com.solrotro.appleshoot.GameGlobal;
import com.solrotro.appleshoot.assets.Assets;
import com.solrotro.appleshoot.scene2d.ButtonActor;
import com.solrotro.appleshoot.screens.stage.MainMenuStage;

public class MainMenuScreen extends Scene implements ClickListener, OnActionCompleted {
	
	public static int WIDTH = 800;
	public static int HEIGHT = 480;
	
	AppleShoot game;
	SpriteBatch sprite;
	OrthographicCamera camera;
	
	MainMenuStage stage_main;
	public static int START = 0;
	public static int NORMAL = 1;
	public static int WAIT_TO_CHALLENGE = 2;
	public static int WAIT_TO_VSMODE = 3;
	public static int WAIT_TO_SHOP = 4;
	public static int OVER = 6;
	public static int WAIT_TO_LOGIN = 7;
	/**
	 * START after show, a WAIT_TO_* value while a transition is pending, and OVER once it has run.
	 */
	int state;
	
	public MainMenuScreen(AppleShoot game){
		this.game = game;
		
		sprite = game.sprite;
		camera = new OrthographicCamera(WIDTH, HEIGHT);
		camera.position.set(WIDTH / 2, HEIGHT / 2, 0);
		camera.update();
		sprite.setProjectionMatrix(camera.combined);
		
		//stages
		stage_main = new MainMenuStage(this, WIDTH, HEIGHT, 
				true, sprite);
		stage_main.visible = true;
		addStage(stage_main);
		
		state = START;
	}
	
	@Override
	public void render(float delta) {
		// One-shot flag: music restarts once each time focus is regained, not on every frame.
		if(GameGlobal.hasFocus){
			GameGlobal.hasFocus = false;
			Assets.playMusic(true);
		}
		
		update(delta);
		draw(delta);
	}


	@Override
	public void update(float delta) {
		super.update(delta);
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
		// START matches no branch in completed, so callbacks are ignored until a goto method runs.
		state = START;
		resize(WIDTH, HEIGHT);
		stage_main.showOrHideTitles(true);
	}
	
	@Override
	public void resume() {
		//按钮恢复状态
		stage_main.resetAllButtonActors();
	}

	@Override
	public boolean keyDown(int keycode) {	
		if(keycode == Keys.BACK){		
			return true;
		}
		return false;
	}
	
	@Override
	public boolean keyUp(int keycode) {
		boolean ret = false;
		if(keycode == Keys.BACK){		
			// If FullScreen is showing, BACK only asks to close it and returns. If the check
			// throws, the error is logged and the code falls through to exit.
			try {
				if(FullScreen.isShowing()){
					GameGlobal.handler.sendEmptyMessage(4);
					return true;
				}
			} catch (Exception e) {
				Log.e("AS","FullScreen hide error:"+e.toString());
			}
			GameGlobal.gameActivity.exit();
			ret = true;
		}
		return ret;
	}

	public void gotoChallenge(){
		stage_main.showOrHideTitles(false);
		state = WAIT_TO_CHALLENGE;
	}
	
	public void gotoVsMode(){
		stage_main.showOrHideTitles(false);
		state = WAIT_TO_VSMODE;
	}
	
	public void gotoLogin(){
		stage_main.showOrHideTitles(false);
		state = WAIT_TO_LOGIN;
	}
	
	public void gotoShop(){
		stage_main.showOrHideTitles(false);
		state = WAIT_TO_SHOP;
	}
	
	public void gotoMoreGames(){
		GameGlobal.handler.sendEmptyMessage(1);
	}
	
	public void gotoRate(){
		GameGlobal.handler.sendEmptyMessage(20);
	}

	@Override
	public void click(Actor actor, float x, float y) {
		if(actor instanceof ButtonActor){
			Assets.PlaySound(55);
			// Ids 100 to 106 map to menu actions; 105 and 106 change settings on the stage without
			// leaving the screen.
			switch(((ButtonActor)actor).unique_id){
				case 100:
				gotoChallenge();
				break;
				case 101:
				gotoVsMode();
				break;
				case 102:
				gotoRate();
				break;
				case 103:
				gotoMoreGames();
				break;
				case 104:
				gotoShop();
				break;
				case 105:
				stage_main.changeSoundEffect();
				break;
				case 106:
				stage_main.changeBooldEffect();
				break;
			}
		}
	}

	/**
	 * 切换场景后回调函数
	 */
	public void completed(Action action) {
		// Each branch sets OVER, so any completed call after the switch does nothing.
		if(state == WAIT_TO_CHALLENGE){
			game.gotoSceneSelectScreen();
			state = OVER;
		}
		else if(state == WAIT_TO_VSMODE){
			game.gotoVersusSelectScreen(true);
			state = OVER;
		}
		else if(state == WAIT_TO_SHOP){
			game.gotoShopScreen();
			state = OVER;
		}
		else if(state == WAIT_TO_LOGIN){
			game.gotoLoginScreen();
			state = OVER;
		}
	}
	
}
