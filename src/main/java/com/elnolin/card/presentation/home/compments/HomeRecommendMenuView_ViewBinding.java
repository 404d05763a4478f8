/*
 * Looks up the recommend card's six child views by id, attaches a click listener on the sold-out
 * icon that calls soldoutClick, and undoes all of this on unbind.
 */
package com.elnolin.card.presentation.home.compments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class HomeRecommendMenuView_ViewBinding implements Unbinder {
    private HomeRecommendMenuView target;

    /**
     * The sold-out icon is held a second time here so that unbind can detach its listener after
     * the field on the card has been cleared.
     */
    private View viewSoldout;

    @UiThread
    public HomeRecommendMenuView_ViewBinding(HomeRecommendMenuView target) {
        // Passing the card as its own source means the lookups search the layout the card inflated
        // into itself.
        this(target, target);
    }

    @UiThread
    public HomeRecommendMenuView_ViewBinding(final HomeRecommendMenuView target, View source) {
        this.target = target;

        View view;
        target.menuIcoIv = Utils.findRequiredViewAsType(source, R.id.menu_ico, "field 'menuIcoIv'", ImageView.class);
        target.menuPriceText = Utils.findRequiredViewAsType(source, R.id.menu_price, "field 'menuPriceText'", TextView.class);
        target.menuNameText = Utils.findRequiredViewAsType(source, R.id.menu_name, "field 'menuNameText'", TextView.class);
        // This one id serves as both a field and a click source, so the view is found once and
        // then cast, rather than looked up as a type.
        view = Utils.findRequiredView(source, R.id.menu_soldout_ico, "field 'soldoutIv' and method 'soldoutClick'");
        target.soldoutIv = Utils.castView(view, R.id.menu_soldout_ico, "field 'soldoutIv'", ImageView.class);
        viewSoldout = view;
        // Each click goes through ButterKnife's debouncing listener before it calls soldoutClick
        // on the card.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.soldoutClick();
            }
        });
        // The message string names the field, so a missing id or a mismatched view type is
        // reported when the card is bound.
        target.thumbContainer = Utils.findRequiredViewAsType(source, R.id.thumb_container, "field 'thumbContainer'", LinearLayout.class);
        target.specialTagText = Utils.findRequiredViewAsType(source, R.id.special_tag, "field 'specialTagText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeRecommendMenuView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.menuIcoIv = null;
        target.menuPriceText = null;
        target.menuNameText = null;
        target.soldoutIv = null;
        target.thumbContainer = null;
        target.specialTagText = null;

        // Removing the listener drops the anonymous class that refers to the card.
        viewSoldout.setOnClickListener(null);
        viewSoldout = null;

        this.target = null;
    }
}
