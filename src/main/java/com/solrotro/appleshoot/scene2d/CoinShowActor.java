package com.solrotro.appleshoot.scene2d;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.solrotro.appleshoot.assets.Assets;
import com.solrotro.appleshoot.data.SaveData;
import com.solrotro.appleshoot.graphics.NumSprite;

/**
 * The player's gold: the coin at x, y and the number ending just left of it, so it grows leftward.
 */
public class CoinShowActor extends ImageActor {
	NumSprite numSprite = new NumSprite();
	/**
	 * Empty until updatePosition runs, so no number is drawn before then.
	 */
	public String gold = "";

	public CoinShowActor() {
		super(Assets.Main_Coin_Texture);
	}

	/**
	 * Takes the gold again; call after every change.
	 */
	public void updatePosition() {
		gold = "" + SaveData.gold.value;
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		// Right-aligned 4 px left of the coin and 5 px below its bottom.
		numSprite.drawBig(batch, gold, x - 4, y - 5, false);
	}
}
