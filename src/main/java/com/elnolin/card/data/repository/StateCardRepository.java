/*
 * Forwards the three StateCardApi calls unchanged to one StateCardApiImpl. The instance is built
 * once under double-checked locking and keeps the delegate of the first getInstance call.
 */
package com.elnolin.card.data.repository;

import com.elnolin.card.data.api.StateCardApi;
import com.elnolin.card.data.api.StateCardApiImpl;

/**
 * StateCardApi接口包装类
 *
 */
public class StateCardRepository implements StateCardApi {
    /**
     * volatile so the unlocked read in getInstance sees a fully constructed instance.
     */
    private static volatile StateCardRepository instance = null;  // 单例模式；唯一实例
    private StateCardApiImpl delegate;

    /**
     * 私有构造函数
     *
     * @param delegate StateCardApiImpl的实现类
     */
    private StateCardRepository(StateCardApiImpl delegate) {
        this.delegate = delegate;
    }

    /**
     * 双重校验锁实现单例模式
     *
     * @param delegate StateCardApiImpl的实现类
     * @return 返回实例
     */
    public static StateCardRepository getInstance(StateCardApiImpl delegate) {
        if (instance == null) {
            synchronized (StateCardRepository.class) {
                if (instance == null) {
                    instance = new StateCardRepository(delegate);
                }
            }
        }
        return instance;
    }

    @Override
    public void getStateCardInfo(StateCardInfoCallback callback) {
        // Takes no identifiers; only the callback is passed on.
        delegate.getStateCardInfo(callback);
    }

    @Override
    public void notifyDisappear(String role, String cardNo, DisappearCallback callback) {
        // role and cardNo go through as given, with no checks here.
        delegate.notifyDisappear(role, cardNo, callback);
    }

    @Override
    public void getTakeMealCode(String entityId, String orderId, MealCodeCallback callback) {
        // The meal code is looked up by shop and order id.
        delegate.getTakeMealCode(entityId, orderId, callback);
    }
}
