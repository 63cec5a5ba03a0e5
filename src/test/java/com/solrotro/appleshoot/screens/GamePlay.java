package com.solrotro.appleshoot.screens;

import static org.junit.Assert.fail;

import java.util.ArrayList;

import org.robolectric.RuntimeEnvironment;

import com.solrotro.appleshoot.GameGlobal;
import com.solrotro.appleshoot.GameTestBase;
import com.solrotro.appleshoot.assets.Assets;
import com.solrotro.appleshoot.monster.Monster;
import com.solrotro.appleshoot.objects.Arrow;
import com.solrotro.appleshoot.scene2d.ButtonActor;

/**
 * Plays levels: starts one through the LoadingScreen and shoots at a thing with a real drag.
 */
public abstract class GamePlay extends GameTestBase {
	GameScreen s;

	void save(String key, int value) {
		RuntimeEnvironment.getApplication().getSharedPreferences("appleshoot", 0).edit().putInt(key, value).commit();
	}

	void play(int level) {
		startToMenu();
		// Goes straight to the loading screen, skipping the menus.
		Assets.game.gotoLoadingScreen(LoadingScreen.NEW_GAME, GameGlobal.indianStages.stages[level]);
		step(1);
		s = (GameScreen) screen();
	}

	/** What a flight with that drag reaches first (null: the ground or away). */
	Monster first(int dx, int dy) {
		// Sets up the arrow as a drag of (dx, dy) would, without any touch.
		s.aim(dx, dy);
		Arrow a = s.arrow;
		try {
			// Simulated flight in 0.1 s steps until the head drops below the ground or passes x
			// 900, beyond the 800-wide screen.
			for (float t = 0; a.headY >= GameScreen.GROUND && a.headX < 900; t += 0.1f) {
				a.updatePosition(t);
				a.updateHead();
				// Targets are checked before bodies, so a target in front of a body counts first;
				// the shooter's own body never counts.
				for (Monster m : s.targets)
					if (m.hit(a.headX, a.headY)) return m;
				for (Monster m : s.bodies)
					if (m != s.shooter && m.hit(a.headX, a.headY)) return m;
			}
			return null;
		} finally {
			// Resets the arrow even on return, so the trial leaves nothing for the real drag.
			a.reset();
		}
	}

	/** Drags back from (500, 100) by the middle of the drags that reach m first, then waits for the flight. */
	void shootAt(Monster m) {
		// Tries dx 120, 150, ..., 240 and uses the first one with any hit; the middle one of the
		// hitting dy values (for hits at 40..60, 50) leaves room for small drift.
		for (int dx = 120; dx < 250; dx += 30) {
			ArrayList<Integer> hits = new ArrayList<Integer>();
			for (int dy = 0; dy < 250; dy++)
				if (first(dx, dy) == m) hits.add(dy);
			if (!hits.isEmpty()) {
				// Ends left of and below the start on screen.
				drag(500, 100, 500 - dx, 100 + hits.get(hits.size() / 2));
				step(2);
				return;
			}
		}
		fail("cannot reach " + m);
	}

	void tapHud(ButtonActor b) {
		// Same flip from stage to screen y as tapButton.
		tap(b.x + b.width / 2, 480 - b.y - b.height / 2);
	}
}
