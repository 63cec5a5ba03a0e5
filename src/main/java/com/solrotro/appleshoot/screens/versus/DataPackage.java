package com.solrotro.appleshoot.screens.versus;

/**
 * A versus packet, sent as one line of JSON. Types:
 * 10 match request (id, shooter), 11 matched (oppid, shooter, scene, side), 12 shot (x, y, vx, vy,
 * fire), 13 ready, 14 retry, 15 leave / partner left, 16 surrender, 17 turn timed out, 1015 start.
 */
public class DataPackage {
	public int type;
	/**
	 * Fields a type does not use stay at their defaults.
	 */
	public String id, oppid;
	public int shooter, scene, side;
	public float x, y, vx, vy;
	public boolean fire;
}
