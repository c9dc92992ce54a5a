// Stand-in for the AMap search SDK (its server can't be had here): searches a small place file.
package com.amap.api.services.core;

/**
 * Stand-in for the AMap search SDK (its service can't be reached here): one place found by a
 * search. Plain fields, so it goes to JSON and back with Gson.
 */
public class PoiItemV2 {
    private String poiId;
    private LatLonPoint latLonPoint;
    private String title;
    private String snippet;
    private String provinceName;
    private String cityName;
    private String cityCode;
    private String adName;

    public PoiItemV2(String poiId, LatLonPoint latLonPoint, String title, String snippet,
                     String provinceName, String cityName, String cityCode, String adName) {
        this.poiId = poiId;
        this.latLonPoint = latLonPoint;
        this.title = title;
        this.snippet = snippet;
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.cityCode = cityCode;
        this.adName = adName;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    /**
     * The place's name.
     */
    public String getTitle() {
        return title;
    }

    /**
     * The place's address.
     */
    public String getSnippet() {
        return snippet;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    /**
     * The district.
     */
    public String getAdName() {
        return adName;
    }
}
