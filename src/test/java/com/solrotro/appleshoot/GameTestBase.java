package com.solrotro.appleshoot;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.solrotro.appleshoot.assets.Assets;
import com.solrotro.appleshoot.scene2d.ButtonActor;
import com.solrotro.appleshoot.screens.Scene;

/**
 * Starts the game on an 800x480 landscape screen and plays it with real touches and keys.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public abstract class GameTestBase {
	protected AppleShootActivity activity;

	protected void start() {
		activity = Robolectric.buildActivity(AppleShootActivity.class).setup().get();
	}

	/** Starts the game and waits for the main menu. */
	protected void startToMenu() {
		start();
		// Two seconds of looper time are enough for loading to reach the menu.
		step(2);
	}

	protected void step(float seconds) {
		// Advances Robolectric's clock and runs the main-looper work due in that span; 0.05 s
		// becomes 50 ms (fractions of a millisecond are cut off).
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	protected Scene screen() {
		return Assets.game.current_screen;
	}

	protected void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		// Sent through the decor view so the touch takes the same path as real input; the event is
		// recycled and must not be used afterwards.
		activity.getWindow().getDecorView().dispatchTouchEvent(event);
		event.recycle();
	}

	/** Taps at x, y in screen pixels (y down), then lets half a second pass. */
	protected void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		step(0.05f);
		touch(MotionEvent.ACTION_UP, x, y);
		step(0.5f);
	}

	/** The button with this id on the current screen's visible stages. */
	protected ButtonActor button(int id) {
		// Only visible stages are searched and the first match wins; no match fails the test,
		// naming the screen.
		for (Stage stage : screen().stages)
			for (Actor actor : stage.getActors())
				if (stage.visible && actor instanceof ButtonActor && ((ButtonActor) actor).unique_id == id)
					return (ButtonActor) actor;
		throw new AssertionError("no button " + id + " on " + screen());
	}

	/** Taps the centre of that button (stages are 800x480 like the screen). */
	protected void tapButton(int id) {
		ButtonActor b = button(id);
		// Stage y grows upward and screen y downward: a button at y 100, 60 high, is tapped at
		// screen y 480 - 130 = 350.
		tap(b.x + b.width / 2, 480 - (b.y + b.height / 2));
	}

	protected void drag(float x1, float y1, float x2, float y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		// Ten moves 20 ms apart, each a tenth further: from x 500 to 400 the moves go 490, 480,
		// ..., 400.
		for (int i = 1; i <= 10; i++) {
			step(0.02f);
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
		step(0.5f);
	}

	protected void back() {
		// A down and up pair, so the game sees a whole key press.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		step(0.5f);
	}
}
