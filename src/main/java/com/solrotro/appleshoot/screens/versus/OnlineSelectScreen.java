/*
 * Runs the versus lobby as a small state machine. The constructor may start a login on the
 * background worker, and update then watches login_result. While waiting for a match, update also
 * watches VersusGlobal.state, which the reader thread sets to 11 on a pairing. Leaving or starting
 * play first hides the titles; completed then opens the main menu or the loading screen, depending
 * on state.
 */
package com.solrotro.appleshoot.screens.versus;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.OnActionCompleted;
import com.solrotro.appleshoot.AppleShoot;
import com.solrotro.appleshoot.GameGlobal;
import com.solrotro.appleshoot.assets.Assets;
import com.solrotro.appleshoot.data.SaveData;
import com.solrotro.appleshoot.data.VersusInfo;
import com.solrotro.appleshoot.scene2d.ButtonActor;
import com.solrotro.appleshoot.screens.LoadingScreen;
import com.solrotro.appleshoot.screens.Scene;

/**
 * Versus select: logs in, picks the shooter, asks for a match and opens the match once paired.
 */
public class OnlineSelectScreen extends Scene implements OnActionCompleted {
	public static int WIDTH = 800;
	public static int HEIGHT = 480;
	public static boolean login_need = true;

	public static final int LOGIN = 0;
	public static final int NORMAL = 1;
	public static final int WAIT_MATCH = 2;
	public static final int WAIT_TO_MAINMENU = 3;
	public static final int WAIT_TO_PLAY = 4;
	public static final int OVER = 5;
	public int state;
	/**
	 * Written on the background worker and read by update on the render thread: 0 while pending, 1
	 * on success, -1 on failure.
	 */
	volatile int login_result;

	AppleShoot game;
	SpriteBatch sprite;
	OrthographicCamera camera;
	public OnlineSelectStage stage_select;
	VersusInfo versusInfo;

	public OnlineSelectScreen(AppleShoot game, boolean login) {
		this.game = game;
		sprite = game.sprite;
		camera = new OrthographicCamera(WIDTH, HEIGHT);
		camera.position.set(WIDTH / 2, HEIGHT / 2, 0);
		camera.update();
		sprite.setProjectionMatrix(camera.combined);

		stage_select = new OnlineSelectStage(this, WIDTH, HEIGHT, true, sprite);
		addStage(stage_select);

		state = NORMAL;
		// A login runs when asked for, when the last one failed, or when the connection is no
		// longer alive.
		if (login || login_need || !VersusGlobal.alive) {
			state = LOGIN;
			BackgroundConnection.put(new Runnable() {
				public void run() {
					boolean ok = VersusClient.getInstance().connect();
					login_need = !ok;
					login_result = ok ? 1 : -1;
				}
			});
		}
	}

	public boolean checkWaitForPlay() {
		return state == WAIT_TO_PLAY;
	}

	@Override
	public void update(float delta) {
		super.update(delta);
		if (state == LOGIN && login_result == 1) {
			state = NORMAL;
		} else if (state == LOGIN && login_result == -1) {
			// Toast must run on the Android UI thread; gotoMainMenu changes the state, so this
			// branch fires once.
			GameGlobal.gameActivity.runOnUiThread(new Runnable() {
				public void run() {
					Toast.makeText(GameGlobal.gameActivity, "Cannot reach the versus server", Toast.LENGTH_LONG).show();
				}
			});
			gotoMainMenu();
		} else if (state == WAIT_MATCH) {
			stage_select.updateAutoMatch(delta);
			// Pairing: this side is always the left shooter and the partner the right, with the
			// scene from the server; hiding the titles then leads to loading the match.
			if (VersusGlobal.state == 11) {
				versusInfo = new VersusInfo();
				versusInfo.leftShooter = stage_select.myShooter;
				versusInfo.rightShooter = VersusGlobal.getShooterType(VersusGlobal.oppShooter);
				versusInfo.sceneType = VersusGlobal.getSceneType(VersusGlobal.vsScene);
				stage_select.oppShooter = versusInfo.rightShooter;
				stage_select.setShooter(1, versusInfo.rightShooter);
				stage_select.showScene(versusInfo.sceneType);
				state = WAIT_TO_PLAY;
				stage_select.showOrHideTitles(false);
			}
		}
	}

	@Override
	public void draw(float delta) {
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		sprite.begin();
		sprite.draw(Assets.Vs_Background, 0, 0, WIDTH, HEIGHT);
		sprite.end();
		super.draw(delta);
	}

	@Override
	public void show() {
		stage_select.visible = true;
		resize(WIDTH, HEIGHT);
		stage_select.showOrHideTitles(true);
	}

	@Override
	public void resume() {
		stage_select.resetAllButtonActors();
	}

	@Override
	public boolean keyDown(int keycode) {
		// Consumes BACK on key down so only keyUp acts on it.
		return keycode == Keys.BACK;
	}

	@Override
	public boolean keyUp(int keycode) {
		if (keycode != Keys.BACK) return false;
		back();
		return true;
	}

	void back() {
		if (state == WAIT_MATCH) {
			state = NORMAL;
			// Cancelling the search sends 15 and unlocks the shooter buttons.
			send(15);
			stage_select.cancelReady();
			stage_select.activeShooterSelectButton();
		} else if (state == NORMAL || state == LOGIN) {
			gotoMainMenu();
		}
	}

	void gotoMainMenu() {
		state = WAIT_TO_MAINMENU;
		stage_select.showOrHideTitles(false);
	}

	void send(int type) {
		final DataPackage pack = new DataPackage();
		pack.type = type;
		pack.id = VersusGlobal.playerID;
		pack.shooter = VersusGlobal.getShooterNum(stage_select.myShooter);
		BackgroundConnection.put(new Runnable() {
			public void run() {
				try {
					VersusClient.getInstance().sendMessages(JSON.toJSONString(pack), true);
				} catch (Exception e) {
					Logg.dg("send: " + e);
				}
			}
		});
	}

	@Override
	public void click(Actor actor, float x, float y) {
		if (!(actor instanceof ButtonActor)) return;
		Assets.PlaySound(55);
		int id = ((ButtonActor) actor).unique_id;
		if (id == 174) {
			back();
		} else if (id == 175 && state == NORMAL) {
			state = WAIT_MATCH;
			// Reset to 10 so update waits for a fresh 11 rather than a pairing from before.
			VersusGlobal.state = 10;
			stage_select.banShooterSelectButton();
			stage_select.initAutoMatch();
			send(10);
		} else if (id >= 180 && id <= 185) {
			// Stores the current shooter as the last one used.
			SaveData.vs_last_used_shooter = VersusGlobal.getShooterNum(stage_select.myShooter);
			SaveData.save();
		}
	}

	@Override
	public void completed(Action action) {
		// Each branch moves to OVER, so a later completion does nothing.
		if (state == WAIT_TO_MAINMENU) {
			state = OVER;
			game.gotoMainMenuScreen();
		} else if (state == WAIT_TO_PLAY) {
			state = OVER;
			game.gotoLoadingScreen(LoadingScreen.VS_MODE, versusInfo);
		}
	}
}
