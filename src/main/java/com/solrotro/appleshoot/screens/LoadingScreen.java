/*
 * Loads the assets a destination screen needs while animating a bear and three dots, then switches
 * to that screen. The constructor overloads set the task and, depending on it, the stage, the
 * special-level index or the versus info. The first update queues asset loads for the task. Each
 * later update polls Assets.manager.update() until it reports done, then runs the matching Load*
 * calls and the game.goto* method. For VS_MODE the finish step also waits for the opponent: it
 * resends a data package every two seconds and moves on once VersusGlobal.state is 1015. If the
 * opponent left or ten seconds have passed, it shows a dialog and freezes instead.
 */
package com.solrotro.appleshoot.screens;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.doodlemobile.gamecenter.fullscreen.FullScreen;
import com.solrotro.appleshoot.AppleShoot;
import com.solrotro.appleshoot.GameGlobal;
import com.solrotro.appleshoot.assets.Assets;
import com.solrotro.appleshoot.data.VersusInfo;
import com.solrotro.appleshoot.data.stage.ASStage;
import com.solrotro.appleshoot.scene2d.ButtonActor;
import com.solrotro.appleshoot.screens.versus.BackgroundConnection;
import com.solrotro.appleshoot.screens.versus.DataPackage;
import com.solrotro.appleshoot.screens.versus.OnlineSelectScreen;
import com.solrotro.appleshoot.screens.versus.OnlineVsDialog;
import com.solrotro.appleshoot.screens.versus.VersusClient;
import com.solrotro.appleshoot.screens.versus.VersusGlobal;

public class LoadingScreen extends Scene{
	
	static int WIDTH = 800;
	static int HEIGHT = 480;
	
	public final static int START = 0;
	public final static int NEW_GAME = 1;
	public final static int MOBILE_GAME = 5;
	public final static int FALL_GAME = 6;
	public final static int WALL_GAME = 7;
	public final static int TUTORIAL = 4;
	public final static int NEXT_LEVEL = 2;	
	public final static int VS_MODE = 3;
	
	/**
	 * One of the task constants above; it decides both what update queues and which screen it
	 * opens afterwards.
	 */
	int task;
	
	AppleShoot game;
	SpriteBatch sprite;
	OrthographicCamera camera;
	
	TextureRegion background;	
	TextureRegion [] bearAnimation;
	
	/**
	 * Seconds per bear frame; index cycles 0 to 3 through bearAnimation.
	 */
	float bearGap = 0.3f;
	float bearTimer;
	float netTimer;
	float totalTimer;
	int index;
	
	TextureRegion loadChar;
	TextureRegion loadPoint;
	
	/**
	 * Seconds between dots; pointTimer wraps after three gaps, so one dot cycle lasts 1.8 s.
	 */
	float pointGap = 0.6f;
	float pointTimer; 
	
	ASStage stage;
	/**
	 * Special-level index, passed on unchanged to the fruits screen.
	 */
	int splv_index;
	VersusInfo versusInfo;
	
	OnlineVsDialog versusDialog;
	/**
	 * Only the VS_MODE constructor sets needDialog, and it guards every use of versusDialog, which
	 * is otherwise null.
	 */
	boolean needDialog;
	/**
	 * Once true, update stops polling the asset manager, so update sends no more packages and
	 * makes no screen change.
	 */
	boolean freeze;
	
	DataPackage pack;
	
	/**
	 * Delays queueing the loads until the first update, where the timers are also reset.
	 */
	boolean firstTime;
	
	/**
	 * Setup shared by every overload: a camera centred on the 800x480 view and the loading
	 * textures.
	 */
	public LoadingScreen(AppleShoot game, int task){	
		this.task = task;
		
		this.game = game;
		sprite = game.sprite;
		camera = new OrthographicCamera(WIDTH, HEIGHT);
		camera.position.set(WIDTH / 2, HEIGHT / 2, 0);
		camera.update();
		sprite.setProjectionMatrix(camera.combined);
		
		this.background = Assets.Main_Background;
		
		bearAnimation = new TextureRegion[4];		
		bearAnimation[0] = Assets.LoadingTexture.findRegion("bear13"); 
		bearAnimation[1] = Assets.LoadingTexture.findRegion("bear2");
		// Frame 0 is reused as frame 2, giving the cycle bear13, bear2, bear13, bear4.
		bearAnimation[2] = bearAnimation[0]; 
		bearAnimation[3] = Assets.LoadingTexture.findRegion("bear4");
		
		loadChar = Assets.LoadingTexture.findRegion("chars");
		loadPoint = Assets.LoadingTexture.findRegion("point");
		
		firstTime = true;
		freeze = false;
		needDialog = false;
	}
	
