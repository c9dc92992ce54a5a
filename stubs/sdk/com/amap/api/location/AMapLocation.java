// Stand-in for the AMap location SDK (a device service, not here): reports a fix from a setting.
package com.amap.api.location;

/**
 * Stand-in for the AMap location SDK (a device service, not here): one fix. Error code 0 is a good
 * fix; any other code carries no place.
 */
public class AMapLocation {
    public static final int LOCATION_SUCCESS = 0;
    public static final int ERROR_CODE_INVALID_PARAMETER = 1;

    private final int errorCode;
    private final double latitude;
    private final double longitude;
    private final String city;
    private final String cityCode;
    private final String street;

    AMapLocation(int errorCode, double latitude, double longitude, String city, String cityCode, String street) {
        this.errorCode = errorCode;
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.cityCode = cityCode;
        this.street = street;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getStreet() {
        return street;
    }
}
