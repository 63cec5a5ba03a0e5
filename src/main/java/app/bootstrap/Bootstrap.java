/*
 * Hands the context and a fixed app key to the Loader instance's init.
 */
package app.bootstrap;

import android.content.Context;

import app.core.loader.Loader;

public class Bootstrap {

    public static void START(Context context) {
        String appKey = "YOUR_APP_KEY";
        // Static entry point, so no Bootstrap object is needed.
        Loader.getInstance(context).init(context, appKey, 2);
    }
}
