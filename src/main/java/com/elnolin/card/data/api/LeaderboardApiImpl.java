/*
 * Serves the OrderApi calls for past orders and ranked menu lists. Each method fills a string
 * parameter map and issues a get through HttpManager. In the ResponseListener it parses
 * response.getDataString() into a list with a fresh Gson and a TypeToken. A successful response
 * goes to onSuccess with the list, and any other goes to onFailed wrapped in ErrorInfo. The
 * response and callback are used without null checks, so both must be non-null, and a single
 * instance is created by getInstance and reused.
 */
package com.elnolin.card.data.api;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elnolin.card.data.entity.carts.Menu;
import com.elnolin.card.data.entity.order.HistoryOrderVo;
import com.elnolin.card.module.error.ApiResponse;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.module.error.HttpManager;
import com.elnolin.card.module.error.ResponseListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LeaderboardApiImpl implements OrderApi {

    /**
     * Set once by getInstance; the connector from that first call is kept for good.
     */
    private static LeaderboardApiImpl instance;
    private HttpManager connector;

    private LeaderboardApiImpl(HttpManager connector) {
        this.connector = connector;
    }

    /**
     * Later calls return the existing instance and ignore their connector argument.
     */
    public static LeaderboardApiImpl getInstance(HttpManager connector) {
        if (instance == null) {
            instance = new LeaderboardApiImpl(connector);
        }
        return instance;
    }

    @Override
    public void fetchHistoryOrders(String entityId, String customerId, int pageNo, int pageSize, final HistoryOrderCallback callback) {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("entity_id", entityId);
        parameters.put("customer_id", customerId);
        connector.get("/order/get/v1/get_history_order_list", parameters, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response.isSuccess()) {
                    // A new Gson is built per reply rather than taken from GsonProvider, so its
                    // settings are the Gson defaults.
                    Gson gson = new Gson();
                    // The TypeToken subclass preserves List<HistoryOrderVo>, so Gson creates typed
                    // elements instead of maps.
                    List<HistoryOrderVo> data = gson.fromJson(response.getDataString(), new TypeToken<List<HistoryOrderVo>>() {
                    }.getType());
                    callback.onSuccess(data);
                } else {
                    callback.onFailed(new ErrorInfo(response));
                }

            }
        });
    }

    @Override
    public void fetchShopMenus(String entityId, int count, final ShopMenuCallback callback) {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("entity_id", entityId);
        // count is sent as its decimal string, e.g. 5 becomes "5".
        parameters.put("count", String.valueOf(count));
        connector.get("/leaderboard/v1/get_shop_leader_menus", parameters, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response.isSuccess()) {
                    Gson gson = new Gson();
                    List<Menu> data = gson.fromJson(response.getDataString(), new TypeToken<List<Menu>>() {
                    }.getType());
                    callback.onSuccess(data);
                } else {
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    @Override
    public void fetchCustomerMenus(String entityId, String customerId, int count, final CustomerMenuCallback callback) {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("entity_id", entityId);
        parameters.put("customer_id", customerId);
        // Adds customer_id to the shop query parameters and targets the customer leaderboard path
        // instead.
        parameters.put("count", String.valueOf(count));

        connector.get("/leaderboard/v1/get_customer_leader_menus", parameters, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response.isSuccess()) {
                    Gson gson = new Gson();
                    List<Menu> data = gson.fromJson(response.getDataString(), new TypeToken<List<Menu>>() {
                    }.getType());
                    callback.onSuccess(data);
                } else {
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }
}
