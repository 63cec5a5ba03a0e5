// Stand-in for libGDX's Graphics.
package com.badlogic.gdx;

public interface Graphics {
	int getWidth();
	int getHeight();
	float getDeltaTime();
}
