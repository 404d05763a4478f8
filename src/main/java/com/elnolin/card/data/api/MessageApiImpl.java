/*
 * Implements MessageApi as a process-wide singleton that sends each call as one GET through the
 * HttpManager it got first. Every listener checks isSuccess. On success it parses getDataString
 * with the shared Gson and calls the callback's success method. Otherwise it wraps the response in
 * ErrorInfo and calls onFailed.
 */
package com.elnolin.card.data.api;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.elnolin.card.data.entity.message.AllParamBean;
import com.elnolin.card.data.entity.message.MessageCenterBean;
import com.elnolin.card.data.entity.message.MessageParamBean;
import com.elnolin.card.data.repository.GsonProvider;
import com.elnolin.card.module.error.ApiResponse;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.module.error.HttpManager;
import com.elnolin.card.module.error.ResponseListener;

import java.util.HashMap;
import java.util.Map;

/**
 * MessageApi over HttpManager.
 */
public class MessageApiImpl implements MessageApi {

    private static MessageApiImpl instance;
    private HttpManager api;

    private MessageApiImpl(HttpManager api) {
        this.api = api;
    }

    /**
     * Only the first call's api is kept. Later calls return the same instance and ignore their
     * argument.
     */
    public static MessageApiImpl getInstance(HttpManager api) {
        if (instance == null) {
            instance = new MessageApiImpl(api);
        }
        return instance;
    }

    @Override
    public void fetchMessages(int statusType, long timeBefore, final MessageListCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("status_type", String.valueOf(statusType));
        params.put("time_before", String.valueOf(timeBefore));
        api.get(MESSAGE_LIST_PATH, params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response.isSuccess()) {
                    // The data is parsed as an array. Empty data gives null, which reaches
                    // onSuccess as is.
                    callback.onSuccess(GsonProvider.getGson().fromJson(response.getDataString(), MessageCenterBean[].class));
                } else {
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    @Override
    public void fetchUnreadCount(final UnreadCountCallback callback) {
        api.get(UNREAD_COUNT_PATH, new HashMap<String, String>(), new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response.isSuccess()) {
                    // The data must be plain integer text, e.g. "7" gives 7. Text such as "" or
                    // "7.0" makes parseInt throw inside onResponse, so neither callback fires.
                    callback.onCountLoaded(Integer.parseInt(response.getDataString()));
                } else {
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    @Override
    public void fetchMessageParam(String messageId, final ParamCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("message_id", messageId);
        api.get(MESSAGE_PARAM_PATH, params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response.isSuccess()) {
                    Gson gson = GsonProvider.getGson();
                    // The data must be a JSON object. Its entityParam and intentParam members are
                    // parsed separately, and a missing member gives null for that argument,
                    // because Gson returns null for a null element.
                    JsonObject data = gson.fromJson(response.getDataString(), JsonObject.class);
                    callback.onParamLoaded(gson.fromJson(data.get("entityParam"), MessageParamBean.class),
                            gson.fromJson(data.get("intentParam"), AllParamBean.class));
                } else {
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }
}
