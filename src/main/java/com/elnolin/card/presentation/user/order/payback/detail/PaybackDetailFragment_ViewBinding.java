/*
 * Fills the fragment's view fields with views looked up by id in the given root, and clears them
 * again on unbind. The constructor assigns each field through findRequiredViewAsType. That call
 * raises an error naming the quoted field when the id is absent or the view has the wrong type.
 * unbind may succeed only once: it drops the target reference, then nulls every bound field, so
 * the fragment keeps no views afterwards.
 */
package com.elnolin.card.presentation.user.order.payback.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class PaybackDetailFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields this object filled. It is null after unbind, which marks the bindings
     * as cleared.
     */
    private PaybackDetailFragment target;

    @UiThread
    public PaybackDetailFragment_ViewBinding(PaybackDetailFragment target, View source) {
        this.target = target;

        // Each quoted description names the field it fills, so a missing or mistyped view in the
        // layout can be traced to that field.
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", ScrollView.class);
        target.mEmptyContainer = Utils.findRequiredViewAsType(source, R.id.empty_container, "field 'mEmptyContainer'", FrameLayout.class);
        target.mApplyTime = Utils.findRequiredViewAsType(source, R.id.payback_apply_time, "field 'mApplyTime'", TextView.class);
        target.mApplyPassTime = Utils.findRequiredViewAsType(source, R.id.payback_apply_pass, "field 'mApplyPassTime'", TextView.class);
        target.mApplyMoney = Utils.findRequiredViewAsType(source, R.id.payback_apply_count, "field 'mApplyMoney'", TextView.class);
        target.mApplyPassMoney = Utils.findRequiredViewAsType(source, R.id.payback_apply_money, "field 'mApplyPassMoney'", TextView.class);
        target.mNotes = Utils.findRequiredViewAsType(source, R.id.payback_apply_note, "field 'mNotes'", TextView.class);
        target.mApplyPlatForm = Utils.findRequiredViewAsType(source, R.id.payback_apply_platform, "field 'mApplyPlatForm'", TextView.class);
        target.mItemContainer = Utils.findRequiredViewAsType(source, R.id.payback_apply_item_container, "field 'mItemContainer'", LinearLayout.class);
        target.mOrderAllCount = Utils.findRequiredViewAsType(source, R.id.payback_apply_all_num, "field 'mOrderAllCount'", TextView.class);
        target.mOrderAllMoney = Utils.findRequiredViewAsType(source, R.id.payback_apply_all_money, "field 'mOrderAllMoney'", TextView.class);
        target.mPassMoneyContainer = Utils.findRequiredViewAsType(source, R.id.payback_pass_money_container, "field 'mPassMoneyContainer'", LinearLayout.class);
        target.mPassTimeContainer = Utils.findRequiredViewAsType(source, R.id.payback_pass_time_container, "field 'mPassTimeContainer'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PaybackDetailFragment target = this.target;
        // A second unbind finds target already null and throws, so callers must unbind exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so the object is marked as unbound even
        // while the nulling below is still running.
        this.target = null;

        // Every field set in the constructor is nulled here. Fragment code that touches these
        // views after unbind would meet null.
        target.mContainer = null;
        target.mEmptyContainer = null;
        target.mApplyTime = null;
        target.mApplyPassTime = null;
        target.mApplyMoney = null;
        target.mApplyPassMoney = null;
        target.mNotes = null;
        target.mApplyPlatForm = null;
        target.mItemContainer = null;
        target.mOrderAllCount = null;
        target.mOrderAllMoney = null;
        target.mPassMoneyContainer = null;
        target.mPassTimeContainer = null;
    }
}
