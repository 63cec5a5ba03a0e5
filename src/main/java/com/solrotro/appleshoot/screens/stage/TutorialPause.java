/*
 * Runs the tutorial's pause overlay, with continue, menu and sound toggle buttons.
 * showOrHideTitles animates the buttons in with scale pops or shrinks them to zero, sending
 * handler message 2 or 3 as it does. click records in downButton whether continue or menu was
 * pressed. When the continue button's hide animation finishes, completed turns that record into a
 * menu event on TutorialScreen. Layout happens once, on the first resize.
 */
package com.solrotro.appleshoot.screens.stage;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.OnActionCompleted;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Delay;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleTo;
import com.badlogic.gdx.scenes.scene2d.actions.Sequence;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.solrotro.appleshoot.GameGlobal;
import com.solrotro.appleshoot.assets.Assets;
import com.solrotro.appleshoot.scene2d.ButtonActor;
import com.solrotro.appleshoot.scene2d.ShootButtonActor;
import com.solrotro.appleshoot.scene2d.SwtichButtonActor;
import com.solrotro.appleshoot.screens.TutorialScreen;

public class TutorialPause extends Stage implements ClickListener, OnActionCompleted {

	boolean show = false;
	
	ShootButtonActor continueButton;
	ShootButtonActor menuButton;
	SwtichButtonActor soundButton;
	
	private TutorialScreen game_screen;

	/**
	 * Kept so completed is attached to the pop steps of the continue and menu buttons.
	 */
	Action[] popAction;
	/**
	 * Only the continue button's shrink action gets a completion listener, so a hide reports once,
	 * not three times.
	 */
	Action finishAction;
	
	/**
	 * Id of the pressed button (154 for continue, 156 for menu) or -1; it is reset on each show
	 * and read by completed after a hide.
	 */
	int downButton;
	
	public TutorialPause(TutorialScreen game_screen, float width, float height,
			boolean stretch, SpriteBatch batch) {
		super(width, height, stretch, batch);
		
		this.game_screen = game_screen;

		popAction = new Action[2];
		
		continueButton = new ShootButtonActor(Assets.ContinueButton);
		menuButton = new ShootButtonActor(Assets.MenuButton);
		
		soundButton = new SwtichButtonActor(true, Assets.UI_Texture.findRegion("soundwhite1"), Assets.UI_Texture.findRegion("soundwhite2"));
		
		addButton(continueButton, 154);
		addButton(menuButton, 156);
		addButton(soundButton, 163);
	}

	/**
	 * Like the shop's addButton, but initCenterScale runs before any scale action is queued.
	 */
	private void addButton(ButtonActor actor, int button_id) {
		actor.initCenterScale();
		actor.setOnClickListener(this);
		actor.unique_id = button_id;
		
		addActor(actor);
	}

	private void placeButtons(float width, float height) {
		continueButton.setPosition(134, height - 331);
		menuButton.setPosition(477, height - 331);
		soundButton.setPosition(695, height - 468);
	}
	
	@Override
	public void resize(int width, int height) {
		if (!resized) {
			resized = true;
			// Fixed 800 by 480 virtual size; placeButtons offsets from the top, so continue sits
			// at y 480 - 331 = 149.
			setViewport(800, 480, true);
			camera.update();
			
			placeButtons(this.width, this.height);
		}
	}

	/**
	 * Does nothing unless the state changes. Running actions are cleared first, so a new show or
	 * hide does not overlap a half-played one. On show, continue grows to 1.2 in 0.15 s and
	 * settles to 1 in 0.05 s, menu does the same after 0.1 s, and sound scales to 1 after 0.25 s.
	 */
	public void showOrHideTitles(boolean show) {
		if (this.show != show) {
			this.show = show;

			clearActions(continueButton,
					menuButton, soundButton);
			
			if (show) {
				GameGlobal.handler.sendEmptyMessage(2);
				// Matches the toggle to the current mute state: index 1 when muted, 0 otherwise.
				if(Assets.Mute){
					soundButton.setIndex(1);
				}else{
					soundButton.setIndex(0);
				}
				
				
				downButton = -1;
				
				popAction[0] = ScaleTo.$(1.2f, 1.2f, 0.15f);
				popAction[1] = ScaleTo.$(1.2f, 1.2f, 0.15f);
				
				popAction[0].setCompletionListener(this);
				popAction[1].setCompletionListener(this);
				
				continueButton.action(Sequence.$(popAction[0],
						ScaleTo.$(1f, 1f, 0.05f)));
				menuButton.action(Delay.$(Sequence.$(popAction[1],
						ScaleTo.$(1f, 1f, 0.05f)), 0.1f));
				soundButton.action(Delay.$(ScaleTo.$(1f, 1f, 0.15f), 0.25f));
				
			} else {
				GameGlobal.handler.sendEmptyMessage(3);
				finishAction = ScaleTo.$(0, 0, 0.15f);
				finishAction.setCompletionListener(this);
				continueButton.action(finishAction);
				menuButton.action(ScaleTo.$(0, 0, 0.15f));
				soundButton.action(ScaleTo.$(0, 0, 0.15f));
			}
		}
	}
	
	public void clearActions(Actor ... actor) {
		for (int i = 0; i < actor.length; i ++)
			actor[i].clearActions();
	}
	
	/**
	 * Acts as pressing continue, so the hide that follows makes completed send menu event 100.
	 */
	public void backDown() {
		downButton = 154;
		showOrHideTitles(false);
	}
	
	/**
	 * Flips the button image and the mute state together, so they stay matched.
	 */
	public void changeSoundEffect(){
		soundButton.change();
		Assets.ChangeMute();
	}
	
	/**
	 * While shown, a finished pop on continue or menu plays sound 56. While hidden, the finished
	 * shrink sends event 100 for continue, 102 for menu, and nothing when downButton is -1.
	 */
	@Override
	public void completed(Action action) {
		if (show) {
			Actor target = action.getTarget();
			if (target instanceof ShootButtonActor) {
				if (target.equals(continueButton) || target.equals(menuButton))
					Assets.PlaySound(56);
			}
		}else{
			switch(downButton){
			case 154://continue
				game_screen.notifyMenuEvent(100);
				break;
			case 156://menu
				game_screen.notifyMenuEvent(102);
				break;
			}
		}
	}

	/**
	 * The sound toggle acts at once, while continue and menu only record their id; the screen then
	 * receives every click.
	 */
	@Override
	public void click(Actor actor, float x, float y) {
		if (actor instanceof ButtonActor) {
			int button_id = ((ButtonActor)actor).unique_id;
			switch(button_id) {
			case 154:
			case 156:
				downButton = button_id;
				break;
			case 163:
				changeSoundEffect();
				break;
			}
		}

		game_screen.click(actor, x, y);
	}

}
