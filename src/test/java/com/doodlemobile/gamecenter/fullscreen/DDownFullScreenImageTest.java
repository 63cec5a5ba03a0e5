/*
 * Tests the full-screen promo image download against a local promo HTTP server on port 8765. With
 * the server up, connectServer reports success and the picture downloads. Once the in-memory image
 * array is cleared and the server stopped, a new downloader still succeeds from the saved copy,
 * 800 pixels wide. With no server, the connection reports an error and no image exists or
 * downloads. setUp resets the private static image field, so each test starts with nothing held in
 * memory.
 */
package com.doodlemobile.gamecenter.fullscreen;

import static org.junit.Assert.*;

import android.content.Context;

import com.doodlemobile.gamecenter.DoodleMobileAnaylise;
import com.doodlemobile.gamecenter.utils.DGlobalParams;
import com.doodlemobile.promo.PromoServer;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DDownFullScreenImageTest {
	Context context = RuntimeEnvironment.getApplication();

	// a fresh start: nothing in memory
	@Before
	public void setUp() throws Exception {
		DoodleMobileAnaylise.context = context;
		// mImageArray is private, so setAccessible is needed to write it; passing null as the
		// target works because the field is static.
		Field f = DDownFullScreenImage.class.getDeclaredField("mImageArray");
		f.setAccessible(true);
		f.set(null, null);
	}

	@Test
	public void fetchesThenUsesSavedImage() throws Exception {
		HttpServer server = PromoServer.start(8765);
		try {
			assertEquals(DGlobalParams.Client_SUCCESS, DDownFullScreenImage.connectServer(context));
			assertTrue(new DDownFullScreenImage(context).DownFullScreenPic(context, FullScreen.game.getFullScreenFeatureURI()));
		} finally {
			server.stop(0);
		}
		// Calling setUp again drops the images fetched above. With the server already stopped in
		// the finally block, the next DownFullScreenPic can only succeed from what was saved.
		setUp();
		DDownFullScreenImage down = new DDownFullScreenImage(context);
		assertTrue(down.DownFullScreenPic(context, FullScreen.game.getFullScreenFeatureURI()));
		// The saved picture decodes back at full size, 800 pixels wide.
		assertEquals(800, down.getFullScreenPic().getWidth());
	}

	@Test
	public void noServerNoPromo() {
		// No server is started in this test, so nothing answers on 8765 and each call below must
		// fail.
		assertEquals(DGlobalParams.Client_ERROR, DDownFullScreenImage.connectServer(context));
		DDownFullScreenImage down = new DDownFullScreenImage(context);
		assertFalse(down.isImageExist(context, "http://127.0.0.1:8765/feature.jpg"));
		assertFalse(down.DownFullScreenPic(context, "http://127.0.0.1:8765/feature.jpg"));
	}
}
