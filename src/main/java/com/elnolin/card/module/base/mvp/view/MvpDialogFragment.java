/*
 * Adapts BaseDialogFragment's initData and initViews hooks to readArguments and initView. It also
 * maps showLoading and hideLoading onto the base loading-dialog calls, so subclasses implement
 * only the two abstract methods.
 */
package com.elnolin.card.module.base.mvp.view;

import android.os.Bundle;
import android.view.View;

/**
 * BaseDialogFragment with readArguments in onCreate and initView once the layout is bound.
 */
public abstract class MvpDialogFragment extends BaseDialogFragment {

    protected abstract void readArguments();

    protected abstract void initView(View contentView, Bundle savedInstanceState);

    @Override
    protected void initData() {
        readArguments();
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        initView(rootView, savedInstanceState);
    }

    protected void showLoading() {
        showBaseLoadingProgressDialog();
    }

    protected void hideLoading() {
        removePrevDialog();
    }
}
