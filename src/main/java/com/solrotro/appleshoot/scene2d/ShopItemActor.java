/*
 * Draws one shop row for a character or consumable item and hit-tests its buy button. The
 * constructor picks the icon, title, description and price from the item type. The rest of the
 * row's state comes from outside: setBought switches the row to its bought layout. Each draw also
 * reads the owned count for consumables from SaveData. The hit area exists only while the item is
 * not bought.
 */
package com.solrotro.appleshoot.scene2d;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.solrotro.appleshoot.assets.Assets;
import com.solrotro.appleshoot.data.SaveData;
import com.solrotro.appleshoot.graphics.NumSprite;

public class ShopItemActor extends ButtonActor {
	/**
	 * Every region except the coin and the consumable icons is looked up in this shared UI atlas.
	 */
	TextureAtlas texture = Assets.UI_Texture;
	boolean bought = false;
	
	Assets.ShopItemType type;
	NumSprite numSprite;
	TextureRegion
		buyTexture,
		buyBackTexture,
		boughtTexture,
		iconTexture,
		titleTexture,
		textTexture,
		coinTexture;
	int
		price,
		count;
	
	/**
	 * The width, height and origin are taken from the buy button region, so scaling and
	 * hit-testing work on the button rather than on the whole row.
	 */
	public ShopItemActor(Assets.ShopItemType type) {
		super();
		this.type = type;
		numSprite = new NumSprite();
		
		buyTexture = texture.findRegion("buysmall");
		buyBackTexture = texture.findRegion("buyback");
		boughtTexture = texture.findRegion("bought");
		coinTexture = Assets.Main_Coin_Texture;
		
		// Count stays -1 for the character types (Bear, Soldier, Dragon), because only the
		// consumable cases in draw overwrite it, so no owned-count badge is drawn for characters.
		count = -1;
		switch (type) {
		case Bear:
			iconTexture = texture.findRegion("npcc1");
			titleTexture = texture.findRegion("beartitle");
			textTexture = texture.findRegion("bearword");
			price = 300;
			break;
		case Soldier:
			iconTexture = texture.findRegion("npca1");
			titleTexture = texture.findRegion("soldiertitle");
			textTexture = texture.findRegion("soldierword");
			price = 300;
			break;
		case Dragon:
			iconTexture = texture.findRegion("npcd1");
			titleTexture = texture.findRegion("dragontitle");
			textTexture = texture.findRegion("dragonword");
			price = 300;
			break;
		case Track:
			iconTexture = Assets.Shop_Track_Item;
			titleTexture = texture.findRegion("fulltracktitle");
			textTexture = texture.findRegion("fulltrackword");
			price = 20;
			break;
		case Freeze:
			iconTexture = Assets.Shop_Freeze_Item;
			titleTexture = texture.findRegion("frosttitle");
			textTexture = texture.findRegion("frostword");
			price = 30;
			break;
		case DoubleHurt:
			iconTexture = Assets.Shop_DoubleHurt_Item;
			titleTexture = texture.findRegion("firearrowtitle");
			textTexture = texture.findRegion("firearrowword");
			price = 20;
			break;
		case Revive:
			iconTexture = Assets.Shop_Revive_Item;
			titleTexture = texture.findRegion("revivetitle");
			textTexture = texture.findRegion("reviveword");
			price = 50;
			break;
		}
		
		width = buyTexture.getRegionWidth();
		height = buyTexture.getRegionHeight();
		// The origin is the button centre, so the 1.2x pressed scale grows the button evenly
		// around its middle.
		originX = buyTexture.getRegionWidth() * 0.5f;
		originY = buyTexture.getRegionHeight() * 0.5f;
	}
	
	public void setBought(boolean b) {
		bought = b;
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		batch.draw(iconTexture, x, y);
		if (!bought) {
			// The buy button is drawn 362 units right of the row origin and enlarged 1.2x while
			// pressed, giving touch feedback.
			if (is_touching) {
				batch.draw(buyTexture, 362f + x, y,
					originX, originY, width, height,
					1.2f * scaleX, 1.2f * scaleY, rotation);
			} else {
				batch.draw(buyTexture, 362f + x, y,
						originX, originY, width, height,
						scaleX, scaleY, rotation);
			}
			batch.draw(titleTexture, x + 104f, y + 57f);
			batch.draw(textTexture, x + 104f, y + 17f);
			batch.draw(coinTexture, x + 422f, y + 43f);
			numSprite.drawBig(batch, "" + price, x + 440f, y + 41f, false);
			
			// The count is re-read from SaveData on every frame, so the badge reflects purchases
			// made since the last frame without any explicit refresh.
			switch (type) {
			case Track:
				count = SaveData.item_track_n;
				break;
			case Freeze:
				count = SaveData.item_freeze_n;
				break;
			case DoubleHurt:
				count = SaveData.item_doublehurt_n;
				break;
			case Revive:
				count = SaveData.item_revive_n;
				break;
			}
			if (count >= 0) {
				batch.draw(buyBackTexture, x - 11f, y + 83f);
				// Counts below ten get a leading zero, so 7 is shown as "07" and the badge always
				// shows at least two digits.
				if (count < 10) {
					numSprite.drawSmall(batch, "0" + count, x - 2f, y + 87f, true);
				} else {
					numSprite.drawSmall(batch, "" + count, x - 2f, y + 87f, true);
				}
			}
		} else {
			batch.draw(boughtTexture, x + 336f, y + 15f);
			batch.draw(titleTexture, x + 104f, y + 57f);
			batch.draw(textTexture, x + 104f, y + 17f);
		}
	}
	
	@Override
	public Actor hit(float _x, float _y) {
		// The accepted box is the button area widened by half a button on every side; with width
		// 100 it spans x from 312 to 512 around the button at 362..462.
		if (
			!bought
			&& _x > 362f - width/2 &&
			_y > - height/2 &&
			_x < 1.5f * width + 362f &&
			_y < 1.5f * height) {
			return this;
		} else {
			return null;
		}
	}


}
