/*
 * Declares the view and presenter roles for the line-up screens: the presenter fetches or cancels
 * queues and reports the outcome through the view's callbacks.
 */
package com.elnolin.card.presentation.user.lineup;

import com.elnolin.card.data.entity.lineUp.QueueVo;
import com.elnolin.card.module.base.mvp.presenter.Presenter;
import com.elnolin.card.module.base.mvp.view.BaseView;
import com.elnolin.card.module.error.ErrorInfo;

import java.util.List;

public interface LineUpContract {

    /**
     * All data and errors reach the screen only through these methods.
     */
    interface LineUpView extends BaseView{
        void showQueueList(List<QueueVo> queues);

        void refreshList();

        void showQueueDetail(QueueVo queue);

        void showError(ErrorInfo error);
    }


    interface LineUpPresenter extends Presenter{
        /**
         * dateType is passed through unchanged to the repository.
         */
        void loadQueues(int dateType);

        void getQueueDetail(String queueId);

        void cancelQueue(String entityId, String queueId);

        void loadHistory( int dateType);
    }
}
