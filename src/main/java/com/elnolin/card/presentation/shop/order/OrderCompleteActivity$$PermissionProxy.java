/*
 * Forwards permission results for OrderCompleteActivity: a grant with request code 2 calls
 * requestCameraSuccess, any other code is ignored, and no rationale is ever requested or handled.
 */
package com.elnolin.card.presentation.shop.order;

import com.elnolin.card.library.permission.PermissionProxy;

public class OrderCompleteActivity$$PermissionProxy implements PermissionProxy<OrderCompleteActivity> {
    @Override
    public void grant(OrderCompleteActivity t, int requestCode) {
        switch (requestCode) {
            case 2:
                t.requestCameraSuccess();
                break;
        }
    }

    @Override
    public void rationale(OrderCompleteActivity t, int requestCode) {

    }

    @Override
    public boolean needShowRationale(int requestCode) {
        return false;
    }
}
