/*
 * Routes permission results for LocationCurrentFragment by request code. A grant for code 1 calls
 * onRequestLocationSuccess, and every other code does nothing.
 */
package com.elnolin.card.presentation.home.findshops.location;

import com.elnolin.card.library.permission.PermissionProxy;

public class LocationCurrentFragment$$PermissionProxy implements PermissionProxy<LocationCurrentFragment> {
    @Override
    public void grant(LocationCurrentFragment object, int requestCode) {
        // Code 1 must match the fragment's locationRequestCode; if the two drift apart, a granted
        // location permission is never acted on.
        switch (requestCode) {
            case 1:
                object.onRequestLocationSuccess();
                break;
            default:
                break;
        }
    }

    @Override
    public void rationale(LocationCurrentFragment object, int requestCode) {
        switch (requestCode) {
            case 0:
                break;
            default:
                break;
        }
    }

    @Override
    public boolean needShowRationale(int requestCode) {
        // Returns false for every request code, so no rationale step is ever signalled.
        switch (requestCode) {
            case 0:
                return false;
            default:
                break;
        }
        return false;
    }
}
