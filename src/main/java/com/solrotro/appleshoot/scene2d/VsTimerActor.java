/*
 * Counts down a whole-second versus match timer shown on its own image. setTime loads the seconds
 * and startTimer begins the countdown, which act advances. act rounds the remainder up, ticks a
 * sound in the last five seconds and stops at zero for timeOver. Unlike the level timer there is
 * no greyed no-limit display.
 */
package com.solrotro.appleshoot.scene2d;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.solrotro.appleshoot.assets.Assets;
import com.solrotro.appleshoot.data.Var;
import com.solrotro.appleshoot.graphics.NumSprite;

public class VsTimerActor extends ImageActor {
	static final float WARNING_RESTTIME = 5f;
	
	int lastTime;
	int time;
	double counter;
	boolean updating;
	
	NumSprite numSprite;
	
	public VsTimerActor() {
		image_texture = Assets.VsTimer;
		width = image_texture.getRegionWidth();
		height = image_texture.getRegionHeight();
		
		numSprite = new NumSprite();
		updating = false;
	}
	
	public void setTime(int time) {
		this.time = time;
		lastTime = -999;
		counter = time;
		// Negative times only pause the timer; startTimer then also refuses to run because it
		// needs a positive time.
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
		// Because act is overridden, attached actions are advanced and finished ones removed here.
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
			// Ceiling keeps a second visible until it has fully passed: counter 4.2 shows 5, 4.0
			// shows 4.
			time = (int) Math.ceil(counter);
			
			// tick once per whole second during the last seconds
			if (time <= WARNING_RESTTIME &&
					lastTime - time == 1 &&
					delta > 0f) {
				Assets.PlaySound(70);
			}
			if (time <= 0) {
				time = 0;
				updating = false;
			}
		}
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		if (image_texture != null) {
			batch.draw(image_texture, x, y);
			// Any time at or below five, including zero, is drawn in the warning colour, which is
			// restored right after the text.
			if (time <= WARNING_RESTTIME) {
				batch.setColor(Var.WARNING_COLOR);
				numSprite.drawSmallCenter(batch, time + "s", x + 86f, y + 12f);
				batch.restoreColor();
			} else {
				numSprite.drawSmallCenter(batch, time + "s", x + 86f, y + 12f);
			}
		}
	}
}
