/*
 * Holds static state shared by the versus screens and converts between shooter or scene enums and
 * integer indices. Shooters are numbered Indian 0, Sparta 1, Viking 2, Bear 3, Soldier 4 and
 * Dragon 5, and scenes Indian 0, Sparta 1 and Viking 2.
 */
package com.solrotro.appleshoot.screens.versus;

import com.solrotro.appleshoot.assets.Assets;

public class VersusGlobal {
	public static String playerID, oppID;
	public static int state; // state of this game
	public static boolean alive;
	public static boolean oppLeft;
	public static boolean oppRetry;
	public static int myside;
	public static int oppShooter;
	public static int vsScene;

	/**
	 * A number outside 0 to 5 gives IndianShooter, so getShooterNum(getShooterType(n)) returns n
	 * only for 0 to 5; for example 9 gives Indian, which gives 0.
	 */
	public static Assets.ShooterType getShooterType(int num) {
		Assets.ShooterType type = Assets.ShooterType.IndianShooter;
		switch (num) {
		case 0:
			type = Assets.ShooterType.IndianShooter;
			break;
		case 1:
			type = Assets.ShooterType.SpartaShooter;
			break;
		case 2:
			type = Assets.ShooterType.VikingShooter;
			break;
		case 3:
			type = Assets.ShooterType.BearShooter;
			break;
		case 4:
			type = Assets.ShooterType.SoldierShooter;
			break;
		case 5:
			type = Assets.ShooterType.DragonShooter;
			break;
		}
		return type;
	}

	/**
	 * Reverse of getShooterType, and any type not listed gives 0.
	 */
	public static int getShooterNum(Assets.ShooterType type) {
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
	 * A number outside 0 to 2 gives the Indian scene, the same fallback the shooter mapping uses.
	 */
	public static Assets.SceneType getSceneType(int num){
		Assets.SceneType type = Assets.SceneType.Indian;
		switch(num){
		case 0: type = Assets.SceneType.Indian; break;
		case 1: type = Assets.SceneType.Sparta; break;
		case 2: type = Assets.SceneType.Viking; break;
		}
		return type;
	}
}
