/*
 * Shot power meter holding a fraction from 0 to 1. The colour bar is drawn cropped to that
 * fraction of its width, with a percentage beside it. While reseting is set, act drains the meter
 * until it is empty.
 */
package com.solrotro.appleshoot.scene2d;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.solrotro.appleshoot.assets.Assets;
import com.solrotro.appleshoot.graphics.NumSprite;

public class PowerActor extends Actor {
	public TextureRegion black_texture;
	public TextureRegion color_texture;
	public TextureRegion grid_texture;
	public TextureRegion flash_texture;

	NumSprite numSprite;
	
	/**
	 * Drain rate in power units per second, shared by every instance: a full meter empties in
	 * about 0.29 s.
	 */
	public static float resetSpeed=3.5f;

	float power;
	
	public boolean reseting;

	public PowerActor() {
		black_texture = Assets.PowerBlackBar;
		color_texture = Assets.PowerColorBar;
		grid_texture = Assets.PowerGrid;
		flash_texture = Assets.FlashIcon;

		width = black_texture.getRegionWidth();
		height = black_texture.getRegionHeight();

		numSprite = new NumSprite();
		
		reseting=false;
	}

	public void setPower(float power) {
		// power:0~1
		this.power = power;
	}

	public int getPower() {
		// Truncates: 0.456 gives 45.
		return (int) (power * 100);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if(reseting){
			power-=resetSpeed*delta;
			if(power<0){
				power=0;
				// Clamping at zero also ends the drain, so it stops by itself.
				reseting=false;
			}
		}
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		batch.draw(black_texture, x, y);
		// Only the left power share of the region is drawn, so 0.5 shows half the colour bar.
		batch.draw(color_texture.getTexture(), x + 2, y + 3,
				color_texture.getRegionX(), color_texture.getRegionY(),(int)(color_texture.getRegionWidth()*power),
				color_texture.getRegionHeight());
		batch.draw(grid_texture, x + 1, y + 1);
		batch.draw(flash_texture, x - 20, y - 12);//图标
		numSprite.drawSmall(batch, (int) (power * 100) + "%", x + 119 + 72, y + 5, false);
	}

	@Override
	public Actor hit(float x, float y) {
		// Returning null lets touches pass through the meter.
		return null;
	}

}
