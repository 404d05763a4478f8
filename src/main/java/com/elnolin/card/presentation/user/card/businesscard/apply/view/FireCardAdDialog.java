/*
 * Small dialog showing an ad image and a question link. newInstance stores a vertical offset in
 * the arguments and initData reads it back. onStart sizes the window to its content, places it at
 * the top and centred horizontally, and adds the offset to the window's y position. Each click
 * opens a hybrid page through HybridRouter and then closes the dialog.
 */
package com.elnolin.card.presentation.user.card.businesscard.apply.view;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import butterknife.OnClick;

import com.elnolin.card.R;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseDialogFragment;
import com.elnolin.card.presentation.hybrid.router.HybridRouter;

@LayoutId(layoutId = R.layout.dialog_fire_card_ad)
public class FireCardAdDialog extends BaseDialogFragment {

    private static final String VERTICAL_MARGIN_KEY = "verticalMargin";

    /**
     * Stays 0 when there are no arguments, and Bundle.getFloat also returns 0 for a missing key.
     */
    private float verticalMargin;

    public static FireCardAdDialog newInstance(float verticalMargin) {
        FireCardAdDialog f = new FireCardAdDialog();
        Bundle args = new Bundle();
        args.putFloat(VERTICAL_MARGIN_KEY, verticalMargin);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.FireCardDialogFragment);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            getDialog().getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
            lp.gravity = Gravity.CENTER_HORIZONTAL;
            // The float offset is added to the int y coordinate and truncated, so with y at 0 a
            // margin of 120.7 gives 120.
            lp.y += verticalMargin;
            getDialog().getWindow().setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        }
    }

    @Override
    protected void initData() {
        Bundle args = getArguments();
        if (args != null) {
            verticalMargin = args.getFloat(VERTICAL_MARGIN_KEY);
        }
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {

    }

    @OnClick(R.id.fire_card_ad_img)
    void onClick() {
        // Opens the hybrid page before dismissing. The question link does the same with the object
        // built for "explain".
        HybridRouter.getInstance().gotoHybrid(this, HybridRouter.getInstance().getHuoTongApplyEmbedUrlObject());
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.fire_card_ad_question)
    void onClickQuestion() {
        HybridRouter.getInstance().gotoHybrid(this, HybridRouter.getInstance().getBaseAuthEmbedUrlObject("explain"));
        dismissAllowingStateLoss();

    }


}
