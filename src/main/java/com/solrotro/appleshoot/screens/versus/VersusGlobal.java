package com.solrotro.appleshoot.screens.versus;

/**
 * Static state for an online match that is shared across screens. It lives for the whole process
 * and is not reset here.
 */
public class VersusGlobal {
	public static String playerID, oppID;
	public static int state; // state of this game
	public static boolean alive;
	public static boolean oppLeft;
	public static boolean oppRetry;
	public static int myside;
	/**
	 * Shooters are stored as numbers from 0 to 5 in the order used by getShooterType and
	 * getShooterNum.
	 */
	public static int oppShooter;
	public static int vsScene;

	/**
	 * Maps 0-5 to a shooter and falls back to IndianShooter for any other number.
	 */
	public static com.solrotro.appleshoot.assets.Assets.ShooterType getShooterType(
			int num) {
		com.solrotro.appleshoot.assets.Assets.ShooterType type = com.solrotro.appleshoot.assets.Assets.ShooterType.IndianShooter;
		switch (num) {
		case 0:
			type = com.solrotro.appleshoot.assets.Assets.ShooterType.IndianShooter;
			break;
		case 1:
			type = com.solrotro.appleshoot.assets.Assets.ShooterType.SpartaShooter;
			break;
		case 2:
			type = com.solrotro.appleshoot.assets.Assets.ShooterType.VikingShooter;
			break;
		case 3:
			type = com.solrotro.appleshoot.assets.Assets.ShooterType.BearShooter;
			break;
		case 4:
			type = com.solrotro.appleshoot.assets.Assets.ShooterType.SoldierShooter;
			break;
		case 5:
			type = com.solrotro.appleshoot.assets.Assets.ShooterType.DragonShooter;
			break;
		}
		return type;
	}

	/**
	 * This is the inverse of getShooterType, so the two switches must stay in the same order.
	 */
	public static int getShooterNum(com.solrotro.appleshoot.assets.Assets.ShooterType type) {
		int num = 0;
		switch (type) {
		case IndianShooter:
			num = 0;
			break;
		case SpartaShooter:
			num = 1;
			break;
		case VikingShooter:
			num = 2;
			break;
		case BearShooter:
			num = 3;
			break;
		case SoldierShooter:
			num = 4;
			break;
		case DragonShooter:
			num = 5;
			break;
		}
		return num;
	}
	
	/**
	 * Maps 0-2 to a scene and falls back to Indian for any other number.
	 */
	public static com.solrotro.appleshoot.assets.Assets.SceneType getSceneType(int num){
		com.solrotro.appleshoot.assets.Assets.SceneType type = com.solrotro.appleshoot.assets.Assets.SceneType.Indian;
		switch(num){
		case 0: type = com.solrotro.appleshoot.assets.Assets.SceneType.Indian; break;
		case 1: type = com.solrotro.appleshoot.assets.Assets.SceneType.Sparta; break;
		case 2: type = com.solrotro.appleshoot.assets.Assets.SceneType.Viking; break;
		}
		return type;
	}
}
