/*
 * Counts down a whole-second level timer and draws it on a counter image. setTime loads the
 * seconds and startTimer begins the countdown in act. act rounds the fractional remainder up to
 * whole seconds, ticks a sound in the last ten, and stops at zero so timeOver reports it. A
 * negative time means no limit and is drawn greyed as "--".
 */
package com.solrotro.appleshoot.scene2d;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.solrotro.appleshoot.assets.Assets;
import com.solrotro.appleshoot.data.Var;
import com.solrotro.appleshoot.graphics.NumSprite;

public class TimerActor extends ImageActor {
	static final float WARNING_RESTTIME = 10f;
	
	int lastTime;
	int time;
	double counter;
	boolean updating;
	
	NumSprite numSprite;
	
	public TimerActor() {
		image_texture = Assets.TimeCounter;
		width = image_texture.getRegionWidth();
		height = image_texture.getRegionHeight();
		
		numSprite = new NumSprite();
		updating = false;
	}
	
	public void setTime(int time) {
		this.time = time;
		lastTime = -999;
		counter = time;
		// A negative time is a no-limit timer; startTimer also refuses it because it only starts
		// on a positive time.
		if (time < 0) {
			pauseTimer();
		}
	}
	
	public void startTimer() {
		if (time > 0) {
			updating = true;
		}
	}
	
	public void pauseTimer() {
		updating = false;
	}
	
	public boolean timeOver() {
		return (time == 0);
	}
	
	@Override
	public void act(float delta) {
		Action action;
		// This override replaces the base act, so it advances each attached action and removes
		// finished ones itself.
		for (actions.iter(); (action = actions.next()) != null; ) {
			action.act(delta);
			if (action.isDone()) {
				action.finish();
				actions.remove();
			}
		}
		
		if (updating) {
			counter -= delta;
			lastTime = time;
			// Rounding up keeps the shown second until it fully elapses: from 30, counter 29.5
			// still shows 30 and 29.0 shows 29.
			time = (int) Math.ceil(counter);
			
			// tick once per whole second during the last seconds
			if (time <= WARNING_RESTTIME &&
					lastTime - time == 1 &&
					delta > 0f) {
				Assets.PlaySound(70);
			}
			// Clamping to zero and stopping makes timeOver true and keeps the display from going
			// negative.
			if (time <= 0) {
				time = 0;
				updating = false;
			}
		}
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		if (image_texture != null) {
			// The grey tint is set before the background so both it and the "--" text are dimmed,
			// then restored after the text.
			if (time < 0) {
				batch.setColor(Var.ITEM_DISABLE_COLOR);
			}
			batch.draw(image_texture, x, y);
			
			if (time >= 0) {
				if (time <= WARNING_RESTTIME) {
					batch.setColor(Var.WARNING_COLOR);
					numSprite.drawSmallCenter(batch, time + "s", x + 90f, y + 16f);
					batch.restoreColor();
				} else {
					numSprite.drawSmallCenter(batch, time + "s", x + 90f, y + 16f);
				}
			} else {
				numSprite.drawSmallCenter(batch, "--", x + 90f, y + 16f);
			}
			if (time < 0) {
				batch.restoreColor();
			}
		}
	}
}
