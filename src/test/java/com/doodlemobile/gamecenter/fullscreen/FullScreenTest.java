/*
 * Starts the game activity while the promo server is up and waits for FullScreen.layout to be
 * made, then checks it holds the fetched image. GameGlobal.handler messages 2 and 3 then show and
 * hide it. send idles the main looper after posting, so the handler has run before each assert.
 */
package com.doodlemobile.gamecenter.fullscreen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;

import com.doodlemobile.promo.PromoServer;
import com.solrotro.appleshoot.AppleShootActivity;
import com.solrotro.appleshoot.GameGlobal;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FullScreenTest {
	void send(int what) {
		GameGlobal.handler.sendEmptyMessage(what);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void promoFetchedThenShownAndHiddenByMessages() throws Exception {
		HttpServer server = PromoServer.start(8765);
		try {
			Robolectric.setupActivity(AppleShootActivity.class);
			// The wait is bounded at 200 tries of 50 ms each, about 10 s, and ends early once
			// layout is set; idling each time lets anything posted to the main looper run.
			for (int i = 0; i < 200 && FullScreen.layout == null; i++) {
				Thread.sleep(50);
				shadowOf(Looper.getMainLooper()).idle();
			}
		} finally {
			server.stop(0);
		}
		assertNotNull(((ImageView) FullScreen.layout.getChildAt(0)).getDrawable());
		send(2);
		assertTrue(FullScreen.isShowing());
		send(3);
		assertFalse(FullScreen.isShowing());
		// layout is static, so it is cleared here; otherwise later tests would start with this
		// one's layout.
		FullScreen.layout = null;
	}
}
