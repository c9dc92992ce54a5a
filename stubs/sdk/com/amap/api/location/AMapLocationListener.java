// Stand-in for the AMap location SDK (a device service, not here): reports a fix from a setting.
package com.amap.api.location;

/**
 * Stand-in for the AMap location SDK (a device service, not here): told of each fix on the main
 * thread.
 */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
