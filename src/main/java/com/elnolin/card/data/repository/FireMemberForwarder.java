/*
 * Gives callers one shared FireMemberApi for sign-in records, check-ins, share info and level.
 * Nothing is cached and no argument is changed in between.
 */
package com.elnolin.card.data.repository;

import com.elnolin.card.data.api.FireMemberApi;
import com.elnolin.card.data.api.FireMemberApiImpl;

/**
 * Forwards every FireMemberApi call to the FireMemberApiImpl given to the first getInstance
 * call.
 */
public class FireMemberForwarder implements FireMemberApi {

    /**
     * volatile lets the double-checked lock in getInstance publish only a fully built forwarder.
     */
    private static volatile FireMemberForwarder INSTANCE = null;

    private FireMemberApiImpl delegate;

    private FireMemberForwarder(FireMemberApiImpl memberDelegate) {
        this.delegate = memberDelegate;
    }

    /**
     * Once the instance exists, the argument of every later call is ignored.
     */
    public static FireMemberForwarder getInstance(FireMemberApiImpl memberDelegate) {
        if (INSTANCE == null) {
            synchronized (FireMemberForwarder.class) {
                if (INSTANCE == null) {
                    INSTANCE = new FireMemberForwarder(memberDelegate);
                }
            }
        }

        return INSTANCE;
    }

    @Override
    public void loadSignRecords(SignRecordCallback callback) {
        delegate.loadSignRecords(callback);
    }

    @Override
    public void checkIn(int type, CheckInCallback callback) {
        delegate.checkIn(type, callback);
    }

    @Override
    public void loadShareInfo(String data, ShareInfoCallback callback) {
        delegate.loadShareInfo(data, callback);
    }

    @Override
    public void loadLevel(FmLevelCallback callback) {
        delegate.loadLevel(callback);
    }

    /**
     * Identical to loadSignRecords, so its callback behaves the same way.
     */
    public void querySignRecord(SignRecordCallback callback) {
        loadSignRecords(callback);
    }
}
