package com.elnolin.card.data.repository;

import com.elnolin.card.data.api.FoodRecordApi;
import com.elnolin.card.data.api.FoodRecordApiImpl;

/**
 * Forwards every FoodRecordApi call to the FoodRecordApiImpl given first.
 */
public class MemberForwarder implements FoodRecordApi {

    private static MemberForwarder INSTANCE = null;

    private FoodRecordApiImpl delegate;

    private MemberForwarder(FoodRecordApiImpl memberDelegate) {
        this.delegate = memberDelegate;
    }

    /**
     * Takes no lock and the field is not volatile; the first delegate wins and later arguments are
     * ignored.
     */
    public static MemberForwarder getInstance(FoodRecordApiImpl memberDelegate) {
        if (INSTANCE == null) {
            INSTANCE = new MemberForwarder(memberDelegate);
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

    @Override
    public void loadShopTrack(int currentPage, int total, TimeLineCallback callback) {
        delegate.loadShopTrack(currentPage, total, callback);
    }
}
