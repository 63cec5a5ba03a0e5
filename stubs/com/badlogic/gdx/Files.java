// Stand-in for libGDX's Files: internal files are the app's Android assets.
package com.badlogic.gdx;

import com.badlogic.gdx.files.FileHandle;

public interface Files {
	FileHandle internal(String path);
}
