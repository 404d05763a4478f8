/*
 * Binds ConfirmCartsFragment's view fields and click handlers to views looked up by id in the
 * given root view, and undoes that binding in unbind. The constructor assigns every field through
 * ButterKnife's Utils, which throws when a required view is missing or has the wrong type. The
 * cancel, confirm and modify-people views also get listeners that call the fragment's
 * onCancelClick, onConfirmClick and modifyPeople. Those three views are kept in fields so unbind
 * can remove their listeners.
 */
package com.elnolin.card.presentation.shop.carts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class ConfirmCartsFragment_ViewBinding implements Unbinder {
    private ConfirmCartsFragment target;

    private View cancelView;
    private View confirmView;
    private View modifyPeopleView;

    @UiThread
    public ConfirmCartsFragment_ViewBinding(final ConfirmCartsFragment target, View source) {
        this.target = target;

        target.mNumTextView = Utils.findRequiredViewAsType(source, R.id.count_text, "field 'mNumTextView'", TextView.class);
        target.mRemarkTextView = Utils.findRequiredViewAsType(source, R.id.remark_tv, "field 'mRemarkTextView'", TextView.class);
        target.mStatisticTextView = Utils.findRequiredViewAsType(source, R.id.statistic_txt, "field 'mStatisticTextView'", TextView.class);
        View view;
        // The description string is only used in the error message when the view is not found or
        // cannot be cast.
        view = Utils.findRequiredView(source, R.id.cancel_button, "field 'mCancelBtn' and method 'onCancelClick'");
        target.mCancelBtn = Utils.castView(view, R.id.cancel_button, "field 'mCancelBtn'", Button.class);
        cancelView = view;
        // DebouncingOnClickListener filters rapid repeat clicks before doClick runs, and
        // onConfirmClick still applies its own 3000 ms interval on top.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancelClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.confirm_button, "field 'mConfirmBtn' and method 'onConfirmClick'");
        target.mConfirmBtn = Utils.castView(view, R.id.confirm_button, "field 'mConfirmBtn'", Button.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onConfirmClick();
            }
        });
        target.mSmartIntroduceContainer = Utils.findRequiredViewAsType(source, R.id.smart_recommend_container, "field 'mSmartIntroduceContainer'", LinearLayout.class);
        target.mSmartIntroduceLayout = Utils.findRequiredViewAsType(source, R.id.smart_recommend_layout, "field 'mSmartIntroduceLayout'", LinearLayout.class);
        target.mWaitProgressbarLayout = Utils.findRequiredViewAsType(source, R.id.wait_progressbar_layout, "field 'mWaitProgressbarLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.modify_people, "field 'mModifyPeopleTextView' and method 'modifyPeople'");
        target.mModifyPeopleTextView = Utils.castView(view, R.id.modify_people, "field 'mModifyPeopleTextView'", TextView.class);
        modifyPeopleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.modifyPeople();
            }
        });
        target.mConfirmAbnormalLayout = Utils.findRequiredViewAsType(source, R.id.abnormal_container, "field 'mConfirmAbnormalLayout'", ConfirmAbnormalLayout.class);
        target.mChefRemindIv = Utils.findRequiredViewAsType(source, R.id.chef_remind_iv, "field 'mChefRemindIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConfirmCartsFragment target = this.target;
        // A second unbind throws, since target is cleared just below on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is cleared here, so a field added on one side must
        // also be added on the other.
        target.mNumTextView = null;
        target.mRemarkTextView = null;
        target.mStatisticTextView = null;
        target.mCancelBtn = null;
        target.mConfirmBtn = null;
        target.mSmartIntroduceContainer = null;
        target.mSmartIntroduceLayout = null;
        target.mWaitProgressbarLayout = null;
        target.mModifyPeopleTextView = null;
        target.mConfirmAbnormalLayout = null;
        target.mChefRemindIv = null;

        // The anonymous listeners capture the fragment, so removing them drops the views'
        // references to it.
        cancelView.setOnClickListener(null);
        cancelView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
        modifyPeopleView.setOnClickListener(null);
        modifyPeopleView = null;
    }
}
