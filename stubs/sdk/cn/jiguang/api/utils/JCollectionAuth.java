// Stand-in for the JPush SDK, which is not served (push service).
package cn.jiguang.api.utils;

import android.content.Context;

/**
 * Stand-in for the JPush SDK's collection consent switch (the SDK is not served): the consent is
 * kept in the "JPush" preferences under "auth".
 */
public class JCollectionAuth {

    private JCollectionAuth() {
    }

    public static void setAuth(Context context, boolean auth) {
        context.getApplicationContext().getSharedPreferences("JPush", Context.MODE_PRIVATE)
                .edit().putBoolean("auth", auth).apply();
    }
}
