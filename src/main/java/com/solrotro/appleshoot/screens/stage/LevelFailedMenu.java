/*
 * Shows the level-failed popup: a title image that slides down from above the screen, and four
 * buttons that pop in one after another. Button clicks store the button's id in downButton and are
 * forwarded to the scene. backDown and SaveDead set downButton themselves and start the hide
 * animation. When the shop button's shrink ends, completed turns downButton into a menu event: 158
 * gives 111, 159 gives 112 and 253 gives 110, while any other id sends nothing.
 */
package com.solrotro.appleshoot.screens.stage;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.OnActionCompleted;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Delay;
import com.badlogic.gdx.scenes.scene2d.actions.MoveTo;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleTo;
import com.badlogic.gdx.scenes.scene2d.actions.Sequence;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.solrotro.appleshoot.GameGlobal;
import com.solrotro.appleshoot.assets.Assets;
import com.solrotro.appleshoot.scene2d.ButtonActor;
import com.solrotro.appleshoot.scene2d.ImageActor;
import com.solrotro.appleshoot.scene2d.ShootButtonActor;
import com.solrotro.appleshoot.screens.Scene;

public class LevelFailedMenu extends Stage implements ClickListener, OnActionCompleted{
	boolean show = false;
	/**
	 * Id of the button or action that closes the menu. It is set to -1 on show, so a hide started
	 * without a choice notifies no one.
	 */
	int downButton;
	ShootButtonActor button_continue;
	ShootButtonActor button_retry;
	ShootButtonActor button_levels;
	ShootButtonActor shop_button;
	ImageActor fail_actor;
	/**
	 * Holds the three staggered pop actions for retry, continue and levels.
	 */
	Action[] popAction;
	Action finishAction;
	Scene game_screen;
	
	public LevelFailedMenu(Scene game_screen, float width, float height,
			boolean stretch, SpriteBatch spriteBatch) {
		super(width, height, stretch, spriteBatch);
		this.game_screen = game_screen;
		popAction = new Action[3];
		
		fail_actor = new ImageActor(Assets.LevelFailed);  
		
		button_continue = new ShootButtonActor(Assets.UI_Texture.findRegion("savedead"));
		button_retry = new ShootButtonActor(Assets.RetryButton);
		button_levels = new ShootButtonActor(Assets.LevelsButton);
		shop_button = new ShootButtonActor(Assets.UI_Texture.findRegion("shopwhite"));
		
		addActor(fail_actor);
		addButton(button_continue, 157);
		addButton(button_retry, 158);
		addButton(button_levels, 159);	
		addButton(shop_button, 164);
	}
	
	/**
	 * Each button is given this stage as click listener and an id that click later copies into
	 * downButton.
	 */
	private void addButton(ButtonActor actor, int button_id){
		actor.initCenterScale();
		actor.setOnClickListener(this);
		actor.unique_id = button_id;
		addActor(actor);		
	}
	
	/**
	 * Runs its body only once, because resized is set here and never cleared in this class. It
	 * sets a fixed 800x480 viewport before placing the actors.
	 */
	public void resize (int width, int height) {
		if (resized == false) {
			resized = true;
			float w = 400*2;
			float h = 240*2;
			setViewport(w, h, true);
			camera.update();
			
			placeButtons(this.width, this.height);
		}
	}
	
	private void placeButtons(float width, float height){
		// The title starts 10 units above the top edge, off screen, and showOrHideTitles slides it
		// between height+10 and height-237.
		fail_actor.setPosition(235-141, 10+height);
		button_retry.setPosition(170-102, height-424);
		button_continue.setPosition(315, height-387);
		button_levels.setPosition(568, height-424);
		shop_button.setPosition(700, height-90);
	}
	
	public void showOrHideTitles(boolean show){
		// Repeated calls with the same value do nothing, so a running animation is not restarted.
		if(this.show != show){
			
			this.show = show;
			// Cuts off any show or hide still running before new actions are queued.
			clearActions(fail_actor, button_continue, button_retry, button_levels, shop_button);
			if(show){
				GameGlobal.handler.sendEmptyMessage(10);
				Assets.PlaySound(73);
				downButton = -1;
				button_continue.initCenterScale();
				button_retry.initCenterScale();
				button_levels.initCenterScale();
				shop_button.initCenterScale();
				fail_actor.action(MoveTo.$(94, height-237, 0.15f));	
				// Each pop waits, scales to 1.2x in 0.15 s, then settles to 1x in 0.05 s. With
				// delays of 0.15, 0.2 and 0.25 s, retry settles at 0.35 s, continue at 0.4 s and
				// levels at 0.45 s.
				popAction[0] = Delay.$(Sequence.$(ScaleTo.$(1.2f, 1.2f, 0.15f), ScaleTo.$(1f, 1f, 0.05f)), 0.15f);
				popAction[1] = Delay.$(Sequence.$(ScaleTo.$(1.2f, 1.2f, 0.15f), ScaleTo.$(1f, 1f, 0.05f)), 0.2f);
				popAction[2] = Delay.$(Sequence.$(ScaleTo.$(1.2f, 1.2f, 0.15f), ScaleTo.$(1f, 1f, 0.05f)), 0.25f);			
				button_retry.action(popAction[0]);	
				button_continue.action(popAction[1]);
				button_levels.action(popAction[2]);	
				shop_button.action(Delay.$(ScaleTo.$(1f, 1f, 0.15f), 0.25f));
			} else{
				GameGlobal.handler.sendEmptyMessage(11);
				fail_actor.action(MoveTo.$(94, height+10, 0.15f));
				button_continue.action(ScaleTo.$(0, 0, 0.15f));
				button_retry.action(ScaleTo.$(0, 0, 0.15f));
				button_levels.action(ScaleTo.$(0, 0, 0.15f));
				// Only the shop button's shrink reports completion. All four shrinks last 0.15 s,
				// so they end together.
				finishAction = ScaleTo.$(0, 0, 0.15f);
				finishAction.setCompletionListener(this);
				shop_button.action(finishAction);
			}
		}
	}
	
	public void clearActions(Actor...actors){
		for(int i=0; i<actors.length; i++){
			actors[i].clearActions();
		}
	}	

	public void backDown(){
		downButton = 159;
		showOrHideTitles(false);
	}
	
	public void completed(Action action){
		// Ignores a completion that arrives after the menu has been shown again.
		if(show) return;
		
		switch(downButton){
		case 158:
			game_screen.notifyMenuEvent(111);
			break;
		case 159:
			game_screen.notifyMenuEvent(112);
			break;
		case 253:
			game_screen.notifyMenuEvent(110);
			break;
		}
	}
	
	public void SaveDead(){
		downButton = 253;
		showOrHideTitles(false);
	}
	
	/**
	 * Records the id before forwarding the click, so a later hide knows which button started it.
	 */
	public void click(Actor actor, float x, float y) {
		if(actor instanceof ButtonActor){ 
			downButton = ((ButtonActor) actor).unique_id;
		}	
		game_screen.click(actor, x, y);
	}

}
