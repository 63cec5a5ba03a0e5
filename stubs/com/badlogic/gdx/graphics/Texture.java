// Stand-in for libGDX's Texture: no pixels, only the size from the PNG's IHDR.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.GdxRuntimeException;
import java.io.DataInputStream;
import java.io.IOException;

public class Texture {
	public enum TextureFilter {Nearest, Linear}

	int width, height;

	public Texture(String internalPath) {
		this(Gdx.files.internal(internalPath));
	}

	public Texture(FileHandle file) {
		try (DataInputStream in = new DataInputStream(file.read())) {
			in.skipBytes(16);
			width = in.readInt();
			height = in.readInt();
		} catch (IOException e) {
			throw new GdxRuntimeException("Couldn't read PNG: " + file.path(), e);
		}
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	/**
	 * Ignores both filters; libGDX sets them on the GL texture.
	 */
	public void setFilter(TextureFilter min, TextureFilter mag) {
	}
}
