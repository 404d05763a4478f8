/*
 * Loads the business circle screen's ad banner, new nearby shops and paged coupons from
 * CompanyCardStore and hands each result to the view, using the location stored in user
 * preferences. start and silentRefresh fire all three requests together, differing only in whether
 * loading dialogs appear, and reset a shared pending-request counter that tells the view when
 * loading has finished. Coupon paging keeps the current page in a field that loadMoreCoupons
 * advances and a failed request rolls back. obtainCoupon claims one coupon and writes the result
 * into that coupon before asking the view to redraw it. Every callback first checks that the view
 * is still active.
 */
package com.elnolin.card.presentation.home.businesscircle;

import com.google.gson.Gson;
import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.UserPrefs;
import com.elnolin.card.data.entity.businesscircle.SquareAdVo;
import com.elnolin.card.data.entity.businesscircle.SquareShopVo;
import com.elnolin.card.data.entity.findshops.NearbyParam;
import com.elnolin.card.data.entity.findshops.NearbyShopBusinessParam;
import com.elnolin.card.data.entity.findshops.NearbyShopConditionParam;
import com.elnolin.card.data.entity.privilege.CouponFetchVo;
import com.elnolin.card.data.entity.privilege.DiscountDogVo;
import com.elnolin.card.data.repository.CompanyCardStore;
import com.elnolin.card.data.repository.GsonProvider;
import com.elnolin.card.data.api.EnterpriseCardApi;
import com.elnolin.card.module.base.utils.EventUtils;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.utils.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class CirclePresenterImpl implements CircleContract.CirclePresenter {
    private CircleContract.CircleView view;
    /**
     * 1-based page number of the latest coupon request; it drops to 0 after a failed first page.
     */
    private int currentPage;
    private UserPrefs locationProvider;
    private CompanyCardStore dataSource;

    private final int totalRequests = 3;
    /**
     * Counts requests not yet reported through onRequestFinished; it is volatile and decremented
     * only inside the synchronized onRequestFinished.
     */
    private volatile int pendingRequests;

    CirclePresenterImpl(CircleContract.CircleView view) {
        this.view = view;
        dataSource = RepositoryFactory.createCompanyCardStore();
        locationProvider = new UserPrefs(view.getActivity());
    }

    @Override public void stop() {

    }

    @Override
    public void start() {
        // One count for each of the three requests fired below.
        pendingRequests = totalRequests;
        loadAds(true);
        loadShops(true);
        loadCoupons();
    }

    @Override
    public void silentRefresh() {
        // Same as start, but without the loading dialogs.
        pendingRequests = totalRequests;
        loadAds(false);
        loadShops(false);
        loadCoupons();
    }

    // counts down the outstanding requests and notifies the view when none are left
    private synchronized void onRequestFinished() {
        // Called from each failure callback and from an empty first coupon page. After start,
        // three such calls take the counter from 3 through 2 and 1 to 0, which triggers
        // setLoadingFinished(true).
        pendingRequests--;
        if (pendingRequests == 0) {
            view.setLoadingFinished(true);
        }
    }

    @Override
    public void loadAds(boolean withLoading) {
        if (withLoading) {
            view.showBaseLoadingProgressDialog();
        }
        dataSource.fetchSquareAds(new EnterpriseCardApi.SquareAdCallback() {
            @Override
            public void onSuccess(List<SquareAdVo> squareAdVoList) {
                // Results that arrive after the view is inactive are dropped.
                if (view.isActive()) {
                    view.removePrevDialog();
                    view.showAds(squareAdVoList);
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                if (view.isActive()) {
                    view.removePrevDialog();
                    onRequestFinished();
                }
            }
        });
    }

    @Override
    public void loadShops(boolean withLoading) {
        if (withLoading) {
            view.showBaseLoadingProgressDialog();
        }
        NearbyParam nearbyParam = buildNearbyParam();
        Gson gson = GsonProvider.getGson();

        // The request body is the nearby parameters serialized to JSON.
        String param = gson.toJson(nearbyParam);
        dataSource.fetchSquareShops(param, new EnterpriseCardApi.SquareShopCallback() {
            @Override
            public void onSuccess(List<SquareShopVo> squareShopVo) {
                if (view.isActive()) {
                    view.removePrevDialog();
                    view.showShops(squareShopVo);
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                if (view.isActive()) {
                    view.removePrevDialog();
                    onRequestFinished();
                }
            }
        });
    }

    @Override public void loadCoupons() {
        // Restarts paging at page 1, so showCoupons is later called with reset true.
        currentPage = 1;
        loadCouponPage(false, currentPage);
    }

    @Override public void loadMoreCoupons() {
        // Advances first so the request asks for the next page; a failure rolls it back.
        ++currentPage;
        loadCouponPage(true, currentPage);
    }

    private void loadCouponPage(final boolean more, final int page) {
        // Passes !more as the init flag, so the first page and later pages report their loading
        // separately.
        view.setCouponLoading(!more, true);
        dataSource.fetchDiscountDogs(String.valueOf(page), getLatitude(), getLongitude(), new EnterpriseCardApi.DiscountDogCallback() {
            @Override
            public void onSuccess(List<DiscountDogVo> coupons) {
                if (view.isActive()) {
                    view.removePrevDialog();
                    view.setCouponLoading(!more, false);
                    // Reads the shared currentPage field, not the page argument. A null or empty
                    // first page shows the empty state instead of an empty list; empty later pages
                    // are passed on as usual.
                    if (currentPage == 1 && (coupons == null || coupons.isEmpty())) {
                        view.showCouponError(false);
                        onRequestFinished();
                    } else {
                        view.showCoupons(!more, coupons);
                    }
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                if (view.isActive()) {
                    view.removePrevDialog();
                    view.setCouponLoading(!more, false);
                    // Only a failed first page shows the error view; later failures leave the
                    // loaded coupons in place.
                    if (currentPage == 1) {
                        view.showCouponError(true);
                    }
                    // Rolls the page back so the next loadMoreCoupons asks for the same page
                    // again: a failed page 3 leaves currentPage at 2, and the next call requests
                    // 3.
                    --currentPage;
                    onRequestFinished();
                }
            }
        });
    }

    @Override public void obtainCoupon(final DiscountDogVo discountDog) {
        view.showBaseLoadingProgressDialog();
        dataSource.fetchCoupon(discountDog.getEntityId(), discountDog.getPromotionId(), new EnterpriseCardApi.CouponFetchCallback() {
            @Override
            public void onSuccess(CouponFetchVo fetchVo) {
                if (view.isActive()) {
                    view.removePrevDialog();
                    // A null result, or one not marked successful, shows the failure toast.
                    if (fetchVo != null && fetchVo.isFetchSuccess()) {
                        view.showToast(view.getActivity().getResources().getString(R.string.fetch_coupon_success));
                        long startTime = fetchVo.getStartTime();
                        Calendar instance = Calendar.getInstance();
                        instance.setTimeInMillis(startTime);
                        // Formats the coupon's start time with the time_format resource pattern in
                        // the default locale and appends the effect_hour text to form the
                        // effective-time label.
                        final String format = new SimpleDateFormat(view.getString(R.string.time_format)).format(instance.getTime());
                        discountDog.setHasFetched(true);
                        discountDog.setEffectHour(format + view.getString(R.string.effect_hour));
                        discountDog.setPromotionCustomerId(fetchVo.getPromotionCustomerId());
                        // Writes the claimed state and customer id into the same coupon object
                        // before asking the view to redraw it.
                        view.updateCoupon(true, discountDog);
                    } else {
                        view.showToast(CommonUtils.getString(R.string.obtain_coupon_fail));
                    }
                    // Errors from the analytics call are swallowed so they cannot affect the claim
                    // result already shown.
                    try {
                        EventUtils.onEvent("HuotongObtainCoupon");
                    } catch (Throwable e) {
                    }
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                if (view.isActive()) {
                    view.removePrevDialog();
                    // Falls back to the generic failure text when no error info is given.
                    view.showToast(errorInfo == null ? CommonUtils.getString(R.string.obtain_coupon_fail) : errorInfo.getMessage());
                }
            }
        });
    }

    private String getLatitude() {
        // The location is read from user preferences as a string; both the coupon and shop
        // requests use it.
        return locationProvider.getGeoLat().get();
    }

    private String getLongitude() {
        return locationProvider.getGeoLng().get();
    }

    /**
     * Requests the first page of six shops of business type latest_shop around the stored
     * location.
     */
    public NearbyParam buildNearbyParam() {
        NearbyParam nearbyParam = new NearbyParam();
        NearbyShopBusinessParam businessParam = new NearbyShopBusinessParam();
        businessParam.setBusinessType("latest_shop");
        NearbyShopConditionParam conditionParam = new NearbyShopConditionParam();

        conditionParam.setLatitude(getLatitude());
        conditionParam.setLongitude(getLongitude());
        conditionParam.setPage(1);
        conditionParam.setPageSize(6);
        nearbyParam.setNearbyShopBusinessParam(businessParam);
        nearbyParam.setNearbyShopConditionParam(conditionParam);
        return nearbyParam;
    }
}
