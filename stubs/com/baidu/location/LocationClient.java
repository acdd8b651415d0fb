// Stand-in for the Baidu location SDK (device): this machine has no positioning hardware, so the
// fix comes from the JVM system properties coffenet.lat / coffenet.lng (and coffenet.city for the
// address); without them every request ends in a failed fix.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    public static final String PROP_LAT = "coffenet.lat";
    public static final String PROP_LNG = "coffenet.lng";
    public static final String PROP_CITY = "coffenet.city";

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started = false;
    private BDLocation lastKnown;

    public LocationClient(Context context) {
        this.context = context;
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    /** Starts the client; it reports one fix to the listeners. A second start while running does nothing. */
    public void start() {
        if (started) {
            return;
        }
        started = true;
        // Only this one fix is posted, unlike the real client, which keeps reporting fixes at the
        // option's scan interval when one of a second or more is set.
        postFix();
    }

    /**
     * Asks a running client for another fix.
     *
     * @return 0 when the request was made, 1 when the client is not started
     */
    public int requestLocation() {
        if (!started) {
            return 1;
        }
        postFix();
        return 0;
    }

    /** Stops the client; fixes not delivered yet are dropped. */
    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    public BDLocation getLastKnownLocation() {
        return lastKnown;
    }

    private void postFix() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                BDLocation location = locate();
                if (location.getLocType() != BDLocation.TypeCriteriaException) {
                    lastKnown = location;
                }
                for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    /** Makes a fix from the system properties, or a failed fix when they are missing or not numbers. */
    private BDLocation locate() {
        BDLocation location = new BDLocation();
        Double lat = parse(System.getProperty(PROP_LAT));
        Double lng = parse(System.getProperty(PROP_LNG));
        if (lat == null || lng == null || lat < -90 || lat > 90 || lng < -180 || lng > 180) {
            location.setLocType(BDLocation.TypeCriteriaException);
            location.setLatitude(Double.MIN_VALUE);
            location.setLongitude(Double.MIN_VALUE);
            return location;
        }
        location.setLocType(option.isOpenGps() && option.getLocationMode() != LocationClientOption.LocationMode.Battery_Saving
                ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation);
        location.setLatitude(lat);
        location.setLongitude(lng);
        if (option.isAddressNeeded()) {
            String city = System.getProperty(PROP_CITY);
            location.setCity(city == null ? "" : city);
        }
        return location;
    }

    private static Double parse(String value) {
        if (value == null || value.trim().length() == 0) {
            return null;
        }
        try {
            double d = Double.parseDouble(value.trim());
            return Double.isNaN(d) || Double.isInfinite(d) ? null : d;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
