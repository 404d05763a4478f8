/*
 * Fetches one reimbursement record from the pay repository and routes the result to the view. The
 * constructor takes the view and gets the repository from RepositoryFactory. loadDetail sends a
 * callback request, and both callbacks act only while view.isActive() returns true. A loaded
 * record that is null, or whose order list is null or empty, is shown as the empty state.
 */
package com.elnolin.card.presentation.user.order.payback.detail;

import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.entity.order.PaybackDetailVo;
import com.elnolin.card.data.repository.PayRepository;
import com.elnolin.card.data.repository.source.PayDataSource;
import com.elnolin.card.module.error.ErrorInfo;

public class PaybackDetailPresenter implements PaybackDetailContract.Presenter {
    private PaybackDetailContract.View view;
    private PayRepository repository;

    public PaybackDetailPresenter(PaybackDetailContract.View view) {
        this.view = view;
        // The repository comes from createOrderRepository and is kept as a PayRepository for every
        // later load.
        repository = RepositoryFactory.createOrderRepository();
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void loadDetail(String orderId) {
        // Each call sends a new request with the id passed on unchanged, even when it is the
        // fragment's empty default.
        repository.getPaybackDetail(orderId, new PayDataSource.PaybackDetailCallback() {
            @Override
            public void onPaybackDetailLoaded(PaybackDetailVo data) {
                // Results that arrive after the view is no longer active are dropped, so no view
                // method runs on an inactive view.
                if (view.isActive()) {
                    // an empty order list is shown as the empty state
                    if (null != data && data.getExpenseOrderDetailList() != null && data.getExpenseOrderDetailList().size() != 0) {
                        view.showDetail(data);
                    } else {
                        view.showEmpty();
                    }
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                // Every failure leads to the same error state; the content of errorInfo is not
                // examined.
                if (view.isActive()) {
                    view.showError();
                }
            }
        });
    }
}
