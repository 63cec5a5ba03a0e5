/*
 * Touch button: touchDown claims the touch, drags track whether it stays inside, and touchUp fires
 * the listener only when the touch both began and ended inside. disable also clears the pressed
 * flag, so a disabled button does not keep drawing pressed in subclasses.
 */
package com.solrotro.appleshoot.scene2d;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

/**
 * Button: pressed while a touch that began on it lasts, clicked when that touch ends inside it.
 */
public class ButtonActor extends Actor {
	public int unique_id;
	public boolean is_touching;
	public TextureRegion normal_texture_region;
	ClickListener listener;

	public ButtonActor() {
	}

	public ButtonActor(TextureRegion region) {
		setNormalTextureRegion(region);
	}

	public void setNormalTextureRegion(TextureRegion region) {
		normal_texture_region = region;
		// Size follows the region, and hit tests against that size.
		width = region.getRegionWidth();
		height = region.getRegionHeight();
	}

	public void setOnClickListener(ClickListener listener) {
		this.listener = listener;
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	/**
	 * Scales around the centre, starting from nothing so that a show animation grows it in.
	 */
	public void initCenterScale() {
		originX = width / 2;
		originY = height / 2;
		scaleX = 0;
		scaleY = 0;
	}

	public void enable() {
		touchable = true;
	}

	public void disable() {
		touchable = false;
		is_touching = false;
	}

	@Override
	public void reset() {
		is_touching = false;
	}

	@Override
	public boolean touchDown(float x, float y, int pointer) {
		is_touching = true;
		return true;
	}

	@Override
	public void touchDragged(float x, float y, int pointer) {
		// Dragging out releases the press and dragging back in restores it, since each drag
		// recomputes the flag.
		is_touching = hit(x, y) != null;
	}

	@Override
	public void touchUp(float x, float y, int pointer) {
		boolean click = is_touching && hit(x, y) != null;
		is_touching = false;
		if (click && listener != null) listener.click(this, x, y);
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		batch.draw(normal_texture_region, x, y, originX, originY, width, height, scaleX, scaleY, rotation);
	}

	@Override
	public Actor hit(float x, float y) {
		// Coordinates are local to the actor, so the box runs from 0 to width and height, edges
		// excluded.
		return x > 0 && y > 0 && x < width && y < height ? this : null;
	}
}
