/*
 * Base for activities. It drives onCreate in a fixed order: register on the shared bus, apply the
 * skin background, inflate the layout named by LayoutId, install the custom action bar, then bind
 * views with ButterKnife. onDestroy undoes the binding and the bus registration. Every
 * setupActionBar overload fills defaults and funnels into the seven-argument version, which
 * updates the title, left and right views found by id in the custom action-bar layout. Loading
 * dialogs are tracked in the activity's FragmentManager under the tag "loadingDialog", so showing
 * a new one first removes the old one. The BaseView methods are implemented here with toasts and
 * those dialogs.
 */
package com.elnolin.card.module.base.mvp.view;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elnolin.card.library.permission.MPermissions;
import com.elnolin.card.module.base.ModuleR;
import com.elnolin.card.module.base.annotation.LayoutIdResolver;
import com.elnolin.card.module.base.data.AppConfig;
import com.elnolin.card.module.base.data.UserCache;
import com.elnolin.card.module.base.event.BusProvider;
import com.elnolin.card.module.base.utils.PhotoUtil;
import com.elnolin.card.module.base.utils.ToastUtils;
import com.elnolin.card.module.base.widget.ProgressAnimateDialog;

/**
 * 基础Activity（所有的Activity的基类）
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseView {

    /**
     * Captured in initActionBar; it stays null when the theme provides no action bar, and every
     * helper that uses it checks for that.
     */
    private ActionBar mActionBar;

    /**
     * Created in onCreate and released in onDestroy.
     */
    private Unbinder unbinder;

    @Override
    @CallSuper
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this activity with the shared bus so its subscriber methods receive events;
        // onDestroy unregisters it.
        BusProvider.getBus().register(this);
        // The content frame already exists before any layout is set, so the skin background can be
        // applied first and the inflated layout is drawn on top of it.
        changeSkin(getWindow().getDecorView().findViewById(android.R.id.content));
        // Must run before ButterKnife.bind, because binding looks up views in the inflated layout.
        loadContentView();
        initActionBar();
        unbinder = ButterKnife.bind(this);
    }

    /**
     * 废弃的方法，请使用LayoutId注解来设置布局id
     */
    @Override
    @Deprecated
    public void setContentView(int layoutResID) {
        // Subclasses must declare their layout with @LayoutId; loadContentView calls
        // super.setContentView to get past this override.
        throw new RuntimeException("setContentView Deprecated ，use LayoutId(layoutResID) annotation");
    }

    private void loadContentView() {
        int layoutId = LayoutIdResolver.getLayoutId(this);
        // A class with no LayoutId annotation gets -1 and is left with no content layout.
        if (layoutId >= 0) {
            super.setContentView(layoutId);
        }
    }

    /**
     * 初始化自定义ActionBar样式
     */
    private void initActionBar() {
        mActionBar = getSupportActionBar();
        if (null != mActionBar) {
            // Replaces the action bar contents with the module's custom layout, whose title, left
            // and right views the helpers below look up by id.
            mActionBar.setCustomView(ModuleR.Layout.module_base_actionbar_normal);
            mActionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(ModuleR.Colors.module_base_action_bar_bg)));
            mActionBar.setDisplayHomeAsUpEnabled(false);
            // Shows only the custom view, hiding the default title and home button.
            mActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            // Resets the custom bar: a null title keeps the current text, the left view gets the
            // default back icon and an onBackPressed handler, and the right view is cleared.
            setupActionBar(null);

        }
    }

    /**
     * 设置 ActionBar 海拔
     *
     * @param elevation
     */
    public void setActionBarElevation(float elevation) {
        if (null != mActionBar) {
            mActionBar.setElevation(elevation);
        }

    }

    /**
     * 对外提供重新加载ActionBar的方法
     */
    public void reloadActionBar() {
        // Re-installs the custom view and resets it to the defaults set in initActionBar.
        initActionBar();
    }

    /**
     * 获取本地管理的ActionBar对象，用于对ActionBar的独立处理
     *
     * @return ActionBar对象
     */
    protected ActionBar getLocalActionBar() {
        return mActionBar;
    }

    /**
     * 设置当前Activity ActionBar的显示隐藏
     * true:显示
     * false:隐藏
     */
    protected void setupActionBarVisibility(boolean isVisible) {
        if (null != mActionBar) {
            if (isVisible) {
                this.mActionBar.show();
            } else {
                this.mActionBar.hide();
            }
        }
    }

    /**
     * 配置ActionBar（用于没有左边事件，也无右边事件的title）
     *
     * @param title 对应的标题
     */
    public void setupActionBar(String title) {
        // Chains down through the overloads to the seven-argument setupActionBar, with every
        // unspecified argument null.
        setupActionBar(title, null);
    }

    /**
     * 配置ActionBar（用于左边有点击事件，无右边事件）
     *
     * @param title  对应的标题
     * @param leftBg 左边背景（支持图片文字）
     */
    public void setupActionBar(String title, String leftBg) {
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

    /**
     * 从drawable资源加载背景
     *
     * @param title 对应的标题
     * @param leftBg
     * @param leftDrawable
     * @param leftBack
     */
    public void setupActionBar(String title, String leftBg, Drawable leftDrawable, View.OnClickListener leftBack) {
        // Passing null for every right-side argument clears the right view.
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
        // Passing null for the left drawable and listener gives the default back icon and back
        // navigation on the left.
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
        // The three setters each look up their own view and skip quietly when the custom
        // action-bar layout is not present.
        setActionBarTitle(title);
        setActionBarLeftCallBack(leftBg, leftDrawable, leftBack);
        setActionBarRightCallBack(rightTitle, rightDrawable, rightBack);
    }

    /**
     * 设置ActionBar中Title信息
     *
     * @param title 对应的标题
     */
    public void setActionBarTitle(String title) {
        TextView actionBarTitle = (TextView) findViewById(ModuleR.Id.actionbar_title);
        // A null title leaves the current text as it is, while an empty string clears it.
        if (null != actionBarTitle && null != title) {
            actionBarTitle.setText(title);
        }

    }

    /**
     * 设置ActionBar中左边View的隐藏
     *
     * @param isVisible 可见性true: VISIVLE,false: gone
     */
    public void setActionBarLeftVisible(boolean isVisible) {
        // Hides the left view with GONE, so it takes up no space.
        TextView actionBarLeft = (TextView) findViewById(ModuleR.Id.action_bar_left_view);
        if (null != actionBarLeft) {
            actionBarLeft.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 设置ActionBar中Left信息，未指定点击事件时默认返回
     *
     * @param leftBg   左边背景
     * @param leftBack 左边点击事件
     */
    public void setActionBarLeftCallBack(@Nullable String leftBg, @Nullable Drawable drawable, @Nullable View.OnClickListener leftBack) {
        TextView actionBarLeft = (TextView) findViewById(ModuleR.Id.action_bar_left_view);

        if (null != actionBarLeft) {

            // With no drawable given, the left view shows the module's back icon.
            if (null == drawable) {
                drawable = getResources().getDrawable(ModuleR.IdConstants.module_base_ic_common_top_back);
            }
            // A rounded background is applied only when there is left text; otherwise the view's
            // current background is kept.
            if (!TextUtils.isEmpty(leftBg)) {
                actionBarLeft.setBackground(getResources().getDrawable(ModuleR.IdConstants.module_base_white_rounded_feeds_bg));
            }
            // With no listener given, a tap on the left view acts like the system back button.
            if (null == leftBack) {
                leftBack = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                };
            }
            // Set even when leftBg is null, which clears any earlier left text.
            actionBarLeft.setText(leftBg);
            actionBarLeft.setOnClickListener(leftBack);
            actionBarLeft.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
    }

    /**
     * 设置ActionBar中Right信息
     *
     * @param rightTitle 右部按钮title
     * @param rightBack  右部点击事件
     */
    public void setActionBarRightCallBack(@Nullable String rightTitle, @Nullable Drawable drawable, @Nullable View.OnClickListener rightBack) {
        TextView actionBarRight = (TextView) findViewById(ModuleR.Id.action_bar_right_view);

        if (null != actionBarRight) {
            // Text, listener and icon are always overwritten, so null arguments clear an earlier
            // right button.
            actionBarRight.setText(rightTitle);
            actionBarRight.setOnClickListener(rightBack);
            actionBarRight.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
    }

    /**
     * 设置ActionBar左边Title
     *
     * @param title 左边字段赋值
     */
    public void setActionBarLeftTitle(String title) {
        TextView actionBarLeft = (TextView) findViewById(ModuleR.Id.action_bar_left_view);
        if (null != actionBarLeft) {
            actionBarLeft.setText(title);
        }
    }

    /**
     * 设置ActionBar右边Title
     *
     * @param title 右边字段赋值
     */
    public void setActionBarRightTitle(String title) {
        TextView actionBarRight = (TextView) findViewById(ModuleR.Id.action_bar_right_view);
        if (null != actionBarRight) {
            actionBarRight.setText(title);
        }
    }

    /**
     * 修改ActionBar右边按钮
     *
     * @param rightDrawableResId 右部图片
     */
    public void setActionBarRightDrawable(Drawable rightDrawableResId) {
        TextView actionBarRight = (TextView) findViewById(ModuleR.Id.action_bar_right_view);
        if (null != actionBarRight) {
            // The drawable is placed to the left of the text, and null removes the icon.
            actionBarRight.setCompoundDrawablesWithIntrinsicBounds(rightDrawableResId, null, null, null);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands permission results to MPermissions so it can dispatch them for this activity.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * 皮肤变更
     */
    public void changeSkin(View root) {
        String skinBgName = AppConfig.getSkinBgName();

        // An empty name or a lookup result of -1 falls back to the default app_bg_s0 background.
        // The id is looked up a second time on the next line.
        if (!skinBgName.isEmpty() && PhotoUtil.getResourceIdByName(skinBgName) != -1) {
            root.setBackground(ContextCompat.getDrawable(BaseActivity.this, PhotoUtil.getResourceIdByName(skinBgName)));
        } else {
            root.setBackground(ContextCompat.getDrawable(BaseActivity.this, ModuleR.IdConstants.app_bg_s0));
        }
    }

    /**
     * 显示新版本小红点提示圆圈
     */
    public void showAbTipView() {
        ImageView view = (ImageView) findViewById(ModuleR.Id.ab_round_tip_view);
        if (null != view) {
            view.setVisibility(View.VISIBLE);
        }
    }
    /**
     * 隐藏新版本小红点提示圆圈
     */
    public void hideAbTipView() {
        ImageView view = (ImageView) findViewById(ModuleR.Id.ab_round_tip_view);
        if (null != view) {
            view.setVisibility(View.GONE);
        }
    }

    protected boolean isLogin(boolean navigateToLogin) {
        // Returns false whenever UserCache reports a logged-out state.
        if (UserCache.isLoggedOut()) {
            return false;
        } else {
            return true;
        }
    }

    protected boolean isLogin() {
        return isLogin(true);
    }

    @Override
    public void removePrevDialog() {
        removePrevDialog(null);
    }

    @Override
    public void removePrevDialog(String dialogTag) {
        // Skipped while the activity is finishing. A null or empty tag targets the loading dialog.
        if (!isFinishing()) {
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            Fragment prev = getFragmentManager().findFragmentByTag(TextUtils.isEmpty(dialogTag) ? "loadingDialog" : dialogTag);
            if (null != prev && null != ft) {

                ft.remove(prev);
                // commitAllowingStateLoss lets the removal go through after the state has been
                // saved, instead of throwing.
                ft.commitAllowingStateLoss();
            }
        }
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
        if (!isFinishing()) {
            // Removes any loading dialog already showing, so only one dialog holds the tag at a
            // time.
            removePrevDialog("loadingDialog");
            // The -1 icon id from the shorter overloads is passed through to ProgressAnimateDialog
            // as given.
            ProgressAnimateDialog.newInstance(accessIconId, loadingString, isRotate).showAllowingStateLoss(getFragmentManager(), "loadingDialog");
        }
    }

    /**
     * showToast带Error标识
     */
    @Override
    public void showErrorToast(String errorString) {
        // A null or empty message is replaced by the module's generic error string.
        ToastUtils.show(TextUtils.isEmpty(errorString) ? getResources().getString(ModuleR.Strings.module_base_error_genernal) : errorString);
    }

    /**
     * ToastUtils显示
     */
    @Override
    public void showToast(String info) {
        ToastUtils.show(info);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public boolean isActive() {
        boolean active = true;
        // isDestroyed exists only from API 17; on older versions a finishing activity is treated
        // as inactive.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (isDestroyed()) {
                active = false;
            }
        } else {
            if (isFinishing()) {
                active = false;
            }
        }
        return active;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The unbinder is always set by onCreate, so it is non-null here.
        unbinder.unbind();
        BusProvider.getBus().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
