/*
 * Declares the take-out bill contract: a presenter that loads the trade bill, confirms the order
 * and fetches pay types, and a view that receives each result or an error. TakeoutBillPresenter's
 * loadPayTypes reads the bill stored by loadTradeBill and takes a confirmed order, so the calls
 * must run in that order.
 */
package com.elnolin.card.presentation.shop.takeout;

import com.elnolin.card.data.entity.takeout.OrderConfirmVo;
import com.elnolin.card.data.entity.takeout.PayTypeResult;
import com.elnolin.card.data.entity.takeout.TakeoutTradeBillResult;
import com.elnolin.card.module.base.mvp.view.BaseView;
import com.elnolin.card.module.error.ErrorInfo;

public interface TakeoutBillContract {
  interface Presenter extends com.elnolin.card.module.base.mvp.presenter.Presenter {
    void confirmOrder(String remark, String linkName, String linkPhone);

    void loadTradeBill();

    void loadPayTypes(OrderConfirmVo confirmVo);

  }

  interface View2 extends BaseView {
    void showTradeBill(TakeoutTradeBillResult takeoutTradeBillResult);

    void showOrderConfirm(OrderConfirmVo vo);

    void showPayTypes(PayTypeResult result);

    void showError(ErrorInfo errorInfo);
  }
}
