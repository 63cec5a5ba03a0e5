/*
 * Displays a selectable scene thumbnail for the versus setup. setLocked chooses the locked or
 * normal region for the scene type and toggles touchability, and setSelected enlarges the chosen
 * thumbnail. Drawing and hit-testing both treat the actor position as the point at the origin, not
 * the lower-left corner.
 */
package com.solrotro.appleshoot.scene2d;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.solrotro.appleshoot.assets.Assets;

public class VsSceneSelectActor extends ButtonActor {
	TextureAtlas texture = Assets.UI_Texture;
	
	Assets.SceneType type;
	TextureRegion sceneTexture;
	
	public boolean
		locked,
		selected;
	
	public VsSceneSelectActor(Assets.SceneType t) {
		type = t;
		// setLocked must come before the size lines because it is what assigns sceneTexture.
		setLocked(false);
		setSelected(false);
		
		width = sceneTexture.getRegionWidth();
		height = sceneTexture.getRegionHeight();
		
		// The origin sits slightly off the region's centre; draw subtracts it so x,y marks that
		// point and scaling pivots around it.
		originX = sceneTexture.getRegionWidth() * 0.518f;
		originY = sceneTexture.getRegionHeight() * 0.415f;
	}
	
	public void setSelected(boolean s) {
		selected = s;
		// Unselected thumbnails are drawn at 0.8x, so the selected one stands out at full size.
		if (selected) {
			scaleX = 1f;
			scaleY = 1f;
		} else {
			scaleX = 0.8f;
			scaleY = 0.8f;
		}
	}
	
	public void setLocked(boolean l) {
		locked = l;
		if (locked) {
			touchable = false;
			switch (type) {
			case Indian:
				sceneTexture = texture.findRegion("ynomallocked");
				break;
			case Viking:
				sceneTexture = texture.findRegion("wnomallocked");
				break;
			case Sparta:
				sceneTexture = texture.findRegion("snomallocked");
				break;
			}
		} else {
			touchable = true;
			switch (type) {
			case Indian:
				sceneTexture = texture.findRegion("ynomal");
				break;
			case Viking:
				sceneTexture = texture.findRegion("wnomal");
				break;
			case Sparta:
				sceneTexture = texture.findRegion("snomal");
				break;
			}
		}
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		batch.draw(sceneTexture, x - originX, y - originY,
				originX, originY, width, height, scaleX, scaleY, rotation);
	}
	
	@Override
	public Actor hit(float _x, float _y) {
		// The box is the unscaled region shifted by the origin, matching where draw places the
		// texture; the 0.8x scale is not applied.
		if (
			_x > -originX &&
			_y > -originY &&
			_x < width - originX &&
			_y < height - originY) {
			return this;
		} else {
			return null;
		}
	}
}
