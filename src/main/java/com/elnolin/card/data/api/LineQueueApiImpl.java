/*
 * Implements the queue calls by putting string parameters in a map, sending them through the
 * HttpManager to a /line_queue/v1 path, and turning each reply into a callback call. Taking a
 * number uses post, while every other call, cancelQueue included, uses get. On success the data
 * string is parsed with the shared Gson from GsonProvider into the callback's type; otherwise
 * onFailed receives an ErrorInfo built from the response. Neither response nor callback is checked
 * for null, and getInstance must have been given a usable connector before any call.
 */
package com.elnolin.card.data.api;

import com.google.gson.reflect.TypeToken;
import com.elnolin.card.data.entity.lineUp.QueueStateInfo;
import com.elnolin.card.data.entity.lineUp.QueueVo;
import com.elnolin.card.data.entity.lineUp.ShopQueueSeatVo;
import com.elnolin.card.data.repository.GsonProvider;
import com.elnolin.card.module.error.ApiResponse;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.module.error.HttpManager;
import com.elnolin.card.module.error.ResponseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LineQueueApiImpl implements LineQueueApi {
    /**
     * Singleton holder filled on the first getInstance call.
     */
    private static LineQueueApiImpl instance = null;
    private HttpManager connector;

    private LineQueueApiImpl(HttpManager connector) {
        this.connector = connector;
    }

    /**
     * Returns the one instance; a connector passed after the first call has no effect.
     */
    public static LineQueueApiImpl getInstance(HttpManager connector) {
        if (instance == null) {
            instance = new LineQueueApiImpl(connector);
        }
        return instance;
    }

    @Override
    public void getSeatType(String entityId, final SeatTypeCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("entity_id", entityId);
        connector.get("/line_queue/v1/get_seat_type", params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response.isSuccess()) {
                    ShopQueueSeatVo data = GsonProvider.getGson().fromJson(response.getDataString(), ShopQueueSeatVo.class);
                    callback.onSuccess(data);
                } else {
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    @Override
    public void obtainQueueNo(String dinnerNum, String entityId, final ObtainQueueCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("dinner_num", dinnerNum);
        params.put("entity_id", entityId);
        // The only post in this class; the reply is parsed as a QueueVo and handed to onSuccess.
        connector.post("/line_queue/v1/obtain_no", params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response.isSuccess()) {
                    QueueVo data = GsonProvider.getGson().fromJson(response.getDataString(), QueueVo.class);
                    callback.onSuccess(data);
                } else {
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    @Override
    public void getAllQueueHistory(int pageIndex, final QueueHistoryCallback callback) {
        Map<String, String> params = new HashMap<>();
        // pageIndex is converted to text, e.g. 3 becomes "3", since the map holds only strings.
        params.put("page_index", String.valueOf(pageIndex));
        // Page size is fixed at ten, so pageIndex alone picks the page and callers cannot change
        // the size.
        params.put("page_size", "10");
        // The same path serves getShopQueueHistory, which sends type "1" plus entity_id; this call
        // sends type "2" and no entity_id.
        params.put("type", "2");
        connector.get("/line_queue/v1/get_history_queue", params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response.isSuccess()) {
                    String data = response.getDataString();
                    // The TypeToken subclass keeps ArrayList<QueueVo> through erasure so Gson
                    // builds QueueVo elements; the ArrayList is passed where the callback expects
                    // a List.
                    ArrayList<QueueVo> list = GsonProvider.getGson().fromJson(data, new TypeToken<ArrayList<QueueVo>>() {
                    }.getType());
                    callback.onSuccess(list);
                } else {
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });

    }

    @Override
    public void getShopQueueHistory(String entityId, int pageIndex, final ShopQueueHistoryCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("entity_id", entityId);
        params.put("page_index", String.valueOf(pageIndex));
        params.put("page_size", "10");
        // Differs from getAllQueueHistory only in entity_id and this type value.
        params.put("type", "1");
        connector.get("/line_queue/v1/get_history_queue", params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response.isSuccess()) {
                    String data = response.getDataString();
                    ArrayList<QueueVo> list = GsonProvider.getGson().fromJson(data, new TypeToken<ArrayList<QueueVo>>() {
                    }.getType());
                    callback.onSuccess(list);
                } else {
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });

    }

    @Override
    public void getQueueState(String entityId, final QueueStateCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("entity_id", entityId);
        connector.get("/line_queue/v1/get_queue_state", params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response.isSuccess()) {
                    QueueStateInfo data = GsonProvider.getGson().fromJson(response.getDataString(), QueueStateInfo.class);
                    // Parsed as QueueStateInfo and delivered through onQueueStateLoaded.
                    callback.onQueueStateLoaded(data);
                } else {
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });

    }

    @Override
    public void cancelQueue(String entityId, String queueId, final CancelQueueCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("entity_id", entityId);
        params.put("queue_id", queueId);
        // Cancelling is sent as a get with entity_id and queue_id; success reports no data, so the
        // reply body is not read.
        connector.get("/line_queue/v1/cancel_queue", params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response.isSuccess()) {
                    callback.onSuccess();
                } else {
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });

    }

    @Override
    public void getQueueDetail(String entityId, String queueId, final QueueDetailCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("entity_id", entityId);
        params.put("queue_id", queueId);
        // Uses the same entity_id and queue_id pair as cancelQueue, but the reply is parsed into a
        // QueueVo for onSuccess.
        connector.get("/line_queue/v1/get_queue_detail", params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response.isSuccess()) {
                    QueueVo data = GsonProvider.getGson().fromJson(response.getDataString(), QueueVo.class);
                    callback.onSuccess(data);
                } else {
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });

    }
}
