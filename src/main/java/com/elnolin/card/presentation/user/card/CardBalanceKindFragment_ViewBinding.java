/*
 * Binds the card list view to mKindList and clears it on unbind, which throws
 * IllegalStateException if called a second time.
 */
package com.elnolin.card.presentation.user.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class CardBalanceKindFragment_ViewBinding implements Unbinder {
    private CardBalanceKindFragment target;

    @UiThread
    public CardBalanceKindFragment_ViewBinding(CardBalanceKindFragment target, View source) {
        this.target = target;

        target.mKindList = Utils.findRequiredViewAsType(source, R.id.card_balance_detail_card_kind, "field 'mKindList'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CardBalanceKindFragment target = this.target;
        // The target is nulled before the field is cleared, so a repeated call is caught by the
        // check above.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mKindList = null;
    }
}
