/*
 * Lets the user pick a place from points of interest around a map position and hands the choice
 * back to the calling screen. init sets up the map view, a touch listener, the location request,
 * the result list and the search box watcher. Four events set or use currentPoint and then call
 * getList: a successful fix, the fixed fallback point when permission is refused, a finger lifted
 * from the map, and any non-empty keyword typed. getList's asynchronous results refill the shared
 * poiItemV2s list. Tapping a row returns that item as JSON, and with the fromMain extra it also
 * saves the item to the "USER" preferences and posts a LocationChangeEvent.
 */
package com.midevia.guard.ui.map;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItemV2;
import com.amap.api.services.poisearch.PoiResultV2;
import com.amap.api.services.poisearch.PoiSearchV2;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.midevia.guard.MyApp;
import com.midevia.guard.adapter.PoiItemAdapter;
import com.midevia.guard.base.BaseActivity;
import com.midevia.guard.databinding.ActivityMapBinding;
import com.midevia.guard.event.LocationChangeEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 地址选择界面
 */
public class MapActivity extends BaseActivity<ActivityMapBinding> {

    /**
     * Bundle kept from onCreate; init passes it to the map view's own onCreate.
     */
    Bundle savedInstanceState;
    AMap aMap;
    /**
     * Centre point for every search. It is set by a successful fix, by the fallback in onDenied,
     * or by the camera target when a touch ends. query.setLocation receives whatever it holds,
     * including null if a keyword is typed before any of these has run.
     */
    LatLonPoint currentPoint;
    PoiItemAdapter poiItemAdapter;
    /**
     * Handed to the adapter in initAdapter. Each successful search clears and refills this same
     * list, and row clicks index into it by adapter position.
     */
    List<PoiItemV2> poiItemV2s = new ArrayList<>();
    /**
     * Created only in getLocation, after permissions are granted, so it stays null when they are
     * refused; onDestroy checks for that.
     */
    private AMapLocationClient mLocationClient;
    String cityCode;

