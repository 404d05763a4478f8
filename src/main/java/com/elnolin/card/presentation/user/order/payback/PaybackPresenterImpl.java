/*
 * Fetches refund pages of ten from the repository that RepositoryFactory builds and routes each
 * outcome to the view. refresh always asks for page 1 and picks showPaybacks, showEmpty or
 * showError; loadPage asks for a given page and then either appends it, or marks the end with a
 * toast and a null append, or shows an error toast and leaves the list as it is. Each callback
 * checks view.isActive first, so results that arrive after the view is gone are dropped. The page
 * number itself is tracked by the view.
 */
package com.elnolin.card.presentation.user.order.payback;

import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.entity.order.PaybackVo;
import com.elnolin.card.data.repository.PayRepository;
import com.elnolin.card.data.api.OrderApi2;
import com.elnolin.card.module.base.utils.ToastUtils;
import com.elnolin.card.module.error.ErrorInfo;

import java.util.ArrayList;

/**
 * 退款单逻辑层
 */
public class PaybackPresenterImpl implements PaybackContract.PaybackPresenter {

    /**
     * The size of every request, and so the largest batch that one load-more can append.
     */
    private static final int PAGE_SIZE = 10;
    private PaybackContract.PaybackView view;
    private PayRepository repository;

    public PaybackPresenterImpl(PaybackContract.PaybackView view) {
        this.view = view;
        // Created once per presenter, so every request it makes goes through this same repository
        // instance.
        this.repository = RepositoryFactory.createOrderRepository();
    }

    @Override
    public void start() {
        // Starting just runs the first-page load, so it is calling start that puts the first data
        // on screen.
        refresh();
    }

    @Override
    public void stop() {

    }

    @Override
    public void refresh() {
        repository.getPaybackList(
                1,
                PAGE_SIZE,
                new OrderApi2.PaybackListCallback() {
                    @Override
                    public void onPaybackListLoaded(ArrayList<PaybackVo> paybacks) {
                        if (view.isActive()) {
                            // Null and an empty list count the same, so a first page with 0
                            // records shows the empty view instead of an empty list.
                            if (paybacks == null || paybacks.size() == 0) {
                                view.showEmpty();
                            } else {
                                view.showPaybacks(paybacks);
                            }
                        }
                    }

                    @Override
                    public void onFailed(ErrorInfo error) {
                        if (view.isActive()) {
                            view.showError();
                        }
                    }
                });
    }

    @Override
    public void loadPage(int page) {
        repository.getPaybackList(
                page,
                PAGE_SIZE,
                new OrderApi2.PaybackListCallback() {
                    @Override
                    public void onPaybackListLoaded(ArrayList<PaybackVo> paybacks) {
                        if (view.isActive()) {
                            if (paybacks == null || paybacks.size() == 0) {
                                // An empty later page, such as page 3 when only 20 records exist,
                                // shows a toast and passes null, which the view reads as the end
                                // of the data.
                                ToastUtils.show(view.getString(R.string.no_more_data));
                                view.appendPaybacks(null);
                            } else {
                                view.appendPaybacks(paybacks);
                            }
                        }
                    }

                    @Override
                    public void onFailed(ErrorInfo error) {
                        if (view.isActive()) {
                            // A failed later page only shows a toast; the rows already on screen
                            // stay.
                            view.showErrorToast(error.getMessage());
                        }
                    }
                });
    }
}
