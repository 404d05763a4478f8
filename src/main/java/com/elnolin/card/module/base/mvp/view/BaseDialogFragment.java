/*
 * Base for dialog fragments. It calls initData in onCreate before any view exists. Then it
 * inflates the LayoutId layout, binds it with ButterKnife and passes the root view to initViews.
 * It is shown by adding itself through a transaction committed with state loss allowed. Its
 * loading dialog is kept in the same FragmentManager under loadingDialogTag. isActive is tied to
 * visibility, so a loading dialog is only shown while this dialog is on screen.
 */
package com.elnolin.card.module.base.mvp.view;

import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elnolin.card.module.base.ModuleR;
import com.elnolin.card.module.base.annotation.LayoutIdResolver;
import com.elnolin.card.module.base.utils.ToastUtils;
import com.elnolin.card.module.base.widget.ProgressAnimateDialog;

/**
 * 基础 DialogFragment（所有的 DialogFragment 基类）
 * <p>
 * Pay attention to the {@code Lifecycle} in {@link DialogFragment}
 */

public abstract class BaseDialogFragment extends DialogFragment implements BaseView {
    /**
     * The tag shared by showLoadingProgressDialog and removePrevDialog, so a new loading dialog
     * can find and replace the old one.
     */
    protected static final String loadingDialogTag = "loadingDialog";
    private Unbinder unbinder;


    /**
     * Called from onCreateView after binding, with the inflated root view.
     */
    protected abstract void initViews(View rootView, @Nullable Bundle savedInstanceState);

    /**
     * Runs in onCreate, before views exist, so it must not touch bound views.
     */
    protected abstract void initData();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout comes from the LayoutId annotation on this class or a superclass.
        View rootView = inflater.inflate(LayoutIdResolver.getLayoutId(this), container, false);
        if (rootView != null) {
            // Binding happens before initViews, so bound fields are ready inside it.
            unbinder = ButterKnife.bind(this, rootView);
        }
        initViews(rootView, savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Checked against null, since onCreateView binds only when inflation returns a view.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    /**
     * 显示DialogFragment
     *
     * @param fragmentManager 兼容下的ChildFragmentManager 和FragmentManager
     * @param tag             透传入的tag值
     */
    public void showAllowingStateLoss(FragmentManager fragmentManager, String tag) {
        if (null != fragmentManager) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(this, tag);
            // Adds the fragment by tag instead of calling show, so it still works after
            // onSaveInstanceState without throwing; a null manager does nothing.
            transaction.commitAllowingStateLoss();
        }
    }

    public void showDialog(FragmentManager fragmentManager, String tag) {
        // Same as showAllowingStateLoss.
        showAllowingStateLoss(fragmentManager, tag);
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
        // Only while this dialog is visible (see isActive).
        if (isActive()) {
            removePrevDialog(loadingDialogTag);
            // Uses this fragment's own manager, the same one removePrevDialog searches.
            ProgressAnimateDialog.newInstance(accessIconId, loadingString, isRotate).showAllowingStateLoss(getFragmentManager(), loadingDialogTag);
        }

    }

    @Override
    public void removePrevDialog() {
        removePrevDialog(null);
    }

    @Override
    public void removePrevDialog(String dialogTag) {
        // Skipped while this fragment is being removed or is detached from a manager. An empty tag
        // falls back to loadingDialogTag.
        if (!isRemoving() && null != getFragmentManager()) {
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            Fragment prev = getFragmentManager().findFragmentByTag(TextUtils.isEmpty(dialogTag) ? loadingDialogTag : dialogTag);
            if (null != ft && null != prev) {

                ft.remove(prev);
                ft.commitAllowingStateLoss();
            }
        }
    }


    /**
     * showToast带Error标识
     */
    @Override
    public void showErrorToast(String errorString) {
        // Returns early only when the message is empty and there is no activity, since the
        // fallback string needs resources. A non-empty message is still shown.
        if (TextUtils.isEmpty(errorString) && null == getActivity()) {
            return;
        }
        ToastUtils.show(TextUtils.isEmpty(errorString) ? getResources().getString(ModuleR.Strings.module_base_error_genernal) : errorString);
    }

    /**
     * ToastUtils显示
     */
    @Override
    public void showToast(String info) {
        if (null != getActivity()) {
            ToastUtils.show(info);
        }
    }

    /**
     * 判断当前DialogFragment是否可见
     *
     * @return 当前是否可用
     */
    @Override
    public boolean isActive() {
        // Follows Fragment.isVisible, which is false before the dialog is added and after it is
        // hidden or removed.
        return isVisible();
    }

    /**
     * API 17及以上返回childFragmentManager，否则返回fragmentManager
     */
    public FragmentManager getHostFragmentManager() {
        // getChildFragmentManager exists only from API 17, so older versions use the fragment's
        // own manager.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ? getChildFragmentManager() : getFragmentManager();
    }

}
