/*
 * Runs the online versus selection screen, which shows the player's shooter portrait on the left,
 * a mirrored opponent portrait on the right, a grid of six shooter buttons, scene previews, and
 * back and ready buttons. Layout runs once per resize cycle through placeButtons, which ends in
 * reset and setStartState to restore lock states and default visuals. Each click first updates the
 * left portrait by the button's unique_id and is then forwarded to the owning OnlineSelectScreen.
 * initAutoMatch zeroes a timer that updateAutoMatch advances to cycle the right portrait and
 * scene. Hiding the titles animates everything away and passes the back button's completion to the
 * screen through completed.
 */
package com.solrotro.appleshoot.screens.versus;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.OnActionCompleted;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Delay;
import com.badlogic.gdx.scenes.scene2d.actions.MoveTo;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleTo;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.solrotro.appleshoot.assets.Assets;
import com.solrotro.appleshoot.data.SaveData;
import com.solrotro.appleshoot.scene2d.ButtonActor;
import com.solrotro.appleshoot.scene2d.CenterImageActor;
import com.solrotro.appleshoot.scene2d.ImageActor;
import com.solrotro.appleshoot.scene2d.ShootButtonActor;
import com.solrotro.appleshoot.scene2d.VsShooterSelectActor;
import com.solrotro.appleshoot.scene2d.VsTitleActor;
import com.solrotro.appleshoot.screens.MainMenuScreen;

