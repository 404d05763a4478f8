/*
 * Routes permission grants to ShopInfoFragment by request code. Code 2 runs requestCameraSuccess
 * and code 4 runs onRequestPhonePermission, matching the @PermissionGrant values there. Other
 * codes are ignored, and no rationale is ever shown.
 */
package com.elnolin.card.presentation.home.shopinfo;

import com.elnolin.card.library.permission.PermissionProxy;

public class ShopInfoFragment$$PermissionProxy implements PermissionProxy<ShopInfoFragment> {
    @Override
    public void grant(ShopInfoFragment target, int requestCode) {
        switch(requestCode){
            case 2:
                target.requestCameraSuccess();
                break;
            case 4:
                target.onRequestPhonePermission();
                break;
            default:
                break;
        }
    }

    @Override
    public void rationale(ShopInfoFragment target, int requestCode) {

    }

    @Override
    public boolean needShowRationale(int requestCode) {
        return false;
    }
}
