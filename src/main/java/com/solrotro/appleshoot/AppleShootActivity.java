/*
 * Android entry point. onCreate runs the bootstrap, publishes the activity and a main-thread
 * handler in GameGlobal, and starts the game. It then fetches the promo picture on a background
 * thread and adds the overlay on the UI thread only if both the server check and the download
 * succeed. The game posts integer codes to the handler, and onGameMessage maps them to market
 * links, coin purchases, or showing and hiding the overlay.
 */
package com.solrotro.appleshoot;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.doodlemobile.gamecenter.DoodleMobileAnaylise;
import com.doodlemobile.gamecenter.fullscreen.DDownFullScreenImage;
import com.doodlemobile.gamecenter.fullscreen.DFullScreenLayout;
import com.doodlemobile.gamecenter.fullscreen.FullScreen;
import com.doodlemobile.gamecenter.utils.DGlobalParams;
import com.solrotro.billing.Billing;

import app.bootstrap.Bootstrap;

/**
 * The Android start: runs the loader's bootstrap, then the game, and carries out the game's handler
 * messages.
 */
public class AppleShootActivity extends AndroidApplication {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bootstrap.START(this);
		// Must be set before the game's create runs, since create loads saved data through it.
		GameGlobal.gameActivity = this;
		// Bound to the main looper, so messages posted from the game's render thread are handled
		// on the UI thread.
		GameGlobal.handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				onGameMessage(msg.what);
			}
		};
		initialize(new AppleShoot(), false);
		DoodleMobileAnaylise.context = this;
		new Thread() {
			public void run() {
				final DDownFullScreenImage down = new DDownFullScreenImage(AppleShootActivity.this);
				// Reads FullScreen.game, which must be set by then; the && skips the download when
				// the server check fails.
				if (DDownFullScreenImage.connectServer(AppleShootActivity.this) == DGlobalParams.Client_SUCCESS
						&& down.DownFullScreenPic(AppleShootActivity.this, FullScreen.game.getFullScreenFeatureURI()))
					runOnUiThread(new Runnable() {
						public void run() {
							showPromo(down.getFullScreenPic());
						}
					});
			}
		}.start();
	}

	void showPromo(Bitmap pic) {
		FullScreen.layout = new DFullScreenLayout(this, null, getResources().getDisplayMetrics());
		((ImageView) FullScreen.layout.findViewById(R.id.dm_fullscreen_image)).setImageBitmap(pic);
		FullScreen.layout.setFeatureGame(FullScreen.game);
		addContentView(FullScreen.layout, new ViewGroup.LayoutParams(-1, -1));
	}

	void onGameMessage(int what) {
		switch (what) {
		case 1:
			openMarket(getString(R.string.more_games_uri));
			break;
		case 20:
			openMarket("market://details?id=" + getPackageName());
			break;
		case 100: case 101: case 102: case 103: case 104: case 105:
			// Codes 100 to 105 map to pack indexes 0 to 5, so 103 becomes 3; the outcome is stored
			// for the game to poll.
			GameGlobal.buyCoinsSuccess = Billing.buy(what - 100);
			break;
		case 2: case 8: case 10:
			FullScreen.show(true);
			break;
		case 3: case 4: case 7: case 9: case 11:
			FullScreen.show(false);
			break;
		}
	}

	void openMarket(String uri) {
		try {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
		} catch (Exception e) {
			Log.e("AS", "market error: " + e.toString());
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) GameGlobal.hasFocus = true;
	}
}
