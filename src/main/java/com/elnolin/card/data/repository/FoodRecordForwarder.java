/*
 * Gives callers a single FoodRecordApi for member info, meal statistics and the paged shop
 * timeline, passing each call and its callback straight through.
 */
package com.elnolin.card.data.repository;

import com.elnolin.card.data.api.FoodRecordApi;
import com.elnolin.card.data.api.FoodRecordApiImpl;

/**
 * Forwards every FoodRecordApi call to the FoodRecordApiImpl given first.
 */
public class FoodRecordForwarder implements FoodRecordApi {

    private static FoodRecordForwarder INSTANCE = null;

    private FoodRecordApiImpl delegate;

    private FoodRecordForwarder(FoodRecordApiImpl delegate) {
        this.delegate = delegate;
    }

    /**
     * Calls after the first return the existing forwarder and drop their argument.
     */
    public static FoodRecordForwarder getInstance(FoodRecordApiImpl delegate) {
        if (INSTANCE == null) {
            INSTANCE = new FoodRecordForwarder(delegate);
        }

        return INSTANCE;
    }

    @Override
    public void loadFireMemberInfo(FoodRecordFireCallback callback) {
        delegate.loadFireMemberInfo(callback);
    }

    @Override
    public void loadMealStatistic(FoodRecordCallback callback) {
        delegate.loadMealStatistic(callback);
    }

    /**
     * currentPage and pageSize reach the api unchanged, with no bounds check here.
     */
    @Override
    public void loadShopTrack(int currentPage, int pageSize, TimeLineCallback callback) {
        delegate.loadShopTrack(currentPage, pageSize, callback);
    }
}
