/*
 * Keeps app-wide state for the process: a static instance set in onCreate, the signed-in user with
 * its game role and points, and the last accepted location. onCreate initializes SDKInitializer
 * and EaseUI, starts MesageReceiveService, fetches the cache store, loads the dictionaries and
 * installs an OkHttp client with 10-second connect and read timeouts. startLocation or
 * requestLocation begin a fix with this object as the listener. onReceiveLocation accepts the fix,
 * falls back to cached coordinates when it failed, caches good ones, broadcasts
 * action_refresh_event and stops the client. The location path uses prefs, so it must only run
 * after onCreate.
 */
package com.valvavia.coffenet;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.hyphenate.easeui.controller.EaseUI;
import com.valvavia.coffenet.base.help.CacheStore;
import com.valvavia.coffenet.base.help.baidu.BaiduLocationResultcode;
import com.valvavia.coffenet.base.service.MesageReceiveService;
import com.valvavia.coffenet.dictionary.DictionaryManager;
import com.valvavia.coffenet.user.bean.GameRoleBean;
import com.valvavia.coffenet.user.bean.UserBean;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class MApplication extends Application implements BDLocationListener {

    /**
     * Assigned in onCreate; getInstance returns null before that.
     */
    private static MApplication instance;
    /**
     * The last fix accepted by onReceiveLocation, either live or rebuilt from the cached
     * coordinates; null until the first accepted callback.
     */
    private BDLocation location;
    private UserBean user = null;
    /**
     * The signed-in user's bound game role, as the Mine page last loaded it; null when none.
     */
    private GameRoleBean gameRole;
    /**
     * The signed-in user's points (战豆), as last read from the mall.
     */
    public static int myScore;

    /**
     * Stores LONGITUDE and LATITUDE as decimal strings. It is assigned in onCreate, so
     * saveLocation and onReceiveLocation must only run after that.
     */
    CacheStore prefs;

    /**
     * Null until startLocation runs; requestLocation uses that null to decide whether to build a
     * client.
     */
    private LocationClient locationClient;

    private boolean flag = false;
    public static MApplication getInstance(){
        return instance;
    }

    /**
     * Field initializers run when the object is constructed, before onCreate, so both interceptors
     * receive this application before instance or prefs are set.
     */
    public Interceptor timingInterceptor = new RequestTimingInterceptor(this);
    private Interceptor responseLogInterceptor = new ResponseLogInterceptor(this);

    /**
     * 保存最后定位的位置信息
     */
    private void saveLocation(double longitude, double latitude) {
        // The guard keeps a failed or empty fix from overwriting the last good pair. For example,
        // (0.0, 31.2) is not saved, and neither is the Double.MIN_VALUE longitude that
        // onReceiveLocation treats as failure.
        if(longitude != 0D && latitude != 0D && longitude != Double.MIN_VALUE) {
            prefs.putString("LONGITUDE", String.valueOf(longitude));
            prefs.putString("LATITUDE", String.valueOf(latitude));
        }

    }

    /**
     * The context argument is not used; this returns the user last passed to setUser, or null.
     */
    public UserBean getUser(Context context){
        return user;
    }

    /**
     * A non-null user leaves gameRole and myScore as they were; only null clears them.
     */
    public void setUser(UserBean user){
        this.user = user;
        // Signing out drops the role and points that belonged to the previous user.
        if (user == null) {
            gameRole = null;
            myScore = 0;
        }
    }

    public GameRoleBean getGameRole(){
        return gameRole;
    }

    public void setGameRole(GameRoleBean gameRole){
        this.gameRole = gameRole;
    }

    public void setFlag(Boolean flag){
        this.flag = flag;
    }

    public BDLocation getLocation(){
        return location;
    }

    /**
     * Each call builds a new client, replaces the field and registers this object as the listener
     * on the new client.
     */
    public void startLocation(){
        //声明LocationClient类
        locationClient = new LocationClient(getApplicationContext());

        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式
        option.setCoorType("gcj02");
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        option.setAddrType("all");
        option.setProdName("TiTa");
        locationClient.setLocOption(option);

        //注册监听函数
        locationClient.registerLocationListener(this);
        locationClient.start();//开始定位请求
    }

    /**
     * onReceiveLocation stops the client after every callback, so a reused client is restarted
     * here before the fix is requested.
     */
    public void requestLocation(){
        if (locationClient!=null){
            if (!locationClient.isStarted()){
                locationClient.start();
            }
            locationClient.requestLocation();
        }else {
            startLocation();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //在使用SDK各组件之前初始化context信息，传入ApplicationContext
        SDKInitializer.initialize(getApplicationContext());
        EaseUI.getInstance().init(this,null);
        startService(new Intent(this, MesageReceiveService.class));

        // Set only after the SDK init, EaseUI init and service start, so getInstance() still
        // returns null during those calls.
        instance = MApplication.this;
        prefs = CacheStore.getInstance(this);
        // 加载配置接口
        DictionaryManager.getInstance(this).loadAll();

        // 10000 ms is 10 s for both the connect phase and the read phase.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                .readTimeout(10000L, TimeUnit.MILLISECONDS).build();
        //初始化okhttp
        OkHttpUtils.initClient(okHttpClient);
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        if(bdLocation != null ) {
            // A Double.MIN_VALUE longitude marks a failed fix. The return code is logged, then the
            // cached pair is used. When there is no cache, the client stops and the method returns
            // without changing location or broadcasting.
            if (bdLocation.getLongitude() == Double.MIN_VALUE){  //定位失败
                System.out.println("定位失败返回码：" + bdLocation.getLocType() + BaiduLocationResultcode.getResultMessage(bdLocation.getLocType()));
                String longitude = prefs.getString("LONGITUDE");
                String latitude = prefs.getString("LATITUDE");
                // A null for either string, or an empty longitude, counts as having no cached
                // pair.
                if(longitude == null || latitude == null || longitude.length() == 0) {
                    locationClient.stop();
                    return;
                } else{
                    bdLocation.setLongitude(Double.valueOf(longitude));
                    bdLocation.setLatitude(Double.valueOf(latitude));
                }
            }
            System.out.println("applictaion获取地理位置：" + bdLocation.getLongitude() + "------" + bdLocation.getLatitude());
             // In the fallback case this writes the same cached pair back again.
             saveLocation(bdLocation.getLongitude(), bdLocation.getLatitude());
            location = bdLocation;
            sendBroadcast(new Intent("action_refresh_event"));
        }

        // Every callback ends with the client stopped, either here or just before the early
        // return, including when bdLocation is null.
        locationClient.stop();
    }
}
