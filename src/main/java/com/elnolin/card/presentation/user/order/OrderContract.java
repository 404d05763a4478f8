/*
 * Pairs the presenter and view interfaces for the paged order list. The presenter loads a page of
 * orders of one type after a given last order id, and it wipes orders. The view receives the
 * results as a replacement list, a first page, appended pages, the load-more footer state, an
 * empty or error screen, or a message. setLastOrderId hands back the cursor that OrderFragment
 * passes on its next loadOrders call.
 */
package com.elnolin.card.presentation.user.order;

import com.elnolin.card.data.entity.order.OrderVo;
import com.elnolin.card.module.base.mvp.presenter.BasePresenter;
import com.elnolin.card.module.base.mvp.view.BaseView;
import com.elnolin.card.presentation.common.widget.swiperefresh.LoadMoreStatus;

import java.util.List;

public class OrderContract {

  interface Presenter extends BasePresenter {

    /**
     * 加载用户订单
     *
     * @param orderType 订单类型
     * @param lastOrderId 最后一条订单id
     * @param size 一页展示条数
     */
    void loadOrders(int orderType, String lastOrderId, int size);

    /**
     * 删除订单
     */
    void wipeOrder(String orderId);

    void start();
  }

  interface View extends BaseView  {

    /**
     * 刷新订单列表
     */
    void refreshOrders(List<OrderVo> orders);

    /**
     * 设置加载更多item loading状态
     */
    void setLoadingState(LoadMoreStatus status);

    /**
     * 展示订单列表
     */
    void showOrders(List<OrderVo> orders);

    /**
     * 附加订单
     */
    void appendOrders(List<OrderVo> orders);

    /**
     * 设置标题栏清除按钮是否可见
     */
    void setRightViewVisible(boolean visible);

    /**
     * 设置lastOrderId
     */
    void setLastOrderId(String lastOrderId);

    void stopRefresh();

    /**
     * 显示空界面
     *
     * @param isServerError 是否网络异常
     */
    void showEmptyView(boolean isServerError);

    void showMessage(String message);
  }
}
