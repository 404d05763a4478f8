/*
 * Connects TemplateMenuDetailFragment's bound fields to the views of its inflated layout and sends
 * the confirm button's clicks to addCartAndMoveNext. The constructor looks up each id and casts
 * it, failing at once if a required view is missing or of the wrong type. unbind undoes all of it.
 * The confirm button is the only view kept here, because its click listener must be removed on
 * unbind.
 */
package com.elnolin.card.presentation.shop.template;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnolin.card.R;
import com.elnolin.card.presentation.common.widget.ViewPagerFixed;

public class TemplateMenuDetailFragment_ViewBinding implements Unbinder {
    private TemplateMenuDetailFragment target;

    /**
     * Holds the confirm button so unbind can detach its listener.
     */
    private View view2131756230;

    @UiThread
    public TemplateMenuDetailFragment_ViewBinding(final TemplateMenuDetailFragment target, View source) {
        this.target = target;

        View view;
        target.mPageContainer = Utils.findRequiredViewAsType(source, R.id.template_menu_detail_page_index_container, "field 'mPageContainer'", RelativeLayout.class);
        target.mPageIndexDescTxt = Utils.findRequiredViewAsType(source, R.id.template_menu_detail_page_desc, "field 'mPageIndexDescTxt'", TextView.class);
        target.mRecyclerPageIndex = Utils.findRequiredViewAsType(source, R.id.template_menu_detail_page_index, "field 'mRecyclerPageIndex'", RecyclerView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.template_menu_detail_view_page, "field 'mViewPager'", ViewPagerFixed.class);
        target.mDeleteMenuView = Utils.findRequiredViewAsType(source, R.id.template_menu_detail_delete_icon, "field 'mDeleteMenuView'", ImageView.class);
        target.mMenuReduceView = Utils.findRequiredViewAsType(source, R.id.template_menu_detail_reduce_btn, "field 'mMenuReduceView'", ImageView.class);
        target.mMenuItemCount = Utils.findRequiredViewAsType(source, R.id.template_menu_detail_count, "field 'mMenuItemCount'", TextView.class);
        target.mMenuAddView = Utils.findRequiredViewAsType(source, R.id.template_menu_detail_add_btn, "field 'mMenuAddView'", ImageView.class);
        // Looked up as a plain View first so the same reference can be cast into the field, take
        // the listener and be stored.
        view = Utils.findRequiredView(source, R.id.template_menu_detail_confirm_btn, "field 'mMenuConfirmBtn' and method 'addCartAndMoveNext'");
        target.mMenuConfirmBtn = Utils.castView(view, R.id.template_menu_detail_confirm_btn, "field 'mMenuConfirmBtn'", Button.class);
        view2131756230 = view;
        // Butter Knife's debouncing listener drops rapid repeat clicks, so a double tap does not
        // run addCartAndMoveNext twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addCartAndMoveNext();
            }
        });
        target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.template_menu_detail_bottom_layout, "field 'mBottomLayout'", LinearLayout.class);
        target.mLimitMenuNum = Utils.findRequiredViewAsType(source, R.id.template_menu_detail_limit_num, "field 'mLimitMenuNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TemplateMenuDetailFragment target = this.target;
        // A second unbind is an error, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field so the fragment no longer holds views from the torn-down layout.
        target.mPageContainer = null;
        target.mPageIndexDescTxt = null;
        target.mRecyclerPageIndex = null;
        target.mViewPager = null;
        target.mDeleteMenuView = null;
        target.mMenuReduceView = null;
        target.mMenuItemCount = null;
        target.mMenuAddView = null;
        target.mMenuConfirmBtn = null;
        target.mBottomLayout = null;
        target.mLimitMenuNum = null;

        // Removes the listener, which refers to the fragment, before dropping the button.
        view2131756230.setOnClickListener(null);
        view2131756230 = null;
    }
}
