/*
 * Serves both LineQueueDataSource and JoinLineDataSource from one object by forwarding each queue
 * call unchanged to a LineQueueApiImpl. takeQueueNumber and getShopQueueSeats are alias names that
 * route through obtainQueueNo and getSeatType. The single instance is made on the first
 * getInstance call and keeps that call's delegate.
 */
package com.elnolin.card.data.repository;

import com.elnolin.card.data.api.LineQueueApi;
import com.elnolin.card.data.api.LineQueueApiImpl;

/**
 * 排队相关接口类LineQueueApi的包装代理类
 *
 */
public class LineQueueRepository implements LineQueueDataSource, JoinLineDataSource {
    /**
     * No lock: the first caller's delegate is kept, and later arguments are ignored.
     */
    private static LineQueueRepository instance = null;  // 单例模式；唯一实例
    private LineQueueApiImpl delegate;

    /**
     * 私有构造函数
     *
     * @param delegate 将getInstance方法中得到的实例作为写入参数
     */
    private LineQueueRepository(LineQueueApiImpl delegate) {
        this.delegate = delegate;
    }

    /**
     * 取得唯一实例
     *
     * @param delegate 将getInstance方法中得到的实例作为写入参数
     * @return 返回唯一示例
     */
    public static LineQueueRepository getInstance(LineQueueApiImpl delegate) {
        if (instance == null) {
            instance = new LineQueueRepository(delegate);
        }
        return instance;
    }

    @Override
    public void getSeatType(String entityId, SeatTypeCallback callback) {
        delegate.getSeatType(entityId, callback);
    }

    @Override
    public void obtainQueueNo(String dinnerNum, String entityId, ObtainQueueCallback callback) {
        // dinnerNum is a String and is passed through without parsing or checks.
        delegate.obtainQueueNo(dinnerNum, entityId, callback);
    }

    @Override
    public void getAllQueueHistory(int pageIndex, QueueHistoryCallback callback) {
        // Pages queue history without a shop id; getShopQueueHistory is the per-shop form of the
        // same paging.
        delegate.getAllQueueHistory(pageIndex, callback);
    }

    @Override
    public void getShopQueueHistory(String entityId, int pageIndex,
            ShopQueueHistoryCallback callback) {
        delegate.getShopQueueHistory(entityId, pageIndex, callback);
    }

    @Override
    public void getQueueState(String entityId, QueueStateCallback callback) {
        delegate.getQueueState(entityId, callback);
    }

    @Override
    public void cancelQueue(String entityId, String queueId, CancelQueueCallback callback) {
        // The queue is named by entityId plus queueId, the same pair getQueueDetail uses.
        delegate.cancelQueue(entityId, queueId, callback);
    }

    @Override
    public void getQueueDetail(String entityId, String queueId, QueueDetailCallback callback) {
        delegate.getQueueDetail(entityId, queueId, callback);
    }

    // Names the queue screens use for the members above.

    @Override
    public void takeQueueNumber(String dinnerNum, String entityId, ObtainQueueCallback callback) {
        // Alias of obtainQueueNo with the same argument order.
        obtainQueueNo(dinnerNum, entityId, callback);
    }

    @Override
    public void getShopQueueSeats(String entityId, SeatTypeCallback callback) {
        // Alias of getSeatType.
        getSeatType(entityId, callback);
    }
}
