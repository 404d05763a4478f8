/*
 * Butter Knife binding that fills FocusFragment's view fields from an inflated layout and wires
 * the search bar's click to onSearchBarClick. The constructor finds each required view by id and
 * assigns it to the matching fragment field, failing at once if one is missing or of the wrong
 * type. unbind reverses this by nulling every field and removing the click listener, and it may be
 * called only once.
 */
package com.elnolin.card.presentation.home.focus;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnolin.card.R;
import com.elnolin.card.presentation.common.widget.findshops.SearchView;
import com.elnolin.card.presentation.common.widget.horizontalshops.HorizontalShopsView;
import com.elnolin.card.presentation.common.widget.swiperefresh.FireSwipeRefreshLayout;
import com.elnolin.card.presentation.home.focus.view.DishMapView;
import com.elnolin.card.presentation.home.focus.view.FocusBannerView;
import com.elnolin.card.presentation.home.focus.view.FocusHuoTongView;
import com.elnolin.card.presentation.home.focus.view.HuotongSquareView;
import com.elnolin.card.presentation.home.focus.view.RecommendShopView;
import com.elnolin.card.presentation.home.statecard.HorizontalStateCardView;

public class FocusFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and that is how a second unbind is detected.
   */
  private FocusFragment target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View headerSearchView;

  @UiThread
  public FocusFragment_ViewBinding(final FocusFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is not in the layout; the message names both the field and the click method
    // that need this view.
    view = Utils.findRequiredView(source, R.id.header_search_view, "field 'mSearchView' and method 'onSearchBarClick'");
    // Checks that the found view is a SearchView before assigning it, throwing with the field name
    // otherwise.
    target.mSearchView = Utils.castView(view, R.id.header_search_view, "field 'mSearchView'", SearchView.class);
    headerSearchView = view;
    // The debouncing listener drops clicks that come in quick succession, so a double tap starts
    // one transition.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchBarClick();
      }
    });
    // Each remaining field is found and cast in one call; a missing id or wrong type throws naming
    // that field.
    target.mHuoTongShopsSwipeRL = Utils.findRequiredViewAsType(source, R.id.huo_tong_shops_swipe_refresh_layout, "field 'mHuoTongShopsSwipeRL'", FireSwipeRefreshLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    target.mMainContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mMainContainer'", ViewGroup.class);
    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.top_banner_view, "field 'mBannerView'", FocusBannerView.class);
    target.mFocusHuoTongView = Utils.findRequiredViewAsType(source, R.id.huotong_view, "field 'mFocusHuoTongView'", FocusHuoTongView.class);
    target.mHuotongSquareView = Utils.findRequiredViewAsType(source, R.id.huotong_square_view, "field 'mHuotongSquareView'", HuotongSquareView.class);
    target.mDineInShopView = Utils.findRequiredViewAsType(source, R.id.state_card_dine_in_shop, "field 'mDineInShopView'", HorizontalStateCardView.class);
    target.mTakeOutView = Utils.findRequiredViewAsType(source, R.id.state_card_take_out, "field 'mTakeOutView'", HorizontalStateCardView.class);
    target.mQueueView = Utils.findRequiredViewAsType(source, R.id.state_card_line_up, "field 'mQueueView'", HorizontalStateCardView.class);
    target.mHotShops = Utils.findRequiredViewAsType(source, R.id.hot_shops, "field 'mHotShops'", HorizontalShopsView.class);
    target.mRecommendShopView = Utils.findRequiredViewAsType(source, R.id.recomment_shops, "field 'mRecommendShopView'", RecommendShopView.class);
    target.mDishMapView = Utils.findRequiredViewAsType(source, R.id.dish_maps, "field 'mDishMapView'", DishMapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FocusFragment target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so this binder holds no reference to the fragment
    // afterwards.
    this.target = null;

    target.mSearchView = null;
    target.mHuoTongShopsSwipeRL = null;
    target.mScrollView = null;
    target.mMainContainer = null;
    target.mBannerView = null;
    target.mFocusHuoTongView = null;
    target.mHuotongSquareView = null;
    target.mDineInShopView = null;
    target.mTakeOutView = null;
    target.mQueueView = null;
    target.mHotShops = null;
    target.mRecommendShopView = null;
    target.mDishMapView = null;

    // Removing the listener stops the search view from keeping the fragment reachable through the
    // click callback.
    headerSearchView.setOnClickListener(null);
    headerSearchView = null;
  }
}
