/*
 * Declares the view operations presenters can call: loading dialogs keyed by tag, toasts, a
 * liveness check, and access to strings, resources and the host activity. BaseActivity,
 * BaseFragment and BaseDialogFragment implement it.
 */
package com.elnolin.card.module.base.mvp.view;

import android.app.Activity;
import android.content.res.Resources;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;

/**
 * 基础View，所有View的基类，定义了常用的View方法
 */

public interface BaseView {

    /**
     * 展示loading
     */
    void showBaseLoadingProgressDialog();

    /**
     * In all three base classes, this shows a rotating loading dialog with icon id -1.
     */
    void showLoadingProgressDialog(@Nullable String loadingString);

    void showLoadingProgressDialog(@Nullable String loadingString, int accessIconId, boolean isRotate);

    /**
     * 移除已显示的loading
     */
    void removePrevDialog();

    /**
     * In all three base classes, a null or empty tag means the loading dialog's tag.
     */
    void removePrevDialog(String dialogTag);

    /**
     * 显示错误toast
     */
    void showErrorToast(String errorString);

    /**
     * 显示正常toast
     *
     * @param errorString
     */
    void showToast(String errorString);

    /**
     * 判断当前view是否可用
     */
    boolean isActive();

    /**
     * 获取string信息
     *
     * @param resId id
     * @return string信息
     */
    String getString(@StringRes int resId);



    /**
     * Fragment already provides this, and BaseActivity implements it by returning itself.
     */
    Activity getActivity();

    /**
     * Activity and Fragment both provide getResources and getString, so implementers need not
     * write them.
     */
    Resources getResources();
}
