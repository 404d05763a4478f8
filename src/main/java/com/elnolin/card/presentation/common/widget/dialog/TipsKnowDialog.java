/*
 * Shows a full-screen message dialog with a single acknowledge text. Builder writes the message,
 * the cancelable flag and the listener into one new instance. initViews applies them to the views,
 * and showFromActivity adds the dialog through the Activity's framework FragmentManager, tagged
 * with the class's simple name. Tapping the acknowledge text calls the listener if there is one
 * and always dismisses.
 */
package com.elnolin.card.presentation.common.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnolin.card.R;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseDialogFragment;

/**
 * 自定义信息提示对话框
 *
 */
@LayoutId(layoutId = R.layout.dialog_tips_know)
public class TipsKnowDialog extends BaseDialogFragment {

    @BindView(R.id.tips_text)
    TextView mTipsTV;
    @BindView(R.id.know_text)
    TextView mKnowTV;

    private Context context;
    private String tipsText;
    /**
     * True by default, unlike the logo dialogs, so back presses and outside taps close it unless
     * setCancelable(false) is used.
     */
    private boolean cancelable = true;
    private KnowListener knowListener;

    public TipsKnowDialog() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before the framework builds the dialog, so the no-title
        // window and the given theme take effect.
        setStyle(STYLE_NO_TITLE, R.style.Black30DialogFragment);
    }

    @Override
    protected void initData() {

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
        setCancelable(cancelable);
        // A null or empty message keeps whatever text the layout defines.
        if (!TextUtils.isEmpty(tipsText)) {
            mTipsTV.setText(tipsText);
        }
    }

    public void showFromActivity() {
        // Nothing is shown without an Activity context. The tag comes from
        // getClass().getSimpleName(), so it is "TipsKnowDialog" for this class.
        if (context != null && context instanceof Activity) {
            ((Activity) context).getFragmentManager().beginTransaction().add(this,
                    getClass().getSimpleName()).commitAllowingStateLoss();
        }
    }

    @OnClick(R.id.know_text)
    public void onKnowClick() {
        if (knowListener != null) {
            knowListener.onKnow();
        }
        // Runs whether or not a listener is set, so every tap closes the dialog, even after the
        // host has saved its state.
        dismissAllowingStateLoss();
    }

    public interface KnowListener {
        void onKnow();
    }

    /**
     * Each setter writes into the one dialog made in the constructor, and build returns that same
     * object.
     */
    public static class Builder {

        private Context context;
        private final TipsKnowDialog dialog;

        public Builder(Context context) {
            this.context = context;
            dialog = new TipsKnowDialog();
            dialog.context = context;
        }

        public Builder setCancelable(boolean cancelable) {
            dialog.cancelable = cancelable;
            return this;
        }

        public Builder setTipsText(String tipsText) {
            dialog.tipsText = tipsText;
            return this;
        }

        public Builder setKnowListener(KnowListener knowListener) {
            dialog.knowListener = knowListener;
            return this;
        }

        public TipsKnowDialog build() {
            return dialog;
        }

    }
}
