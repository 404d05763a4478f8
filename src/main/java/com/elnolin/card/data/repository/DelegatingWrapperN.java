package com.elnolin.card.data.repository;

import com.elnolin.card.data.api.LeaderboardApiImpl;
import com.elnolin.card.data.api.OrderApi;

/**
 * History orders and menu leaderboards of a shop.
 */
public interface DelegatingWrapperN extends OrderApi {

    static DelegatingWrapperN getInstance(LeaderboardApiImpl delegate) {
        return HistoryOrderRepository.getInstance(delegate);
    }
}
