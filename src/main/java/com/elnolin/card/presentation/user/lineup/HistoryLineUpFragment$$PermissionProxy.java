/*
 * Sends each granted permission request back to HistoryLineUpFragment by its request code. The
 * location, phone and camera codes each call the matching success handler, and any other code is
 * ignored. No rationale is ever requested.
 */
package com.elnolin.card.presentation.user.lineup;

import com.elnolin.card.library.permission.PermissionProxy;

public class HistoryLineUpFragment$$PermissionProxy implements PermissionProxy<HistoryLineUpFragment> {

    @Override
    public void grant(HistoryLineUpFragment source, int requestCode) {
        switch (requestCode) {
            case HistoryLineUpFragment.REQUEST_LOCATION_PERMISSION:
                source.requestLocationSuccess();
                break;
            case HistoryLineUpFragment.REQUEST_PHONE_PERMISSION:
                source.requestPhoneSuccess();
                break;
            case HistoryLineUpFragment.REQUEST_CAMERA_PERMISSION:
                source.requestCameraSuccess();
                break;
        }
    }

    @Override
    public void rationale(HistoryLineUpFragment source, int requestCode) {
    }

    @Override
    public boolean needShowRationale(int requestCode) {
        // Every request code returns false here, so rationale is never called.
        return false;
    }

}
