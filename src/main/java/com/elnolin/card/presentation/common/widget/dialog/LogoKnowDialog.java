/*
 * Builds and shows a dialog with an optional logo, title, subtitle and single button, plus a close
 * icon. Builder writes every setting straight into the fields of one new instance and keeps the
 * given Context on it. initViews then turns those fields into visibility, text and size changes on
 * the bound views. showFromActivity adds the dialog through the Activity's framework
 * FragmentManager. The close icon dismisses the dialog and then notifies cancelListener. The
 * button only notifies confirmListener and leaves closing to it.
 */
package com.elnolin.card.presentation.common.widget.dialog;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnolin.card.R;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseDialogFragment;
import com.elnolin.card.presentation.common.widget.RoundCornerButton;

/**
 * 带LOGO的提示可关闭对话框
 *
 */
@LayoutId(layoutId = R.layout.dialog_logo_know)
public class LogoKnowDialog extends BaseDialogFragment {

    @BindView(R.id.logo_know_dialog_cancel)
    ImageView mCancelIV;
    @BindView(R.id.logo_know_dialog_logo)
    ImageView mLogoIV;
    @BindView(R.id.logo_know_dialog_title_txt)
    TextView mTitleTV;
    @BindView(R.id.logo_know_dialog_subtitle_txt)
    TextView mSubtitleTV;
    @BindView(R.id.logo_know_dialog_single_bt)
    RoundCornerButton mSingleBtn;

    /**
     * Used only by showFromActivity, which shows nothing unless this is an Activity.
     */
    private Context context;
    private String titleText;
    private String subtitleText;
    private String singleButtonText;
    /**
     * 0 means no logo, and initViews hides the logo view in that case.
     */
    private int logoResId;
    /**
     * Width and height are written as pixel values into the logo's layout params when at least one
     * of them is non-zero.
     */
    private int logoWidth;
    private int logoHeight;
    /**
     * Applied in initViews; false by default, so back presses and outside taps do not close the
     * dialog unless the Builder enables it.
     */
    private boolean cancelable = false;
    /**
     * True by default, so the close icon shows unless setShowCancel(false) is used.
     */
    private boolean showCancel = true;
    /**
     * 0 keeps the size from the layout; any other value is passed to setTextSize, which reads it
     * as scaled pixels.
     */
    private int subtitleTextSize;
    private CancelListener cancelListener;
    private ConfirmListener confirmListener;

    public LogoKnowDialog() {
    }

    @Override
    protected void initData() {
        setStyle(STYLE_NO_TITLE, R.style.LineUpDialogFragment);
    }


    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // Every view here starts from the layout's state, and only what the fields specify is
        // changed.
        setCancelable(cancelable);
        if (showCancel) {
            mCancelIV.setVisibility(View.VISIBLE);
        } else {
            mCancelIV.setVisibility(View.GONE);
        }
        if (logoResId == 0) {
            mLogoIV.setVisibility(View.GONE);
        } else {
            mLogoIV.setImageResource(logoResId);
        }
        // Both values are applied together, so setLogoSize(120, 0) makes the width 120 and the
        // height 0 pixels; only (0, 0) keeps the layout's size.
        if (logoWidth != 0 || logoHeight != 0) {
            ViewGroup.LayoutParams params = mLogoIV.getLayoutParams();
            params.width = logoWidth;
            params.height = logoHeight;
        }
        // A null or empty title hides the view rather than showing blank space; the subtitle and
        // button below follow the same rule.
        if (TextUtils.isEmpty(titleText)) {
            mTitleTV.setVisibility(View.GONE);
        } else {
            mTitleTV.setText(titleText);
            mTitleTV.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(subtitleText)) {
            mSubtitleTV.setVisibility(View.GONE);
        } else {
            mSubtitleTV.setText(subtitleText);
            mSubtitleTV.setVisibility(View.VISIBLE);
        }
        // Without button text the button is hidden, so confirmListener can never be reached.
        if (TextUtils.isEmpty(singleButtonText)) {
            mSingleBtn.setVisibility(View.GONE);
        } else {
            mSingleBtn.setText(singleButtonText);
            mSingleBtn.setVisibility(View.VISIBLE);
        }
        if (0 != subtitleTextSize) {
            mSubtitleTV.setTextSize(subtitleTextSize);
        }
    }

    @OnClick(R.id.logo_know_dialog_cancel)
    public void onCancelClick() {
        // Both branches dismiss; the listener is called after the dismissal has been requested.
        if (null != cancelListener) {
            dismissAllowingStateLoss();
            cancelListener.onCancel();
        } else {
            dismissAllowingStateLoss();
        }
    }

    @OnClick(R.id.logo_know_dialog_single_bt)
    void onSingleBTClick() {
        // The button does not close the dialog itself; the listener receives the dialog so it can
        // dismiss it. Without a listener a tap does nothing.
        if (null != confirmListener) {
            confirmListener.onConfirm(this);
        }
    }

    public void showFromActivity() {
        // With a null or non-Activity context the call returns without showing anything.
        if (context != null && context instanceof Activity) {
            showAllowingStateLoss(((Activity) context).getFragmentManager(), "LogoKnowDialog");
        }
    }

    @Override
    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        // A null manager is skipped silently. Otherwise the dialog is added under tag and
        // committed even if the host's state has already been saved.
        if (manager == null) {
            return;
        }
        FragmentTransaction transfer = manager.beginTransaction();
        transfer.add(this, tag);
        transfer.commitAllowingStateLoss();
    }

    public interface CancelListener {
        void onCancel();
    }

    public interface ConfirmListener {
        void onConfirm(LogoKnowDialog dialog);
    }

    /**
     * Each setter writes to the same dialog instance, so build returns that object and setters
     * called after build still change it.
     */
    public static class Builder {

        private final LogoKnowDialog dialog;

        public Builder(Context context) {
            dialog = new LogoKnowDialog();
            dialog.context = context;
        }

        public Builder setTitle(String title) {
            dialog.titleText = title;
            return this;
        }

        public Builder setSubtitle(String subtitle) {
            dialog.subtitleText = subtitle;
            return this;
        }

        public Builder setLogo(int logoResId) {
            dialog.logoResId = logoResId;
            return this;
        }

        public Builder setLogoSize(int logoWidth, int logoHeight) {
            dialog.logoWidth = logoWidth;
            dialog.logoHeight = logoHeight;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            dialog.cancelable = cancelable;
            return this;
        }

        public Builder setShowCancel(boolean showCancel) {
            dialog.showCancel = showCancel;
            return this;
        }

        public Builder setSingleButtonText(String singleButtonText) {
            dialog.singleButtonText = singleButtonText;
            return this;
        }

        public Builder setSubtitleTextSize(int subtitleTextSize) {
            dialog.subtitleTextSize = subtitleTextSize;
            return this;
        }

        public Builder setCancelListener(CancelListener cancelListener) {
            dialog.cancelListener = cancelListener;
            return this;
        }

        public Builder setConfirmListener(ConfirmListener confirmListener) {
            dialog.confirmListener = confirmListener;
            return this;
        }

        public LogoKnowDialog build() {
            return dialog;
        }

    }
}
