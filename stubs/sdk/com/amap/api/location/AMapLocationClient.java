// Stand-in for AMap location SDK (com.amap.api.location.AMapLocationClient): a device that reports the
// location set in the system property "amap.location" ("lat,lng"; "off" = no fix) or else People's Square,
// Shanghai, with the address of the nearest PoiData place, to its listeners on the main thread.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PoiData;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class AMapLocationClient {
    static final String LOCATION_PROPERTY = "amap.location";
    private static final int ERROR_PERMISSION = 12;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapLocationListener> listeners = new ArrayList<>();
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;
    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            AMapLocation location = locate(option.needAddress);
            for (AMapLocationListener listener : new ArrayList<>(listeners)) {
                listener.onLocationChanged(location);
            }
            if (option.onceLocation) {
                started = false;
            } else if (started) {
                handler.postDelayed(this, option.interval);
            }
        }
    };

    /**
     * The context is ignored in this stub, whereas the AMap SDK's client uses it to reach the
     * device's location services.
     */
    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void startLocation() {
        if (!started) {
            started = true;
            handler.post(report);
        }
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listeners.clear();
    }

    static AMapLocation locate(boolean needAddress) {
        String setting = System.getProperty(LOCATION_PROPERTY, "31.2304,121.4737").trim();
        AMapLocation location = new AMapLocation("lbs");
        location.setTime(System.currentTimeMillis());
        String[] latLng = setting.split(",");
        if (latLng.length != 2) {
            location.errorCode = ERROR_PERMISSION;
            location.errorInfo = "location permission missing or location service off";
            return location;
        }
        location.setLatitude(Double.parseDouble(latLng[0].trim()));
        location.setLongitude(Double.parseDouble(latLng[1].trim()));
        // Accuracy is a fixed 30 metres in this stub, whereas the AMap SDK reports the measured
        // accuracy of each fix.
        location.setAccuracy(30f);
        if (needAddress) {
            PoiItem near = PoiData.nearest(location.getLatitude(), location.getLongitude());
            location.province = near.getProvinceName();
            location.city = near.getCityName();
            location.cityCode = near.getCityCode();
            location.district = near.getAdName();
            location.adCode = near.getAdCode();
            location.address = near.getProvinceName() + " " + near.getCityName() + " " + near.getAdName() + " " + near.getSnippet();
        }
        return location;
    }
}
