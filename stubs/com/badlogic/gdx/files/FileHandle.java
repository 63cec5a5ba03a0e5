// Stand-in for libGDX's FileHandle: a file in the app's Android assets.
package com.badlogic.gdx.files;

import android.content.res.AssetManager;
import com.badlogic.gdx.utils.GdxRuntimeException;
import java.io.IOException;
import java.io.InputStream;

public class FileHandle {
	final AssetManager assets;
	final String path;

	public FileHandle(AssetManager assets, String path) {
		this.assets = assets;
		this.path = path;
	}

	public InputStream read() {
		try {
			return assets.open(path);
		} catch (IOException e) {
			throw new GdxRuntimeException("File not found: " + path, e);
		}
	}

	public String path() {
		return path;
	}
}
