// Stand-in for the AMap location SDK (a device service, not here): reports a fix from a setting.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the AMap location SDK (a device service, not here). The "device" position is the
 * system property guard.location, "lat,lon,city,cityCode,street" (default: Xinjiekou, Nanjing).
 * Each startLocation delivers one fix on the main thread, unless stopLocation or onDestroy comes
 * first; a malformed setting gives a fix with error code 1. As with the SDK, a client can only be
 * built after the privacy notice was shown and agreed to.
 */
public class AMapLocationClient {

    private static final String DEFAULT_LOCATION = "32.041544,118.784179,南京市,025,中山路";

    private static boolean privacyShown;
    private static boolean privacyAgreed;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onLocationChanged(readFix());
            }
        }
    };

    public AMapLocationClient(Context context) throws Exception {
        if (!privacyShown || !privacyAgreed) {
            throw new Exception("privacy notice not shown and agreed before creating the location client");
        }
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        handler.removeCallbacks(deliver);
        handler.post(deliver);
    }

    public void stopLocation() {
        handler.removeCallbacks(deliver);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private static AMapLocation readFix() {
        String[] parts = System.getProperty("guard.location", DEFAULT_LOCATION).split(",");
        try {
            if (parts.length == 5) {
                return new AMapLocation(AMapLocation.LOCATION_SUCCESS, Double.parseDouble(parts[0].trim()),
                        Double.parseDouble(parts[1].trim()), parts[2].trim(), parts[3].trim(), parts[4].trim());
            }
        } catch (NumberFormatException ignored) {
            // falls through to the error fix
        }
        return new AMapLocation(AMapLocation.ERROR_CODE_INVALID_PARAMETER, 0, 0, null, null, null);
    }
}
