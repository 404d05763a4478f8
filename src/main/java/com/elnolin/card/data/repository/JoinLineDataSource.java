package com.elnolin.card.data.repository;

import com.elnolin.card.data.api.LineQueueApi;

/**
 * Taking a queue number at a shop and the shop's queue seat types.
 */
public interface JoinLineDataSource {

    void takeQueueNumber(String dinnerNum, String entityId, LineQueueApi.ObtainQueueCallback callback);

    void obtainQueueNo(String dinnerNum, String entityId, LineQueueApi.ObtainQueueCallback callback);

    void getShopQueueSeats(String entityId, LineQueueApi.SeatTypeCallback callback);
}
