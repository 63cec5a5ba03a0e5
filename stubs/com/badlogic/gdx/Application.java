// Stand-in for libGDX's Application.
package com.badlogic.gdx;

public interface Application {
	void log(String tag, String msg);
	void exit();
}
