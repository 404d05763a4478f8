/*
 * Shows a non-cancelable, full-screen dialog whose card image slides in a loop from an offset back
 * to its laid-out position until the view is destroyed. initData sets the style and the cancel
 * flag, onStart stretches the window, initViews starts the looping animator and keeps it in a
 * field, and onDestroyView cancels that animator.
 */
package com.elnolin.card.presentation.shop.coupon;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import butterknife.BindView;

import com.elnolin.card.R;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseDialogFragment;

@LayoutId(layoutId = R.layout.dialog_line_up_progress)
public class LineUpProgressDialog extends BaseDialogFragment {

    @BindView(R.id.img_line_up_progress_card)
    ImageView mAnimateCardView;

    private ObjectAnimator mObjectAnimator;

    @Override
    protected void initData() {
        setStyle(STYLE_NO_TITLE, R.style.LineUpDialogFragment);
        setCancelable(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is null when the fragment is not shown as a dialog, so the window is resized
        // only when a dialog exists.
        if (getDialog() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // setY sets an absolute y, which leaves a translationY equal to this dimension minus the
        // view's layout top.
        mAnimateCardView.setY(getActivity().getResources().getDimension(R.dimen.line_up_animation));

        // With one target value the animator starts from the current translationY, so each 1.5 s
        // cycle moves the card from that offset to translationY 0, and RESTART jumps it back.
        PropertyValuesHolder translationY = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0);
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(mAnimateCardView, translationY);
        objectAnimator.setDuration(1500);
        objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        objectAnimator.setRepeatMode(ValueAnimator.RESTART);
        objectAnimator.start();
        mObjectAnimator = objectAnimator;
    }

    @Override
    public void onDestroyView() {
        // The infinite animator would otherwise keep running against a view that is being torn
        // down.
        if (mObjectAnimator != null) {
            mObjectAnimator.cancel();
            mObjectAnimator = null;
        }
        super.onDestroyView();
    }
}
