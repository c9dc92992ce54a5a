// Stand-in for the AMap search SDK (its server can't be had here): searches a small place file.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItemV2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the AMap search SDK (its service can't be reached here): searches the place file
 * places.json beside this package. A place matches when its name or address contains the keyword
 * (an empty keyword matches all) and its type is one of the query's "|"-separated categories (no
 * categories: any type). With a query location the matches are sorted nearest first. The first
 * page of up to the page size is answered on the main thread with code 1000.
 */
public class PoiSearchV2 {

    private static final String PLACES = "/com/amap/api/services/places.json";
    private static List<Place> places;

    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearchV2(Context context, Query query) throws AMapException {
        if (query == null) {
            throw new AMapException("无效的参数 - IllegalArgumentException");
        }
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        final PoiResultV2 result = new PoiResultV2(search());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }

    private ArrayList<PoiItemV2> search() {
        String keyword = query.query == null ? "" : query.query.trim();
        Set<String> categories = new HashSet<>();
        if (query.ctgr != null && !query.ctgr.trim().isEmpty()) {
            categories.addAll(Arrays.asList(query.ctgr.trim().split("\\|")));
        }
        List<Place> found = new ArrayList<>();
        for (Place place : places()) {
            PoiItemV2 item = place.item;
            boolean keywordMatches = item.getTitle().contains(keyword) || item.getSnippet().contains(keyword);
            if (keywordMatches && (categories.isEmpty() || categories.contains(place.type))) {
                found.add(place);
            }
        }
        final LatLonPoint from = query.location;
        if (from != null) {
            Collections.sort(found, (a, b) -> Double.compare(distance(from, a.item.getLatLonPoint()),
                    distance(from, b.item.getLatLonPoint())));
        }
        ArrayList<PoiItemV2> page = new ArrayList<>();
        for (int i = 0; i < found.size() && i < query.pageSize; i++) {
            page.add(found.get(i).item);
        }
        return page;
    }

    /**
     * Great-circle distance in metres.
     */
    private static double distance(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    private static synchronized List<Place> places() {
        if (places == null) {
            try (InputStream in = PoiSearchV2.class.getResourceAsStream(PLACES)) {
                if (in == null) {
                    throw new IllegalStateException(PLACES + " is missing from the class path");
                }
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
                JSONArray array = new JSONArray(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
                List<Place> list = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject o = array.getJSONObject(i);
                    PoiItemV2 item = new PoiItemV2(o.getString("id"),
                            new LatLonPoint(o.getDouble("lat"), o.getDouble("lon")),
                            o.getString("name"), o.getString("address"), o.getString("province"),
                            o.getString("city"), o.getString("cityCode"), o.getString("district"));
                    list.add(new Place(item, o.getString("type")));
                }
                places = list;
            } catch (IOException | JSONException e) {
                throw new IllegalStateException("cannot read " + PLACES, e);
            }
        }
        return places;
    }

    private static class Place {
        final PoiItemV2 item;
        final String type;

        Place(PoiItemV2 item, String type) {
            this.item = item;
            this.type = type;
        }
    }

    /**
     * What to search: a keyword, "|"-separated place types, an optional point to sort by distance
     * from, and a page size (default 10).
     */
    public static class Query {
        private final String query;
        private final String ctgr;
        private LatLonPoint location;
        private int pageSize = 10;

        public Query(String query, String ctgr) {
            this.query = query;
            this.ctgr = ctgr;
        }

        public void setLocation(LatLonPoint location) {
            this.location = location;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    /**
     * Told of search results on the main thread.
     */
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResultV2 result, int code);

        void onPoiItemSearched(PoiItemV2 item, int code);
    }
}
