/*
 * Declares seven asynchronous queue calls, each answering through its own nested callback. The
 * callback's success method carries the parsed result, or nothing for cancelQueue, and failures go
 * to onFailed from FailureCallback.
 */
package com.elnolin.card.data.api;

import com.elnolin.card.data.entity.lineUp.QueueStateInfo;
import com.elnolin.card.data.entity.lineUp.QueueVo;
import com.elnolin.card.data.entity.lineUp.ShopQueueSeatVo;

import java.util.List;

/**
 * 到店排队的API
 * <p/>
 */

public interface LineQueueApi {

    void getSeatType(String entityId, SeatTypeCallback callback);

    /**
     * dinnerNum is passed as a String, not a number, and reaches the request unchanged.
     */
    void obtainQueueNo(String dinnerNum, String entityId, ObtainQueueCallback callback);

    /**
     * Takes no entityId, unlike getShopQueueHistory; both return one page of QueueVo records.
     */
    void getAllQueueHistory(int pageIndex, QueueHistoryCallback callback);

    void getShopQueueHistory(String entityId, int pageIndex, ShopQueueHistoryCallback callback);

    void getQueueState(String entityId, QueueStateCallback callback);

    void cancelQueue(String entityId, String queueId, CancelQueueCallback callback);

    void getQueueDetail(String entityId, String queueId, QueueDetailCallback callback);

    interface SeatTypeCallback extends FailureCallback {
        void onSuccess(ShopQueueSeatVo data);
    }

    interface ObtainQueueCallback extends FailureCallback {
        void onSuccess(QueueVo data);
    }

    interface QueueHistoryCallback extends FailureCallback {
        void onSuccess(List<QueueVo> data);
    }

    interface ShopQueueHistoryCallback extends FailureCallback {
        void onSuccess(List<QueueVo> data);
    }

    /**
     * Its success method is onQueueStateLoaded rather than onSuccess.
     */
    interface QueueStateCallback extends FailureCallback {
        void onQueueStateLoaded(QueueStateInfo data);
    }

    interface CancelQueueCallback extends FailureCallback {
        void onSuccess();
    }

    interface QueueDetailCallback extends FailureCallback {
        void onSuccess(QueueVo data);
    }

}
