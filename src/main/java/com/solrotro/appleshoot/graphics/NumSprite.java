package com.solrotro.appleshoot.graphics;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.solrotro.appleshoot.assets.Assets;

/**
 * Draws number strings from font_numbers.png, which holds the glyphs of CHARS in three rows:
 * small, big and level size.
 */
public class NumSprite {
	/**
	 * Glyph order in each texture row; a glyph's index is its column.
	 */
	static final String CHARS = "0123456789/-%s";
	TextureRegion[] small, big, level;

	/**
	 * Rows of the texture: small is 16x20 at y 0, big 24x30 at y 20, level 32x40 at y 50.
	 */
	public NumSprite() {
		small = row(0, 16, 20);
		big = row(20, 24, 30);
		level = row(50, 32, 40);
	}

	/**
	 * Glyph i sits at x = i * w, so in the big row '5' is at x 120.
	 */
	TextureRegion[] row(int y, int w, int h) {
		TextureRegion[] glyphs = new TextureRegion[CHARS.length()];
		for (int i = 0; i < glyphs.length; i++)
			glyphs[i] = new TextureRegion(Assets.NumbersTexture, i * w, y, w, h);
		return glyphs;
	}

	/**
	 * Text starts at x when alignLeft, else it ends at x; y is its bottom.
	 */
	public void drawSmall(SpriteBatch batch, String str, float x, float y, boolean alignLeft) {
		draw(batch, small, str, alignLeft ? x : x - width(small, str), y, 1, 1);
	}

	public void drawSmallCenter(SpriteBatch batch, String str, float x, float y) {
		draw(batch, small, str, x - width(small, str) / 2, y, 1, 1);
	}

	public void drawBig(SpriteBatch batch, String str, float x, float y, boolean alignLeft) {
		draw(batch, big, str, alignLeft ? x : x - width(big, str), y, 1, 1);
	}

	/**
	 * Centred on x, y and scaled.
	 */
	public void drawLevel(SpriteBatch batch, String str, float x, float y, float scaleX, float scaleY) {
		// The size is scaled before halving, so the scaled text centres on x, y.
		draw(batch, level, str, x - width(level, str) * scaleX / 2,
				y - level[0].getRegionHeight() * scaleY / 2, scaleX, scaleY);
	}

	/**
	 * Monospaced: every glyph has the first one's width, so "120" in big is 72 wide.
	 */
	float width(TextureRegion[] glyphs, String str) {
		return glyphs[0].getRegionWidth() * str.length();
	}

	void draw(SpriteBatch batch, TextureRegion[] glyphs, String str, float x, float y, float scaleX, float scaleY) {
		float w = glyphs[0].getRegionWidth(), h = glyphs[0].getRegionHeight();
		for (int i = 0; i < str.length(); i++) {
			// Unknown characters draw nothing but still take a slot, leaving a gap.
			int c = CHARS.indexOf(str.charAt(i));
			if (c >= 0) batch.draw(glyphs[c], x + i * w * scaleX, y, w * scaleX, h * scaleY);
		}
	}
}
