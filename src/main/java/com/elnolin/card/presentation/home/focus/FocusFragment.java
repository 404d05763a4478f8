/*
 * Runs the home screen's focus tab, a pull-to-refresh scroll page of banner, company card, square
 * items, order and queue state cards, hot shops, recommended shops and food maps. initData creates
 * the presenter with this fragment as its view, and initViews relies on it, since it calls
 * presenter.start() after setting up pull-to-refresh and the hot shops title. The presenter then
 * pushes results through the HuoTongView callbacks, each of which hands the data to one bound
 * child view. Order and queue updates and countdown removals are routed by order type to one of
 * three state-card views. onDestroyView stops the square view's flipping and the presenter before
 * the view goes away.
 */
package com.elnolin.card.presentation.home.focus;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.entity.FoodMapVo;
import com.elnolin.card.data.entity.businesscard.HuoTongShortSquareItem;
import com.elnolin.card.data.entity.card.CompanyCardBean;
import com.elnolin.card.data.entity.findshops.FindShopVo;
import com.elnolin.card.data.entity.home.HomeTopBannerVo;
import com.elnolin.card.data.entity.statecard.OrderInfoVo;
import com.elnolin.card.data.entity.statecard.QueueInfoVo;
import com.elnolin.card.data.entity.statecard.StateCardInforVo;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.SimpleFragment;
import com.elnolin.card.presentation.common.widget.easytransition.EasyTransitionOptions;
import com.elnolin.card.presentation.common.widget.easytransition.EasyTransitionUtils;
import com.elnolin.card.presentation.common.widget.findshops.SearchView;
import com.elnolin.card.presentation.common.widget.horizontalshops.HorizontalShopsView;
import com.elnolin.card.presentation.common.widget.horizontalshops.ShopItem;
import com.elnolin.card.presentation.common.widget.swiperefresh.FireSwipeRefreshLayout;
import com.elnolin.card.presentation.home.findshops.search.SearchShopActivity;
import com.elnolin.card.presentation.home.focus.view.DishMapView;
import com.elnolin.card.presentation.home.focus.view.FocusBannerView;
import com.elnolin.card.presentation.home.focus.view.FocusHuoTongView;
import com.elnolin.card.presentation.home.focus.view.HuotongSquareView;
import com.elnolin.card.presentation.home.focus.view.RecommendShopView;
import com.elnolin.card.presentation.home.statecard.HorizontalStateCardView;

import java.util.List;

/**
 * <p> 焦点 </p>
 */
@LayoutId(layoutId = R.layout.fragment_home_focus)
public class FocusFragment extends SimpleFragment implements HuoTongContract.HuoTongView {

    /**
     * Created in initData, started in initViews and stopped in onDestroyView; every load and
     * callback in this fragment goes through it.
     */
    private FocusPresenter presenter;

    @BindView(R.id.header_search_view)
    SearchView mSearchView;
    @BindView(R.id.huo_tong_shops_swipe_refresh_layout)
    FireSwipeRefreshLayout mHuoTongShopsSwipeRL;
    @BindView(R.id.scroll_view)
    NestedScrollView mScrollView;
    @BindView(R.id.main_container)
    ViewGroup mMainContainer;
    @BindView(R.id.top_banner_view)
    FocusBannerView mBannerView;
    @BindView(R.id.huotong_view)
    FocusHuoTongView mFocusHuoTongView;
    @BindView(R.id.huotong_square_view)
    HuotongSquareView mHuotongSquareView;
    /**
     * The dine-in, take-out and queue cards share one view type; updateOrder, updateQueue and
     * removeItem choose between them by order type.
     */
    @BindView(R.id.state_card_dine_in_shop)
    HorizontalStateCardView mDineInShopView;
    @BindView(R.id.state_card_take_out)
    HorizontalStateCardView mTakeOutView;
    @BindView(R.id.state_card_line_up)
    HorizontalStateCardView mQueueView;
    @BindView(R.id.hot_shops)
    HorizontalShopsView mHotShops;
    @BindView(R.id.recomment_shops)
    RecommendShopView mRecommendShopView;
    @BindView(R.id.dish_maps)
    DishMapView mDishMapView;

