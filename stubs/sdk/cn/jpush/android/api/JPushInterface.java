// Stand-in for the JPush SDK, which is not served (push service).
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/**
 * Stand-in for the JPush SDK, which is not served: there is no push service here, so this keeps
 * the device-side state the app sets. init marks the SDK started in the "JPush" preferences and
 * setAlias stores the alias under "JPush"/"alias", where it can be observed.
 */
public class JPushInterface {

    private static final String PREFS = "JPush";
    private static final String TAG = "JPush";

    private static boolean debugMode;

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        prefs(context).edit().putBoolean("inited", true).apply();
        log("init");
    }

    /**
     * The sequence only tags the request in the log; the alias replaces any earlier one.
     */
    public static void setAlias(Context context, int sequence, String alias) {
        prefs(context).edit().putString("alias", alias).apply();
        log("setAlias sequence=" + sequence + " alias=" + alias);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static void log(String text) {
        if (debugMode) {
            Log.d(TAG, text);
        }
    }
}
