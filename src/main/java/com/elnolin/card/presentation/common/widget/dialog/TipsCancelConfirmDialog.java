/*
 * Shows a full-screen confirm dialog with a tips message and cancel and confirm buttons. A caller
 * fills the fields through Builder, calls build, then show, which adds the fragment to the
 * Activity's fragment manager. When the view is set up, initViews copies the stored cancelable
 * flag and any non-empty texts onto the bound views. Button clicks reach onCancelClick or
 * onConfirmClick and are passed on to the optional listeners. Nothing else in this class reads the
 * stored texts, so they take effect only through initViews.
 */
package com.elnolin.card.presentation.common.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnolin.card.R;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseDialogFragment;

@LayoutId(value = R.layout.dialog_tips_cancel_confirm)
public class TipsCancelConfirmDialog extends BaseDialogFragment {

    @BindView(R.id.tips_text)
    TextView mTipsTV;
    @BindView(R.id.cancel_btn)
    TextView mCancelTV;
    @BindView(R.id.confirm_btn)
    TextView mConfirmTV;

    /**
     * Used only by show(); the dialog is added only when this is an Activity.
     */
    private Context context;
    /**
     * Defaults to true, so the dialog can be dismissed by back or outside touch unless the builder
     * turns that off.
     */
    private boolean cancelable = true;
    private String tipsText, cancelText, confirmText;
    private CancelListener cancelListener;
    private ConfirmListener confirmListener;

    @Override
    protected void initData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the style is in place before the dialog itself is created.
        setStyle(STYLE_NO_TITLE, R.style.Black30DialogFragment);
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        // getDialog can return null, hence the check. Stretching the window to MATCH_PARENT in
        // both directions lets the layout cover the screen instead of the default dialog size.
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    protected void initViews(View view, @Nullable Bundle savedInstanceState) {
        setCancelable(cancelable);
        // A null or empty text leaves whatever the layout already shows.
        if (!TextUtils.isEmpty(tipsText)) {
            mTipsTV.setText(tipsText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            mCancelTV.setText(cancelText);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            mConfirmTV.setText(confirmText);
        }
    }

    @OnClick(R.id.cancel_btn)
    public void onCancelClick() {
        // This does not dismiss the dialog; closing it is left to the listener or the user.
        if (cancelListener != null) {
            cancelListener.onCancel();
        }
    }

    @OnClick(R.id.confirm_btn)
    public void onConfirmClick() {
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
    }

    /**
     * Nothing happens when the builder's context is null or not an Activity. The fragment is
     * tagged with its simple class name, and commitAllowingStateLoss avoids the exception a plain
     * commit throws after the Activity has saved its state.
     */
    public void show() {
        if (context != null && context instanceof Activity) {
            ((Activity) context).getFragmentManager().beginTransaction().add(this, getClass().getSimpleName()).commitAllowingStateLoss();
        }
    }

    public interface CancelListener {
        void onCancel();
    }

    public interface ConfirmListener {
        void onConfirm();
    }

    /**
     * Writes straight into the one dialog instance created in the constructor. build returns that
     * same instance, so each Builder yields one dialog, and setter calls made after build still
     * change it.
     */
    public static class Builder {

        private final TipsCancelConfirmDialog dialog;

        public Builder(Context context) {
            dialog = new TipsCancelConfirmDialog();
            dialog.context = context;
        }

        public Builder setCancelable(boolean cancelable) {
            dialog.cancelable = cancelable;
            return this;
        }

        public Builder setTipsText(String tips) {
            dialog.tipsText = tips;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            dialog.cancelText = cancelText;
            return this;
        }

        public Builder setConfirmText(String confirmText) {
            dialog.confirmText = confirmText;
            return this;
        }

        public Builder setCancelListener(CancelListener listener) {
            dialog.cancelListener = listener;
            return this;
        }

        public Builder setConfirmListener(ConfirmListener listener) {
            dialog.confirmListener = listener;
            return this;
        }

        public TipsCancelConfirmDialog build() {
            return dialog;
        }

    }

}
