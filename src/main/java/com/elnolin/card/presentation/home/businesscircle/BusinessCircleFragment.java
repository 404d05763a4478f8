/*
 * Shows a pull-to-refresh list of ads, shops and coupons, driven by a presenter through the
 * CircleContract callbacks. initViews sets up the refresh layout, list and adapter, wraps the list
 * for load-more, and only then creates and starts the presenter. Presenter results are passed to
 * the adapter, and the screen switches between the list and an error view in the empty container.
 * Tapping a coupon stores the tapped view in flyView and asks the presenter for the coupon. When
 * updateCoupon comes back, the coupon is removed and a snapshot of that view is animated in an
 * overlay on the window's decor view.
 */
package com.elnolin.card.presentation.home.businesscircle;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.businesscircle.SquareAdVo;
import com.elnolin.card.data.entity.businesscircle.SquareShopVo;
import com.elnolin.card.data.entity.privilege.DiscountDogVo;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.SimpleFragment;
import com.elnolin.card.module.base.utils.DeviceUtil;
import com.elnolin.card.presentation.common.recyclerview.LinearOffsetsItemDecoration;
import com.elnolin.card.presentation.common.recyclerview.loadmore.RecyclerListWrapper;
import com.elnolin.card.presentation.common.recyclerview.loadmore.RecyclerListWrapperFactory;
import com.elnolin.card.presentation.common.widget.swiperefresh.FireSwipeRefreshLayout;
import com.elnolin.card.presentation.shop.MenuLogoDialog;
import com.elnolin.card.utils.CollectionUtils;
import com.elnolin.card.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the load-more listener of the list wrapper, the adapter's coupon and retry listener,
 * and the presenter's view.
 */
