/*
 * Gets one device location for a page in two steps. jsCallNative only asks for fine-location
 * permission (request code 3); the lookup starts when onLocationPermissionGranted is called. That
 * method builds a fresh client whose listener replies with latitude and longitude as JSON, or with
 * a failure. The client is then torn down through stopLocation.
 */
package com.elnolin.card.presentation.hybrid.jsPlugins;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.github.lanvitec.hybridlib.bridge.BaseJSPlugin;
import com.google.gson.Gson;
import com.elnolin.card.library.permission.MPermissions;
import com.elnolin.card.presentation.hybrid.bean.GPSObject;

/**
 * 描述:获取高德地图经纬度
 *
 */
public class JSGetLocationPlugin extends BaseJSPlugin {

    /**
     * Holds the running client between onLocationPermissionGranted and stopLocation; null when no
     * lookup is active.
     */
    private AMapLocationClient mAMapLocationClient;

    @Override
    public void jsCallNative(final String callbackId, final String params) {
        Context context = getContext();
        if (context instanceof Activity) {
            MPermissions.requestPermissions((Activity) context, 3, Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    public void onLocationPermissionGranted() {
        mAMapLocationClient = new AMapLocationClient(getContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocationLatest(true);
        option.setInterval(2000L);
        mAMapLocationClient.setLocationOption(option);
        mAMapLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // A null location is ignored and the client keeps running. Error code 0 means
                // success; any other code stops the client and reports a failure without data.
                if (aMapLocation != null) {
                    if (aMapLocation.getErrorCode() == 0) {
                        stopLocation();
                        Double latitude = aMapLocation.getLatitude();
                        Double longitude = aMapLocation.getLongitude();
                        GPSObject gpsObject = new GPSObject(latitude,longitude);
                        Gson gson = new Gson();
                        String jsonStr = gson.toJson(gpsObject);
                        reportSuccess(getCallbackId(),jsonStr);
                    } else {
                        stopLocation();
                        reportFail(getCallbackId());
                    }
                }
            }
        });
        mAMapLocationClient.startLocation();
    }


    /**
     * Stops and destroys the client, then clears the field, so a second call does nothing.
     */
    public void stopLocation() {
        if (mAMapLocationClient != null) {
            mAMapLocationClient.stopLocation();
            mAMapLocationClient.onDestroy();
        }
        mAMapLocationClient = null;
    }
}
