package com.elnolin.card.data.repository;

import com.elnolin.card.data.api.LeaderboardApiImpl;
import com.elnolin.card.data.api.OrderApi;

/**
 * History orders and menu leaderboards of a shop.
 */
public interface HistoryOrderDataSource extends OrderApi {

    static HistoryOrderDataSource getInstance(LeaderboardApiImpl delegate) {
        return HistoryOrderRepository.getInstance(delegate);
    }
}