@LayoutId(layoutId = R.layout.fragment_business_circle)
public class BusinessCircleFragment extends SimpleFragment implements RecyclerListWrapper.RecyclerLoadListener,
        BusinessCircleAdapter.OnCouponActionListener, BusinessCircleAdapter.OnRetryListener, CircleContract.CircleView {

    /**
     * These view fields are assigned by BusinessCircleFragment_ViewBinding and set back to null by
     * its unbind, so code running after unbind must check them.
     */
    @BindView(R.id.business_circle_recyclerView)
    RecyclerView mCircleCouponRv;
    @BindView(R.id.business_circle_refresh_lay)
    FireSwipeRefreshLayout mCircleSwipeRefreshLay;
    @BindView(R.id.empty_container)
    FrameLayout mEmptyContainer;
    @BindView(R.id.local_action_bar)
    View mLocalActionBar;
    @BindView(R.id.local_action_bar_rightIv)
    ImageView mLocalActionBarRightIv;
    @BindView(R.id.root_container)
    ViewGroup mRootView;

    /**
     * This is created once per fragment view, in initViews, and is cleared when the view is
     * destroyed.
     */
    private RecyclerListWrapper footerHelper;

    /**
     * Created in initViews, so the refresh, load-more and error-view retry callbacks all depend on
     * initViews having run first; only onRetry checks it for null.
     */
    CircleContract.CirclePresenter presenter;
    /**
     * Created on the first fly animation and reused afterwards; it is emptied after each animation
     * ends and whenever the fragment is hidden.
     */
    private ViewGroup animationContainer;
    BusinessCircleAdapter adapter;
    /**
     * Last coupon view tapped. It is not cleared after the animation, so a later updateCoupon
     * without a new tap animates this same view again.
     */
    View flyView;

    /**
     * Nothing is loaded here; loading starts from presenter.start at the end of initViews.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initViews(View v, Bundle savedInstanceState) {
        initViews();
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        // A pull asks for a silent refresh; the spinner state comes back through setCouponLoading.
        mCircleSwipeRefreshLay.setOnPullRefreshListener(new FireSwipeRefreshLayout.OnPullRefreshListener() {

            @Override
            public void onRefresh() {
                presenter.silentRefresh();
            }
        });
        // Items are separated by a 10 dp offset, converted to pixels for the current display.
        LinearOffsetsItemDecoration lineItemDecoration = new LinearOffsetsItemDecoration(1);
        lineItemDecoration.setItemOffset(CommonUtils.dpToPx(getActivity(), 10.0F));
        mCircleCouponRv.addItemDecoration(lineItemDecoration);
        mCircleCouponRv.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The adapter must exist before the presenter starts, because the presenter callbacks
        // write straight into it.
        adapter = new BusinessCircleAdapter(getActivity());
        adapter.setItemListener(this).setRetryListener(this);
        mCircleCouponRv.setAdapter(adapter);

        // The wrapper is made once per view. It receives the navigation bar height in pixels and this
        // fragment as its load listener.
        if (footerHelper == null) {
            int height = getResources().getDimensionPixelSize(R.dimen.navigation_height);
            footerHelper = RecyclerListWrapperFactory.wrap(mCircleCouponRv, height, this);
        }
        // A new presenter is made for each view creation, and start triggers the first load; the
        // error view's retry calls start again.
        presenter = new CirclePresenterImpl(this);
        presenter.start();
    }

    /**
     * The action bar icon opens the coupon screen through the router, by name.
     */
    @OnClick(R.id.local_action_bar_rightIv)
    void onRightClick() {
        CardRouter.build("MyCouponActivity").start(getActivity());
    }

    /**
     * isRefresh selects the pull-refresh spinner or the load-more indicator. The null check covers
     * calls that arrive after the views are unbound.
     */
    @Override
    public void setCouponLoading(boolean isRefresh, boolean show) {
        if (mCircleSwipeRefreshLay != null) {
            if (isRefresh) {
                mCircleSwipeRefreshLay.setRefreshing(show);
            } else {
                mCircleSwipeRefreshLay.setLoadMore(show);
            }
        }
    }

    /**
     * Despite the name, true hides the list and fills the empty container with the error view, and
     * false brings the list back and hides the container.
     */
    @Override
    public void setLoadingFinished(boolean isLoading) {
        mCircleSwipeRefreshLay.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        mEmptyContainer.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        if (isLoading) {
            showErrorView();
        }
    }

    /**
     * A null or empty ad list leaves both the adapter's ads and the visible state unchanged.
     */
    @Override
    public void showAds(List<SquareAdVo> ads) {
        if (ads != null && !ads.isEmpty()) {
            setLoadingFinished(false);
            adapter.setAds(ads);
        }
    }

    /**
     * Null or empty input becomes an empty list, so the adapter always gets a non-null list and
     * its shops are cleared; only a non-empty result switches back to the list.
     */
    @Override
    public void showShops(List<SquareShopVo> shops) {
        if (shops == null || shops.isEmpty()) {
            shops = new ArrayList<>();
        } else {
            setLoadingFinished(false);
        }
        adapter.setShops(shops);
    }

    /**
     * The list is always shown, even for an empty result. The footer follows the case: a refresh
     * resets no-more-data even when empty, an empty load-more page marks the end, and a non-empty
     * page just ends the loading state.
     */
    @Override
    public void showCoupons(boolean refresh, List coupons) {
        setLoadingFinished(false);

        if (refresh) {
            footerHelper.setNoMoreData(false);
        } else if (CollectionUtils.isEmpty(coupons)) {
            footerHelper.setNoMoreData(true);
        } else {
            footerHelper.finishLoadMore();
        }
        adapter.updateCoupons(refresh, coupons);
    }

    /**
     * Closes any open dialog and sets the footer to its error state whatever the value of show;
     * only the adapter's error flag follows show.
     */
    @Override
    public void showCouponError(boolean show) {
        removePrevDialog();
        footerHelper.showLoadError();
        adapter.setErrorState(show);
    }

    /**
     * Removes the obtained coupon from the list, then animates the snapshot of the last tapped
     * coupon view.
     */
    @Override
    public void updateCoupon(boolean available, DiscountDogVo coupon) {
        if (adapter != null) {
            adapter.removeCoupon(coupon);
        }
        startFlyAnimation();
    }

    public static BusinessCircleFragment newInstance() {
        return new BusinessCircleFragment();
    }

    /**
     * The view is stored before the presenter call so that updateCoupon can animate it when the
     * result arrives.
     */
    @Override
    public void onCouponClick(View view, DiscountDogVo coupon) {
        flyView = view;
        presenter.obtainCoupon(coupon);
    }

    /**
     * Shows a scan-to-obtain message whose OK button only dismisses the dialog. The state-loss
     * variants let it show or dismiss even after the fragment's state has been saved.
     */
    @Override
    public void onCouponExchange(DiscountDogVo coupon) {
        final MenuLogoDialog dialog = MenuLogoDialog.newInstance("", getString(R.string.please_scan_to_obtain_coupon), getResources().getString(R.string.i_know), "", null);
        dialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismissAllowingStateLoss();
            }
        });
        dialog.showAllowingStateLoss(getFragmentManager(), "dialog");
    }

    /**
     * Restarts coupon loading from the first page through the presenter.
     */
    @Override
    public void onRetry() {
        if (presenter != null) {
            presenter.loadCoupons();
        }
    }

    /**
     * Called by the list wrapper when the end of the list is reached.
     */
    @Override
    public void onLoadMore() {
        presenter.loadMoreCoupons();
    }

    public void onDataEmpty() {

    }

    /**
     * Only scrolls the list back to the top; it fetches nothing.
     */
    @Override
    public void loadData() {
        if (mCircleCouponRv != null) {
            mCircleCouponRv.scrollToPosition(0);
        }
    }

    /**
     * 自定义领取优惠券飞向钱包动画
     */
    private void startFlyAnimation() {
        // Without a tapped view there is nothing to snapshot.
        if (flyView == null) {
            return;
        }
        // Both positions are in window coordinates, the same space as the full-window overlay.
        int[] flyViewLoc = new int[2];
        flyView.getLocationInWindow(flyViewLoc);
        int[] rightLoc = new int[2];
        mLocalActionBarRightIv.getLocationInWindow(rightLoc);
        if (animationContainer == null) {
            animationContainer = createAnimationContainer();
        }

        // A snapshot of the view is flown instead of the view itself. In the full-window overlay it
        // can travel over the action bar without being clipped by the list.
        final ImageView flyCopy = new ImageView(getActivity());
        // The bitmap takes the view's current size, and Bitmap.createBitmap throws if either
        // dimension is zero, as it is for a view not yet laid out.
        Bitmap flyBitmap = Bitmap.createBitmap(flyView.getWidth(), flyView.getHeight(), Bitmap.Config.ARGB_8888);
        flyView.draw(new Canvas(flyBitmap));
        flyCopy.setImageBitmap(flyBitmap);
        animationContainer.addView(flyCopy);

        // Example: on a 1080 px wide screen with the view at x 40, targetX is 1040, which carries
        // the copy to the right edge. With the view at y 600 and the icon at y 60, targetY is 540.
        int targetX = DeviceUtil.getScreenWidth(getActivity()) - flyViewLoc[0];
        int targetY = flyViewLoc[1] - rightLoc[1];
        // Horizontal motion is linear while vertical motion accelerates, so together they trace a
        // curve.
        TranslateAnimation transAnim = new TranslateAnimation(0f, targetX, 0f, 0f);
        transAnim.setInterpolator(new LinearInterpolator());
        transAnim.setRepeatCount(0);
        transAnim.setFillAfter(true);
        // Vertical travel runs from the view's window y to targetY; in the example above that is
        // from 600 to 540 px.
        TranslateAnimation verAnim = new TranslateAnimation(0f, 0f, flyViewLoc[1], targetY);
        verAnim.setInterpolator(new AccelerateInterpolator());
        verAnim.setRepeatCount(0);
        transAnim.setFillAfter(true);
        // Width is kept and height shrinks to zero; this constructor scales around the top-left
        // corner.
        ScaleAnimation scaleAnim = new ScaleAnimation(1.0f, 1.0f, 1.0f, 0.0f);
        scaleAnim.setInterpolator(new AccelerateInterpolator());
        scaleAnim.setRepeatCount(0);
        scaleAnim.setFillAfter(true);

        // With false, each child keeps its own interpolator, and the 800 ms set duration applies
        // to every child.
        final AnimationSet animationSet = new AnimationSet(false);
        animationSet.setFillAfter(true);//动画执行完后是否停留在执行完的状态
        animationSet.addAnimation(verAnim);
        animationSet.addAnimation(transAnim);//添加动画
        animationSet.addAnimation(scaleAnim);
        animationSet.setDuration(800);//设置动画执行时间
        flyCopy.startAnimation(animationSet);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                flyCopy.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Once the animation ends, the snapshot is hidden and the overlay is emptied.
                // The snapshot was never part of the list.
                flyCopy.setVisibility(View.GONE);
                animationSet.cancel();
                animation.cancel();
                if (animationContainer != null) {
                    animationContainer.removeAllViews();
                }
            }
        });
    }

    /**
     * 添加一个透明布局，铺满整个视图，用于处理自定义动画
     */
    private ViewGroup createAnimationContainer() {
        // Needs an attached activity. The layout is added to the decor view so that it covers the
        // whole window, including the action bar.
        Activity activity = getActivity();
        Window window = activity.getWindow();
        ViewGroup decorView = (ViewGroup) window.getDecorView();
        LinearLayout animationLayout = new LinearLayout(getActivity());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        animationLayout.setLayoutParams(lp);
        animationLayout.setId(Integer.MAX_VALUE);
        animationLayout.setBackgroundResource(android.R.color.transparent);
        decorView.addView(animationLayout);
        return animationLayout;
    }

    /**
     * 加载失败空布局
     */
    private void showErrorView() {
        // Clears earlier contents first, so repeated failures do not stack error views.
        removePrevDialog();
        mEmptyContainer.removeAllViews();
        View errView = LayoutInflater.from(getActivity()).inflate(R.layout.default_error_view, mEmptyContainer, false);
        ((TextView) errView.findViewById(R.id.refetch_click)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry restarts the whole load through presenter.start.
                presenter.start();
            }
        });
        mEmptyContainer.addView(errView);
    }

    /**
     * Empties the overlay on hide so that no snapshot stays over whatever screen is shown instead.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            if (animationContainer != null) {
                animationContainer.removeAllViews();
            }
        }
    }

    /**
     * Stops the adapter's countdowns. footerHelper is cleared so that the next initViews wraps the
     * new RecyclerView instead of the old one.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        adapter.cancelCountDown();
        footerHelper = null;
    }
}
