// Stand-in for the AMap search SDK (its server can't be had here): searches a small place file.
package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItemV2;

import java.util.ArrayList;

/**
 * Stand-in for the AMap search SDK (its service can't be reached here): one page of places found.
 */
public class PoiResultV2 {
    private final ArrayList<PoiItemV2> pois;

    PoiResultV2(ArrayList<PoiItemV2> pois) {
        this.pois = pois;
    }

    public ArrayList<PoiItemV2> getPois() {
        return pois;
    }
}
