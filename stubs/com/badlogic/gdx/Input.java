// Stand-in for libGDX's Input.
package com.badlogic.gdx;

public interface Input {
	static class Keys {
		public static final int BACK = 4;
		public static final int MENU = 82;
	}

	void setInputProcessor(InputProcessor processor);
	void setCatchBackKey(boolean catchBack);
}
