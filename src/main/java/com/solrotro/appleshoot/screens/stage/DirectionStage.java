/*
 * Runs a small state machine for timed on-screen notices: sliding direction words, a ready/shoot
 * countdown, a bonus image and a win/lose banner. Each show method records the current step in
 * direction_step, starts actions on one or more image actors, and registers this stage as
 * completion listener on the action that ends last. completed then hides what was shown, returns
 * the step to Hold and sends the game screen one event number per step. initActors must run first,
 * because it creates the actors that every other method uses.
 */
package com.solrotro.appleshoot.screens.stage;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Delay;
import com.badlogic.gdx.scenes.scene2d.actions.FadeOut;
import com.badlogic.gdx.scenes.scene2d.actions.MoveTo;
import com.badlogic.gdx.scenes.scene2d.actions.Parallel;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleTo;
import com.badlogic.gdx.scenes.scene2d.actions.Sequence;
import com.solrotro.appleshoot.assets.Assets;
import com.solrotro.appleshoot.scene2d.CenterImageActor;
import com.solrotro.appleshoot.scene2d.ImageActor;
import com.solrotro.appleshoot.screens.GameScreen;

public class DirectionStage extends TutorialStage {
	/**
	 * Current step; completed reads it to decide what to hide and which event to send, so each
	 * show method sets it before it starts animating.
	 */
	public DirectionStep direction_step;
	
	ImageActor winActor;
	
	public DirectionStage(GameScreen game_screen, float width, float height, boolean stretch, SpriteBatch spriteBatch){
		super(game_screen, width, height, stretch, spriteBatch);
	}
	
	@Override
	public void initActors(){
		texture =  Assets.UI_Texture;
		
		goodJobActor = new CenterImageActor(Assets.BonusTime);
		word1 = new CenterImageActor();		
		word2 = new CenterImageActor();	
		winActor = new CenterImageActor();
		
		addActor(word1);
		addActor(word2);
		addActor(winActor);
		addActor(goodJobActor);
		
		reset();
	}
	
	public void reset(){
		// Clears queued actions so that no pending completion callback fires after the reset; it
		// then hides everything and returns to Hold.
		clearActions(word1, word2, winActor, goodJobActor);
			
		word1.visible = false;
		word2.visible = false;
		winActor.visible = false;
		goodJobActor.visible = false;
		
		goodJobActor.setPosition(WIDTH/2, HEIGHT/2);
		
		direction_step = DirectionStep.Hold;
	}

	/**
	 * Hold is the only idle step; every other value means an animation is running and its
	 * completion is still expected.
	 */
	public enum DirectionStep { Hold, ShowDirection, ShowGoodJob, ShowResult, ShowReady }
	
	/**
	 * Input is accepted only in Hold; during any running notice this returns false.
	 */
	public boolean touchAble(){
		switch(direction_step){
		case Hold:
			return true;
		
		case ShowDirection:	
		case ShowGoodJob:
		case ShowResult:
		case ShowReady:
			return false;
		}
		return false;
	}

	public void showDirection(TextureRegion region){
		direction_step = DirectionStep.ShowDirection;

		word1.clearActions();
		word1.setTexture(region);
		word1.initCenterScaleInTexture(1.0f);
		word1.setPosition(NOTICE_START_X, 240);
		word1.visible = true;
		// Only the final move-out carries the listener. The full timeline is a 0.3 s slide to
		// centre x 400, a 1.95 s hold and a 0.3 s slide out, so completed fires after 2.55 s.
		watchAction = MoveTo.$(NOTICE_END_X, 240, 0.3f);
		watchAction.setCompletionListener(this);
		word1.action(Sequence.$(MoveTo.$(400, 240, 0.3f), Delay.$(watchAction, 1.9499999f)));
	}
	
	public void showDirection(TextureRegion region1, TextureRegion region2){
		direction_step = DirectionStep.ShowDirection;

		word1.clearActions();
		word1.setTexture(region1);
		word1.initCenterScaleInTexture(1.0f);
		word1.setPosition(NOTICE_START_X, 240);
		word1.visible = true;
		// word1 gets no listener. Its timeline also totals 0.3 + 1.95 + 0.3 = 2.55 s.
		word1.action(Sequence.$(MoveTo.$(400, 240, 0.3f), Delay.$(MoveTo.$(NOTICE_END_X, 240, 0.3f), 1.9499999f)));
		
		word2.clearActions();
		word2.setTexture(region2);
		word2.initCenterScaleInTexture(1.0f);
		word2.setPosition(NOTICE_START_X, 240);
		word2.visible = true;
		watchAction = MoveTo.$(NOTICE_END_X, 240, 0.3f);
		watchAction.setCompletionListener(this);
		// The 2.55 s start delay makes word2 enter exactly as word1 leaves. word2 then slides in
		// for 0.3 s, holds for 1.5 s and slides out for 0.3 s, so completed fires at 4.65 s.
		word2.action(Delay.$(Sequence.$(MoveTo.$(400, 240, 0.3f), Delay.$(watchAction, 1.5f)), 2.55f));
	}
	
