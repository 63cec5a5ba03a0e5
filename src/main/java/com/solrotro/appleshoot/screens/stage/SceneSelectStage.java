package com.solrotro.appleshoot.screens.stage;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.OnActionCompleted;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.MoveTo;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleTo;
import com.solrotro.appleshoot.assets.Assets;
import com.solrotro.appleshoot.data.SaveData;
import com.solrotro.appleshoot.scene2d.SceneSelectActor;
import com.solrotro.appleshoot.scene2d.ShootButtonActor;
import com.solrotro.appleshoot.screens.MainMenuScreen;
import com.solrotro.appleshoot.screens.SceneSelectScreen;

/**
 * Carousel of the four scene cards. The stage takes every touch itself: a drag slides the cards, the
 * release settles them on the LINES, and a tap on the centred card (locked or not) goes to the screen.
 */
public class SceneSelectStage extends Stage implements OnActionCompleted {
	/**
	 * Cards sit on LINES[k + i] with k from 0 to 3, so seven lines cover every position of four
	 * cards.
	 */
	public static float[] LINES = new float[7];	// LINES[3] is the centre line
	public static float GAP = 330;
	public static float CARD_Y = 60;
	public static Assets.SceneType[] TYPES = {Assets.SceneType.Tutorial, Assets.SceneType.Indian,
		Assets.SceneType.Viking, Assets.SceneType.Sparta};
	/**
	 * Indexed like TYPES.
	 */
	public static int[] PRICES = {0, 0, 500, 300};

	public Action finishAction;
	boolean show = false;
	SceneSelectScreen scene_screen;

	public SceneSelectActor[] cards = new SceneSelectActor[4];
	ShootButtonActor back_button;
	int downX, lastX;

	public SceneSelectStage(SceneSelectScreen scene_screen, float width, float height, boolean stretch, SpriteBatch batch) {
		super(width, height, stretch, batch);
		this.scene_screen = scene_screen;

		for(int i = 0; i < 4; i++){
			cards[i] = new SceneSelectActor(TYPES[i]);
			addActor(cards[i]);
		}
		back_button = new ShootButtonActor(Assets.Back_Button_Texture);
		back_button.setOnClickListener(scene_screen);
		back_button.unique_id = 120;
		addActor(back_button);
	}

	public void setScenesLock(){
		cards[2].setLocked(SaveData.viking_scene_lock);
		cards[3].setLocked(SaveData.sparta_scene_lock);
	}

	@Override
	public void resize(int width, int height) {
		// Lays out once per appearance; hiding clears resized, so the next resize drops the cards
		// from above again.
		if(!resized){
			resized = true;
			setViewport(MainMenuScreen.WIDTH, MainMenuScreen.HEIGHT, true);
			camera.update();
			placeButtons(this.width, this.height);
		}
	}

	private void placeButtons(float width, float height){
		// With an 800-wide stage and a 200-wide card, LINES[3] is 300, LINES[0] is -690 and
		// LINES[6] is 1290.
		for(int i = 0; i < 7; i++) LINES[i] = (width - cards[1].width) / 2 + (i - 3) * GAP;
		// The Indian card starts centred; the cards drop in from above the screen.
		for(int i = 0; i < 4; i++) cards[i].setPosition(LINES[i + 2], height);
		back_button.setPosition(15, height - 75);
		back_button.initCenterScale();
	}

	/**
	 * Slides the cards by dis, but the Tutorial card never passes right of the centre line and the
	 * Sparta card never left of it.
	 */
	public void drag(float dis){
		// The clamps keep cards[0].x between LINES[0] and LINES[3], which touchUp relies on.
		dis = Math.min(dis, LINES[3] - cards[0].x);
		dis = Math.max(dis, LINES[3] - cards[3].x);
		for(int i = 0; i < 4; i++) cards[i].x += dis;
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		super.touchDown(x, y, pointer, button);
		downX = lastX = x;
		// Stops a running settle so the drag takes over from where the cards are.
		clearActions(cards);
		return true;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		super.touchDragged(x, y, pointer);
		// Screen pixels to stage units: on a 1600-pixel-wide screen, a 100-pixel drag moves the
		// cards 50.
		drag((x - lastX) * width / Gdx.graphics.getWidth());
		lastX = x;
		return true;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		// Nearest slot: an offset of 400 gives 400 / 330 = 1.21, so k is 1. The drag clamp keeps k
		// in 0..3.
		int k = Math.round((cards[0].x - LINES[0]) / GAP);
		for(int i = 0; i < 4; i++) cards[i].action(MoveTo.$(LINES[k + i], CARD_Y, 0.2f));

		float sx = x * width / Gdx.graphics.getWidth();
		// Screen y grows downward and stage y upward.
		float sy = (Gdx.graphics.getHeight() - y) * height / Gdx.graphics.getHeight();
		for(int i = 0; i < 4; i++){
			// A tap is a move under 10 screen pixels. Any card hit counts, locked or not.
			if(Math.abs(x - downX) < 10 && cards[i].hit(sx - cards[i].x, sy - cards[i].y) != null)
				scene_screen.selectScene(i);
		}
		// Last, so a click on the back button starts the hide after the settle above.
		super.touchUp(x, y, pointer, button);
		return true;
	}

	public void showOrHideTitles(boolean show){
		if(this.show != show){
			this.show = show;
			clearActions(cards);
			clearActions(back_button);
			if(show){
				setScenesLock();
				for(int i = 0; i < 4; i++) cards[i].action(MoveTo.$(cards[i].x, CARD_Y, 0.3f));
				back_button.action(ScaleTo.$(1, 1, 0.2f));
			}else{
				for(int i = 0; i < 4; i++) cards[i].action(MoveTo.$(cards[i].x, height, 0.2f));
				finishAction = ScaleTo.$(0, 0, 0.2f);
				finishAction.setCompletionListener(this);
				back_button.action(finishAction);
				// So the next resize lays the cards out again.
				resized = false;
			}
		}
	}

	public void clearActions(Actor...actors){
		for(int i = 0; i < actors.length; i++) actors[i].clearActions();
	}

	@Override
	public void completed(Action action) {
		scene_screen.completed(action);
	}
}
