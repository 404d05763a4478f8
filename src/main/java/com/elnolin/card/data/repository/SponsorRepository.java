/*
 * Forwards the four sponsorship calls unchanged to one SponsorApiImpl. The instance is built once
 * with double-checked locking and keeps the first delegate.
 */
package com.elnolin.card.data.repository;

import com.elnolin.card.data.api.SponsorApi;
import com.elnolin.card.data.api.SponsorApiImpl;

/**
 * 助力活动的接口封装
 *
 */
public class SponsorRepository implements SponsorDataSource {
    /**
     * volatile pairs with the lock in getInstance, so an unlocked read never sees a half-built
     * object.
     */
    private static volatile SponsorRepository instance = null;  // 单例模式；唯一实例
    private SponsorApiImpl delegate;

    /**
     * 私有的构造函数
     *
     * @param delegate 助力接口实现类
     */
    private SponsorRepository(SponsorApiImpl delegate) {
        this.delegate = delegate;
    }
    /**
     * 双重检验锁实现单例模式
     *
     * @param delegate 助力接口实现类
     * @return 返回唯一实例
     */
    public static SponsorRepository getInstance(SponsorApiImpl delegate) {
        if (instance == null) {
            synchronized (SponsorRepository.class) {
                if (instance == null) {
                    // Only the first delegate is stored; later getInstance arguments are ignored.
                    instance = new SponsorRepository(delegate);
                }
            }
        }
        return instance;
    }

    @Override
    public void getMyReceivedSponsorship(ReceivedSponsorShipCallback callback) {
        delegate.getMyReceivedSponsorship(callback);
    }

    @Override
    public void getActivitySwitch(String entityId, String orderId, String seatCode,
            ActivitySwitchCallback callback) {
        // The switch is looked up by shop, order and seat, forwarded in that order.
        delegate.getActivitySwitch(entityId, orderId, seatCode, callback);
    }

    @Override
    public void getSupportDetail(String lastRecordTime, String pageSize,
            SupportDetailCallback callback) {
        // Paging values are Strings and are forwarded without parsing. This call pages by
        // lastRecordTime, while getSupportRank pages by pageIndex.
        delegate.getSupportDetail(lastRecordTime, pageSize, callback);
    }

    @Override
    public void getSupportRank(String pageIndex, String pageSize,
            SupportRankCallback callback) {
        delegate.getSupportRank(pageIndex, pageSize, callback);
    }
}
