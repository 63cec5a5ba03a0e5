/*
 * Full-screen promotional view that inflates the host app's "dm_fullscreen_layout" resource and
 * maps each finger release to a screen region using the DisplayMetrics passed in. Releases hide
 * the view or open the market URI of the game set through setFeatureGame, then log a click.
 * setFeatureGame must be called before a release lands in a button area.
 */
package com.doodlemobile.gamecenter.fullscreen;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.doodlemobile.gamecenter.DoodleMobileAnaylise;

public class DFullScreenLayout extends RelativeLayout {

	/**
	 * This placeholder is replaced by the constructor argument.
	 */
	private DisplayMetrics metrics = new DisplayMetrics();
	private DFullScreenGame fsg = null;
	private Context context = null;

	public DFullScreenLayout(Context context, AttributeSet atts,
			DisplayMetrics metrics) {
		super(context, atts);
		this.context = context;
		this.metrics = metrics;
		String service = Context.LAYOUT_INFLATER_SERVICE;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(service);
		String pkName = context.getPackageName();
		int id = context.getResources().getIdentifier("dm_fullscreen_layout",
				"layout", pkName);
		inflater.inflate(id, this);

	}

	public boolean isLanscape() {
		// Equal width and height count as portrait.
		return metrics.widthPixels > metrics.heightPixels;
	}

	// a tap in the top-right corner hides the layout; a tap in the lower-left area is the market button
	public boolean onTouchEvent(MotionEvent motionEvent) {
		// Only a finger release acts; other actions fall through.
		if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
			if (isLanscape()) {
				// Landscape close area is the right tenth and top fifth, e.g. at 1280x720: x >
				// 1152 and y < 144.
				if (motionEvent.getX() > metrics.widthPixels * 9 / 10.0f
						&& motionEvent.getY() < metrics.heightPixels / 5.0f) {
					setVisibility(GONE);
				} else {
					// Landscape button is x between 1/6 and 1/2 of the width and y below 2/3 of
					// the height, e.g. at 1280x720: 213 < x < 640 and y > 480.
					if (motionEvent.getX() < metrics.widthPixels / 2.0f
							&& motionEvent.getX() > metrics.widthPixels / 6.0f
							&& motionEvent.getY() > metrics.heightPixels * 2
									/ 3.0f) {
						try {
							Uri appUri = Uri.parse(fsg.getFullScreenMarketURI());
							Intent fullScreenIntent = new Intent(
									Intent.ACTION_VIEW, appUri);
							context.startActivity(fullScreenIntent);
							setVisibility(GONE);
						} catch (Exception e) {
							Toast.makeText(context,
									"Open Android Market Failed ... ",
									Toast.LENGTH_SHORT).show();
							e.printStackTrace();
						}
						// Logged whether or not the activity started; the label is the text after
						// the first "=" in the market URI.
						DoodleMobileAnaylise.logEvent(
								2,
								fsg.getFullScreenMarketURI().split("=")[1],
								"Clicks",
								"DFullScreenLayout", false);

					}

				}
			} else {
				// Portrait close area is the right fifth and top tenth, e.g. at 720x1280: x > 576
				// and y < 128.
				if (motionEvent.getX() > metrics.widthPixels * 4 / 5.0f
						&& motionEvent.getY() < metrics.heightPixels / 10.0f) {
					setVisibility(GONE);
				} else {
					// Portrait button is the left half and bottom fifth, e.g. at 720x1280: x < 360
					// and y > 1024.
					if (motionEvent.getX() < metrics.widthPixels / 2.0f
							&& motionEvent.getY() > metrics.heightPixels * 4
									/ 5.0f) {
						try {
							Uri appUri = Uri.parse(fsg.getFullScreenMarketURI());
							Intent fullScreenIntent = new Intent(
									Intent.ACTION_VIEW, appUri);
							context.startActivity(fullScreenIntent);
							setVisibility(GONE);
						} catch (Exception e) {
							Toast.makeText(context,
									"Open Android Market Failed ... ",
									Toast.LENGTH_SHORT).show();
							e.printStackTrace();
						}
						DoodleMobileAnaylise.logEvent(
								16,
								fsg.getFullScreenMarketURI().split("=")[1],
								"Clicks",
								"DFullScreenLayout", false);

					}
				}
			}
		}
		// Every event is consumed, so touches never reach views behind this layout.
		return true;
	}

	public void setFeatureGame(DFullScreenGame fsg) {
		this.fsg = fsg;
	}

}
