// Stand-in for libGDX's AssetManager: update() loads every queued file from the app's assets.
package com.badlogic.gdx.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.GdxRuntimeException;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class AssetManager {
	final LinkedHashMap<String, Class<?>> queue = new LinkedHashMap<String, Class<?>>();
	final HashMap<String, Object> loaded = new HashMap<String, Object>();

	public <T> void load(String fileName, Class<T> type) {
		if (!loaded.containsKey(fileName)) queue.put(fileName, type);
	}

	public <T> T get(String fileName, Class<T> type) {
		Object asset = loaded.get(fileName);
		if (!type.isInstance(asset)) throw new GdxRuntimeException("Asset not loaded: " + fileName);
		return type.cast(asset);
	}

	/**
	 * Loads every queued file in one call and always returns true, unlike libGDX, whose update
	 * loads a step per call and returns false until the queue is empty.
	 */
	public boolean update() {
		while (!queue.isEmpty()) {
			String fileName = queue.keySet().iterator().next();
			loaded.put(fileName, create(fileName, queue.get(fileName)));
			queue.remove(fileName);
		}
		return true;
	}

	Object create(String fileName, Class<?> type) {
		if (type == Texture.class) return new Texture(fileName);
		if (type == TextureAtlas.class) return new TextureAtlas(fileName);
		try {
			Gdx.files.internal(fileName).read().close();
		} catch (IOException e) {
			throw new GdxRuntimeException("Couldn't load " + fileName, e);
		}
		if (type == Sound.class) return new Sound();
		if (type == Music.class) return new Music();
		throw new GdxRuntimeException("No loader for " + type.getSimpleName());
	}

	public boolean isLoaded(String fileName) {
		return loaded.containsKey(fileName);
	}
}
