/*
 * Forwards the three member privilege calls unchanged to a MemberRightsApiImpl. getInstance keeps
 * one shared instance created from the first delegate it receives. The constructor is public, so
 * any instance made with new is separate from the shared one.
 */
package com.elnolin.card.data.repository;

import com.elnolin.card.data.api.MemberRightsApi;
import com.elnolin.card.data.api.MemberRightsApiImpl;

/**
 * 会员特权MemberRightsApi接口包装代理类
 *
 */
public class MemberRightsRepository implements MemberRightsDataSource {
    /**
     * volatile pairs with the lock in getInstance, so an unlocked read sees the finished object.
     */
    private static volatile MemberRightsRepository instance = null;  // 单例模式；唯一实例
    private MemberRightsApiImpl delegate;

    /**
     * 构造函数
     *
     * @param delegate 会员特权接口实现类的实例
     */
    public MemberRightsRepository(MemberRightsApiImpl delegate) {
        this.delegate = delegate;
    }

    /**
     * 双重校验锁实现单例模式
     *
     * @param delegate 会员特权接口实现类MemberRightsApiImpl
     * @return 返回唯一实例
     */
    public static MemberRightsRepository getInstance(MemberRightsApiImpl delegate) {
        if (instance == null) {
            synchronized (MemberRightsRepository.class) {
                if (instance == null) {
                    // Only the first delegate is used; later getInstance arguments are ignored.
                    instance = new MemberRightsRepository(delegate);
                }
            }
        }
        return instance;
    }

    @Override
    public void loadMyPrivilege(String entityId, MemberRightsDetailCallback callback) {
        delegate.loadMyPrivilege(entityId, callback);
    }

    @Override
    public void loadMemberGrowth(String entityId, GrowthDialogCallback callback) {
        delegate.loadMemberGrowth(entityId, callback);
    }

    @Override
    public void loadPrivilegeMe(String entityId, MyPrivilegeInfoCallback callback) {
        delegate.loadPrivilegeMe(entityId, callback);
    }
}
