// Stand-in for libGDX's GL10: there is no renderer, so the calls do nothing.
package com.badlogic.gdx.graphics;

public class GL10 {
	public static final int GL_COLOR_BUFFER_BIT = 0x4000;

	public void glClear(int mask) {
	}
}
