/*
 * Drives the coupon detail screen through three actions: load the detail, fetch a coupon and
 * transfer a coupon. Each one shows the view's loading dialog and calls the privilege repository
 * asynchronously. In the callback it removes that dialog and passes the outcome on, but only while
 * the view still reports itself active. The view given to the constructor also supplies the
 * activity used to read stored location, to close the screen and to host the transfer popup.
 */
package com.elnolin.card.presentation.user.coupon.detail;

import android.app.Activity;

import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.UserPrefs;
import com.elnolin.card.data.api.PrivilegeApi;
import com.elnolin.card.data.entity.privilege.CouponDetailVo;
import com.elnolin.card.data.entity.privilege.CouponFetchVo;
import com.elnolin.card.data.entity.privilege.PrivilegeShareInfoVo;
import com.elnolin.card.data.repository.PrivilegeDataSource;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.presentation.shop.privilege.PrivilegeViewHelper;
import com.elnolin.card.utils.CommonUtils;

public class CouponDetailPresenter implements CouponDetailContract.CouponDetailPresenter {

  private PrivilegeDataSource couponService;
  private CouponDetailContract.CouponDetailView view;
  private UserPrefs dataManager;

  public CouponDetailPresenter(CouponDetailContract.CouponDetailView view) {
    this.view = view;
    couponService = RepositoryFactory.createPrivilegeRepository();
    // UserPrefs is built from the view's activity, so the view must already return a usable
    // activity when the presenter is constructed.
    dataManager = new UserPrefs(this.view.getActivity());
  }

  @Override
  public void start() {

  }

  @Override
  public void stop() {

  }

  @Override
  public void loadCouponDetail(String entityId, String promotionId, String memberCouponId) {
    view.showBaseLoadingProgressDialog();
    // The stored longitude and latitude are looked up under the key "0" in the maps from
    // UserPrefs. They are passed in longitude-then-latitude order, after the member coupon id and
    // before the entity and promotion ids.
    couponService.getCouponDetail(memberCouponId, dataManager.getGeoLng().get("0"), dataManager.getGeoLat().get("0"), entityId, promotionId,
        new PrivilegeApi.CouponDetailCallback() {
          @Override
          public void onSuccess(CouponDetailVo vo) {
            // The answer can arrive after the screen has gone, so every callback checks isActive
            // before touching the view.
            if (view.isActive()) {
              view.removePrevDialog();
              // A null response closes the screen. So does a response that has neither a discount
              // object nor a nearby shop list.
              if (vo == null || (vo.getDiscountDogVo() == null && vo.getNearbyShopVoList() == null)) {
                view.getActivity()
                    .finish();
              }
              view.showCouponDetail(vo);
            }
          }

          @Override
          public void onFailed(ErrorInfo errorInfo) {
            if (view.isActive()) {
              view.removePrevDialog();
              if (errorInfo != null) {
                view.showToast(errorInfo.getMessage());
              }
              // On failure the screen is closed whether or not a message was toasted, provided an
              // activity is still attached.
              Activity activity = view.getActivity();
              if (activity != null) {
                activity.finish();
              }
            }
          }
        });
  }

  @Override
  public void fetchCoupon(String shopEntityId, String promotionId) {
    view.showBaseLoadingProgressDialog();
    couponService.fetchCoupon(shopEntityId, promotionId, new PrivilegeApi.CouponFetchCallback() {
      @Override
      public void onSuccess(CouponFetchVo vo) {
        if (view.isActive()) {
          view.removePrevDialog();
          view.showCouponFetchResult(vo);
        }
      }

      @Override
      public void onFailed(ErrorInfo errorInfo) {
        if (view.isActive()) {
          view.removePrevDialog();
          // A failure is turned into a CouponFetchVo marked unsuccessful. It carries the server
          // message, or the generic fetch-failed string when no error info came back, so
          // showCouponFetchResult draws both outcomes.
          CouponFetchVo vo = new CouponFetchVo();
          vo.setErrorMessage(errorInfo == null ? CommonUtils.getString(R.string.obtain_coupon_fail) : errorInfo.getMessage());
          vo.setFetchSuccess(false);
          view.showCouponFetchResult(vo);
        }
      }
    });
  }

  @Override
  public void transferCoupon(final String memberCouponId, final String mobile) {
    this.view.showBaseLoadingProgressDialog();
    RepositoryFactory.createPrivilegeRepository().getShareInfo(memberCouponId, mobile, new PrivilegeApi.TransferInfoCallback() {
      @Override
      public void onSuccess(PrivilegeShareInfoVo privilegeShareInfoVo) {
        if (view.isActive()) {
          view.removePrevDialog();
          // The popup gets the returned share info, the mobile number the caller passed in and the
          // current activity, and it uses a share listener from PrivilegeViewHelper.
          PrivilegeViewHelper.showTransferPopWindow(privilegeShareInfoVo, mobile, view.getActivity(),
              PrivilegeViewHelper.createShareListener());
        }
      }

      @Override
      public void onFailed(ErrorInfo errorInfo) {
        if (view.isActive()) {
          view.removePrevDialog();
          // Unlike a failed detail load, a failed transfer leaves the screen open and only toasts,
          // and only when error info is present.
          if (errorInfo != null) {
            view.showToast(errorInfo.getMessage());
          }
        }
      }
    });
  }
}
