/*
 * Tests the place picker from its two callers. From the home tab, the picker lists places near the
 * fix, and reloads them when the map is dragged and the finger lifts. It then narrows the list to
 * a keyword search. On a pick, it stores the place in the USER preferences, updates the home label
 * and reloads the expert list with distances. From the address editor, a pick is only returned as
 * a result, and the stored selection flag stays false. The map field holds the picker under test,
 * so the helpers can read its place list and tap its first row.
 */
package com.midevia.guard.ui.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.blankj.utilcode.util.SPUtils;
import com.midevia.guard.AppTest;
import com.midevia.guard.R;
import com.midevia.guard.ui.main.MainActivity;
import com.midevia.guard.ui.mine.EditServiceLocateActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MapActivityTest extends AppTest {
    private MapActivity map;

    @Before
    public void allowLocation() throws Exception {
        // Location and phone-state permissions are granted before any screen starts, so no
        // permission request stands between launch and the place list.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        loginAs(PHONE);
    }

    private String firstPlace() {
        // Returns an empty string while the list is empty, so waitUntil can poll without an index
        // error.
        return map.poiItemV2s.isEmpty() ? "" : map.poiItemV2s.get(0).getTitle();
    }

    private void pickFirst() {
        ((RecyclerView) map.findViewById(R.id.rv_poi)).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(map.isFinishing());
        // A pick finishes the picker with result code 2, which both callers then receive.
        assertEquals(2, shadowOf(map).getResultCode());
    }

    @Test
    public void placePickedFromHomeIsStoredAndAnnounced() {
        MainActivity main = launch(MainActivity.class);
        // The expert list is read from the fragment tagged f1, and the locate label from the one
        // tagged f0.
        View home = main.getSupportFragmentManager().findFragmentByTag("f0").getView();
        RecyclerView experts = main.getSupportFragmentManager().findFragmentByTag("f1").getView().findViewById(R.id.rv_doctor);
        home.findViewById(R.id.tv_locate).performClick();
        map = launch(MapActivity.class, nextActivity());
        waitUntil("places near the fix", () -> firstPlace().equals("新街口百货商店"));
        assertEquals("南京市", ((TextView) map.findViewById(R.id.tv_locate)).getText().toString());

        // the map is dragged to Fuzimiao and the finger lifts
        MapView mapView = map.findViewById(R.id.map);
        // Moving the camera alone is not the trigger; the down/up touch pair stands for the finger
        // lifting, after which places around the new centre are expected.
        mapView.getMap().moveCamera(CameraUpdateFactory.newLatLng(new LatLng(32.020337, 118.788710)));
        mapView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 100, 0));
        waitUntil("places near the map centre", () -> firstPlace().equals("夫子庙"));

        ((EditText) map.findViewById(R.id.et_search)).setText("博物院");
        waitUntil("the keyword's places", () -> map.poiItemV2s.size() == 1);
        // The map container is hidden while search results are shown.
        assertEquals(View.GONE, map.findViewById(R.id.rl_map).getVisibility());
        pickFirst();
        // The picked place's latitude is stored as a string in the USER preferences.
        assertEquals("32.041021", SPUtils.getInstance("USER").getString("LATITUDE"));
        assertTrue(SPUtils.getInstance("USER").getBoolean("HAS_SELECT_LOCATION"));
        // settle lets the home tab react before its label is read.
        settle();
        assertEquals("南京博物院", ((TextView) home.findViewById(R.id.tv_locate)).getText().toString());
        // the experts reload with distances from the picked place (王丽华 is 3.2 km away)
        waitUntil("the experts reload", () -> experts.getChildCount() > 0
                && experts.getChildAt(0).findViewById(R.id.tv_distance) != null
                && ((TextView) experts.getChildAt(0).findViewById(R.id.tv_distance)).getText().toString().equals("3.2km"));
    }

    @Test
    public void placePickedForAnAddressGoesBackToIt() {
        EditServiceLocateActivity address = launch(EditServiceLocateActivity.class);
        address.findViewById(R.id.ll_locate).performClick();
        Intent request = nextActivity();
        map = launch(MapActivity.class, request);
        waitUntil("places", () -> firstPlace().equals("新街口百货商店"));
        pickFirst();
        // A pick made for an address must not mark a location as selected for the app.
        assertFalse(SPUtils.getInstance("USER").getBoolean("HAS_SELECT_LOCATION"));
        // The picker's result is handed back by hand to the waiting address screen, which fills
        // its location field from it.
        shadowOf(address).receiveResult(request, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        assertEquals("新街口百货商店", ((TextView) address.findViewById(R.id.tv_locate)).getText().toString());
    }
}
