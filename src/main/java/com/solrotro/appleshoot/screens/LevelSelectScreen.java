/*
 * Shows the level list for one scene type and turns button clicks into a move to another screen in
 * two steps. gotoGame or gotoSceneSelect hides the titles and records a WAIT_TO_* state.
 * completed, the action-completed callback, then reads that state, asks the game to open the
 * chosen screen, and sets OVER so later callbacks do nothing. Levels 2, 5, 8, 11, 14 and 17 lead
 * to special loading tasks. Every other level passes its regular stage, taken from the table of
 * the current type, to the loading screen.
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
import com.solrotro.appleshoot.data.stage.ASMobileStage;
import com.solrotro.appleshoot.data.stage.ASStage;
import com.solrotro.appleshoot.scene2d.ButtonActor;
import com.solrotro.appleshoot.screens.stage.LevelSelectStage;

/**
 * 选关界面
 */
public class LevelSelectScreen extends Scene implements ClickListener,
		OnActionCompleted {

	public static int WIDTH = 800;
	public static int HEIGHT = 480;
	public static int STAGE_LEVEL_NUM = 15;
	AppleShoot game;
	SpriteBatch sprite;
	OrthographicCamera camera;
	
	Assets.SceneType type;
	
	LevelSelectStage stage_select;
	
	public static final int START = 0;
	public static final int NORMAL = 1;
	public static final int WAIT_TO_SCENESELECT = 2;
	public static final int WAIT_TO_GAME = 3;
	public static final int WAIT_TO_MOBILE_GAME = 4;
	public static final int WAIT_TO_FALL_GAME = 5;
	public static final int WAIT_TO_WALL_GAME = 6;
	public static final int OVER = 10;
	/**
	 * Pending transition: the goto methods set it, completed consumes it and replaces it with
	 * OVER, and show resets it to START.
	 */
	int state;
	
	int level;
	ASStage stage;
	ASMobileStage mobile_stage;
	
	public LevelSelectScreen(AppleShoot game, Assets.SceneType type){
		this.game = game;
		this.type = type;
		
		sprite = game.sprite;
		camera = new OrthographicCamera(WIDTH, HEIGHT);
		camera.position.set(WIDTH / 2, HEIGHT / 2, 0);
		camera.update();
		sprite.setProjectionMatrix(camera.combined);
		
		//stages
		stage_select = new LevelSelectStage(type, this, WIDTH, HEIGHT, 
				true, sprite);
		stage_select.visible = true;
		addStage(stage_select);
		
		state = START;
	}
	
	@Override
	public void render(float delta) {
		// hasFocus is a one-shot flag: clearing it here restarts the music once per regained focus
		// instead of on every frame.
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
		state = START;
		resize(WIDTH, HEIGHT);
		stage_select.showOrHideTitles(true);
		GameGlobal.handler.sendEmptyMessage(8);
	}
	
	@Override
	public void hide() {
		GameGlobal.handler.sendEmptyMessage(9);
	}

	@Override
	public void resume() {
		//按钮恢复状态
		stage_select.resetAllButtonActors();
	}
	
	@Override
	public boolean keyDown(int keycode) {	
		// BACK is only consumed on key down; the navigation happens in keyUp, so one press
		// triggers one transition.
		if(keycode == Keys.BACK){		
			return true;
		}
		return false;
	}
	
	@Override
	public boolean keyUp(int keycode) {
		boolean ret = false;
		if(keycode == Keys.BACK){		
			gotoSceneSelect();
			ret = true;
		}
		return ret;
	}
	
	// 场景切换
	
	public void gotoSceneSelect(){
		stage_select.showOrHideTitles(false);
		state = WAIT_TO_SCENESELECT;
	}
	
	public void gotoGame(int level){
		this.level = level;
		
		// Special levels come in pairs per mode, for example 5 and 14 both go to the wall game;
		// completed later maps the first of each pair to index 1 and the second to 2.
		switch(level){
			case 2:
			case 11:
				state = WAIT_TO_FALL_GAME;
			break;
			case 5:
			case 14:
				state = WAIT_TO_WALL_GAME;
			break;
			case 8:
			case 17:
				state = WAIT_TO_MOBILE_GAME;
			break;	
			// Regular level: the stage is picked now by index, so level 3 reads stages[3] of the
			// current type's table, and it is handed to the loading screen in completed.
			default:{
				switch(type){
					case Indian:{
						stage = GameGlobal.indianStages.stages[level];
					}
				    break;
					case Sparta:{
						stage = GameGlobal.spartaStages.stages[level];
					}
				    break;
					case Viking:{
						stage = GameGlobal.vikingStages.stages[level];
					}
				    break;
				}
				
				state = WAIT_TO_GAME;
			}
		    break;	
		}	
		stage_select.showOrHideTitles(false);
	}
	
	public void click(Actor actor, float x, float y) {
		if(actor instanceof ButtonActor){
			Assets.PlaySound(55);
			int button_id = ((ButtonActor)actor).unique_id;
			// 1000以上为关卡按钮
			if(button_id >= 1000){
				gotoGame(button_id - 1000);
			}
			else{
				// Among non-level buttons only id 120 is handled; any other id just plays the
				// click sound.
				switch(button_id){
					case 120:{
						gotoSceneSelect();	
					}
					break;			
				}	
			}
		}
	}

	@Override
	public void completed(Action action) {
		// START, NORMAL and OVER match no case, so a callback that arrives with no pending
		// transition, or after one has run, is ignored.
		switch(state){
			case WAIT_TO_SCENESELECT:
				game.gotoSceneSelectScreen();
				state = OVER;
			break;
			case WAIT_TO_GAME:
				game.gotoLoadingScreen(LoadingScreen.NEW_GAME, stage);
				state = OVER;
			break;
			case WAIT_TO_MOBILE_GAME:{
				if(level == 8){
					game.gotoLoadingScreen(LoadingScreen.MOBILE_GAME, type, 1);
				}
				else if(level == 17){
					game.gotoLoadingScreen(LoadingScreen.MOBILE_GAME, type, 2);
				}		
				state = OVER;
			}
			break;
			case WAIT_TO_FALL_GAME:{
				if(level == 2){
					game.gotoLoadingScreen(LoadingScreen.FALL_GAME, type, 1);
				}
				else if(level == 11){
					game.gotoLoadingScreen(LoadingScreen.FALL_GAME, type, 2);
				}	
				state = OVER;
			}
			break;
			case WAIT_TO_WALL_GAME:{
				if(level == 5){
					game.gotoLoadingScreen(LoadingScreen.WALL_GAME, type, 1);
				}
				else{
					game.gotoLoadingScreen(LoadingScreen.WALL_GAME, type, 2);					
				}	
				state = OVER;
			}
			break;
		}
	}
}
