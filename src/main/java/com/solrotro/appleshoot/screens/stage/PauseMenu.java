/*
 * Shows a pause overlay with continue, retry, levels and sound buttons, and it is its own click
 * listener. Clicks on the first three record the button id in downButton, the sound button toggles
 * mute, and every click is also passed to the Scene. Showing sends handler message 2 and pops the
 * three buttons in turn, playing a sound as each pop ends. Hiding sends message 3 and shrinks the
 * buttons. When continueButton's shrink completes, the recorded id is turned into a menu event for
 * the Scene.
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
import com.solrotro.appleshoot.screens.Scene;

public class PauseMenu extends Stage implements ClickListener,OnActionCompleted{

	/**
	 * Id of the continue, retry or levels button to report, or -1 after a show; read only when a
	 * hide completes.
	 */
	int downButton;
	boolean show = false;
	Scene game_screen;

	Action finishAction;

	ShootButtonActor continueButton;
	ShootButtonActor retryButton;
	ShootButtonActor levesButton;
	SwtichButtonActor soundButton;
	/**
	 * The three grow steps of the show animation; each one lists this menu as its completion
	 * listener.
	 */
	Action [] popAction;
	
	public PauseMenu(Scene game_screen, float viewportWidth,
			float viewportHeight, boolean stretch, SpriteBatch batch) {
		super(viewportWidth, viewportHeight, stretch, batch);

		this.game_screen = game_screen;
		popAction = new Action[3];
		continueButton = new ShootButtonActor(Assets.ContinueButton);
		retryButton = new ShootButtonActor(Assets.RetryButton);
		levesButton = new ShootButtonActor(Assets.LevelsButton);
		soundButton = new SwtichButtonActor(true, Assets.UI_Texture.findRegion("soundwhite1"), Assets.UI_Texture.findRegion("soundwhite2"));
		addButton(continueButton, 154);
		addButton(retryButton, 155);
		addButton(levesButton, 156);
		addButton(soundButton, 163);
	}
	private void addButton(ButtonActor actor,int button_id)
	{
		// Buttons are prepared with initCenterScale once, at creation; placeButtons only moves
		// them.
		actor.initCenterScale();
		actor.setOnClickListener(this);
		actor.unique_id = button_id;
		addActor(actor);
	}
	private void placeButtons(float width, float height)
	{
		continueButton.setPosition(51, height-331);
		retryButton.setPosition(334, height-331);
		levesButton.setPosition(559, height-331);
		soundButton.setPosition(695, height-468);

	}

	@Override
	public void resize(int width, int height) {
		if(!resized)
		{
			resized = true;
			// Fixed 800 by 480 virtual size with aspect kept; resized is never cleared in this
			// class, so only the first resize lays the buttons out.
			this.setViewport(800, 480,true);
			camera.update();

			placeButtons(this.width,this.height);
		}
	}
	public void showOrHideTitles(boolean show)
	{
		if (this.show!=show) {
			this.show = show;
			clearActions(continueButton, retryButton, levesButton,soundButton);
			if(show)
			{
				GameGlobal.handler.sendEmptyMessage(2);
				if(Assets.Mute)
					soundButton.setIndex(1);
				else soundButton.setIndex(0);
				// With -1, a hide that no button recorded reports no menu event.
				downButton = -1;
				// Each button grows to 1.2 and settles back to 1 in 0.05s, starting 0, 0.1 and
				// 0.2s apart; each grow step's end reaches completed, which plays the sound while
				// shown.
				popAction[0] = ScaleTo.$(1.2f, 1.2f, 0.15f);
				popAction[1] = ScaleTo.$(1.2f, 1.2f, 0.15f);
				popAction[2] = ScaleTo.$(1.2f, 1.2f, 0.15f);
				popAction[0].setCompletionListener(this);
				popAction[1].setCompletionListener(this);
				popAction[2].setCompletionListener(this);
				continueButton.action(Sequence.$(popAction[0],ScaleTo.$(1, 1, 0.05f)));
				retryButton.action(Delay.$(Sequence.$(popAction[1],ScaleTo.$(1, 1, 0.05f)),0.1f));
				levesButton.action(Delay.$(Sequence.$(popAction[2],ScaleTo.$(1, 1, 0.05f)),0.2f));
				soundButton.action(Delay.$(ScaleTo.$(1, 1, 0.15f), 0.25f));
			}
			else
			{
				GameGlobal.handler.sendEmptyMessage(3);
				// Only continueButton's shrink carries the listener, so completed runs once per
				// hide, 0.15s after it starts.
				finishAction = ScaleTo.$(0, 0, 0.15f);
				finishAction.setCompletionListener(this);
				continueButton.action(finishAction);
				retryButton.action(ScaleTo.$(0, 0, 0.15f));
				levesButton.action(ScaleTo.$(0, 0, 0.15f));
				soundButton.action(ScaleTo.$(0, 0, 0.15f));
			}
		}
	}
	public void clearActions(Actor...actor)
	{
		int i = 0;
		for (i = 0; i < actor.length; i++) {
			actor[i].clearActions();
		}
	}
	public void backDown()
	{
		// Acts as if continue had been pressed, so the hide ends by reporting event 100.
		downButton = 154;
		showOrHideTitles(false);
	}
	public void changeSoundEffect()
	{
		soundButton.change();
		Assets.ChangeMute();
	}
	@Override
	public void completed(Action action) {
		// While shown, completions come from the pop actions; once hidden, they come from
		// finishAction.
		if(show)
		{
			Actor target = action.getTarget();
			if(target instanceof ShootButtonActor)
			{
				if(target.equals(continueButton) || target.equals(retryButton) 
						|| target.equals(levesButton))
				{
					Assets.PlaySound(56);
				}
			}
		}
		else
		{
			// Menu has finished hiding: report which button closed it
			switch (downButton) {
			// Maps ids 154, 155 and 156 to menu events 100, 101 and 102; -1 or any other value
			// sends nothing.
			case 154:
				game_screen.notifyMenuEvent(100);	
				break;
			case 155:
				game_screen.notifyMenuEvent(101);
				break;
			case 156:
				game_screen.notifyMenuEvent(102);
				break;
			default:
				break;
			}
		}
	}
	@Override
	public void click(Actor actor, float x, float y) {
		int button_id;
		// Only records the pressed button and does not start the hide, so the id is acted on when
		// a later hide completes; the sound button toggles at once.
		if(actor instanceof ButtonActor)
		{
			button_id = ((ButtonActor)actor).unique_id;
			switch(button_id)
			{
			case 154:
			case 155:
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
