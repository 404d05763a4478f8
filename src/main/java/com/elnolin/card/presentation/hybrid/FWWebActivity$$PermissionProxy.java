/*
 * Maps granted permission request codes to FWWebActivity's handlers: 3 calls
 * onLocationPermissionGranted, 5 calls onCameraPermissionGranted, and other codes do nothing; no
 * rationale is ever requested.
 */
package com.elnolin.card.presentation.hybrid;

import com.elnolin.card.library.permission.PermissionProxy;

public class FWWebActivity$$PermissionProxy implements PermissionProxy<FWWebActivity> {

    @Override
    public void grant(FWWebActivity o, int requestCode) {
        switch (requestCode) {
        case 3:
            o.onLocationPermissionGranted();
            break;
        case 5:
            o.onCameraPermissionGranted();
            break;
        default:
            break;
        }
    }

    @Override
    public void rationale(FWWebActivity o, int requestCode) {
    }

    @Override
    public boolean needShowRationale(int requestCode) {
        return false;
    }

}
