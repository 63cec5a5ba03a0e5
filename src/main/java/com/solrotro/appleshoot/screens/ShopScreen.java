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
import com.solrotro.appleshoot.graphics.Rect;
import com.solrotro.appleshoot.scene2d.ButtonActor;
import com.solrotro.appleshoot.screens.stage.ShopStage;

/**
 * Shop. A vertical drag scrolls the stage's list; a coin pack bought through the activity's billing
 * is added once GameGlobal.buyCoinsSuccess turns true.
 */
public class ShopScreen extends Scene implements ClickListener, OnActionCompleted {

	public static int WIDTH = 800;
	public static int HEIGHT = 480;
	AppleShoot game;
	SpriteBatch sprite;
	OrthographicCamera camera;

	public Rect judgeRegion = new Rect(116, 40, 560, 330);	// the list window
	public ShopStage stage_shop;

	int lastY;
	int coinIndex = -1;	// coin pack waiting for the billing answer

	public ShopScreen(AppleShoot game){
		this.game = game;

		sprite = game.sprite;
		camera = new OrthographicCamera(WIDTH, HEIGHT);
		camera.position.set(WIDTH / 2, HEIGHT / 2, 0);
		camera.update();
		sprite.setProjectionMatrix(camera.combined);

		stage_shop = new ShopStage(this, WIDTH, HEIGHT, true, sprite);
		stage_shop.visible = true;
		addStage(stage_shop);
	}

	@Override
	public void render(float delta) {
		if(GameGlobal.hasFocus){
			GameGlobal.hasFocus = false;
			Assets.playMusic(true);
		}
		// Both are needed: the billing flag and a pack picked on this screen. The flag is cleared
		// first, so the pack is added only once.
		if(GameGlobal.buyCoinsSuccess && coinIndex >= 0){
			GameGlobal.buyCoinsSuccess = false;
			stage_shop.buyCoins(coinIndex);
			coinIndex = -1;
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
		resize(WIDTH, HEIGHT);
		stage_shop.showOrHideTitles(true);
	}

	@Override
	public void resume() {
		stage_shop.resetAllButtonActors();
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		// lastY is stored before the stages see the touch, so the first drag step is measured from
		// the touch-down.
		lastY = y;
		return super.touchDown(x, y, pointer, button);
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		// Screen y grows downward, so a finger moving up gives dis < 0 and scrolls the list up.
		stage_shop.drag((y - lastY) * (float)HEIGHT / Gdx.graphics.getHeight());
		// The pressed button moves with the list, so a scroll releases it and buys nothing.
		if(y != lastY) stage_shop.resetAllButtonActors();
		lastY = y;
		return true;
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
		stage_shop.showOrHideTitles(false);
		// Unlike scene select, the switch does not wait for the hide animation.
		game.gotoMainMenuScreen();
	}

	/**
	 * Called by ShopStage after it has handled the click, so purchases are saved here.
	 */
	@Override
	public void click(Actor actor, float x, float y) {
		int button_id = ((ButtonActor)actor).unique_id;
		// Ids 142 to 147 are coin packs 0 to 5. The pack is remembered until the billing answer
		// arrives in render.
		if(button_id >= 142 && button_id < 148) coinIndex = button_id - 142;
		// It saves after every click, since ShopStage may already have changed the data.
		SaveData.save();
		if(button_id == 141){
			Assets.PlaySound(55);
			gotoMainMenu();
		}
	}

	@Override
	public void completed(Action action) {
	}
}
