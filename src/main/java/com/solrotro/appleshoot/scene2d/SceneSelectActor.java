/*
 * Card in a scrolling scene picker. setLocked picks the image, rope and price for the scene type
 * and lock state. act rescales the card by its distance to SceneSelectStage.LINES[3] and marks it
 * selected only within SELECT_REGION of it. draw shows a locked, selected card's coin price or an
 * unlocked card's title, and hit accepts touches only on the selected card.
 */
package com.solrotro.appleshoot.scene2d;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.solrotro.appleshoot.assets.Assets;
import com.solrotro.appleshoot.graphics.NumSprite;
import com.solrotro.appleshoot.screens.stage.SceneSelectStage;

public class SceneSelectActor extends ButtonActor {
	TextureRegion sceneTexture;		//图
	TextureRegion textTexture;		//字
	TextureRegion rope;				//绳
	TextureRegion gold;
	NumSprite numSprite;

	TextureAtlas texture;
	
	Assets.SceneType type;
	
	public static float SELECT_REGION=10;//选中检测的范围
	/**
	 * Scaling applies within 0.12 of this, that is 189.6 px from the line.
	 */
	float scaleMaxDis=1580;//放大圆的检测范围
	
	
	public boolean locked;		//锁住不可点击
	public boolean selected;
	
	int price;				//对应图的金币数


	public SceneSelectActor(Assets.SceneType type){
		texture = Assets.UI_Texture;
		this.type = type;
		setLocked(false);
		selected = false;
		gold = Assets.CoinTexture;
		numSprite = new NumSprite();

		// Reads sceneTexture, so setLocked must run first to assign it.
		width = sceneTexture.getRegionWidth();
		height = sceneTexture.getRegionHeight();

		originX = sceneTexture.getRegionWidth() * 0.518f;
		originY = sceneTexture.getRegionHeight() * 0.415f;
	}
	
	public void setLocked(boolean flag){
		locked=flag;
		if(locked){
			touchable=false;
			switch(type){
			case Tutorial:
				break;
			case Indian:
				break;
			case Viking:
				sceneTexture=texture.findRegion("wbiglocked");
				// The price is only shown while the card is locked and selected.
				price=500;
				break;
			case Sparta:
				sceneTexture=texture.findRegion("sbiglocked");
				price=300;
				break;
			}
			rope=texture.findRegion("ropegrey");
		}else{
			touchable=true;
			switch(type){
			case Tutorial:
				sceneTexture=texture.findRegion("tutorialbig");
				textTexture=texture.findRegion("tutorial");
				break;
			case Indian:
				sceneTexture=texture.findRegion("ybig");
				textTexture=texture.findRegion("indian1");
				break;
			case Viking:
				sceneTexture=texture.findRegion("wbig");
				textTexture=texture.findRegion("viking1");
				break;
			case Sparta:
				sceneTexture=texture.findRegion("sbig");
				textTexture=texture.findRegion("sparta1");
				break;
			}
			rope=texture.findRegion("rope");
		}
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		
		selected=false;
		float dis=Math.abs(x-SceneSelectStage.LINES[3]);
		if(dis<scaleMaxDis*0.12f)
		{
			// At distance 158 the scale is 0.9; at the 189.6 edge it reaches 0.88, the same as
			// outside, so there is no jump.
			scaleX=(scaleMaxDis-dis)/scaleMaxDis;//1~0.88
			if(dis<SELECT_REGION){
				selected=true;
			}
			else{
				selected=false;
			}
		}
		else
		{
			selected=false;
			scaleX=0.88f;
		}
		scaleY=scaleX;
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// draw texture
		batch.draw(sceneTexture, x, y, originX, originY,width, height, scaleX, scaleY, rotation);
		
		// Rope offsets move toward the origin by (1 - scale), following the card as it shrinks
		// about the origin.
		batch.draw(rope, x+75+(originX-75)*(1-scaleX), y+251+(originY-251)*(1-scaleY));
		batch.draw(rope, x+271+(originX-271)*(1-scaleX), y+251+(originY-251)*(1-scaleY));
		
		if(locked){
			if(selected){
				batch.draw(gold, x+273, y+227);
				numSprite.drawBig(batch, price+"", x+290, y+225, false);
			}
		}else{
			// The title is centred on originX and at height 261, scaled with the card.
			batch.draw(textTexture, x+(originX-textTexture.getRegionWidth()/2)*scaleX, y+(261-textTexture.getRegionHeight()/2)*scaleY,
					originX, originY,
					textTexture.getRegionWidth(), textTexture.getRegionHeight(),
					scaleX, scaleY, rotation);
		}

	}

	@Override
	public Actor hit(float x, float y) {
		// Touches count only on the selected card, within its unscaled bounds.
		return (selected && x > 0 && y > 0 && x < width && y < height) ? this
				: null;
	}

}
