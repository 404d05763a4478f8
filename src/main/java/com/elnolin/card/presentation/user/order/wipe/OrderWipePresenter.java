/*
 * Pages orders from the order repository into the view, 100 per request starting at page 1, and
 * confirms chosen orders through the same repository. refresh resets paging and bumps a generation
 * counter that each request captures, so answers to requests started before the latest refresh are
 * dropped. The loading and noMoreData flags stop overlapping or pointless requests.
 */
package com.elnolin.card.presentation.user.order.wipe;

import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.api.OrderApi2;
import com.elnolin.card.data.entity.order.OrderWipeInfo;
import com.elnolin.card.data.repository.OrderDataSource;
import com.elnolin.card.module.error.ErrorInfo;

import java.util.List;

public class OrderWipePresenter implements OrderWipeContract.OrderWipePresenter {

    private static final int PAGE_SIZE = 100;
    private OrderWipeContract.OrderWipeView view;

    /**
     * Stays true only until the first successful page arrives, so later pages load without the
     * progress dialog.
     */
    private boolean showProgress = true;

    private int pageIndex = 1;
    private OrderDataSource repository;
    private boolean noMoreData;
    private boolean loading;
    private int requestGeneration;

    public OrderWipePresenter(OrderWipeContract.OrderWipeView view) {
        this.view = view;
        repository = RepositoryFactory.createOrderRepository();
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void refresh() {
        requestGeneration++;
        pageIndex = 1;
        noMoreData = false;
        loading = false;
        loadNextPage();
    }

    @Override
    public void loadNextPage() {
        // A request goes out only when none is still marked loading and no empty page has been
        // seen since the last refresh.
        if (canLoadMore() && !loading) {

            if (showProgress) {
                view.showBaseLoadingProgressDialog();
            }

            loading = true;
            final int generation = requestGeneration;
            repository.getNeedExpenseOrders(pageIndex, PAGE_SIZE, new OrderApi2.WipeInfoListCallback() {
                @Override
                public void onWipeInfoListLoaded(List<OrderWipeInfo> list) {

                    // The view check avoids touching a screen that is gone; the generation check
                    // drops answers to requests made before a refresh.
                    if (view.isActive() && generation == requestGeneration) {
                        showProgress = false;
                        view.removePrevDialog();

                        if (list == null || list.size() < 1) {

                            if (pageIndex == 1) {
                                view.showEmpty();
                            }

                            // loading is left true here, as it is after a failure, so only refresh
                            // can start another request.
                            noMoreData = true;

                        } else {
                            view.showOrders(list, pageIndex == 1);

                            // The page counter advances only on a non-empty page, so showOrders
                            // gets true just for the first page after a refresh.
                            pageIndex++;
                            loading = false;

                        }
                    }
                }

                @Override
                public void onFailed(ErrorInfo errorInfo) {
                    if (view.isActive() && generation == requestGeneration) {
                        view.removePrevDialog();
                        view.showLoadError();
                    }
                }
            });
        }
    }

    private boolean canLoadMore() {
        return !noMoreData;
    }

    @Override
    public void wipeOrder(String ids) {
        // Confirmation results are not tied to the generation counter, so they reach the view
        // whenever it is still active; a failure reuses showLoadError.
        repository.confirmExpenseOrdersV1(ids, new OrderApi2.ExpenseConfirmCallback() {
            @Override
            public void onConfirmed() {

                if (view.isActive()) {
                    view.showWipeSuccess();
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                if (view.isActive()) {
                    view.showLoadError();
                }
            }
        });
    }
}
