/*
 * Shows a net bar's position on a Baidu map and plans a walking route to it from the position
 * cached under LATITUDE and LONGITUDE. onCreate initializes the SDK before inflating the layout,
 * reads the CoffenetBean passed under the data key and shows the loading dialog. initMap then
 * creates the map and a RoutePlanSearch that reports back to this activity, and searchWalkingRoute
 * starts the search. The answer arrives in onGetWalkingRouteResult, which either draws the first
 * route or adds the destination marker and schedules a retry. The fields startNode, markerOverlay
 * and routeShown carry state from the search to that callback.
 */
package com.valvavia.coffenet.coffenet.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.activity.BaseActivity;
import com.valvavia.coffenet.base.help.CacheStore;
import com.valvavia.coffenet.base.help.CommonUtils;
import com.valvavia.coffenet.coffenet.bean.CoffenetBean;

public class BaiduMapActivity extends BaseActivity implements OnGetRoutePlanResultListener {
    private MapView mapView;
    private BaiduMap baiduMap;
    private CoffenetBean coffenetBean;
    WalkingRouteResult walkingResult = null;
    TransitRouteResult transitResult = null;
    RoutePlanSearch routeSearch = null;
    PlanNode startNode = null;
    PlanNode endNode = null;
    /**
     * Built in searchWalkingRoute and added to the map on each failed result; it stays null if the
     * bean had no usable location.
     */
    OverlayOptions markerOverlay;
    /**
     * Set after the first successful route is drawn; from then on, failed results no longer
     * schedule a retry.
     */
    private boolean routeShown = false;


    /**
     * 将地图中心移到指定坐标
     */
    private void setUserMapCenter(double latitude, double longitude) {
        Log.v("pcw", "setUserMapCenter : lat : " + latitude + " lon : " + longitude);
        LatLng cenpt = new LatLng(latitude, longitude);
        // Centers on the given point at zoom level 10; a successful route later re-zooms the map
        // to the route's span through zoomToSpan.
        MapStatus mMapStatus = new MapStatus.Builder().target(cenpt).zoom(10).build();
        MapStatusUpdate u = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        baiduMap.setMapStatus(u);
    }

    /**
     * 初始化地图，获取地图默认设置
     */
    private void initMap() {
        mapView = (MapView) findViewById(R.id.bmapView);
        baiduMap = mapView.getMap();
        baiduMap.setMyLocationEnabled(true);
        routeSearch = RoutePlanSearch.newInstance();
        // Walking results come back asynchronously through onGetWalkingRouteResult on this
        // activity.
        routeSearch.setOnGetRoutePlanResultListener(this);
    }

    private void searchWalkingRoute() {
        // Without a bean, or with fewer than two location values, no search is issued, so
        // onGetWalkingRouteResult is never called for this screen.
        if (coffenetBean == null)
            return;
        if (coffenetBean.getLocation() != null && coffenetBean.getLocation().length >= 2) {
            LatLng myLatLng = null;
            BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding);
            CacheStore cacheStore = CacheStore.getInstance(this);
            MyLocationData.Builder locationBuilder = new MyLocationData.Builder();
            String lat = cacheStore.getString("LATITUDE");
            String lng = cacheStore.getString("LONGITUDE");
            // Both cached strings must be non-empty; they then become the my-location point and
            // the route's start, otherwise startNode keeps its earlier value, null on first use.
            if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
                locationBuilder.latitude(Double.valueOf(lat));
                locationBuilder.longitude(Double.valueOf(lng));
                baiduMap.setMyLocationData(locationBuilder.build());
                myLatLng = new LatLng(Double.valueOf(lat), Double.valueOf(lng));
            }
            // The location array holds longitude first and latitude second: a location of {116.4,
            // 39.9} becomes LatLng(39.9, 116.4).
            LatLng ll = new LatLng(coffenetBean.getLocation()[1], coffenetBean.getLocation()[0]);
            markerOverlay = new MarkerOptions()
                    .position(ll)
                    .icon(mCurrentMarker)
                    .zIndex(9).draggable(true);
            setUserMapCenter(coffenetBean.getLocation()[1], coffenetBean.getLocation()[0]);
            // A null startNode is what the failure branch of onGetWalkingRouteResult checks to
            // stop retrying and close the dialog.
            if (myLatLng != null)
                startNode = PlanNode.withLocation(myLatLng);
            endNode = PlanNode.withLocation(ll);
            routeSearch.walkingSearch((new WalkingRoutePlanOption())
                    .from(startNode).to(endNode));
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView because the layout inflates a MapView, which needs the SDK
        // initialized with the application context.
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.activity_baidu_map);
        // The bean may be absent; the title then stays unset and searchWalkingRoute returns at
        // once.
        if (getIntent() != null)
            coffenetBean = (CoffenetBean) getIntent().getSerializableExtra(getDataKey());
        if (coffenetBean != null)
            setTitleText(coffenetBean.getTitle());

        CommonUtils.showLoading(this);
        initBackButton();
        initMap();
        searchWalkingRoute();
    }

    @Override
    protected void onDestroy() {
        // The MapView is destroyed before the activity itself. A destroyed search drops the
        // retries still pending.
        routeSearch.destroy();
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult result) {
        //获取步行线路规划结果
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            // On a null or failed result, the destination marker is added and WalkingSearchTask is
            // posted after 1000 ms. The task is not posted once a route has been shown. Each
            // failure adds the marker again. Without a cached position there is nothing to route
            // from, so only the marker stays and the loading dialog is closed.
            baiduMap.addOverlay(markerOverlay);
            if (startNode == null) {
                CommonUtils.dismissDialog();
            } else if (!routeShown) {
                new Handler().postDelayed(new WalkingSearchTask(this), 1000);
            }
        }
        // The failure branch above has already run for a null or erroneous result; these checks
        // only decide what happens next.
        if (result == null) {
            return;
        }
        if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            return;
        }
        // Only the first route line is drawn. The overlay also becomes the map's marker-click
        // listener, and the loading dialog is closed.
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            RouteOverlay routeOverlay = new RouteOverlay(this, baiduMap);
            baiduMap.setOnMarkerClickListener(routeOverlay);
            routeOverlay.setData(result.getRouteLines().get(0));
            routeOverlay.addToMap();
            routeOverlay.zoomToSpan();
            routeShown = true;
            CommonUtils.dismissDialog();
        } else {
            // Any other error code ends up here after the marker was added and a retry was
            // possibly scheduled above.
            Log.d("route result", "结果数<0");
            return;
        }

    }

    /**
     * The remaining callbacks are required by OnGetRoutePlanResultListener but stay empty, since
     * only walking searches are issued.
     */
    @Override
    public void onGetTransitRouteResult(TransitRouteResult result) {

    }

    @Override
    public void onGetMassTransitRouteResult(MassTransitRouteResult result) {

    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult result) {

    }

    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult result) {

    }

    @Override
    public void onGetBikingRouteResult(BikingRouteResult result) {

    }

}
