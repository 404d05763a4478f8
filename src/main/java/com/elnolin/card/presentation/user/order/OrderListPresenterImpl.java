/*
 * Drives the paged order list: each load asks the order data source for one page, keeps every page
 * received so far in `orders`, and hands that list to the view. An empty `lastOrderId` means a
 * first-page load, which replaces the list; a non-empty one is a load-more, which appends to it.
 * `wipeOrder` flags matching orders as commented in place. `start` asks whether the right-hand
 * view should be visible. Each callback checks `view.isActive()` before it touches the view.
 */
package com.elnolin.card.presentation.user.order;

import android.text.TextUtils;

import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.api.OrderApi2;
import com.elnolin.card.data.api.OrderApiImpl;
import com.elnolin.card.data.entity.order.MyOrderVo;
import com.elnolin.card.data.entity.order.OrderVo;
import com.elnolin.card.data.repository.CompanyCardStore;
import com.elnolin.card.data.repository.OrderDataSource;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.module.error.HttpManager;
import com.elnolin.card.presentation.common.widget.swiperefresh.LoadMoreStatus;

import java.util.ArrayList;
import java.util.List;

public class OrderListPresenterImpl implements OrderContract.Presenter {

    /**
     * All orders received so far, in page order; cleared only on a successful non-empty first-page
     * load.
     */
    private List<OrderVo> orders;
    private OrderDataSource ordergetways;
    private CompanyCardStore cache;
    private OrderContract.View view;

    public OrderListPresenterImpl(OrderContract.View view) {
        this.view = view;
        this.orders = new ArrayList<>();
        // The data source is built from the order API singleton, which in turn uses the shared
        // HTTP manager.
        ordergetways = OrderDataSource.getInstance(OrderApiImpl.getInstance(HttpManager.getInstance()));
        cache = RepositoryFactory.createCompanyCardStore();
    }

    public void start3() {

    }
    @Override
    public void stop() {
    }

    @Override
    public void loadOrders(int orderType, final String lastOrderId, int pageCount) {
        // The refresh indicator is stopped as soon as the request is sent, so it never waits for
        // the result.
        view.stopRefresh();
        ordergetways.submitAllOrders(orderType, lastOrderId, pageCount, new OrderApi2.AllOrdersCallback() {
            @Override
            public void onAllOrdersLoaded(MyOrderVo entity) {
                if(view.isActive()){
                    if (entity != null) {
                        // The next cursor is stored before the empty check, so it is updated even
                        // when the page has no orders.
                        view.setLastOrderId(entity.getNextCursorMark());
                        view.removePrevDialog();
                        // On an empty page `orders` is left as it was. A first load shows the
                        // empty view with false. A later page marks load-more as END.
                        if (entity.getOrderVoList() == null || entity.getOrderVoList().size() == 0) {
                            if(TextUtils.isEmpty(lastOrderId)) {
                                view.showEmptyView(false);
                            } else {
                                view.setLoadingState(LoadMoreStatus.END);
                            }
                            return;
                        }
                        view.setLoadingState(LoadMoreStatus.GONE);
                        // For example, `lastOrderId` "" clears the list and calls `showOrders`. A
                        // non-empty cursor appends and passes the full, grown list to
                        // `refreshOrders`.
                        if(TextUtils.isEmpty(lastOrderId)) {
                            orders.clear();
                            orders.addAll(entity.getOrderVoList());
                            view.showOrders(orders);
                        } else {
                            orders.addAll(entity.getOrderVoList());
                            view.refreshOrders(orders);
                        }
                    }

                }
            }
            @Override
            public void onFailed(ErrorInfo info) {
                if(view.isActive()){
                    view.removePrevDialog();
                    // A failed first load shows the empty view with true. A failed later page
                    // keeps the current list and only shows the error message.
                    if(TextUtils.isEmpty(lastOrderId)) {
                        view.showEmptyView(true);
                    } else{
                        view.showMessage(info.getMessage());
                    }
                }
            }
        });
    }

    @Override
    public void wipeOrder(String jsOrderId) {
        // When the id or the list is empty, nothing changes and the view is not notified.
        if(TextUtils.isEmpty(jsOrderId) || orders == null || orders.size() <= 0) {
            return ;
        }
        for (int i = 0; i < orders.size(); i ++) {
            OrderVo orderVo = orders.get(i);
            String orderId = orderVo.getOrderId();
            // Every order whose id matches is flagged, duplicates included. Each order needs a
            // non-null id, because `equals` is called on it.
            if(orderId.equals(jsOrderId)) {
                orderVo.setAlreadyCommented(true);
                orders.set(i, orderVo);
            }
        }
        // The whole list, not just the changed rows, goes back to the view.
        view.appendOrders(orders);
    }

    @Override
    public void start() {
        // If the lookup fails, the right view is hidden, as it is when the answer is false.
        ordergetways.getNeedWipe(new OrderApi2.NeedWipeCallback() {
            @Override
            public void onNeedWipeLoaded(boolean needWipe) {
                if(view.isActive()){
                    view.setRightViewVisible(needWipe);
                }
            }
            @Override
            public void onFailed(ErrorInfo info) {
                if(view.isActive()){
                    view.setRightViewVisible(false);
                }
            }
        });
    }
}
