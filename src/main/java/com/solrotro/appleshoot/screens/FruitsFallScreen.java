/*
 * Runs a falling-fruit level on top of GameScreen, with one monster and no monster shooter. One
 * fruit at a time drops from the top edge at speed. Each hit adds BONUS seconds to the private
 * countdown rest, shows it on the timer and drops the next fruit. Reaching need hits ends in
 * super.onAnimDone and complete, and a fruit passing DEADLINE calls fail.
 */
package com.solrotro.appleshoot.screens;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.solrotro.appleshoot.AppleShoot;
import com.solrotro.appleshoot.assets.Assets;
import com.solrotro.appleshoot.monster.Monster;

/**
 * Fruits fall one by one before the monster; each must be hit before it crosses the deadline.
 * A hit gives bonus time; enough hits complete the level. Level 2 drops more, faster.
 */
public class FruitsFallScreen extends GameScreen {
	public static final float DEADLINE = 180, BONUS = 5;
	int hits, need;
	float speed, rest;

	public FruitsFallScreen(AppleShoot game, Assets.SceneType type, int index) {
		super(game, first(type).shooterType, null, type);
		stage = first(type);
		monster = Monster.monster(stage.monsterType, 0);
		monster.x = WIDTH - 40 - monster.width;
		bodies.add(monster);
		// Index 1 needs 5 hits at 40 px per second; any other index needs 8 hits at 60 px per
		// second.
		need = index == 1 ? 5 : 8;
		speed = index == 1 ? 40 : 60;
		setLevel(index == 1 ? 2 : 11, 30, -1);
		rest = time_limit;
		nextFruit();
		direction.showDirection(Assets.FallDirection1, Assets.FallDirection2);
	}

	void nextFruit() {
		targets.clear();
		// hits % 3 cycles the first three target types; x is random in 380 to 560, starting at the
		// top edge.
		targets.add(Monster.target(Assets.TargetType.values()[hits % 3], MathUtils.random(380f, 560f), HEIGHT));
	}

	@Override
	protected void updateWorld(float delta) {
		super.updateWorld(delta);
		Monster fruit = targets.get(0);
		if (state == WAIT || state == OVER)
			return;
		if (freeze <= 0)
			rest -= delta;
		// Only a fruit whose time is still negative, not yet hit, keeps falling; once its hit
		// animation starts it stays where it was hit.
		if (fruit.time < 0)
			fruit.y -= speed * delta;
		if (fruit.y < DEADLINE)
			fail();
	}

	@Override
	protected void onAnimDone(Monster m) {
		// ++hits < need sends the last hit to super, which completes the level: with need 5, the
		// fifth hit makes hits 5 and completes it.
		if (targets.contains(m) && ++hits < need) {
			rest += BONUS;
			timer.setTime((int) Math.ceil(rest));
			direction.showGoodJob();
			nextFruit();
			state = PLAY;
		} else {
			super.onAnimDone(m);
		}
	}

	@Override
	protected void revive() {
		super.revive();
		rest = time_limit;
		nextFruit();
	}

	@Override
	protected void drawWorld(float delta) {
		super.drawWorld(delta);
		TextureRegion dot = trackDot();
		for (int x = 340; x < 640; x += 20)
			sprite.draw(dot, x, DEADLINE);
	}
}
