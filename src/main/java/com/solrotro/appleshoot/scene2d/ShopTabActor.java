package com.solrotro.appleshoot.scene2d;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.solrotro.appleshoot.assets.Assets;

/**
 * The shop's three tabs in one strip (items, shooters, coins); a click picks the tab under it.
 */
public class ShopTabActor extends ButtonActor {
	public int index;
	TextureRegion[] tabs = new TextureRegion[3];

	public ShopTabActor() {
		for (int i = 0; i < 3; i++) tabs[i] = Assets.UI_Texture.findRegion("tab" + (i + 1));
		width = 380;
		height = 60;
	}

	public void setSelect(int index) {
		this.index = index;
	}

	@Override
	public void touchUp(float x, float y, int pointer) {
		// x is local to the strip, so each tab gets a third of the width: x = 200 on 380 gives
		// (int) 1.58 = tab 1.
		if (hit(x, y) != null) index = (int) (x * 3 / width);
		super.touchUp(x, y, pointer);
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// index must stay 0..2, or tabs has no region for it.
		batch.draw(tabs[index], x, y);
	}
}
