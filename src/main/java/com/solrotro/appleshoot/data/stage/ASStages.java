package com.solrotro.appleshoot.data.stage;

import com.solrotro.appleshoot.assets.Assets;
import com.solrotro.appleshoot.monster.Monster;

/**
 * The 18 levels of a scene: the scene's shooter against its monster shooter and monster, the target
 * cycling through the six kinds, time limits from level 4 and shot limits from level 7.
 */
public class ASStages {
	public static final int LEVEL_NUM = 18;
	public ASStage[] stages = new ASStage[LEVEL_NUM];

	public ASStages(Assets.SceneType type) {
		for (int i = 0; i < LEVEL_NUM; i++) {
			ASStage stage = new ASStage();
			stage.sceneType = type;
			// Sparta falls under default, so any other scene type gets Sparta's set.
			switch (type) {
			case Indian:
				stage.shooterType = Assets.ShooterType.IndianShooter;
				stage.monsterShooterType = Assets.ShooterType.BearShooter;
				stage.monsterType = Monster.MonsterType.Bear;
				break;
			case Viking:
				stage.shooterType = Assets.ShooterType.VikingShooter;
				stage.monsterShooterType = Assets.ShooterType.SoldierShooter;
				stage.monsterType = Monster.MonsterType.Soldier;
				break;
			default:
				stage.shooterType = Assets.ShooterType.SpartaShooter;
				stage.monsterShooterType = Assets.ShooterType.DragonShooter;
				stage.monsterType = Monster.MonsterType.Dragon;
				break;
			}
			stage.level = i;
			// Indices 0-5, 6-11 and 12-17 each run through the six target kinds in order.
			// TargetType needs at least six values.
			stage.targetType = Assets.TargetType.values()[i % 6];
			// Index 3 (level 4) gets 37, falling to 23 at index 17.
			stage.time = i < 3 ? -1 : 40 - i;
			// Indices 6 to 11 get 5 shots, and 12 to 17 get 4.
			stage.shot = i < 6 ? -1 : 6 - i / 6;
			stages[i] = stage;
		}
	}
}
