/*
 * Shows a full-screen, non-cancelable message dialog whose text and optional confirm button come
 * from the arguments newInstance sets. initData reads those arguments, and initViews fills in the
 * text. When the button is hidden, initViews also schedules a self-dismiss after 2000 ms. The
 * timer, the cancel image, the confirm view and onDismiss each notify the DismissCallback. Paths
 * that notify before dismissing also clear the callback, so each close reports to the listener
 * once.
 */
package com.elnolin.card.presentation.shop.lineup;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnolin.card.R;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseDialogFragment;

@LayoutId(layoutId = R.layout.dialog_line_up_know)
public class JoinLineDialog extends BaseDialogFragment {

    @BindView(R.id.lineup_dialog_cancel)
    ImageView dialogCancelImg;

    @BindView(R.id.lineup_dialog_logo)
    ImageView dialogLogoImg;

    @BindView(R.id.lineup_dialog_text)
    TextView dialogText;

    @BindView(R.id.lineup_dialog_know)
    TextView dialogKnowBtn;

    /**
     * Comes from the arguments bundle. Without arguments, dialogContent stays null and showButton
     * stays false, which hides the button and triggers the timed close.
     */
    private String dialogContent;

    private boolean showButton;

    private DismissCallback dismissCallback;

    private Handler handler = new Handler();

    @Override
    protected void initData() {
        setStyle(STYLE_NO_TITLE, R.style.LineUpDialogFragment);

        Bundle bundle = getArguments();
        if (null != bundle) {
            dialogContent = bundle.getString("dialogContent");
            showButton = bundle.getBoolean("isShowButton");
        }

        // Back presses and outside touches do not cancel the dialog, so closing goes through the
        // button handlers or the timer.
        setCancelable(false);
    }

    @Override
    public void onStart() {
        super.onStart();

        if (null != getDialog()) {
            // The window is stretched to MATCH_PARENT in both directions after super.onStart, once
            // the dialog window exists, so it covers the screen. getDialog() is null when this
            // fragment is not shown as a dialog.
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        dialogText.setText(dialogContent);

        dialogKnowBtn.setVisibility(showButton ? View.VISIBLE : View.GONE);

        // Without a confirm button the dialog closes itself after a short delay
        if (!showButton) {
            // The callback fires and is nulled before the dismiss, so the following onDismiss
            // finds no callback and the listener hears about this close once. The getDialog()
            // check skips both steps if there is no dialog.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (null != getDialog()) {
                        if (null != dismissCallback) {
                            dismissCallback.onDismissed();
                            dismissCallback = null;
                        }
                        dismissAllowingStateLoss();
                    }
                }
            }, 2000);
        }
    }

    @Override
    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        // A null manager shows nothing. Committing with state loss allowed avoids the exception a
        // plain commit throws after the host has saved its state.
        if (null != manager) {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // Reports closes that did not already notify. For example, the cancel image while
        // showButton is true dismisses without touching the callback, so the report happens here.
        if (null != dismissCallback) {
            dismissCallback.onDismissed();
        }
    }

    @OnClick({R.id.lineup_dialog_cancel, R.id.lineup_dialog_know})
    void click(View view) {
        switch (view.getId()) {
            case R.id.lineup_dialog_cancel:
                // When showButton is false, a cancel tap reports and clears the callback itself.
                // Otherwise the report comes later from onDismiss.
                if (!showButton && null != dismissCallback) {
                    dismissCallback.onDismissed();
                    dismissCallback = null;
                }

                if (null != getDialog()) {
                    dismissAllowingStateLoss();
                }
                break;
            case R.id.lineup_dialog_know:
                if (null != dismissCallback) {
                    dismissCallback.onDismissed();
                    dismissCallback = null;
                }
                if (null != getDialog()) {
                    dismissAllowingStateLoss();
                }
                break;
            default:
                break;
        }
    }

    public void setDismissCallback(DismissCallback callback) {
        this.dismissCallback = callback;
    }

    /**
     * The argument keys must match the ones initData reads.
     */
    public static JoinLineDialog newInstance(String dialogContent, boolean isShowButton) {
        JoinLineDialog dialog = new JoinLineDialog();
        Bundle bundle = new Bundle();
        bundle.putString("dialogContent", dialogContent);
        bundle.putBoolean("isShowButton", isShowButton);
        dialog.setArguments(bundle);
        return dialog;
    }

    public interface DismissCallback {

        void onDismissed();
    }
}