	public void showStartAnimation(){
		direction_step = DirectionStep.ShowReady;
		
		word1.clearActions();
		word1.setTexture(texture.findRegion("vsready"));
		word1.initCenterScaleOutTexture();
		word1.setPosition(400, 240);
		
		word2.clearActions();
		word2.setTexture(texture.findRegion("vsshoot"));
		word2.initCenterScaleOutTexture();
		word2.setPosition(400, 240);	
		
		word1.visible = true;
		word2.visible = true;
		
		// word1 grows to full size in 0.2 s, waits 0.2 s, then grows to 1.5x while fading for 0.6
		// s, ending at 1.0 s.
		word1.action(Sequence.$(ScaleTo.$(1.0f, 1.0f, 0.2f), 
				Delay.$(Parallel.$(ScaleTo.$(1.5f, 1.5f, 0.6f), FadeOut.$(0.6f)), 0.2f)));
		watchAction = Parallel.$(ScaleTo.$(1.5f, 1.5f, 0.6f), FadeOut.$(0.6f));
		watchAction.setCompletionListener(this);
		// word2 starts at 0.8 s, overlapping the end of word1's fade, and follows the same 1.0 s
		// pattern. Its final fade therefore ends at 1.8 s, which is when completed runs.
		word2.action(Delay.$(Sequence.$(ScaleTo.$(1.0f, 1.0f, 0.2f), 
				Delay.$(watchAction, 0.2f)), 0.8f));
	}
	
	public void showGoodJob(){
		direction_step = DirectionStep.ShowGoodJob;
		
		goodJobActor.initCenterScaleOutTexture();
		goodJobActor.visible = true;
		
		// Uses tryAction rather than watchAction for the listener; completed still selects its
		// branch from direction_step, not from which action finished.
		tryAction = Parallel.$(ScaleTo.$(1.5f, 1.5f, 0.6f), FadeOut.$(0.6f));
		tryAction.setCompletionListener(this);
		goodJobActor.action(Sequence.$(ScaleTo.$(1.0f, 1.0f, 0.2f), 
				Delay.$(tryAction, 0.2f)));
	}
	
	public void showResult(boolean isWin){
		direction_step = DirectionStep.ShowResult;
		winActor.clearActions();
		if(isWin)
			winActor.setTexture(Assets.YouWinText);
		else 
			winActor.setTexture(Assets.YouLoseText);
			
		winActor.initCenterScaleInTexture(1.0f);
		winActor.setPosition(NOTICE_START_X, 240);
		winActor.visible = true;		
		// Reads winActor.y after setPosition, so the slide in and out stays on the same height.
		watchAction = MoveTo.$(NOTICE_END_X,winActor.y, 0.3f);
		watchAction.setCompletionListener(this);
		winActor.action(Sequence.$(MoveTo.$(400,winActor.y, 0.3f), Delay.$(watchAction, 1.5f)));
	}
	
	public void hideResult(){
		winActor.visible = false;
	}

	/**
	 * Dispatches on the current step, not on the action passed in. A show call made before the
	 * previous notice finishes therefore changes which branch runs.
	 */
	public void completed(Action action){		
		switch (direction_step) {
		case Hold:
			break;

		case ShowGoodJob:
			goodJobActor.visible = false;
			direction_step = DirectionStep.Hold;
			game_screen.notifyMenuEvent(130);
			break;
		case ShowDirection:
			hideFloatWord();
			direction_step = DirectionStep.Hold;
			game_screen.notifyMenuEvent(132);
			break;
		case ShowResult:
			hideResult();
			direction_step = DirectionStep.Hold;
			game_screen.notifyMenuEvent(133);
			break;
		case ShowReady:
			hideFloatWord();
			direction_step = DirectionStep.Hold;
			game_screen.notifyMenuEvent(134);
			break;
		}
	}

}