    /**
     * Drives keyword search from the search box: empty text brings the map area back, and any
     * other text hides it and searches that keyword around currentPoint.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            String keyword = editable.toString();
            // StringUtils.isEmpty counts null and zero length as empty. Clearing the box shows the
            // map again but leaves the list holding the last keyword's results until the next
            // search.
            if (StringUtils.isEmpty(keyword)) {
                mBinding.rlMap.setVisibility(View.VISIBLE);
            } else {
                mBinding.rlMap.setVisibility(View.GONE);
                getList(keyword);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored here because the map view's onCreate is called from init, not from this method.
        this.savedInstanceState = savedInstanceState;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The 2D map view needs each activity lifecycle call (resume, pause, save state, destroy)
        // forwarded to it; these overrides do that.
        mBinding.map.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mBinding.map.onPause();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        mBinding.map.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // Locating stops with the screen, whether or not a good fix came.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        mBinding.map.onDestroy();
        super.onDestroy();
    }

    @Override
    public ActivityMapBinding getViewBinding() {
        return ActivityMapBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init() {
        setTitle("确认服务地址");
        // The map view must receive onCreate before getMap hands back the AMap used for the camera
        // and touch listener.
        mBinding.map.onCreate(savedInstanceState);
        aMap = mBinding.map.getMap();
        aMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {

                // Only ACTION_UP reacts, so a whole drag triggers one search when the finger
                // lifts. Down and move events are ignored. The camera target becomes the new
                // centre, and the search uses an empty keyword regardless of the search box text.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    CameraPosition cameraPosition = aMap.getCameraPosition();
                    currentPoint = new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);
                    getList("");
                }
            }
        });
        initLocation();
        initAdapter();
        mBinding.etSearch.addTextChangedListener(textWatcher);

    }

    private void initAdapter() {
        poiItemAdapter = new PoiItemAdapter();
        poiItemAdapter.setNewInstance(poiItemV2s);
        poiItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // Only when launched with fromMain is the choice also saved under the "USER"
                // preferences and broadcast. Otherwise the result intent is the only place it
                // goes.
                if (getIntent().getBooleanExtra("fromMain", false)) {
                    // Coordinates are saved as strings; HAS_SELECT_LOCATION marks that a choice
                    // now exists.
                    SPUtils.getInstance("USER").put("LONGITUDE", String.valueOf(poiItemV2s.get(i).getLatLonPoint().getLongitude()));
                    SPUtils.getInstance("USER").put("LATITUDE", String.valueOf(poiItemV2s.get(i).getLatLonPoint().getLatitude()));
                    SPUtils.getInstance("USER").put("STREET_INFO", poiItemV2s.get(i).getTitle());
                    SPUtils.getInstance("USER").put("CITY_NAME", poiItemV2s.get(i).getCityName());
                    SPUtils.getInstance("USER").put("CITY_CODE", poiItemV2s.get(i).getCityCode());
                    SPUtils.getInstance("USER").put("HAS_SELECT_LOCATION", true);
                    EventBus.getDefault().post(new LocationChangeEvent());
                }
                Intent it = new Intent();
                // The caller reads the chosen item from the "poi" extra as Gson JSON; result code
                // 2 is what it receives.
                it.putExtra("poi", GsonUtils.toJson(poiItemV2s.get(i)));
                setResult(2, it);
                finish();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(MapActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rvPoi.setLayoutManager(layoutManager);
        mBinding.rvPoi.setAdapter(poiItemAdapter);
    }

    private void getList(String content) {
        try {
            // The first argument is the keyword, empty when browsing nearby. The second restricts
            // matches to the listed type names, separated by "|".
            PoiSearchV2.Query query = new PoiSearchV2.Query(content, "汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施|事件活动");
            query.setLocation(currentPoint);
            // Only one page of up to 30 items is requested, so the list never grows through
            // paging.
            query.setPageSize(30);
            PoiSearchV2 poiSearchV2 = new PoiSearchV2(this, query);
            poiSearchV2.setOnPoiSearchListener(new PoiSearchV2.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResultV2 poiResultV2, int i) {
                    // A failed search has no result and leaves the list as it was.
                    if (i != AMapException.CODE_AMAP_SUCCESS) {
                        return;
                    }
                    poiItemV2s.clear();
                    poiItemV2s.addAll(poiResultV2.getPois());
                    poiItemAdapter.notifyDataSetChanged();
                }

                @Override
                public void onPoiItemSearched(PoiItemV2 poiItemV2, int i) {
                    // Only logs the item as JSON; this screen's flow does not rely on it.
                    LogUtils.e(GsonUtils.toJson(poiItemV2));
                }
            });
            poiSearchV2.searchPOIAsyn();
        } catch (AMapException e) {
            // A failure while building the search is rethrown unchecked, so it ends the app
            // instead of leaving the list stale.
            throw new RuntimeException(e);
        }

    }

    private void initLocation() {
        // These privacy flags are set before getLocation creates an AMapLocationClient, because
        // the location SDK checks them when the client is built.
        AMapLocationClient.updatePrivacyShow(MapActivity.this, true, true);
        AMapLocationClient.updatePrivacyAgree(MapActivity.this, true);
        // With FullCallback, onGranted runs only if all three permissions are granted. If any one
        // is refused, onDenied runs and the fallback point is used.
        PermissionUtils.permission("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION", "android.permission.READ_PHONE_STATE").callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(@NonNull List<String> list) {
                getLocation();
            }

            @Override
            public void onDenied(@NonNull List<String> list, @NonNull List<String> list1) {
                // 未授予定位权限时默认使用南京的位置
                currentPoint = new LatLonPoint(31.99176242, 118.79730659);
                // Uses the same zoom level, 15, as a real fix, so both paths frame the map alike.
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(31.99176242, 118.79730659), 15);
                aMap.animateCamera(cameraUpdate);
                mBinding.tvLocate.setText("南京");
                cityCode = "025";
                // An empty-keyword search lists nearby places around the fallback point right
                // away.
                getList("");
            }
        }).request();
    }

    private void getLocation() {
        try {
            // Built on the application context rather than this activity; onDestroy releases it.
            mLocationClient = new AMapLocationClient(MyApp.myApplication.getApplicationContext());
            //设置定位回调监听
            mLocationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation amapLocation) {
                    // Null or failed fixes are ignored and the client keeps reporting. The first
                    // successful fix centres the map, labels the city, runs a nearby search, then
                    // stopLocation ends further updates.
                    if (amapLocation != null) {
                        if (amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                            currentPoint = new LatLonPoint(amapLocation.getLatitude(), amapLocation.getLongitude());
                            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude()), 15);
                            aMap.animateCamera(cameraUpdate);
                            mBinding.tvLocate.setText(amapLocation.getCity());
                            cityCode = amapLocation.getCityCode();
                            getList("");
                            mLocationClient.stopLocation();
                        }
                    }
                }
            });
            //启动定位
            mLocationClient.startLocation();
        } catch (Exception e) {
            // Any failure to create or start the client is rethrown unchecked.
            throw new RuntimeException(e);
        }
    }

}
