package com.solrotro.appleshoot.screens;

import com.badlogic.gdx.math.MathUtils;
import com.solrotro.appleshoot.AppleShoot;
import com.solrotro.appleshoot.assets.Assets;
import com.solrotro.appleshoot.monster.Monster;
import com.solrotro.appleshoot.objects.Arrow;

/**
 * A column of fruits between the player's shooter and his copy, who take turns at them; the
 * player must have hit more when the fruits are gone. Level 2 has more fruits and a better copy.
 */
public class FruitsWallScreen extends GameScreen {
	Arrow enemyArrow;
	int mine, his;
	float error, delay;

	public FruitsWallScreen(AppleShoot game, Assets.SceneType type, int index) {
		// Both sides use the player's shooter type; the right one is the copy.
		super(game, first(type).shooterType, first(type).shooterType, type);
		stage = first(type);
		enemyArrow = newArrow(enemy);
		for (int i = 0; i < (index == 1 ? 5 : 7); i++)
			targets.add(Monster.target(Assets.TargetType.values()[i % 3], 380, 90 + i * 48));
		error = index == 1 ? 60 : 30;
		setLevel(index == 1 ? 5 : 14, -1, -1);
		direction.showDirection(Assets.WallDirection1);
	}

	@Override
	protected void updateWorld(float delta) {
		super.updateWorld(delta);
		// The copy shoots once, on the frame the delay crosses zero.
		if (delay > 0 && (delay -= delta) <= 0)
			enemyShoot();
	}

	/**
	 * The copy aims at a fruit left standing, off by up to error pixels.
	 */
	void enemyShoot() {
		Monster t;
		// The loop needs a standing fruit. nextTurn only schedules a shot while one is left.
		do
			t = targets.get(MathUtils.random(targets.size() - 1));
		while (t.time >= 0);
		Arrow a = enemyArrow;
		a.reset();
		a.vx_start = -60;
		// Flight time to the fruit's centre at vx -60. Both the distance and vx are negative, so
		// time is positive.
		float time = (t.x + t.width / 2 + a.width / 2 - a.startX) / a.vx_start;
		float dy = t.y + t.height / 2 + MathUtils.random(-error, error) - a.startY;
		// This solves y = vy*t - g*t^2/2 for dy. It is the same path the track dots draw.
		a.vy_start = dy / time + a.gravity * time / 2;
		launch(a, enemy);
	}

	/**
	 * After each shot the other side shoots; when the fruits are gone the one with more hits wins.
	 */
	void nextTurn() {
		boolean left = false;
		for (Monster t : targets)
			left |= t.time < 0;
		if (!left) {
			if (mine > his)
				complete();
			else
				fail();
		} else if (owner == shooter) {
			state = WAIT;
			delay = 0.8f;
		} else {
			state = PLAY;
		}
	}

	@Override
	protected void onAnimDone(Monster m) {
		if (targets.contains(m)) {
			if (owner == shooter)
				mine++;
			else
				his++;
			nextTurn();
		} else {
			super.onAnimDone(m);
		}
	}

	/**
	 * The copy's arrow does not hurt the player: it counts as a miss.
	 */
	@Override
	protected void onHitBody(Monster b) {
		if (owner == enemy)
			onMiss();
		else
			super.onHitBody(b);
	}

	@Override
	protected void onMiss() {
		// Shots are never limited here; a miss just passes the turn.
		endShot();
		nextTurn();
	}

	@Override
	protected void revive() {
		super.revive();
		// Revive resets both scores and stands every fruit up again.
		mine = his = 0;
		for (Monster t : targets)
			t.time = -1;
	}
}
