/*
 * Draws a versus title banner with a label region on top, and setType can swap the label between
 * the player and opponent versions.
 */
package com.solrotro.appleshoot.scene2d;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.solrotro.appleshoot.assets.Assets;
import com.solrotro.appleshoot.screens.versus.VersusVar;

public class VsTitleActor extends ImageActor {
	float offset;
	TextureRegion charTexture;
	
	public VsTitleActor(VersusVar.TitleType type) {
		super(Assets.UI_Texture.findRegion("title"));
		setType(type);
	}
	
	/**
	 * Each label has its own horizontal offset, so the two label regions sit in their intended
	 * place on the shared banner.
	 */
	public void setType(VersusVar.TitleType type) {
		switch (type) {
		case You:
			charTexture = Assets.UI_Texture.findRegion("titleyou");
			offset = 42f;
			break;
		case Opponent:
			charTexture = Assets.UI_Texture.findRegion("titleopp");
			offset = 5f;
			break;
		}
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		batch.draw(image_texture, x, y);
		// The label is drawn after the banner so it appears on top of it, 19 units up and offset
		// by the type's amount.
		batch.draw(charTexture, x + offset, y + 19f);
	}
}