	/**
	 * Only NEW_GAME and TUTORIAL keep the given stage; for any other task the argument is dropped
	 * and stage stays null.
	 */
	public LoadingScreen(AppleShoot game, int task, ASStage stage){		
		this(game, task);
		
		switch(task){
			case NEW_GAME:{
				//单机关卡选择
				this.stage = stage;
			}
			break;
			case TUTORIAL:{
				//新手教程
				this.stage = stage;
			}
			break;
		}
	}
	
	/**
	 * For NEXT_LEVEL, index selects the stage directly. For the special tasks it becomes
	 * splv_index, and the stage is the type's first one.
	 */
	public LoadingScreen(AppleShoot game, int task, Assets.SceneType type, int index){
		this(game, task);
		
		switch(task){
			case NEXT_LEVEL:{
				switch(type){
					case Indian:{
						stage = GameGlobal.indianStages.stages[index];
					}
				    break;
					case Sparta:{
						stage = GameGlobal.spartaStages.stages[index];
					}
				    break;
					case Viking:{
						stage = GameGlobal.vikingStages.stages[index];
					}
				    break;
				}
			}
			break;
			case MOBILE_GAME:
			case FALL_GAME:
			case WALL_GAME:{
				//特殊关卡序号
				this.splv_index = index;
				
				//特殊关卡使用该场景第一关的配置
				switch(type){
					case Indian:{
						stage = GameGlobal.indianStages.stages[0];
					}
				    break;
					case Sparta:{
						stage = GameGlobal.spartaStages.stages[0];
					}
				    break;
					case Viking:{
						stage = GameGlobal.vikingStages.stages[0];
					}
				    break;
				}
			}
			break;
		}
	}
	
	/**
	 * Sets up the versus handshake: a hidden dialog stage, plus a type-13 package carrying both
	 * player ids that update sends repeatedly.
	 */
	public LoadingScreen(AppleShoot game, int task, VersusInfo versusInfo){
		this(game, task);
		
		switch(task){
			case VS_MODE:{
				this.versusInfo = versusInfo;
				VersusGlobal.state = 104;
				
				versusDialog = new OnlineVsDialog(this, WIDTH, HEIGHT,
						true, sprite);
				versusDialog.visible = false;
				addStage(versusDialog);
				needDialog = true;
				
				pack = new DataPackage();
				pack.type = 13;
				pack.id = VersusGlobal.playerID;
				pack.oppid = VersusGlobal.oppID;
			}
			break;
		}
	}
		
	@Override
	public boolean keyDown(int keycode) {	
		if(keycode == Keys.BACK)
			return true;
		
		return false;
	}
	
	@Override
	public boolean keyUp(int keycode) {
		boolean ret = false;
		// BACK never leaves this screen; at most it asks to close a showing FullScreen, and any
		// error from that check is logged.
		if(keycode == Keys.BACK){			
	    	try {
		    	if(FullScreen.isShowing()){
		    		GameGlobal.handler.sendEmptyMessage(4);
		    	}
			} catch (Exception e) {
				Log.e("AS","FullScreen hide error:"+e.toString());
			}
			ret = true;
		}
		return ret;
	}
	
	@Override
	public void render(float delta) {
		update(delta);
		draw(delta);
	}

