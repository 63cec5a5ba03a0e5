// Stand-in for libGDX's TextureAtlas: reads region names and bounds from the old text pack file.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.GdxRuntimeException;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class TextureAtlas {
	final ArrayList<AtlasRegion> regions = new ArrayList<AtlasRegion>();

	public static class AtlasRegion extends TextureRegion {
		public String name;

		AtlasRegion(Texture texture, String name) {
			super(texture, 0, 0, 0, 0);
			this.name = name;
		}
	}

	public TextureAtlas(String packFile) {
		String dir = packFile.substring(0, packFile.lastIndexOf('/') + 1);
		Texture page = null;
		AtlasRegion region = null;
		try (BufferedReader in = new BufferedReader(new InputStreamReader(Gdx.files.internal(packFile).read(), "UTF-8"))) {
			for (String line; (line = in.readLine()) != null; ) {
				String t = line.trim();
				if (t.length() == 0) {
					page = null;
					region = null;
				} else if (page == null) {
					page = new Texture(Gdx.files.internal(dir + t));
				} else if (t.indexOf(':') < 0) {
					region = new AtlasRegion(page, t);
					regions.add(region);
				} else if (region != null) {
					// Only xy and size are read; keys such as rotate, orig, offset and index,
					// which libGDX applies to the region, are skipped.
					String key = t.substring(0, t.indexOf(':')).trim();
					String[] v = t.substring(t.indexOf(':') + 1).split(",");
					if (key.equals("xy")) region.setRegion(Integer.parseInt(v[0].trim()), Integer.parseInt(v[1].trim()), region.width, region.height);
					else if (key.equals("size")) region.setRegion(region.x, region.y, Integer.parseInt(v[0].trim()), Integer.parseInt(v[1].trim()));
				}
			}
		} catch (IOException e) {
			throw new GdxRuntimeException("Couldn't read pack file: " + packFile, e);
		}
	}

	public AtlasRegion findRegion(String name) {
		for (AtlasRegion r : regions) if (r.name.equals(name)) return r;
		return null;
	}
}
