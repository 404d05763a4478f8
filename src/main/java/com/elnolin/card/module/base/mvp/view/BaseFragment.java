/*
 * Base for fragments. onCreate turns off the options menu and calls initData; onCreateView
 * inflates the LayoutId layout, binds it and calls initViews; onDestroyView unbinds and clears the
 * binder. The cleared binder is the view-alive flag used by isActive. Loading dialogs go in the
 * child FragmentManager on API 17 and later, found again through getFragmentManagerCompat. The
 * action-bar methods forward to the host activity's helpers when the host is a BaseActivity.
 * checkLogin can send the user to the login route when nobody is logged in.
 */
package com.elnolin.card.module.base.mvp.view;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elnolin.card.library.permission.MPermissions;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.module.base.ModuleR;
import com.elnolin.card.module.base.annotation.LayoutIdResolver;
import com.elnolin.card.module.base.data.UserCache;
import com.elnolin.card.module.base.utils.ToastUtils;
import com.elnolin.card.module.base.widget.ProgressAnimateDialog;

/**
 * 基础Fragment，所有的Fragment的基类。
 * 宿主为BaseActivity时，可配置自定义的ActionBar
 */

public abstract class BaseFragment extends Fragment implements BaseView {


    /**
     * Non-null only between onCreateView and onDestroyView; isActive relies on this.
     */
    private Unbinder unbinder;

    protected abstract void initViews(View rootView, @Nullable Bundle savedInstanceState);

