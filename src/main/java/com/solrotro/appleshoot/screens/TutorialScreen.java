package com.solrotro.appleshoot.screens;

import com.solrotro.appleshoot.AppleShoot;
import com.solrotro.appleshoot.data.stage.ASStage;
import com.solrotro.appleshoot.monster.Monster;
import com.solrotro.appleshoot.screens.stage.TutorialPause;
import com.solrotro.appleshoot.screens.stage.TutorialStage;

/**
 * A first level that says what to do step by step; a hit on the target is praised and ends it
 * in the scene select, a hit on a body only starts again.
 */
public class TutorialScreen extends GameScreen {
	/**
	 * Drawn from the tutorial atlas over the field; step and praise words.
	 */
	TutorialStage hint;
	TutorialPause tutorialPause;

	public TutorialScreen(AppleShoot game, ASStage stage) {
		super(game, stage);
		hint = new TutorialStage(this, WIDTH, HEIGHT, true, sprite);
		// Put first in the stage list, unlike the pause menu, which is appended.
		stages.add(0, hint);
		tutorialPause = new TutorialPause(this, WIDTH, HEIGHT, true, sprite);
		tutorialPause.visible = false;
		addStage(tutorialPause);
	}

	@Override
	protected void updateWorld(float delta) {
		super.updateWorld(delta);
		// Only states up to FLY update the hint. AIM shows step 2; otherwise step 1 before the
		// first shot and step 3 after it.
		if (state <= FLY)
			hint.showStep(state == AIM ? 2 : shot_n == 0 ? 1 : 3);
	}

	@Override
	protected void onAnimDone(Monster m) {
		// A target's finished animation ends the level with praise; any other monster's restarts
		// it.
		if (targets.contains(m)) {
			state = OVER;
			hint.showGoodJob();
		} else {
			revive();
		}
	}

	@Override
	protected void showPause(boolean show) {
		// Pauses whatever show is; show only decides whether the titles come in or go out.
		paused = true;
		tutorialPause.visible = true;
		tutorialPause.showOrHideTitles(show);
	}

	@Override
	protected void backPause() {
		tutorialPause.backDown();
	}

	@Override
	public void notifyMenuEvent(int event) {
		// Every menu event hides the pause first. 130 comes from TutorialStage once the praise has
		// faded.
		tutorialPause.visible = false;
		if (event == 102)
			game.gotoMainMenuScreen();
		else if (event == 130)
			game.gotoSceneSelectScreen();
		else
			super.notifyMenuEvent(event);
	}
}
