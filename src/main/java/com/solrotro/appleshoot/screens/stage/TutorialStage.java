/*
 * Shows the tutorial hints on their own stage. showStep swaps the step word and restarts the
 * finger loop only when the step changes. showGoodJob hides both for the praise animation, and the
 * end of that animation hides the praise and sends event 130 to the owning screen.
 */
package com.solrotro.appleshoot.screens.stage;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.OnActionCompleted;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Delay;
import com.badlogic.gdx.scenes.scene2d.actions.FadeOut;
import com.badlogic.gdx.scenes.scene2d.actions.Forever;
import com.badlogic.gdx.scenes.scene2d.actions.MoveTo;
import com.badlogic.gdx.scenes.scene2d.actions.Parallel;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleTo;
import com.badlogic.gdx.scenes.scene2d.actions.Sequence;
import com.solrotro.appleshoot.assets.Assets;
import com.solrotro.appleshoot.scene2d.CenterImageActor;
import com.solrotro.appleshoot.screens.GameScreen;

/**
 * The tutorial's hints over the field: a step word from the tutorial atlas (word1), the finger
 * showing the drag (word2) and the praise for a hit, which reports event 130 when it has faded.
 */
public class TutorialStage extends Stage implements OnActionCompleted {
	public static final int WIDTH = 800, HEIGHT = 480;
	public static final float NOTICE_START_X = 1200, NOTICE_END_X = -400;

	public GameScreen game_screen;
	public TextureAtlas texture;
	public CenterImageActor word1, word2, goodJobActor;
	public Action watchAction, tryAction;
	int step;

	public TutorialStage(GameScreen game_screen, float width, float height, boolean stretch, SpriteBatch batch) {
		super(width, height, stretch, batch);
		this.game_screen = game_screen;
		initActors();
	}

	public void initActors() {
		texture = Assets.Tutorial_Texture;
		word1 = new CenterImageActor();
		word2 = new CenterImageActor(texture.findRegion("finger"));
		goodJobActor = new CenterImageActor(texture.findRegion("goodjob"));
		addActor(word1);
		addActor(word2);
		addActor(goodJobActor);
		hideFloatWord();
		goodJobActor.visible = false;
	}

	/**
	 * 1 drag back to aim (the finger shows it), 2 let go to shoot, 3 hit the apple.
	 */
	public void showStep(int step) {
		// The owning screen calls this every frame, so the guard keeps the finger loop from
		// restarting; step starts at 0, so the first call always passes.
		if (this.step == step)
			return;
		this.step = step;
		word1.setTexture(texture.findRegion("step" + step));
		word1.setPosition(WIDTH / 2, 380);
		word1.visible = true;
		word2.clearActions();
		word2.visible = step == 1;
		word2.setPosition(450, 250);
		// The loop runs even when the finger is hidden: it slides from (450, 250) to (300, 150) in
		// 1 s, then after 0.3 s returns in 0.2 s, forever.
		word2.action(Forever.$(Sequence.$(MoveTo.$(300, 150, 1f), Delay.$(MoveTo.$(450, 250, 0.2f), 0.3f))));
	}

	public void showGoodJob() {
		hideFloatWord();
		goodJobActor.setPosition(WIDTH / 2, HEIGHT / 2);
		goodJobActor.initCenterScaleOutTexture();
		goodJobActor.visible = true;
		tryAction = Parallel.$(ScaleTo.$(1.5f, 1.5f, 0.6f), FadeOut.$(0.6f));
		tryAction.setCompletionListener(this);
		// The praise settles to scale 1 in 0.2 s, waits 0.6 s, then grows to 1.5 while fading for
		// 0.6 s; only that last part has the listener, so completed fires once at its end.
		goodJobActor.action(Sequence.$(ScaleTo.$(1.0f, 1.0f, 0.2f), Delay.$(tryAction, 0.6f)));
	}

	public void completed(Action action) {
		goodJobActor.visible = false;
		// The tutorial screen maps 130 to the scene select.
		game_screen.notifyMenuEvent(130);
	}

	public void clearActions(Actor... actors) {
		for (int i = 0; i < actors.length; i++)
			actors[i].clearActions();
	}

	public void hideFloatWord() {
		word1.visible = false;
		word2.visible = false;
	}
}
