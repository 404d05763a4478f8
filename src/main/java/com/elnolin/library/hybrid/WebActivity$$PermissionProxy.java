/*
 * Routes granted permission requests for WebActivity: request code 3 calls the location callback,
 * 5 calls the camera callback, and any other code does nothing.
 */
package com.elnolin.library.hybrid;

import com.elnolin.card.library.permission.PermissionProxy;

public class WebActivity$$PermissionProxy implements PermissionProxy<WebActivity> {

    @Override
    public void grant(WebActivity target, int requestCode) {
        // These cases match the LOCATION_PERMISSION_REQUEST_CODE (3) and
        // CAMERA_PERMISSION_REQUEST_CODE (5) constants in WebActivity.
        switch (requestCode) {
            case 3:
                target.requestLocationSuccess();
                break;
            case 5:
                target.requestCameraSuccess();
                break;
        }
    }

    @Override
    public void rationale(WebActivity target, int requestCode) {
    }

    @Override
    public boolean needShowRationale(int requestCode) {
        return false;
    }
}
