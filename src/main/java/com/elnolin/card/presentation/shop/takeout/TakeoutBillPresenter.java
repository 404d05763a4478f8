/*
 * Drives the take-out bill screen: it fetches the trade bill, confirms the order with contact
 * details, and fetches pay types, passing each result or error to the View2. The bill from
 * loadTradeBill is kept in tradeBill and reused by loadPayTypes for the token, the amount and the
 * shop id. loadPayTypes therefore needs a bill to have loaded first. start and stop do nothing.
 */
package com.elnolin.card.presentation.shop.takeout;

import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.api.TakeoutApi;
import com.elnolin.card.data.api.TakeoutApiImpl;
import com.elnolin.card.data.entity.takeout.OrderConfirmVo;
import com.elnolin.card.data.entity.takeout.PayTypeResult;
import com.elnolin.card.data.entity.takeout.TakeoutTradeBillResult;
import com.elnolin.card.data.repository.TakeoutDataSource;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.module.error.HttpManager;

public class TakeoutBillPresenter implements TakeoutBillContract.Presenter {

  private TakeoutBillContract.View2 view;
  private TakeoutDataSource dataService;
  /**
   * Set by a successful loadTradeBill and null until then.
   */
  private TakeoutTradeBillResult tradeBill;
  private String entityId;

  public TakeoutBillPresenter(String entityId, TakeoutBillContract.View2 view) {
    this.view = view;
    this.entityId = entityId;
    dataService = TakeoutDataSource.getInstance(TakeoutApiImpl.getInstance(HttpManager.getInstance()));
  }

  @Override
  public void loadTradeBill() {
    view.showBaseLoadingProgressDialog();
    dataService.getTradeBill("", entityId, new TakeoutApi.TradeBillCallback() {

      @Override
      public void onSuccess(TakeoutTradeBillResult result) {
        view.removePrevDialog();
        tradeBill = result;
        view.showTradeBill(result);

        // A null bill saves an empty cart time instead of calling getCartTime.
        String cartTime = result!=null ? String.valueOf(result.getCartTime()):"";
        RepositoryFactory.createCartStore().saveCartTime(view.getActivity(), cartTime);
      }

      @Override
      public void onFailed(ErrorInfo errorInfo) {
        // A failed bill load shows the message and then finishes the host activity, so the screen
        // does not stay open without a bill.
        view.removePrevDialog();
        view.showErrorToast(errorInfo.getMessage());
        if (view.getActivity() != null) {
          view.getActivity().finish();
        }
      }
    });
  }

  @Override
  public void confirmOrder(String remark, String linkName, String linkPhone) {
    view.showBaseLoadingProgressDialog();
    dataService.confirmOrder(remark, entityId, linkName, linkPhone, new TakeoutApi.OrderConfirmCallback() {

      // On success the loading dialog stays open here; the callbacks in loadPayTypes are the ones
      // that remove it.
      @Override
      public void onSuccess(OrderConfirmVo result) {
        view.showOrderConfirm(result);
      }

      @Override
      public void onFailed(ErrorInfo errorInfo) {
        view.removePrevDialog();
        view.showError(errorInfo);
      }
    });
  }

  @Override
  public void loadPayTypes(OrderConfirmVo confirmVo) {
    // The needed fee is cast to int and sent as a string for three parameters, so a fee of 25.8 is
    // sent as "25".
    dataService.getPayTypes("", tradeBill.getCsrfToken(), "",entityId, "" + (int) tradeBill.getPayOrder().getNeedFee(), confirmVo.getWaitingOrderId(),
        "" + (int) tradeBill.getPayOrder().getNeedFee(), tradeBill.getTakeoutShopDetailVo().getShopId(), "" + (int) tradeBill.getPayOrder().getNeedFee(), new TakeoutApi.PayTypeCallback() {

      @Override
      public void onSuccess(PayTypeResult result) {
        view.removePrevDialog();
        view.showPayTypes(result);
      }

      @Override
      public void onFailed(ErrorInfo errorInfo) {
        view.removePrevDialog();
        view.showErrorToast(errorInfo.getMessage());
        view.showError(errorInfo);
      }
    });
  }

  @Override
  public void start() {

  }

  @Override
  public void stop() {

  }
}
