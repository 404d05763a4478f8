/*
 * Stores one MessageDataBean per customer as Gson JSON in a private preferences file, keyed by
 * customer ID. Each change reads the stored bean or a fresh one, alters its unread count and
 * writes it back, so the bean's other fields are kept.
 */
package com.elnolin.card.data.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.elnolin.card.AppGlobals;
import com.elnolin.card.data.entity.message.MessageDataBean;
import com.elnolin.card.data.repository.GsonProvider;

/**
 * Message data (unread count) of each customer, kept in the "MESSAGE_PREF" preferences.
 */
public class MessageCache {

    private static MessageCache instance;
    private final SharedPreferences prefs;

    private MessageCache() {
        // AppGlobals.getApplication must return the application before the first getInstance call.
        prefs = AppGlobals.getApplication().getSharedPreferences("MESSAGE_PREF", Context.MODE_PRIVATE);
    }

    public static MessageCache getInstance() {
        if (instance == null) {
            instance = new MessageCache();
        }
        return instance;
    }

    public MessageDataBean getMessageData(String customerId) {
        String json = prefs.getString(customerId, "");
        // A missing key and a stored empty string both give null.
        return TextUtils.isEmpty(json) ? null : GsonProvider.getGson().fromJson(json, MessageDataBean.class);
    }

    private MessageDataBean getOrCreate(String customerId) {
        MessageDataBean data = getMessageData(customerId);
        return data != null ? data : new MessageDataBean();
    }

    private void save(String customerId, MessageDataBean data) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the next read already sees the new value.
        prefs.edit().putString(customerId, GsonProvider.getGson().toJson(data)).apply();
    }

    public void clearUnread(String customerId) {
        // Stores a count of zero instead of removing the key, so getMessageData returns a bean
        // afterwards, not null.
        setUnreadCount(customerId, 0);
    }

    public void incrementUnread(String customerId) {
        MessageDataBean data = getOrCreate(customerId);
        data.plusCenterNum();
        save(customerId, data);
    }

    public void decrementUnread(String customerId) {
        MessageDataBean data = getOrCreate(customerId);
        data.minusCenterNum();
        save(customerId, data);
    }

    public void setUnreadCount(String customerId, int count) {
        MessageDataBean data = getOrCreate(customerId);
        data.setCenterNum(count);
        save(customerId, data);
    }
}
