// Stand-in for the third-party loader: logs what it is given.
package app.core.loader;

import android.content.Context;
import android.util.Log;

public class Loader {
	static Loader instance;

	public static Loader getInstance(Context context) {
		if (instance == null) instance = new Loader();
		return instance;
	}

	public void init(Context context, String appKey, int mode) {
		Log.i("Loader", "init " + appKey + " mode " + mode);
	}
}
