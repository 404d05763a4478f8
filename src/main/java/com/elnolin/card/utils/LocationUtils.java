/*
 * Checks whether location can be read: true only when the caller or app holds
 * ACCESS_COARSE_LOCATION and the GPS or network provider is enabled.
 */
package com.elnolin.card.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;

public class LocationUtils {

    /**
     * 判断位置信息是否可用
     */
    public static boolean isLocationEnabled(Context context) {
        // Both providers are queried before the permission check; any one enabled provider is
        // enough.
        LocationManager locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        boolean isGpsEnable = locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean isNetworkEnable = locationManager
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        boolean canReadLocation = context
                .checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        return canReadLocation && (isNetworkEnable || isGpsEnable);
    }
}