public class OnlineSelectStage extends Stage implements ClickListener,
		OnActionCompleted {

	/**
	 * Durations in seconds; matchSwitchGap is how long each opponent and scene preview stays up
	 * during auto-match cycling.
	 */
	final float SelectFadeInTime = 0.7f;
	final float SelectFadeOutTime = 0.7f;
	final float VanishTime = 0.15f;
	final float matchSwitchGap = 0.25f;
	TextureAtlas texture = Assets.UI_Texture;

	final int offset = 20;

	Action leftTitleAction;
	Action rightTitleAction;

	/**
	 * The latest scale-out action given to the back button by showOrHideTitles, with this stage as
	 * its completion listener.
	 */
	public Action finishAction;
	public Assets.SceneType selected_scene;
	public Assets.ShooterType myShooter;
	public Assets.ShooterType oppShooter;
	ImageActor left_shooter;
	ImageActor right_shooter;

	ShootButtonActor back_button, ready_button;
	VsTitleActor title_left, title_right;
	OnlineSelectScreen vsselect_screen;

	// select elements
	CenterImageActor shooter_select_text, scene_select_text, indian_scene,
			sparta_scene, viking_scene, question_mark;

	// shooters
	VsShooterSelectActor indian_shooter, sparta_shooter, viking_shooter,
			bear_shooter, soldier_shooter, dragon_shooter;

	/**
	 * Guards showOrHideTitles so that a repeat call with the same value does not restart the
	 * animations.
	 */
	boolean show = false; // true while the titles are shown

	/**
	 * Seconds into the current auto-match cycle; it returns to 0 in initAutoMatch and after six
	 * gaps (1.5 s).
	 */
	float matchTimer;

	public OnlineSelectStage(OnlineSelectScreen vs_screen, float width,
			float height, boolean stretch, SpriteBatch batch) {
		super(width, height, stretch, batch);
		this.vsselect_screen = vs_screen;

		left_shooter = new ImageActor();
		right_shooter = new ImageActor();
		right_shooter.scaleX = -1; // mirror horizontally

		back_button = new ShootButtonActor(texture.findRegion("back"));
		ready_button = new ShootButtonActor(texture.findRegion("netready"));
		title_left = new VsTitleActor(VersusVar.TitleType.You);
		title_right = new VsTitleActor(VersusVar.TitleType.Opponent);

		// select texts
		shooter_select_text = new CenterImageActor(
				texture.findRegion("shooter"));
		scene_select_text = new CenterImageActor(texture.findRegion("scene"));

		// scenes
		indian_scene = new CenterImageActor(texture.findRegion("ynormal"));
		sparta_scene = new CenterImageActor(texture.findRegion("snormal"));
		viking_scene = new CenterImageActor(texture.findRegion("wnormal"));
		question_mark = new CenterImageActor(texture.findRegion("question"));

		indian_shooter = new VsShooterSelectActor(
				Assets.ShooterType.IndianShooter, false);
		sparta_shooter = new VsShooterSelectActor(
				Assets.ShooterType.SpartaShooter, SaveData.sparta_scene_lock);
		viking_shooter = new VsShooterSelectActor(
				Assets.ShooterType.VikingShooter, SaveData.viking_scene_lock);
		bear_shooter = new VsShooterSelectActor(Assets.ShooterType.BearShooter,
				SaveData.bear_shooter_lock);
		soldier_shooter = new VsShooterSelectActor(
				Assets.ShooterType.SoldierShooter, SaveData.soldier_shooter_lock);
		dragon_shooter = new VsShooterSelectActor(
				Assets.ShooterType.DragonShooter, SaveData.dragon_shooter_lock);

		addActor(left_shooter);
		addActor(right_shooter);
		addActor(title_left);
		addActor(title_right);

		addActor(shooter_select_text);
		addActor(scene_select_text);
		addActor(indian_scene);
		addActor(sparta_scene);
		addActor(viking_scene);
		addActor(question_mark);

		// IDs are matched in click: 174 is back, 175 is ready and 180 to 185 are the shooter grid,
		// so each must be unique.
		addButton(back_button, 174);
		addButton(ready_button, 175);

		addButton(indian_shooter, 180);
		addButton(sparta_shooter, 181);
		addButton(viking_shooter, 182);
		addButton(bear_shooter, 183);
		addButton(soldier_shooter, 184);
		addButton(dragon_shooter, 185);
	}

	public void setStartState() {
		// Restores the last used shooter from its saved index; an index outside 0 to 5 falls back
		// to IndianShooter in getShooterType.
		this.setShooter(0, VersusGlobal.getShooterType(SaveData.vs_last_used_shooter));

		hideRight();

		question_mark.visible = true;

		this.showScene(Assets.SceneType.Viking); // default
	}

	/**
	 * Same as setStartState except that the player's current left shooter is kept.
	 */
	public void cancelReady() {
		hideRight();

		question_mark.visible = true;

		this.showScene(Assets.SceneType.Viking); // default
	}

	/**
	 * Exactly one of the three previews stays visible; any other scene type behaves as Viking.
	 */
	void showScene(Assets.SceneType type) {
		switch (type) {
		case Indian:
			indian_scene.visible = true;
			sparta_scene.visible = false;
			viking_scene.visible = false;
			break;
		case Sparta:
			indian_scene.visible = false;
			sparta_scene.visible = true;
			viking_scene.visible = false;
			break;
		case Viking:
			indian_scene.visible = false;
			sparta_scene.visible = false;
			viking_scene.visible = true;
			break;
		default:
			indian_scene.visible = false;
			sparta_scene.visible = false;
			viking_scene.visible = true;
			break;
		}
	}

	public void initAutoMatch() {
		matchTimer = 0;

		question_mark.visible = false;
		// Slides the right title down to the same y the left title uses when shown (height - 97)
		// over 0.2 s.
		title_right.action(MoveTo.$(title_right.x, height - 97, 0.2f));

		this.setShooter(1, Assets.ShooterType.IndianShooter);
	}

	/**
	 * Picks a step by which multiple of the gap the timer is under: with a gap of 0.25 and a timer
	 * of 0.6, 0.6 < 0.75 selects the Viking scene and Viking shooter. The scenes run through twice
	 * while the shooters run through once.
	 */
	public void updateAutoMatch(float delta) {
		matchTimer += delta;
		if (matchTimer < matchSwitchGap) {
			this.showScene(Assets.SceneType.Indian);
			this.setShooter(1, Assets.ShooterType.IndianShooter);
		} else if (matchTimer < 2 * matchSwitchGap) {
			this.showScene(Assets.SceneType.Sparta);
			this.setShooter(1, Assets.ShooterType.SpartaShooter);
		} else if (matchTimer < 3 * matchSwitchGap) {
			this.showScene(Assets.SceneType.Viking);
			this.setShooter(1, Assets.ShooterType.VikingShooter);
		} else if (matchTimer < 4 * matchSwitchGap) {
			this.showScene(Assets.SceneType.Indian);
			this.setShooter(1, Assets.ShooterType.BearShooter);
		} else if (matchTimer < 5 * matchSwitchGap) {
			this.showScene(Assets.SceneType.Sparta);
			this.setShooter(1, Assets.ShooterType.SoldierShooter);
		} else if (matchTimer < 6 * matchSwitchGap) {
			this.showScene(Assets.SceneType.Viking);
			this.setShooter(1, Assets.ShooterType.DragonShooter);
		} else {
			// On the frame that passes 1.5 s only the timer resets and the display keeps Dragon;
			// the next frame starts again at Indian.
			matchTimer = 0;
		}
	}

	/**
	 * Moves the right title 10 units above the top edge, at the same x that placeButtons uses, and
	 * hides the opponent portrait.
	 */
	public void hideRight() {
		title_right.action(MoveTo.$(624, height + 10, 0.2f));
		right_shooter.visible = false;
	}

	private void addButton(ButtonActor button, int id) {
		// adds a button to the stage and sets this object as its click listener
		button.setOnClickListener(this);
		button.unique_id = id;
		addActor(button);
	}

	/**
	 * The incoming size is ignored and the viewport is fixed to the main menu size. Layout runs
	 * only while resized is false, which showOrHideTitles sets again when hiding.
	 */
	public void resize(int width, int height) {
		if (this.resized == false) {
			this.resized = true;
			this.setViewport(MainMenuScreen.WIDTH, MainMenuScreen.HEIGHT, true);
			this.camera.update();

			// Uses the stage's own width and height after setViewport, not the window size passed
			// in.
			this.placeButtons(this.width, this.height);
		}
	}

	/**
	 * Actors near the top are placed relative to height. The titles start 10 units above the top
	 * edge and slide in later, while the grid and scene previews use fixed coordinates.
	 */
	private void placeButtons(float width, float height) {

		title_left.setPosition(35, 10 + height);
		left_shooter.setPosition(13, height - 304);

		title_right.setPosition(624, 10 + height);
		right_shooter.setPosition(785, height - 304);

		back_button.setPosition(9, height - 472);
		back_button.initCenterScale();

		ready_button.setPosition(635, height - 462);
		ready_button.initCenterScale();

		// select texts
		shooter_select_text.setPosition(400, 440);
		scene_select_text.setPosition(400, 171);

		// six shooters
		indian_shooter.setPosition(239, 310);
		sparta_shooter.setPosition(351, 310);
		viking_shooter.setPosition(463, 310);
		bear_shooter.setPosition(239, 198);
		soldier_shooter.setPosition(351, 198);
		dragon_shooter.setPosition(463, 198);

		// maps
		indian_scene.setPosition(396, 100);
		sparta_scene.setPosition(396, 100);
		viking_scene.setPosition(396, 100);
		question_mark.setPosition(400, 90);

		// Every layout also restores the start state, lock states and touchability.
		this.reset();
	}

	// True means show, false means hide
	public void showOrHideTitles(boolean action) {
		if (show != action) {
			show = action;

			// Clears pending actions so that an unfinished slide or scale does not keep running
			// alongside the new ones.
			clearActions(back_button, title_left, title_right, ready_button);

			if (action) {
				// Only the left title is brought in here; the right title appears through
				// initAutoMatch.
				title_left.action(MoveTo.$(35, height - 97, 0.2f));
				back_button.action(ScaleTo.$(1, 1, 0.2f));
				ready_button.action(ScaleTo.$(1, 1, 0.2f));
			} else {

				float delay = 0.0f;

				// When the screen reports it is waiting to play, every hide animation starts 0.5 s
				// later.
				if (vsselect_screen.checkWaitForPlay()) {
					Logg.dg("wait for play, wait ...");
					delay = 0.5f;
				} else {
					Logg.dg("not wait for play.");
				}

				title_left.action(Delay.$(MoveTo.$(35, height + 10, 0.2f),
						delay));
				title_right.action(Delay.$(MoveTo.$(624, height + 10, 0.2f),
						delay));
				ready_button.action(Delay.$(ScaleTo.$(0, 0, 0.2f), delay));

				// A new action is made on each hide, and its completion reaches the screen through
				// completed.
				finishAction = ScaleTo.$(0, 0, 0.2f);
				finishAction.setCompletionListener(this);
				back_button.action(Delay.$(finishAction, delay));

				// Lets the next resize call lay out and reset the stage again.
				this.resized = false;
			}
		}
	}

	public void clearActions(Actor... actors) {
		for (int i = 0; i < actors.length; i++) {
			actors[i].clearActions();
		}
	}

	/**
	 * Passes the completion of any action that has this stage as its listener (here finishAction)
	 * on to the screen.
	 */
	@Override
	public void completed(Action action) {
		vsselect_screen.completed(action);
	}

	public void reset() {
		this.setStartState();

		// refresh lock states
		sparta_shooter.setLocked(SaveData.sparta_scene_lock);
		viking_shooter.setLocked(SaveData.viking_scene_lock);
		bear_shooter.setLocked(SaveData.bear_shooter_lock);
		soldier_shooter.setLocked(SaveData.soldier_shooter_lock);
		dragon_shooter.setLocked(SaveData.dragon_shooter_lock);

		// Re-enables only unlocked buttons; a locked one keeps its current touchable value and is
		// not set false here.
		activeShooterSelectButton();

		// clear the old right title actions and move it off screen
		clearActions(title_right);
		// Keeps the title's current x and moves it above the top edge over 0.15 s.
		title_right.action(MoveTo.$(title_right.x, height + 10, 0.15f));
	}

	public void activeShooterSelectButton() {
		if(!indian_shooter.locked()) indian_shooter.touchable = true;
		if(!sparta_shooter.locked()) sparta_shooter.touchable = true;
		if(!viking_shooter.locked()) viking_shooter.touchable = true;
		if(!bear_shooter.locked()) bear_shooter.touchable = true;
		if(!soldier_shooter.locked()) soldier_shooter.touchable = true;
		if(!dragon_shooter.locked()) dragon_shooter.touchable = true;
	}
	
	/**
	 * Disables all six shooter buttons whatever their lock state; activeShooterSelectButton
	 * reverses this for unlocked ones.
	 */
	public void banShooterSelectButton(){
		indian_shooter.touchable = false;
		sparta_shooter.touchable = false;
		viking_shooter.touchable = false;
		bear_shooter.touchable = false;
		soldier_shooter.touchable = false;
		dragon_shooter.touchable = false;
	}

	/**
	 * Side 0 sets the left portrait and myShooter, and any other side sets the right portrait
	 * without changing oppShooter. The atlas regions h1 to h6 map to Viking, Sparta, Indian,
	 * Soldier, Bear and Dragon.
	 */
	public void setShooter(int side, Assets.ShooterType shooterType) {
		if (side == 0) {
			switch (shooterType) {
			case BearShooter:
				left_shooter.setTexture(texture.findRegion("h5"));
				break;
			case SoldierShooter:
				left_shooter.setTexture(texture.findRegion("h4"));
				break;
			case DragonShooter:
				left_shooter.setTexture(texture.findRegion("h6"));
				break;
			case IndianShooter:
				left_shooter.setTexture(texture.findRegion("h3"));
				break;
			case SpartaShooter:
				left_shooter.setTexture(texture.findRegion("h2"));
				break;
			case VikingShooter:
				left_shooter.setTexture(texture.findRegion("h1"));
				break;
			}
			left_shooter.visible = true;
			myShooter = shooterType;
		} else {
			switch (shooterType) {
			case BearShooter:
				right_shooter.setTexture(texture.findRegion("h5"));
				break;
			case SoldierShooter:
				right_shooter.setTexture(texture.findRegion("h4"));
				break;
			case DragonShooter:
				right_shooter.setTexture(texture.findRegion("h6"));
				break;
			case IndianShooter:
				right_shooter.setTexture(texture.findRegion("h3"));
				break;
			case SpartaShooter:
				right_shooter.setTexture(texture.findRegion("h2"));
				break;
			case VikingShooter:
				right_shooter.setTexture(texture.findRegion("h1"));
				break;
			}
			right_shooter.visible = true;
		}
	}

	/**
	 * Back and ready (174 and 175) reset all button actors and the grid IDs set the left shooter.
	 * Every click, including clicks on non-button actors, is then forwarded to the screen after
	 * this local update.
	 */
	@Override
	public void click(Actor actor, float x, float y) {
		if (actor instanceof ButtonActor) {
			switch (((ButtonActor) actor).unique_id) {
			case 174:
			case 175:
				this.resetAllButtonActors();
				break;
			case 180:
				this.setShooter(0, Assets.ShooterType.IndianShooter);
				break;
			case 181:
				this.setShooter(0, Assets.ShooterType.SpartaShooter);
				break;
			case 182:
				this.setShooter(0, Assets.ShooterType.VikingShooter);
				break;
			case 183:
				this.setShooter(0, Assets.ShooterType.BearShooter);
				break;
			case 184:
				this.setShooter(0, Assets.ShooterType.SoldierShooter);
				break;
			case 185:
				this.setShooter(0, Assets.ShooterType.DragonShooter);
				break;
			}
		}
		vsselect_screen.click(actor, x, y);
	}
}
