/*
 * Binds the fragment's four layout views to its fields and clears them again. The constructor
 * looks up each id in the source view, passing the field's name as a description, and stores the
 * result in the target. unbind drops its target and nulls the four fields. A second unbind throws
 * IllegalStateException.
 */
package com.elnolin.card.presentation.user.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class CardBalanceDetailFragment_ViewBinding implements Unbinder {
    private CardBalanceDetailFragment target;

    @UiThread
    public CardBalanceDetailFragment_ViewBinding(CardBalanceDetailFragment target, View source) {
        this.target = target;

        target.cardNameTV = Utils.findRequiredViewAsType(source, R.id.card_balance_detail_card_name, "field 'cardNameTV'", TextView.class);
        target.mEmptyContainer = Utils.findRequiredViewAsType(source, R.id.progress_empty_container, "field 'mEmptyContainer'", FrameLayout.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.card_balance_degree_detail_lv, "field 'mListView'", ListView.class);
        target.mContentContainer = Utils.findRequiredView(source, R.id.ll_content_container, "field 'mContentContainer'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CardBalanceDetailFragment target = this.target;
        // The target is cleared before the fields, so a repeated unbind reaches this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cardNameTV = null;
        target.mEmptyContainer = null;
        target.mListView = null;
        target.mContentContainer = null;
    }
}
