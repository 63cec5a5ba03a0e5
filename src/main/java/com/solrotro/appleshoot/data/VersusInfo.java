package com.solrotro.appleshoot.data;

import com.solrotro.appleshoot.assets.Assets;

/**
 * What a matched versus game is played with.
 */
public class VersusInfo {
	/**
	 * The fields start null until the match setup fills them.
	 */
	public Assets.ShooterType leftShooter;
	public Assets.ShooterType rightShooter;
	public Assets.SceneType sceneType;
}
