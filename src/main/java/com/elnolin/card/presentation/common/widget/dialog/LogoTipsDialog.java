/*
 * Builds and shows an announcement dialog with an optional logo, title, subtitle, custom content
 * view and confirm button, plus a close icon. Builder writes every setting into the fields of one
 * new instance. initViews maps those fields onto the bound views, and showFromActivity adds the
 * dialog through the Activity's framework FragmentManager. The close icon notifies cancelListener
 * and then dismisses. The confirm button only notifies confirmListener.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnolin.card.R;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseDialogFragment;

/**
 * 带LOGO的公告对话框
 *
 */
@LayoutId(layoutId = R.layout.dialog_logo_tips)
public class LogoTipsDialog extends BaseDialogFragment {

    @BindView(R.id.logo_tips_dialog_cancel)
    ImageView mCancelIV;
    @BindView(R.id.logo_tips_dialog_logo)
    ImageView mLogoIV;
    @BindView(R.id.logo_tips_dialog_title_txt)
    TextView mTitleTV;
    @BindView(R.id.logo_tips_dialog_subtitle_txt)
    TextView mSubtitleTV;
    @BindView(R.id.logo_tips_dialog_confirm_btn)
    TextView mConfirmBtn;
    @BindView(R.id.logo_tips_dialog_content)
    LinearLayout mContentLL;

    private Context context;
    private String titleText;
    /**
     * Like the other size fields, 0 means keep the layout's size; other values are read as scaled
     * pixels.
     */
    private int titleTextSize;
    /**
     * A color int, where 0 means keep the layout's color. This means fully transparent black
     * (0x00000000) cannot be chosen, while 0xFFFF0000 is applied.
     */
    private int titleTextColor;
    private String subtitleText;
    private String confirmText;
    private int logoResId;
    /**
     * False by default, so back presses and outside taps do not close the dialog unless the
     * Builder enables it.
     */
    private boolean cancelable = false;
    private boolean showCancel = true;
    private int subtitleTextSize;
    /**
     * A caller-supplied view that initViews moves into mContentLL; null hides that container.
     */
    private View contentView;
    private CancelListener cancelListener;
    private ConfirmListener confirmListener;

    public LogoTipsDialog() {
    }

    @Override
    protected void initData() {
        setStyle(STYLE_NO_TITLE, R.style.LineUpDialogFragment);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Also checks the window, which can be null, before stretching it to full screen.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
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

        if (TextUtils.isEmpty(titleText)) {
            mTitleTV.setVisibility(View.GONE);
        } else {
            mTitleTV.setText(titleText);
            mTitleTV.setVisibility(View.VISIBLE);
        }
        // Size and color only matter for a visible title, so both are skipped when the title is
        // empty.
        if (0 != titleTextSize && !TextUtils.isEmpty(titleText)) {
            mTitleTV.setTextSize(titleTextSize);
        }
        if (!TextUtils.isEmpty(titleText) && 0 != titleTextColor) {
            mTitleTV.setTextColor(titleTextColor);
        }
        if (TextUtils.isEmpty(subtitleText)) {
            mSubtitleTV.setVisibility(View.GONE);
        } else {
            mSubtitleTV.setText(subtitleText);
            mSubtitleTV.setVisibility(View.VISIBLE);
        }
        if (contentView != null) {
            mContentLL.setVisibility(View.VISIBLE);
            // Clears anything left in the container before adding the view again.
            mContentLL.removeAllViews();
            // addView throws if the child already has a parent, so the view is detached from any
            // earlier parent first.
            if (contentView.getParent() instanceof ViewGroup) {
                ((ViewGroup) contentView.getParent()).removeView(contentView);
            }
            mContentLL.addView(contentView);
        } else {
            mContentLL.setVisibility(View.GONE);
        }
        // The button's visibility follows the listener, not the text: a listener with no
        // confirmText shows the layout's own label.
        if (confirmListener != null) {
            mConfirmBtn.setVisibility(View.VISIBLE);
        } else {
            mConfirmBtn.setVisibility(View.GONE);
        }
        // Empty or null text keeps the label from the layout.
        if (!TextUtils.isEmpty(confirmText)) {
            mConfirmBtn.setText(confirmText);
        }
        if (0 != subtitleTextSize) {
            mSubtitleTV.setTextSize(subtitleTextSize);
        }
    }

    @OnClick(R.id.logo_tips_dialog_cancel)
    public void cancelOnClick() {
        // The listener runs before the dismissal is requested, the reverse of LogoKnowDialog; both
        // branches dismiss.
        if (null != cancelListener) {
            cancelListener.onCancel();
            dismissAllowingStateLoss();
        } else {
            dismissAllowingStateLoss();
        }
    }

    @OnClick(R.id.logo_tips_dialog_confirm_btn)
    void onConfirmClick() {
        // The dialog stays open after a confirm tap unless the listener dismisses it through the
        // passed instance.
        if (null != confirmListener) {
            confirmListener.onConfirm(this);
        }
    }

    public void showFromActivity() {
        // Shows nothing when the context is null or not an Activity.
        if (context != null && context instanceof Activity) {
            showAllowingStateLoss(((Activity) context).getFragmentManager(), "LogoTipsDialog");
        }
    }

    @Override
    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        // A null manager is skipped silently; otherwise the commit goes ahead even after the host
        // has saved its state.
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
        void onConfirm(LogoTipsDialog dialog);
    }

    /**
     * Every setter changes the one dialog created in the constructor, and build returns that same
     * instance.
     */
    public static class Builder {

        private final LogoTipsDialog dialog;

        private final Context context;

        public Builder(Context context) {
            this.context = context;
            dialog = new LogoTipsDialog();
            dialog.context = context;
        }

        public Builder setTitle(String title) {
            dialog.titleText = title;
            return this;
        }

        public Builder setTitleTextSize(int titleTextSize) {
            dialog.titleTextSize = titleTextSize;
            return this;
        }

        public Builder setTitleTextColor(int titleTextColor) {
            dialog.titleTextColor = titleTextColor;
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

        public Builder setCancelable(boolean cancelable) {
            dialog.cancelable = cancelable;
            return this;
        }

        public Builder setShowCancel(boolean showCancel) {
            dialog.showCancel = showCancel;
            return this;
        }

        public Builder setConfirmText(String confirmText) {
            dialog.confirmText = confirmText;
            return this;
        }

        public Builder setSubtitleTextSize(int subtitleTextSize) {
            dialog.subtitleTextSize = subtitleTextSize;
            return this;
        }

        /**
         * The view itself is kept, so the same view instance ends up inside this dialog's content
         * container.
         */
        public Builder setContentView(View contentView) {
            dialog.contentView = contentView;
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

        public LogoTipsDialog build() {
            return dialog;
        }

    }
}
