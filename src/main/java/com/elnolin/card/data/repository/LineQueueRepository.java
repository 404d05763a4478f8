package com.elnolin.card.data.repository;

import com.elnolin.card.data.api.LineQueueApi;
import com.elnolin.card.data.api.LineQueueApiImpl;

/**
 * 排队相关接口类LineQueueApi的包装代理类
 *
 */
public class LineQueueRepository implements LineQueueDataSource, CardRepository {
    /**
     * Set by the first getInstance call and never replaced afterwards.
     */
    private static LineQueueRepository instance = null;  // 单例模式；唯一实例
    /**
     * Each queue method forwards here with its arguments unchanged. This class adds no checks or
     * caching.
     */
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
        // The first call wins without any locking. Delegates passed on later calls are ignored, so
        // every caller shares the first one.
        if (instance == null) {
            instance = new LineQueueRepository(delegate);
        }
        return instance;
    }

    @Override
    public void getSeatType(String input, SeatTypeCallback callback) {
        delegate.getSeatType(input, callback);
    }

    @Override
    public void obtainQueueNo(String input, String input1, ObtainQueueCallback callback) {
        delegate.obtainQueueNo(input, input1, callback);
    }

    @Override
    public void getAllQueueHistory(int input, QueueHistoryCallback callback) {
        delegate.getAllQueueHistory(input, callback);
    }

    @Override
    public void getShopQueueHistory(String input, int input1, ShopQueueHistoryCallback callback) {
        delegate.getShopQueueHistory(input, input1, callback);
    }

    @Override
    public void getQueueState(String input, QueueStateCallback callback) {
        delegate.getQueueState(input, callback);
    }

    @Override
    public void cancelQueue(String input, String input1, CancelQueueCallback callback) {
        delegate.cancelQueue(input, input1, callback);
    }

    @Override
    public void getQueueDetail(String input, String input1, QueueDetailCallback callback) {
        delegate.getQueueDetail(input, input1, callback);
    }

    // Names the queue screens use for the members above.

    @Override
    public void takeQueueNumber(String dinnerNum, String entityId, ObtainQueueCallback callback) {
        obtainQueueNo(dinnerNum, entityId, callback);
    }

    @Override
    public void getShopQueueSeats(String entityId, SeatTypeCallback callback) {
        getSeatType(entityId, callback);
    }
}
