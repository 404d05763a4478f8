/*
 * Presenter for the coupon list screens: it pages through the user's own coupons and the invalid
 * coupons, loads a store's shop and customer coupons in one call, and claims a coupon, handing
 * each result to the CouponListView. The page number is shared state: refresh and loadNextPage
 * only change it, so a caller sets the page and then calls a load method. Each list callback reads
 * the page to choose between replacing the list (page 1) and appending to it. Every callback first
 * checks view.isActive() and leaves the view untouched when it is false.
 */
package com.elnolin.card.presentation.user.coupon.common;

import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.api.PrivilegeApi;
import com.elnolin.card.data.entity.privilege.CouponFetchVo;
import com.elnolin.card.data.entity.privilege.NewDiscountDogListVo;
import com.elnolin.card.data.entity.privilege.PrivilegeShopCustomerVo;
import com.elnolin.card.data.repository.PrivilegeDataSource;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.utils.CommonUtils;

public class CouponListPresenterImpl implements CouponContract.CouponPresenter {

    /**
     * Coupons requested per page; sent with pageIndex by both paged requests.
     */
    public static final int PAGE_SIZE = 10;

    private CouponContract.CouponListView view;

    private PrivilegeDataSource repository;

    /**
     * 1-based page sent by the next paged request; a value of 1 makes the response replace the
     * list instead of appending to it.
     */
    private int pageIndex = 1;

    /**
     * Store id sent with the invalid and shop coupon requests; loadMyCoupons does not use it.
     */
    private String entityId;

    public CouponListPresenterImpl(CouponContract.CouponListView view, String entityId) {
        this.view = view;
        this.entityId = entityId;
        repository = RepositoryFactory.createPrivilegeRepository();

    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void refresh() {
        // Only resets the counter; nothing is requested until a load method is called, and that
        // call will then replace the list.
        pageIndex = 1;
    }

    @Override
    public void loadNextPage() {
        // Advances the page before the next load call; if that load fails, onFailed steps it back
        // (2 fails and returns to 1), so the next loadNextPage asks for page 2 again.
        pageIndex++;
    }

    @Override
    public void loadMyCoupons() {
        repository.loadMyCouponList(pageIndex, PAGE_SIZE, new PrivilegeApi.CouponListCallback() {
            @Override
            public void onSuccess(NewDiscountDogListVo list) {
                if (view.isActive()) {
                    view.removePrevDialog();
                    // A null response is treated as an empty page with continueLoad set to NO, so
                    // the view is told there is nothing more to load.
                    if (list == null) {
                        list = new NewDiscountDogListVo();
                        list.setContinueLoad(NewDiscountDogListVo.NO);
                    }
                    if (pageIndex == 1) {
                        // My coupons go in the second list slot; the first and third slots stay
                        // null.
                        view.showCouponLists(null, list.getNewDiscountDogVOList(), null, list.getContinueLoad());
                    } else {
                        view.appendCouponLists(null, list.getNewDiscountDogVOList(), null, list.getContinueLoad());
                    }
                }
            }

            @Override
            public void onFailed(ErrorInfo error) {
                if (view.isActive()) {
                    view.removePrevDialog();
                    // A failed first page is shown as a screen error; a failed later page only
                    // shows a toast and rolls pageIndex back so the same page is asked for again.
                    if (pageIndex == 1) {
                        view.showErrorMessage(error.getMessage());
                    } else {
                        pageIndex--;
                        view.showErrorToast(error.getMessage());
                    }
                }

            }
        });
    }

    @Override
    public void loadInvalidCoupons() {
        // Same paging and error flow as loadMyCoupons, but scoped by entityId, with results
        // delivered in the third list slot.
        repository.loadInvalidCouponList(entityId, pageIndex, PAGE_SIZE, new PrivilegeApi.InvalidCouponListCallback() {
            @Override
            public void onSuccess(NewDiscountDogListVo list) {
                if (view.isActive()) {
                    view.removePrevDialog();
                    if (list == null) {
                        list = new NewDiscountDogListVo();
                        list.setContinueLoad(NewDiscountDogListVo.NO);
                    }
                    if (pageIndex == 1) {
                        view.showCouponLists(null, null, list.getNewDiscountDogVOList(), list.getContinueLoad());
                    } else {
                        view.appendCouponLists(null, null, list.getNewDiscountDogVOList(), list.getContinueLoad());
                    }
                }
            }

            @Override
            public void onFailed(ErrorInfo error) {
                if (view.isActive()) {
                    view.removePrevDialog();
                    if (pageIndex == 1) {
                        view.showErrorMessage(error.getMessage());
                    } else {
                        pageIndex--;
                        view.showErrorToast(error.getMessage());
                    }
                }
            }
        });
    }

    @Override
    public void loadShopCoupons() {
        // Shop and customer coupons come in one unpaged response, so the list is always replaced
        // and continueLoad is always false.
        repository.loadPrivilegeShopCustomerList(entityId, new PrivilegeApi.PrivilegeListCallback() {
            @Override
            public void onSuccess(PrivilegeShopCustomerVo list) {
                if (view.isActive()) {
                    view.removePrevDialog();
                    if (list == null) {
                        list = new PrivilegeShopCustomerVo();
                    }
                    view.showCouponLists(list.getDiscountDogVoShopList(), list.getDiscountDogVoCustomerList(), null, false);
                }
            }

            @Override
            public void onFailed(ErrorInfo error) {
                if (view.isActive()) {
                    view.removePrevDialog();
                    // There is no page to roll back here, so every failure is shown as a screen
                    // error.
                    view.showErrorMessage(error.getMessage());
                }
            }
        });
    }

    @Override
    public void fetchCoupon(String couponId, String couponCustomerId) {
        // The loading dialog is shown before the request; both callbacks close it through
        // removePrevDialog.
        view.showBaseLoadingProgressDialog();
        repository.fetchCoupon(couponId, couponCustomerId, new PrivilegeApi.CouponFetchCallback() {
            @Override
            public void onSuccess(CouponFetchVo list) {
                if (view.isActive()) {
                    view.removePrevDialog();
                    view.showFetchResult(list);
                }
            }

            @Override
            public void onFailed(ErrorInfo error) {
                if (view.isActive()) {
                    view.removePrevDialog();
                    // A failure becomes a CouponFetchVo with fetchSuccess false, so the view
                    // handles both outcomes through showFetchResult. Without an ErrorInfo, the
                    // message falls back to the obtain_coupon_fail string.
                    CouponFetchVo fetchVo = new CouponFetchVo();
                    fetchVo.setErrorMessage(error == null ? CommonUtils.getString(R.string.obtain_coupon_fail) : error.getMessage());
                    fetchVo.setFetchSuccess(false);
                    view.showFetchResult(fetchVo);
                }
            }
        });
    }
}
