/*
 * Checks how the full-screen layout handles an ACTION_UP by where it lands, using the
 * DisplayMetrics it was built with. On an 800x480 screen, a tap away from the corner starts an
 * activity with the feature game's market link and hides the layout. A tap in the top-right corner
 * only hides it. The same metrics object is then switched to portrait, and a tap there must again
 * open the link.
 */
package com.doodlemobile.gamecenter.fullscreen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DFullScreenLayoutTest {
	@Test
	public void marketTapOpensMarketCloseTapHides() {
		Activity a = Robolectric.setupActivity(Activity.class);
		DisplayMetrics m = new DisplayMetrics();
		m.widthPixels = 800;
		m.heightPixels = 480;
		DFullScreenLayout l = new DFullScreenLayout(a, null, m);
		l.setFeatureGame(new DFullScreenGame("market://details?id=com.doodlemobile.game", null));
		l.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 300, 400, 0));
		assertEquals("market://details?id=com.doodlemobile.game", shadowOf(a).getNextStartedActivity().getDataString());
		assertEquals(View.GONE, l.getVisibility());
		l.setVisibility(View.VISIBLE);
		// (790, 10) is the top-right corner of an 800-wide screen; this tap hides the layout and
		// starts nothing, as the null check below shows.
		l.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 790, 10, 0));
		assertEquals(View.GONE, l.getVisibility());
		assertNull(shadowOf(a).getNextStartedActivity());
		// The very object passed to the constructor is changed, so the tap below works only if the
		// layout reads these sizes at touch time.
		m.widthPixels = 480;
		m.heightPixels = 800;
		l.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 700, 0));
		assertEquals("market://details?id=com.doodlemobile.game", shadowOf(a).getNextStartedActivity().getDataString());
	}
}
