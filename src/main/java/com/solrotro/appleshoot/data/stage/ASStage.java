package com.solrotro.appleshoot.data.stage;

import com.solrotro.appleshoot.assets.Assets;
import com.solrotro.appleshoot.monster.Monster;

/**
 * One level: what the loader loads for it, and its rules. A negative time or shot limit means none.
 */
public class ASStage {
	public Assets.SceneType sceneType;
	public Assets.ShooterType shooterType;
	public Assets.ShooterType monsterShooterType;
	public Monster.MonsterType monsterType;

	/**
	 * level is the 0-based index within its scene.
	 */
	public int level;
	public Assets.TargetType targetType;
	/**
	 * As built by ASStages, -1 means no limit.
	 */
	public int time;
	public int shot;
}
