/*
 * Plain mutable two-float point; unrelated to the libGDX class of that name.
 */
package com.solrotro.appleshoot.graphics;

public class Vector2 {
	public float X;
	public float Y;

	public Vector2(float x, float y) {
		X = x;
		Y = y;
	}
}
