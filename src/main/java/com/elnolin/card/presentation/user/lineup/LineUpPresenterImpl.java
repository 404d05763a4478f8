/*
 * Forwards line-up requests to LineUpRepository and routes each asynchronous result to the view,
 * showing data on success and the ErrorInfo on failure. shopId is fixed at construction and used
 * for detail and shop-history lookups, while the all-shop history and cancel calls do not use it.
 */
package com.elnolin.card.presentation.user.lineup;

import com.elnolin.card.data.repository.api.LineUpApi;
import com.elnolin.card.data.repository.LineUpRepository;
import com.elnolin.card.data.entity.lineUp.QueueVo;
import com.elnolin.card.module.error.ErrorInfo;

import java.util.List;

public class LineUpPresenterImpl implements LineUpContract.LineUpPresenter {
    private LineUpRepository repository;
    private LineUpContract.LineUpView view;
    /**
     * Shop scope for getQueueDetail and loadHistory, sent to the repository as given.
     */
    private String shopId;

    public LineUpPresenterImpl(LineUpRepository repository, String shopId, LineUpContract.LineUpView view) {
        this.repository = repository;
        this.shopId = shopId;
        this.view = view;
    }

    @Override
    public void getQueueDetail(String queueId) {
        repository.getQueueDetail(shopId, queueId, new LineUpApi.QueueDetailCallback() {
            @Override
            public void onSuccess(QueueVo queueVo) {
                view.showQueueDetail(queueVo);
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                view.showError(errorInfo);
            }
        });
    }

    @Override
    public void loadQueues(int dateType) {
        // Unlike loadHistory, this asks for every shop's history, so shopId is not sent; both
        // results feed the same showQueueList.
        repository.getAllQueueHistory(dateType, new LineUpApi.QueueHistoryCallback() {
            @Override
            public void onSuccess(List<QueueVo> queues) {
                view.showQueueList(queues);
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                view.showError(errorInfo);
            }
        });
    }

    public void loadHistory( int dateType){
        repository.getShopQueueHistory(shopId, dateType, new LineUpApi.ShopQueueHistoryCallback() {
            @Override
            public void onSuccess(List<QueueVo> queues) {
                view.showQueueList(queues);
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                view.showError(errorInfo);
            }
        });
    }

    @Override
    public void cancelQueue(final String entityId, String queueId) {
        repository.cancelQueue(entityId, queueId, new LineUpApi.CancelQueueCallback() {
            @Override
            public void onSuccess() {
                // The previous dialog is removed in both outcomes, so the loading dialog opened
                // before the cancel does not stay on screen.
                view.removePrevDialog();
                view.refreshList();
            }

            @Override
            public void onFailed(ErrorInfo error) {
                view.removePrevDialog();
                view.showError(error);
            }
        });
    }

    /**
     * Both lifecycle hooks are empty, so requests run only when the view calls the load or cancel
     * methods.
     */
    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }
}
