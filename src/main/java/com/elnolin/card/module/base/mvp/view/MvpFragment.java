package com.elnolin.card.module.base.mvp.view;

import android.os.Bundle;
import android.view.View;

/**
 * BaseFragment with presenter hooks: initPresenter and onInitData run in onCreate, initView once
 * the layout is bound.
 */
public abstract class MvpFragment extends BaseFragment {

    protected abstract void initView(View view, Bundle savedInstanceState);

    protected void initPresenter() {
    }

    protected void onInitData() {
    }

    @Override
    protected void initData() {
        initPresenter();
        onInitData();
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        initView(rootView, savedInstanceState);
    }

    protected void showLoading() {
        showBaseLoadingProgressDialog();
    }
}
