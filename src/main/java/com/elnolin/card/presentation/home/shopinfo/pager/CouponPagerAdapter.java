/*
 * Shows one CouponView page per coupon and keeps a live countdown on each page while it is
 * attached. Views are built lazily on the first instantiateItem for a position and cached in
 * couponViews, so later visits reuse the same bound view. Each instantiateItem registers a
 * one-second countdown with the shared countDownManager, and destroyItem cancels it. release
 * cancels every remaining countdown and should be called when the pager is torn down.
 */
package com.elnolin.card.presentation.home.shopinfo.pager;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.elnolin.card.data.entity.privilege.DiscountDogVo;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.presentation.common.widget.coupon.CouponView;
import com.elnolin.card.presentation.common.widget.indicatorViewPager.IndicatorAdapter;
import com.elnolin.card.utils.CommonUtils;
import com.elnolin.card.utils.CountDownAnimator;
import com.elnolin.card.utils.CountDownManager;

import java.util.List;

public class CouponPagerAdapter extends PagerAdapter implements IndicatorAdapter {
    private List<DiscountDogVo> coupons;
    private Activity activity;
    /**
     * Shared by all pages and created once per adapter, so cancelling through it affects every
     * coupon.
     */
    private CountDownManager countDownManager;
    /**
     * Indexed by position and sized once from the coupon list; it stays null for a null list, and
     * then getCount returns 0.
     */
    private CouponView[] couponViews;

    public CouponPagerAdapter(Activity activity, List<DiscountDogVo> coupons) {
        countDownManager = CountDownManager.create();
        this.activity = activity;
        this.coupons = coupons;
        if (coupons != null) {
            couponViews = new CouponView[coupons.size()];
        }
    }

    /**
     * Stops every countdown still registered, including those of pages the pager never destroyed.
     */
    public void release() {
        countDownManager.cancelAll();
    }

    @Override
    public int getCount() {
        return coupons == null ? 0 : coupons.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final DiscountDogVo coupon = coupons.get(position);
        // The view is built and bound only on the first visit to this position; later visits skip
        // this block and reuse the cached view.
        if (couponViews[position] == null) {
            CouponView couponView = new CouponView(activity);
            // The card and its status button share this listener, and both open the shop coupon
            // screen for this coupon's entity id.
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CardRouter.build("ShopCouponActivity").putExtra("entityId", coupon.getEntityId()).start(activity);
                }
            };
            couponView.setOnClickListener(listener);
            couponView.setStatusBTClickListener(listener);
            couponView.bindCoupon(coupon);
            couponViews[position] = couponView;
        }
        // The countdown is added on every instantiation because destroyItem cancels it, with ticks
        // every 1000 ms up to the coupon's target time.
        long expiredTime = coupon.getCountDownTargetTime();
        countDownManager.addCountDown(couponViews[position], expiredTime, 1000, new CountDownAnimator.CountDownListener() {
            @Override
            public void onTick(View view, long millisUntilFinished) {
                couponViews[position].setTimeAnimator(millisUntilFinished);
            }

            @Override
            public void onFinish(View view) {
                // When time runs out, the coupon is rebound so the view redraws from the coupon's
                // data.
                couponViews[position].bindCoupon(coupon);
            }
        });
        container.addView(couponViews[position], ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return couponViews[position];
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The countdown is cancelled first so that no tick updates a view after it leaves the
        // container.
        countDownManager.cancelViewTask((View) object);
        container.removeView((View) object);
    }

    @Override
    public PagerAdapter getPagerAdapter() {
        return this;
    }

    @Override
    public int getPageHeight(int position) {
        // Every page reports the same height, 120 dp converted to pixels for this screen.
        return CommonUtils.dpToPx(activity, 120);
    }
}
