/*
 * Plain mutable rectangle of position and size, with public fields.
 */
package com.solrotro.appleshoot.graphics;

public class Rect {
	public float X, Y, Width, Height;

	public Rect(float x, float y, float width, float height) {
		X = x;
		Y = y;
		Width = width;
		Height = height;
	}
}
