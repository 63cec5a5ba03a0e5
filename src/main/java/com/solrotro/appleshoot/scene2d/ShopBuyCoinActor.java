/*
 * Buy button for one coin pack: index selects the pack's gold from Var, which is drawn with a coin
 * icon above the scaled button.
 */
package com.solrotro.appleshoot.scene2d;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.solrotro.appleshoot.assets.Assets;
import com.solrotro.appleshoot.data.Var;
import com.solrotro.appleshoot.graphics.NumSprite;

/**
 * Coin pack button: the buy button with the pack's coins above it.
 */
public class ShopBuyCoinActor extends ShootButtonActor {
	NumSprite numSprite = new NumSprite();
	int index;

	public ShopBuyCoinActor(int index) {
		super(Assets.UI_Texture.findRegion("buysmall"));
		this.index = index;
		// The centred origin keeps the inherited press growth centred; the coin and the number
		// don't scale.
		originX = width / 2;
		originY = height / 2;
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		batch.draw(Assets.Main_Coin_Texture, x + 20, y + 90);
		numSprite.drawBig(batch, "" + Var.PRICE_COINS[index], x + 44, y + 85, true);
	}
}
