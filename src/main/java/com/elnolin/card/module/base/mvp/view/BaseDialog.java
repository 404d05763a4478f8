/*
 * Dialog base whose show(manager, tag) always routes through showAllowingStateLoss.
 */
package com.elnolin.card.module.base.mvp.view;

import android.app.FragmentManager;

public abstract class BaseDialog extends BaseDialogFragment {

    public void show(FragmentManager manager, String tag) {
        showAllowingStateLoss(manager, tag);
    }
}
