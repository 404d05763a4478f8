/*
 * Shows a dialog with a logo image, a content text, a confirm text and a dismiss icon. Values come
 * from the bundle built by newInstance and read in initData, or from the chained with methods,
 * which set the fields, copy them into the arguments when they exist and update the views at once
 * if already bound. initViews then puts each non-empty value on its view. A supplied click
 * listener handles both confirm and dismiss taps; without one, the dismiss icon just closes the
 * dialog.
 */
package com.elnolin.card.presentation.shop;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnolin.card.R;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseDialogFragment;

@LayoutId(layoutId = R.layout.dialog_logo_alert)
public class AlertLogoDialog extends BaseDialogFragment {

    @BindView(R.id.alert_dialog_logo)
    ImageView mLogoIV;
    @BindView(R.id.alert_dialog_dismiss)
    ImageView mDismissIV;
    @BindView(R.id.alert_dialog_content)
    TextView mContentTV;
    @BindView(R.id.alert_dialog_confirm)
    TextView mConfirmTV;

    private String confirmText;
    private CharSequence content;
    /**
     * Zero marks the logo as unset, so initViews leaves the image background as the layout defines
     * it.
     */
    private int logoResId;

    /**
     * Shared by the confirm text and the dismiss icon; when it is null, onDismissClick dismisses
     * the dialog itself.
     */
    View.OnClickListener clickListener;

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        if (null != clickListener) {
            mConfirmTV.setOnClickListener(clickListener);
        }
        if (null != clickListener) {
            mDismissIV.setOnClickListener(clickListener);
        }

        // Null or empty values leave the layout's own text in place rather than clearing it.
        if (!TextUtils.isEmpty(content)) {
            mContentTV.setText(content);
        }

        if (!TextUtils.isEmpty(confirmText)) {
            mConfirmTV.setText(confirmText);
        }

        if (0 != logoResId) {
            mLogoIV.setBackgroundResource(logoResId);
        }
    }

    public AlertLogoDialog withLogoResource(@DrawableRes int resId) {
        logoResId = resId;
        // Arguments exist only for dialogs made by newInstance; writing the value there too stops
        // initData from putting the old bundle value back over the field.
        if (null != getArguments()) {
            getArguments().putInt("logoResId", resId);
        }
        // The view is non-null only after binding, so calling this on a shown dialog changes the
        // logo at once.
        if (null != mLogoIV) {
            mLogoIV.setBackgroundResource(resId);
        }
        return this;
    }

    public AlertLogoDialog withContent(String content) {
        this.content = content;
        if (null != getArguments()) {
            getArguments().putCharSequence("content", content);
        }
        if (null != mContentTV) {
            mContentTV.setText(content);
        }
        return this;
    }

    public AlertLogoDialog withCancelable(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    public AlertLogoDialog withClickListener(View.OnClickListener onClickListener) {
        clickListener = onClickListener;
        return this;
    }

    /**
     * Closes the dialog only when no listener was given; with a listener the caller decides what a
     * tap does.
     */
    @OnClick(R.id.alert_dialog_dismiss)
    public void onDismissClick() {
        if (null == clickListener) {
            this.dismissAllowingStateLoss();
        }
    }

    // Adds the dialog without failing if the activity state was already saved
    @Override
    public void showAllowingStateLoss(FragmentManager fragmentManager, String tag) {
        if (null != fragmentManager) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(this, tag);
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    protected void initData() {
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DimBackgroundFragment);

        // Keys must match those written in newInstance; without arguments the fields keep what the with methods set.
        Bundle bundle = getArguments();
        if (null != bundle) {
            confirmText = bundle.getString("confirmTxt");
            content = bundle.getCharSequence("content");
            // Passing the field as the default keeps a value set through withLogoResource if the
            // bundle has no such key.
            logoResId = bundle.getInt("logoResId", logoResId);
        }
    }

    /**
     * Any value may be null or 0; initViews then leaves that view as the layout defines it.
     */
    public static AlertLogoDialog newInstance(
            String confirmTxt, CharSequence content, @DrawableRes int logoResId) {
        Bundle bundle = new Bundle();
        bundle.putString("confirmTxt", confirmTxt);
        bundle.putCharSequence("content", content);
        bundle.putInt("logoResId", logoResId);

        AlertLogoDialog logoDialog = new AlertLogoDialog();
        logoDialog.setArguments(bundle);

        return logoDialog;
    }
}
