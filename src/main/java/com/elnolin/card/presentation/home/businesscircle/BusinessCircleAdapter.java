/*
 * Drives a RecyclerView list whose first row is an ad banner, second row a horizontal shop strip,
 * and every later row one coupon with its shop's name, address and logo. The owning screen feeds
 * data through setAds, setShops, updateCoupons, setErrorState and removeCoupon, and each of these
 * rebinds the whole list. Coupon rows share one CountDownManager that ticks each coupon's
 * countdown once a second, and cancelCountDown stops them all. When the coupon list holds only a
 * placeholder entity with no entity id, the single coupon row shows an error view with retry, or
 * an empty view, in place of the coupon.
 */
package com.elnolin.card.presentation.home.businesscircle;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elnolin.card.R;
import com.elnolin.card.data.entity.businesscircle.SquareAdVo;
import com.elnolin.card.data.entity.businesscircle.SquareShopVo;
import com.elnolin.card.data.entity.privilege.DiscountDogVo;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.presentation.common.widget.coupon.CouponView;
import com.elnolin.card.presentation.common.widget.horizontalshops.HorizontalShopsView;
import com.elnolin.card.presentation.common.widget.indicatorViewPager.IndicatorViewPager;
import com.elnolin.card.presentation.shop.CartRootActivity;
import com.elnolin.card.utils.ClickFilter;
import com.elnolin.card.utils.CollectionUtils;
import com.elnolin.card.utils.CommonUtils;
import com.elnolin.card.utils.CountDownAnimator;
import com.elnolin.card.utils.CountDownManager;
import com.elnolin.card.utils.ImageUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class BusinessCircleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types chosen by position in getItemViewType; onCreateViewHolder and onBindViewHolder
     * both switch on them.
     */
    private static final int TYPE_AD = 1, TYPE_SHOP = 2, TYPE_COUPON = 3;

    private final int spanCount = 2;

    private Activity activity;
    private List<SquareAdVo> ads;
    private List<SquareShopVo> shops;

    /**
     * Shared by every coupon holder, so one call can cancel every running countdown.
     */
    private CountDownManager countDownHelper;

    /**
     * Starts empty rather than null; coupon rows are mapped onto it with an offset of two.
     */
    private List<DiscountDogVo> coupons;
    /**
     * Read once per coupon holder in onCreateViewHolder, so it must be set before the first coupon
     * row is created; later changes do not reach holders that already exist.
     */
    private OnCouponActionListener itemListener;
    private OnRetryListener retryListener;

    /**
     * The placeholder entity last added by setErrorState; updateCoupons removes it before
     * appending real coupons so it never sits among them.
     */
    private DiscountDogVo errorDog;

    /**
     * The listeners are attached afterwards through the chained setters.
     */
    BusinessCircleAdapter(Activity activity) {
        countDownHelper = CountDownManager.create();
        coupons = new ArrayList<>();
        this.activity = activity;
    }

    BusinessCircleAdapter setItemListener(OnCouponActionListener itemListener) {
        this.itemListener = itemListener;
        return this;
    }

    BusinessCircleAdapter setRetryListener(OnRetryListener retryListener) {
        this.retryListener = retryListener;
        return this;
    }

    /**
     * Stops every countdown that bind registered on the shared manager.
     */
    public void cancelCountDown() {
        countDownHelper.cancelAll();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_AD:
                View adLayout = LayoutInflater.from(activity).inflate(R.layout.business_circle_ad_layout, parent, false);
                return new AdViewHolder(adLayout);
            case TYPE_SHOP:
                View shopsLayout = LayoutInflater.from(activity).inflate(R.layout.business_circle_shop_layout, parent, false);
                return new ShopsViewHolder(shopsLayout);
            case TYPE_COUPON:
                View couponLayout = LayoutInflater.from(activity).inflate(R.layout.layout_coupon_shop_info, parent, false);
                // Gives the coupon row 10dp left and right margins; the cast relies on inflate
                // with a parent having produced margin-capable layout params.
                ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) couponLayout.getLayoutParams();
                margin.leftMargin = margin.rightMargin = CommonUtils.dpToPx(activity, 10);
                couponLayout.setLayoutParams(margin);
                CouponViewHolder couponViewHolder = new CouponViewHolder(couponLayout);
                couponViewHolder.bindStatusListener(itemListener);
                return couponViewHolder;
            // getItemViewType only yields the three types above.
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case TYPE_AD:
                ((AdViewHolder) holder).bindAds(activity, ads);
                break;
            case TYPE_SHOP:
                ((ShopsViewHolder) holder).bindShops(activity, shops);
                break;
            // Calls showContent before binding because a recycled holder may still be showing the
            // error or empty view.
            case TYPE_COUPON:
                // a single coupon without an entity id is the error/empty placeholder
                if (coupons.size() == 1 && TextUtils.isEmpty(coupons.get(0).getEntityId())) {
                    ((CouponViewHolder) holder).showErrorOrEmpty(activity, coupons.get(0).isErrorDog(), retryListener);
                } else {
                    ((CouponViewHolder) holder).showContent();
                    // Rows 0 and 1 are the ad and shop rows, so adapter position 2 maps to
                    // coupons.get(0) and position 5 to coupons.get(3).
                    DiscountDogVo coupon = coupons.get(position - 2);
                    ((CouponViewHolder) holder).bind(countDownHelper, coupon);
                }
                break;
        }
    }

    @Override public int getItemCount() {
        // Two fixed rows plus one per coupon: three coupons give 5 rows, an empty list gives only
        // the ad and shop rows, and the lone placeholder from setErrorState gives 3.
        return coupons == null ? 2 : coupons.size() + 2;
    }

    @Override public int getItemViewType(int position) {
        // Position 0 is the ad row, 1 the shop row, and anything from 2 up is a coupon row.
        return position == 0 ? TYPE_AD : position == 1 ? TYPE_SHOP : TYPE_COUPON;
    }

    void setAds(List<SquareAdVo> ads) {
        this.ads = ads;
        // Rebinds every row, which also restarts the countdown of each visible coupon through
        // bind.
        notifyDataSetChanged();
    }

    void setShops(List<SquareShopVo> shops) {
        this.shops = shops;
        notifyDataSetChanged();
    }

    /**
     * A null list is ignored entirely, so the reset flag has no effect then. With reset true the
     * existing coupons are dropped before the new page is added; otherwise the page goes after the
     * current ones.
     */
    void updateCoupons(boolean reset, List<DiscountDogVo> coupons) {
        if (isNullCollection(coupons)) {
            return;
        }
        if (reset) {
            this.coupons.clear();
        }
        // Removes the placeholder so a single-item list is no longer read as the error or empty
        // state.
        if (errorDog != null) {
            this.coupons.remove(errorDog);
        }
        this.coupons.addAll(coupons);
        notifyDataSetChanged();
    }

    /**
     * Replaces all coupons with one fresh entity that has no entity id, which onBindViewHolder
     * treats as the placeholder; error true chooses the retry view, false the empty view.
     */
    void setErrorState(boolean error) {
        coupons.clear();
        errorDog = new DiscountDogVo();
        errorDog.setErrorDog(error);
        coupons.add(errorDog);
        notifyDataSetChanged();
    }

    /**
     * Removal uses the list's equality check on the given object; an object not in the list leaves
     * it unchanged but still triggers a rebind.
     */
    void removeCoupon(DiscountDogVo dogVo) {
        if (coupons != null) {
            coupons.remove(dogVo);
            notifyDataSetChanged();
        }
    }

    /**
     * Checks only for null; an empty collection counts as present.
     */
    private <T extends Collection> boolean isNullCollection(T col) {
        return col == null;
    }

    /**
     * Callbacks for a coupon's status button, chosen by coupon type in
     * CouponViewHolder.bindStatusListener.
     */
    public interface OnCouponActionListener {
        void onCouponClick(View  couponView, DiscountDogVo discountDogVo);

        void onCouponExchange(DiscountDogVo discountDogVo);
    }

    /**
     * One coupon row: a CouponView inserted at the front of the coupon container, a shop detail
     * block, and an error or empty view inflated on demand that takes the place of the coupon
     * area.
     */
    static class CouponViewHolder extends RecyclerView.ViewHolder {

        ViewGroup couponContainer, couponListContainer, shopDetailContainer;
        FrameLayout errorEmptyView;
        CouponView couponView;

        SimpleDraweeView logoImage;
        TextView nameText, addressText;

        /**
         * 35dp in pixels, used as both target width and height when loading the shop logo.
         */
        int logoSize;
        Context context;

        CouponViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            couponContainer = (ViewGroup) itemView.findViewById(R.id.business_circle_coupon_container);
            couponListContainer = (ViewGroup) itemView.findViewById(R.id.coupon_container);
            shopDetailContainer = (ViewGroup) itemView.findViewById(R.id.coupon_shop_detail_container);

            logoImage = (SimpleDraweeView) itemView.findViewById(R.id.shop_logo_img);
            nameText = (TextView) itemView.findViewById(R.id.shop_name_text);
            addressText = (TextView) itemView.findViewById(R.id.shop_address_text);

            couponView = new CouponView(itemView.getContext());
            // Index 0 puts the coupon view ahead of anything the layout already places in the
            // container.
            couponListContainer.addView(couponView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            logoSize = CommonUtils.dpToPx(context, 35);
            couponView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The coupon is read from the view's tag at click time, so the click opens
                    // whatever coupon the row currently shows; a click with any other tag does
                    // nothing.
                    if (v.getTag() instanceof DiscountDogVo) {
                        DiscountDogVo dogVo = (DiscountDogVo) v.getTag();
                        CardRouter.build("CouponDetailNewActivity").putExtra("entityId", dogVo.getEntityId()).putExtra("couponId", dogVo.getPromotionId())
                                .putExtra("couponCustomerId", dogVo.getPromotionCustomerId())
                                .start(v.getContext());
                    }
                }
            });

            shopDetailContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getTag() instanceof DiscountDogVo) {
                        DiscountDogVo dogVo = (DiscountDogVo) v.getTag();

                        // Opens the shop screen for the coupon's entity with the nearby-entry
                        // flag; the tag is only set in bind when this block is shown.
                        CardRouter.build("CartRootActivity").putExtra("entityId", dogVo.getEntityId())
                                .putExtra("initialTag", "naviShopFragment")
                                .putExtra(CartRootActivity.NEARBY_ENTER_SHOP_EXTRA, true)
                                .start(context);
                    }
                }
            });
        }

        public void bindStatusListener(final OnCouponActionListener itemListener) {
            couponView.setStatusBTClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Drops rapid repeat clicks on the same view id.
                    if (ClickFilter.isFastClick(view.getId())) {
                        return;
                    }

                    if (view.getTag() instanceof DiscountDogVo) {
                        DiscountDogVo dogVo = (DiscountDogVo) view.getTag();
                        // all and single coupons go to onCouponClick with the whole row view,
                        // exchange coupons go to onCouponExchange, and any other type is ignored.
                        if (dogVo.getType() == DiscountDogVo.DiscountDogType.all || dogVo.getType() == DiscountDogVo.DiscountDogType.single) {
                            itemListener.onCouponClick(itemView, dogVo);
                        } else if (dogVo.getType() == DiscountDogVo.DiscountDogType.exchange) {
                            itemListener.onCouponExchange(dogVo);
                        }
                    }
                }
            });
        }

        public void bind(CountDownManager countDownManager, final DiscountDogVo coupon) {
            couponView.bindCoupon(coupon);

            // Holders are recycled, so the countdown left on this view by a previous coupon is
            // cancelled first; otherwise two timers would drive the same view.
            countDownManager.cancelViewTask(couponView);
            final long targetTime = coupon.getCountDownTargetTime();
            // Ticks every 1000 ms toward the coupon's target time; on finish the coupon is bound
            // again so the view shows its state after the countdown.
            countDownManager.addCountDown(couponView, targetTime, 1000L,
                    new CountDownAnimator.CountDownListener() {
                        @Override
                        public void onTick(View view, long leftTime) {
                            couponView.setTimeAnimator(leftTime);
                        }

                        @Override
                        public void onFinish(View view) {
                            couponView.bindCoupon(coupon);
                        }
                    });

            nameText.setText(coupon.getEntityName());
            addressText.setText(coupon.getEntityAddress());

            List<String> chainStoreIds = coupon.getChainStoreIds();
            // The shop details and logo appear only for coupons without chain store ids; otherwise
            // the block is hidden.
            if (CollectionUtils.isEmpty(chainStoreIds)) {
                ImageUtils.loadResizedImage(logoImage, coupon.getEntityLogoUrl(), logoSize, logoSize);
                shopDetailContainer.setVisibility(View.VISIBLE);
                shopDetailContainer.setTag(coupon);
            } else {
                shopDetailContainer.setVisibility(View.GONE);
            }
        }

        /**
         * A null error flag skips inflation and reuses the view from an earlier call. Any error or
         * empty view already in the container is removed first so that repeated calls don't stack
         * them.
         */
        private void showErrorOrEmpty(final Context context, Boolean error, final OnRetryListener retryListener) {
            if (error != null) {
                View oldErrorView = couponContainer.findViewById(R.id.error_view);
                View oldEmptyView = couponContainer.findViewById(R.id.empty_view);
                if (oldErrorView != null || oldEmptyView != null) {
                    couponContainer.removeView(oldErrorView);
                    couponContainer.removeView(oldEmptyView);
                }

                if (error) {
                    errorEmptyView = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.default_error_view, couponContainer, false);
                    couponContainer.addView(errorEmptyView);
                    TextView refetch = (TextView) errorEmptyView.findViewById(R.id.refetch_click);
                    refetch.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (retryListener != null) {
                                retryListener.onRetry();
                                // Hides the error view at once instead of waiting for the reload
                                // to rebind the row.
                                showContent();
                            }
                        }
                    });
                } else {
                    errorEmptyView = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.default_empty_view, couponContainer, false);
                    couponContainer.addView(errorEmptyView);
                    final TextView emptyText = (TextView) errorEmptyView.findViewById(R.id.empty_text);
                    emptyText.setText(context.getResources().getString(R.string.no_content));
                }
            }

            // Shows the placeholder in place of the coupon list.
            errorEmptyView.setVisibility(View.VISIBLE);
            couponListContainer.setVisibility(View.GONE);
        }

        /**
         * Reverses showErrorOrEmpty; errorEmptyView is null-checked, so this also works before any
         * placeholder has been inflated.
         */
        private void showContent() {
            if (errorEmptyView != null) {
                errorEmptyView.setVisibility(View.GONE);
            }
            couponListContainer.setVisibility(View.VISIBLE);
        }
    }

    static class ShopsViewHolder extends RecyclerView.ViewHolder {

        HorizontalShopsView shopsView;

        ShopsViewHolder(View itemView) {
            super(itemView);
            findViews(itemView);
        }

        private void findViews(View itemView) {
            shopsView = (HorizontalShopsView) itemView.findViewById(R.id.business_circle_shopView);
        }

        /**
         * A null list hides the strip, while an empty list still shows it.
         */
        private void bindShops(Context context, List<SquareShopVo> shops) {
            if (shops == null) {
                shopsView.setVisibility(View.GONE);
            } else {
                shopsView.setVisibility(View.VISIBLE);
                shopsView.setTitle(R.string.new_shops).setShops(shops, "HuotongNewBusiness");
            }
        }
    }

    static class AdViewHolder extends RecyclerView.ViewHolder {

        IndicatorViewPager adPager;

        AdViewHolder(View itemView) {
            super(itemView);
            findViews(itemView);
        }

        private void findViews(View itemView) {
            adPager = (IndicatorViewPager) itemView.findViewById(R.id.business_circle_adPager);
        }

        /**
         * Builds a new banner adapter on each bind; a null list leaves the pager showing what it
         * had before.
         */
        private void bindAds(Activity activity, List<SquareAdVo> ads) {
            if (ads != null) {
                SquareAdBannerAdapter adapter = new SquareAdBannerAdapter(activity, ads);
                adPager.setAdapter(adapter);
                adPager.setIndicatorLocation(IndicatorViewPager.INDICATOR_LOCATION_INSIDE);
            }
        }
    }

    /**
     * Called when the user taps retry on the coupon error view.
     */
    public interface OnRetryListener {
        void onRetry();
    }
}
