/*
 * Walks the monster shooter back and forth between LEFT and RIGHT, turning at each edge with a
 * sound. The target rides on his head through GameScreen.updateWorld. Walking stops while the
 * state is WAIT or OVER or once he has been hit.
 */
package com.solrotro.appleshoot.screens;

import com.solrotro.appleshoot.AppleShoot;
import com.solrotro.appleshoot.assets.Assets;
import com.solrotro.appleshoot.monster.Monster;

/**
 * The monster shooter walks to and fro with the target on his head. Level 2 walks faster with
 * fewer shots.
 */
public class FruitsMobileScreen extends GameScreen {
	public static final float LEFT = 400, RIGHT = 660;
	float speed;

	public FruitsMobileScreen(AppleShoot game, Assets.SceneType type, int index) {
		super(game, first(type).shooterType, first(type).monsterShooterType, type);
		stage = first(type);
		target = Monster.target(stage.targetType, 0, 0);
		targets.add(target);
		speed = index == 1 ? -50 : -90;
		setLevel(index == 1 ? 8 : 17, -1, index == 1 ? 8 : 6);
		direction.showDirection(Assets.MobileDirection1);
	}

	@Override
	protected void updateWorld(float delta) {
		if (state != WAIT && state != OVER && enemy.time < 0) {
			enemy.x += speed * delta;
			// An overshoot is clamped to the edge before the speed flips: from x 401 at -90 px/s,
			// a 0.016 s frame gives 399.56, which is set to 400.
			if (enemy.x < LEFT || enemy.x > RIGHT) {
				enemy.x = Math.max(LEFT, Math.min(RIGHT, enemy.x));
				speed = -speed;
				Assets.PlaySound(77);
			}
		}
		// super runs after the move, so the target is placed on the enemy's new x in the same
		// frame.
		super.updateWorld(delta);
	}
}