	@Override
	public void update(float delta) {
		// Loads are queued here rather than in a constructor, so the timers start counting from
		// the first rendered frame.
		if(firstTime){
			firstTime = false;
			
			//init
			index = 0;
			bearTimer = 0;
			pointTimer = 0;
			netTimer = 0;
			totalTimer = 0;
			switch(task){
				case START:{
					Assets.LoadingStart();
				}
				break;
				case NEW_GAME:{
					Assets.LoadingShooter(stage.shooterType);
					Assets.LoadingShooter(stage.monsterShooterType);
					Assets.LoadingMonster(stage.monsterType);
					Assets.LoadingScene(stage.sceneType);
				}
				break;
				case NEXT_LEVEL:{
					Assets.LoadingShooter(stage.shooterType);
					Assets.LoadingShooter(stage.monsterShooterType);
					Assets.LoadingMonster(stage.monsterType);
					Assets.LoadingScene(stage.sceneType);
				}
				break;
				case VS_MODE:{
					Assets.LoadingShooter(versusInfo.leftShooter);
					Assets.LoadingShooter(versusInfo.rightShooter);
					Assets.LoadingScene(versusInfo.sceneType);
				}
				break;
				case TUTORIAL:{
					Assets.LoadingTutorial();
					Assets.LoadingShooter(stage.shooterType);
					Assets.LoadingShooter(stage.monsterShooterType);
					Assets.LoadingMonster(stage.monsterType);
					Assets.LoadingScene(stage.sceneType);
				}
				break;
				case MOBILE_GAME:{
					Assets.LoadingShooter(stage.shooterType);
					Assets.LoadingShooter(stage.monsterShooterType);
					Assets.LoadingScene(stage.sceneType);
				}
				break;
				case FALL_GAME:{
					Assets.LoadingShooter(stage.shooterType);
					Assets.LoadingMonster(stage.monsterType);
					Assets.LoadingScene(stage.sceneType);				
				}
				break;
				case WALL_GAME:{
					Assets.LoadingShooter(stage.shooterType);
					Assets.LoadingScene(stage.sceneType);	
				}
			    break;
			}
		}
		
		// Timers advance on every frame, even while frozen, so the animation keeps running under
		// the dialog.
		updateTimers(delta);
			
		// Until Assets.manager.update() returns true, the switch below is skipped, so the VS
		// handshake also starts only after loading ends.
		if(!freeze && Assets.manager.update()){
			switch(task){
				case START:{
					// init stages
					GameGlobal.createStages();
					Assets.LoadStart();
					try {
						GameGlobal.handler.sendEmptyMessage(7);
					} catch (Exception e) {
						Log.e("AS","HIDE_FULLSCREEN error: "+e.toString());
					}
					game.gotoMainMenuScreen();
				}
				break;
				case NEW_GAME:{
					Assets.LoadShooter(stage.shooterType, true);
					Assets.LoadShooter(stage.monsterShooterType, false);
					Assets.LoadMonster(stage.monsterType);
					Assets.LoadScene(stage.sceneType);
					game.gotoGameScreen(stage);
				}
				break;
				case NEXT_LEVEL:{
					Assets.LoadShooter(stage.shooterType, true);
					Assets.LoadShooter(stage.monsterShooterType, false);
					Assets.LoadMonster(stage.monsterType);
					Assets.LoadScene(stage.sceneType);
					game.gotoGameScreen(stage);
				}
				break;
				case VS_MODE:{
					// netTimer is reset only here, so a package goes out about every 2 s while
					// waiting.
					if(netTimer > 2f){
						netTimer = 0f;
						this.sendDataPackage(pack);
					}
					// On 1015 the package is sent once more, then the versus assets are loaded and
					// the match screen opens.
					if(VersusGlobal.state == 1015){
						sendDataPackage(pack);
						Assets.LoadShooter(versusInfo.leftShooter, true);
						Assets.LoadShooter(versusInfo.rightShooter, false);
						Assets.LoadScene(versusInfo.sceneType);
						game.gotoVSGameScreen(versusInfo);
					}
					else if(VersusGlobal.oppLeft || totalTimer > 10.f){
						VersusGlobal.oppLeft = false;
						
						versusDialog.visible = true;
						freeze = true;
						pack.type = 15;
						sendDataPackage(pack);
						
						if(totalTimer > 10.f)
							OnlineSelectScreen.login_need = true;
					}
				}
				break;
				case TUTORIAL:{
					Assets.LoadTutorial();
					Assets.LoadShooter(stage.shooterType, true);
					Assets.LoadShooter(stage.monsterShooterType, false);
					Assets.LoadMonster(stage.monsterType);
					Assets.LoadScene(stage.sceneType);
					game.gotoTutorialScreen(stage);
				}
				break;
				case MOBILE_GAME:{
					Assets.LoadShooter(stage.shooterType, true);
					Assets.LoadShooter(stage.monsterShooterType, false);
					Assets.LoadScene(stage.sceneType);
					game.gotoFruitsMobileScreen(stage.sceneType, splv_index);
				}
				break;
				case FALL_GAME:{
					Assets.LoadShooter(stage.shooterType, true);
					Assets.LoadMonster(stage.monsterType);
					Assets.LoadScene(stage.sceneType);	
					game.gotoFruitsFallScreen(stage.sceneType, splv_index);
				}
				break;
				case WALL_GAME:{
					// The player's shooter type is loaded into both the true and the false slot.
					Assets.LoadShooter(stage.shooterType, true);
					Assets.LoadShooter(stage.shooterType, false);
					Assets.LoadScene(stage.sceneType);	
					game.gotoFruitsWallScreen(stage.sceneType, splv_index);
				}
			    break;
			}
		}
	}