    protected abstract void initData();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Declares that this fragment adds no options-menu items.
        setHasOptionsMenu(false);
        // Runs before the view is created, so bound views are not yet available.
        initData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Subclasses can override getLayoutId to pick a layout without the annotation.
        View rootView = inflater.inflate(getLayoutId(), container, false);
        // Binding happens before initViews, so bound fields are ready inside it.
        unbinder = ButterKnife.bind(this, rootView);
        initViews(rootView, savedInstanceState);
        return rootView;
    }


    protected int getLayoutId() {
        // Returns -1 when no class in the hierarchy carries LayoutId.
        return LayoutIdResolver.getLayoutId(this);
    }

    /**
     * 显示基础loading动画
     */
    @Override
    public void showBaseLoadingProgressDialog() {
        showLoadingProgressDialog(null);
    }

    /**
     * 显示loading动画，支持自定义
     */
    @Override
    public void showLoadingProgressDialog(@Nullable String loadingString) {
        showLoadingProgressDialog(loadingString, -1, true);
    }

    @Override
    public void showLoadingProgressDialog(@Nullable String loadingString, int accessIconId, boolean isRotate) {
        // Skipped when the fragment is not attached to an activity.
        if (this.isAdded()) {
            // Removes any existing loading dialog first, so only one holds the tag.
            removePrevDialog("loadingDialog");
            ProgressAnimateDialog dialog = ProgressAnimateDialog.newInstance(accessIconId, loadingString, isRotate);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                // The child manager ties the dialog to this fragment, and removePrevDialog looks
                // there through getFragmentManagerCompat.
                dialog.showAllowingStateLoss(getChildFragmentManager(), "loadingDialog");
            } else {
                dialog.showAllowingStateLoss(getFragmentManager(), "loadingDialog");
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands permission results to MPermissions so it can dispatch them for this fragment.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void removePrevDialog() {
        removePrevDialog(null);
    }

    /**
     * 检查登录状态，未登录时可跳转登录页
     *
     * @return true 已登录，false 未登录
     */
    protected boolean checkLogin(boolean navigateToLogin) {
        boolean loggedOut = UserCache.isLoggedOut();
        if (loggedOut) {
            if (navigateToLogin) {
                // Opens the "LoginFragment" route from this fragment before returning false.
                CardRouter.build("LoginFragment").start(this);
            }
            return false;
        } else {
            return true;
        }

    }
    /** 强制 请求登录
     * @return true 已登录，false 未登录
     */
    protected boolean requireLogin() {
        // Same as checkLogin(true): the login page opens when no user is logged in.
        return checkLogin(true);
    }

    /**
     * 移除指定Tag的Dialog
     */
    @Override
    public void removePrevDialog(String dialogTag) {

        // Skipped while the fragment is being removed or has no manager. A null or empty tag
        // targets "loadingDialog".
        if (!isRemoving() && null != getFragmentManager()) {
            FragmentTransaction ft = getFragmentManagerCompat().beginTransaction();
            Fragment prev = getFragmentManagerCompat().findFragmentByTag(TextUtils.isEmpty(dialogTag) ? "loadingDialog" : dialogTag);
            if (null != ft && null != prev) {

                ft.remove(prev);
                // commitAllowingStateLoss avoids an exception if the state has already been saved.
                ft.commitAllowingStateLoss();
            }
        }
    }

    /**
     * showToast带Error标识
     */
    @Override
    public void showErrorToast(String errorString) {
        // Returns early only when the message is empty and the fragment is detached, since the
        // fallback string needs resources. A non-empty message is still shown.
        if (TextUtils.isEmpty(errorString) && !isAdded()) {
            return;
        }
        ToastUtils.show(TextUtils.isEmpty(errorString) ? getResources().getString(ModuleR.Strings.module_base_error_genernal) : errorString);
    }

    /**
     * ToastUtils显示
     */
    @Override
    public void showToast(String info) {
        ToastUtils.show(info);
    }

    /**
     * 判断当前Fragment是否存活
     *
     * @return 当前是否可用
     */
    @Override
    public boolean isActive() {
        // True only while the view is bound and the fragment is attached, so it turns false once
        // onDestroyView has run.
        if (unbinder != null && isAdded()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 重新加载宿主Activity的ActionBar
     */
    public void reloadActionBar() {
        ((BaseActivity) getActivity()).reloadActionBar();
    }

    /**
     * 设置当前Fragment ActionBar的显示隐藏
     *
     * @param isVisible true:显示
     */
    public void setActionBarVisible(boolean isVisible) {
        ((BaseActivity) getActivity()).setupActionBarVisibility(isVisible);
    }

    /**
     * 配置ActionBar（用于没有左边事件，也无右边事件的title）
     *
     * @param title 对应的标题
     */
    public void setupActionBar(String title) {
        // Chains to the seven-argument overload, which applies the bar only while attached to a
        // BaseActivity.
        setupActionBar(title, null);
    }


    /**
     * 仅设置中间的标题，并隐藏左边View
     *
     * @param title
     */
    public void setActionBarTitleOnly(String title) {
        // Does nothing when the fragment is detached or its host is not a BaseActivity.
        if (this.isAdded()) {
            if (getActivity() instanceof BaseActivity) {
                ((BaseActivity) getActivity()).setActionBarTitle(title);
                ((BaseActivity) getActivity()).setActionBarLeftVisible(false);
            }

        }
    }

    /**
     * 配置ActionBar（用于左边有点击事件，无右边事件）
     *
     * @param title  对应的标题
     * @param leftBg 左边背景（支持图片文字）
     */
    public void setupActionBar(String title, String leftBg) {
        // The left listener is null, so the host's default back action applies.
        setupActionBar(title, leftBg, null);
    }

    /**
     * 配置ActionBar（用于左边有点击事件）
     *
     * @param title    对应的标题
     * @param leftBg   左边背景（支持图片文字）
     * @param leftBack 左边点击事件
     */
    public void setupActionBar(String title, String leftBg, View.OnClickListener leftBack) {
        setupActionBar(title, leftBg, (Drawable) null, leftBack);
    }

    public void setupActionBar(String title, String leftBg, Drawable leftDrawable, View.OnClickListener leftBack) {
        // Null right-side arguments clear the host's right view.
        setupActionBar(title, leftBg, leftDrawable, leftBack, null, null, null);
    }

    /**
     * 配置ActionBar（用于右边有点击事件）
     *
     * @param title      对应的标题
     * @param rightTitle 右部按钮（支持图片文字）
     * @param rightBack  右部点击事件
     */
    public void setupActionBar(String title, String leftBg, String rightTitle, View.OnClickListener rightBack) {
        // No left drawable or listener is given, so the host shows the back icon and back
        // behaviour.
        setupActionBar(title, leftBg, null, null, rightTitle, null, rightBack);
    }

    /**
     * 配置ActionBar（用于左边右边都有点击的事件）
     *
     * @param title      对应的标题
     * @param leftBg     左边背景（支持图片文字）
     * @param leftBack   左边点击事件
     * @param rightTitle 右部按钮（支持图片文字）
     * @param rightBack  右部点击事件
     */
    public void setupActionBar(String title, String leftBg, View.OnClickListener leftBack, String rightTitle, Drawable rightDrawable, View.OnClickListener rightBack) {
        // The left drawable is null, so the host's default back icon is used.
        setupActionBar(title, leftBg, null, leftBack, rightTitle, rightDrawable, rightBack);
    }

    /**
     * 配置ActionBar（用于左边右边都有点击的事件）
     *
     * @param title      对应的标题
     * @param leftBg     左边背景（支持图片文字）
     * @param leftBack   左边点击事件
     * @param rightTitle 右部按钮（支持图片文字）
     * @param rightBack  右部点击事件
     */
    protected void setupActionBar(String title, String leftBg, Drawable leftDrawable, View.OnClickListener leftBack, String rightTitle, Drawable rightDrawable, View.OnClickListener rightBack) {
        // Checks the host type before casting; a detached fragment or a host of another type
        // leaves the bar unchanged.
        if (this.isAdded()) {
            if (getActivity() instanceof BaseActivity) {
                ((BaseActivity) getActivity()).setActionBarTitle(title);
                ((BaseActivity) getActivity()).setActionBarLeftCallBack(leftBg, leftDrawable, leftBack);
                ((BaseActivity) getActivity()).setActionBarRightCallBack(rightTitle, rightDrawable, rightBack);
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Setting the binder to null on the next line makes isActive return false from here on.
        unbinder.unbind();
        unbinder = null;
    }


    /**
     * 获取合适的FragmentManager
     *
     * @return fragmentmanager
     */
    public FragmentManager getFragmentManagerCompat() {
        // getChildFragmentManager exists for framework fragments only from API 17, so older
        // versions use the fragment's own manager.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ? getChildFragmentManager() : getFragmentManager();
    }
}
