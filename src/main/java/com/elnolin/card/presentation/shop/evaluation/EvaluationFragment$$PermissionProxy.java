/*
 * Routes permission results to EvaluationFragment: a granted request with code 2 calls its camera
 * callback, any other code does nothing, and no rationale is ever shown.
 */
package com.elnolin.card.presentation.shop.evaluation;

import com.elnolin.card.library.permission.PermissionProxy;

public class EvaluationFragment$$PermissionProxy implements PermissionProxy<EvaluationFragment> {

    @Override
    public void grant(EvaluationFragment target, int requestCode) {
        switch (requestCode) {

            case 2:
                target.requestCameraSuccess();
                break;
        }
    }

    @Override
    public void rationale(EvaluationFragment target, int requestCode) {
    }

    @Override
    public boolean needShowRationale(final int requestCode) {
        return false;
    }

}