	/**
	 * Hands the send to BackgroundConnection as a Runnable instead of sending inline. The package
	 * is serialized with fastjson when the Runnable runs, and any failure is only printed.
	 */
	private void sendDataPackage(final DataPackage data){
		BackgroundConnection.put(new Runnable(){
			@Override
			public void run() {
				try{
					VersusClient.getInstance().sendMessages(JSON.toJSONString(data), true);
				}
				catch(Exception e){
					e.printStackTrace();
				}
			}
		});
	}
	
	public void updateTimers(float delta){
		bearTimer += delta;
		pointTimer += delta;
		netTimer += delta;
		totalTimer += delta;
		
		//熊更新
		if(bearTimer > bearGap){
			// Wraps 3 back to 0.
			index ++;
			if(index > 3){
				index = 0;
			}
			bearTimer = 0f;
		}
		
		//点点点更新
		if(pointTimer > pointGap * 3){
			// Resetting after three gaps (1.8 s) restarts the dot sequence.
			pointTimer = 0f;
		}
	}
	
	@Override
	public void draw(float delta) {
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		
		sprite.begin();
		sprite.enableBlending();
		sprite.draw(background, 0, 0);
		
		// Layout offsets are measured from the top, and HEIGHT minus them flips them to the
		// bottom-left origin; for example, the bear sits at (344, 480-98-284=98).
		sprite.draw(bearAnimation[index], 
				53 + 291, HEIGHT - 98 - 284); 
		
		sprite.draw(loadChar, 10 + 291, 
				HEIGHT - 80 - 331);
		
		sprite.draw(loadPoint, 159 + 291, 
				HEIGHT - 75 - 331);
		// Dots appear one by one: the first always, the second after 0.6 s, the third after 1.2 s,
		// and all but the first disappear when the cycle resets at 1.8 s.
		if(pointTimer > pointGap){
			sprite.draw(loadPoint, 172 + 291, 
					HEIGHT - 75 - 331);
		}
		if(pointTimer > pointGap * 2){
			sprite.draw(loadPoint, 185 + 291, 
					HEIGHT - 75 - 331);
		}
		sprite.end();
		
		// The dialog is drawn after sprite.end(), on top of the loading art.
		if(needDialog && versusDialog.visible){
			versusDialog.draw();
		}
	}
	
	@Override
	public boolean touchDown(int x, int y, int pointer, int button){
		// Touches go to the dialog only while it is visible; otherwise they are consumed and
		// ignored.
		if(needDialog && versusDialog.visible){
			return versusDialog.touchDown(x, y, pointer, button);
		}
		
		return true;
	}
	
	@Override
	public boolean touchUp(int x, int y, int pointer, int button){
		if(needDialog && versusDialog.visible){
			return versusDialog.touchUp(x, y, pointer, button);
		}
		
		return true;
	}
	
	@Override
	public void click(Actor actor, float x, float y) {
		if(actor instanceof ButtonActor){
			Assets.PlaySound(55);
			switch(((ButtonActor)actor).unique_id){
				// Id 208 returns to the versus select screen.
				case 208:
				game.gotoVersusSelectScreen(false);
				break;
			}
		}
	}

}