    /**
     * The broadcast intent carries no extras. The card itself is placed in the company card store
     * just before sending, so receivers have to read it from there.
     */
    public static final String ACTION_FIRE_CARD_INFO = "com.elnolin.card.action.FIRE_CARD_INFO";

    @Override
    protected void initData() {
        // Must run before initViews, which calls presenter.start() and would otherwise hit a null
        // presenter.
        presenter = new FocusPresenter(this);
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        initSwipeRefresh();
        initHotShopsTitle();
        // Called last, so the refresh listener and the hot shops title are already set up when
        // loading starts.
        presenter.start();
    }

    private void initHotShopsTitle() {
        String boldPart = getString(R.string.title_hot_shops_str1);
        String normalPart = getString(R.string.title_hot_shops_str2);
        SpannableStringBuilder builder = new SpannableStringBuilder(boldPart);
        // Only the first string is bold, over 0..boldPart.length(); for example, a 4-character
        // boldPart makes chars 0–3 bold. With INCLUSIVE_EXCLUSIVE, text appended at the span's end
        // stays outside it, so normalPart keeps the normal weight.
        builder.setSpan(new StyleSpan(Typeface.BOLD), 0, boldPart.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(normalPart);
        // The title style is set to normal, so the bold weight comes only from the span on the
        // first part.
        mHotShops.setTitleStyle(Typeface.NORMAL).setTitle(builder);
    }

    private void initSwipeRefresh() {
        // Only pull-to-refresh is used on this layout; load-more is switched off.
        mHuoTongShopsSwipeRL.setEnableLoadMore(false);
        mHuoTongShopsSwipeRL.setOnPullRefreshListener(new FireSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // Delegates to the public onPullRefresh, so a refresh from code and one from a
                // pull take the same path.
                onPullRefresh();
            }
        });
    }

    /**
     * A pull reloads the state cards and the company card, only while the fragment is active. The
     * spinner is cleared in showCompanyCard(), which the company card load reaches on success and
     * on failure.
     */
    public void onPullRefresh() {
        // Skips loading when the fragment is not active, so no results are requested for a view
        // that cannot show them.
        if (isActive()) {
            presenter.loadBanner();
            presenter.loadFoodMaps();
        }
    }

    @Override
    public void showCompanyCard(CompanyCardBean card) {
        // Clears the pull-to-refresh spinner before showing the card, then saves the card to the
        // store and broadcasts, in that order.
        hideRefreshing();
        mFocusHuoTongView.setData(card);

        RepositoryFactory.createCompanyCardStore().setCompanyCard(card);
        Intent intent = new Intent(ACTION_FIRE_CARD_INFO);
        // getActivity() is used without a check, so this callback expects the fragment to be
        // attached.
        getActivity().sendBroadcast(intent);
    }

    @Override
    public void showShops(List<FindShopVo> findShopVo) {
        mRecommendShopView.setShopList(findShopVo);
    }

    @Override
    public void onLoadComplete() {
        mRecommendShopView.setShopList(null);
    }

    @Override
    public void showShortSquareItems(List<HuoTongShortSquareItem> squareItems) {
        mHuotongSquareView.setData(squareItems);
    }

    @Override
    public void showHotShops(List<? extends ShopItem> hotShops) {
        // The "HotRecommend" string is passed as-is to the hot shops view along with the list.
        mHotShops.setShops(hotShops, "HotRecommend");
    }

    @Override
    public void showFoodMaps(List<FoodMapVo> foodMaps) {
        mDishMapView.setData(foodMaps, getActivity());
    }

    @Override
    public void showStateCard(StateCardInforVo stateCard) {
        // A null state card leaves all three cards showing what they had.
        if (stateCard != null) {
            mDineInShopView.setOrders(stateCard.getDineInShopInfoVOS());
            mTakeOutView.setOrders(stateCard.getTakeoutInfoVOS());
            mQueueView.setQueues(stateCard.getQueueInfoVOS());
        }
    }

    @Override
    public void showBanner(HomeTopBannerVo vo) {
        mBannerView.setData(vo, getActivity());
    }

    @Override
    public void updateOrder(final OrderInfoVo order) {
        if (order != null) {
            // Both dine-in types go to the dine-in card and both take-out types to the take-out
            // card; any other type, including the queue type, is ignored here, and queues arrive
            // through updateQueue instead.
            if (order.getType() == OrderInfoVo.DINEIN_ORDER_TYPE || order.getType() == OrderInfoVo.DINEIN_TAKEOUT_TYPE) {
                mDineInShopView.setOrder(order);
            } else if (order.getType() == OrderInfoVo.TAKEOUT_ORDER_TYPE || order.getType() == OrderInfoVo.TAKEOUT_TAKEOUT_TYPE) {
                mTakeOutView.setOrder(order);
            }
        }
    }

    @Override
    public void updateQueue(QueueInfoVo queue) {
        if (queue != null) {
            mQueueView.setQueue(queue);
        }
    }

    @Override
    public void removeItem(int type, String entityId, long delay) {
        // Case labels need compile-time constants, so the OrderInfoVo type values must be static
        // final primitives. The mapping matches updateOrder, plus QUEUE_TYPE going to the queue
        // card; unknown types start no countdown.
        switch (type) {
            case OrderInfoVo.DINEIN_ORDER_TYPE:
            case OrderInfoVo.DINEIN_TAKEOUT_TYPE:
                mDineInShopView.startOrderCountdown(entityId, delay);
                break;
            case OrderInfoVo.TAKEOUT_ORDER_TYPE:
            case OrderInfoVo.TAKEOUT_TAKEOUT_TYPE:
                mTakeOutView.startOrderCountdown(entityId, delay);
                break;
            case OrderInfoVo.QUEUE_TYPE:
                mQueueView.startQueueCountdown(entityId, delay);
                break;
            default:
        }
    }

    @OnClick(R.id.header_search_view)
    public void onSearchBarClick() {
        // The search view is passed as the transition's shared view when opening the shop search
        // screen.
        EasyTransitionOptions options = EasyTransitionOptions.create(getActivity(), mSearchView);
        EasyTransitionUtils.startTransition(new Intent(getActivity(), SearchShopActivity.class), options);
    }

    private void hideRefreshing() {
        mHuoTongShopsSwipeRL.setRefreshing(false);
    }


    /**
     * Takes no arguments and puts nothing in the fragment's arguments bundle.
     */
    public static FocusFragment newInstance() {
        return new FocusFragment();
    }

    public void loadShops() {
        // Public entry point that simply delegates, with no isActive check unlike onPullRefresh.
        presenter.loadShops();
    }

    @Override
    public void onDestroyView() {
        // Checked for null because the bound views may already have been cleared; stopping happens
        // before super.onDestroyView.
        if (mHuotongSquareView != null){
            mHuotongSquareView.stopFlipping();
        }
        presenter.stop();
        super.onDestroyView();
    }

    @Override
    public void loadData() {
        // Loads nothing itself; it only scrolls the page back to the top.
        mScrollView.scrollTo(0, 0);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only when the fragment becomes visible again does it ask each child to lay itself out
        // once more.
        if (!hidden) {
            relayoutChildren();
        }
    }

    private void relayoutChildren() {
        if (mMainContainer != null) {
            // Only the direct children of the main container are asked to relayout; deeper views
            // are left to their parents.
            for (int i = 0; i < mMainContainer.getChildCount(); i++) {
                View v = mMainContainer.getChildAt(i);
                if (v != null) {
                    v.requestLayout();
                }
            }
        }
    }
}
