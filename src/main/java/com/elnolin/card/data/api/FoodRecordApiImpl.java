/*
 * Implements FoodRecordApi by issuing a GET on the HttpManager for each request and parsing the
 * data string with the shared Gson from GsonProvider. On success the parsed object or list goes to
 * onLoaded. Any other response goes to onFailed as an ErrorInfo built from that response. Unlike
 * FireMemberApiImpl, the listeners dereference both the response and the callback directly, so
 * callers must pass a non-null callback.
 */
package com.elnolin.card.data.api;

import com.google.gson.reflect.TypeToken;
import com.elnolin.card.data.entity.foodrecord.FoodRecordFireVo;
import com.elnolin.card.data.entity.foodrecord.FoodRecordVo;
import com.elnolin.card.data.entity.foodrecord.TimeLineItemVo;
import com.elnolin.card.data.repository.GsonProvider;
import com.elnolin.card.module.error.ApiResponse;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.module.error.HttpManager;
import com.elnolin.card.module.error.ResponseListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Food-diary requests. Unlike the other api classes, the paths here are string literals rather
 * than interface constants.
 */
public class FoodRecordApiImpl implements FoodRecordApi {

    private static FoodRecordApiImpl instance;
    private HttpManager httpClient;

    private FoodRecordApiImpl(final HttpManager httpClient) {
        this.httpClient = httpClient;
    }

    /**
     * Only the first call's httpClient is kept, and later calls ignore their argument. The null
     * check and the assignment run without a lock.
     */
    public static FoodRecordApiImpl getInstance(HttpManager httpClient) {
        if (instance == null) {
            instance = new FoodRecordApiImpl(httpClient);
        }
        return instance;
    }

    @Override
    public void loadFireMemberInfo(final FoodRecordFireCallback callback) {
        HashMap<String, String> params = new HashMap<>();

        this.httpClient.get("/food/dairy/v1/my_fire_member_info", params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                // Any unsuccessful response, whatever its cause, reaches onFailed, so exactly one
                // callback method runs for each non-null reply.
                if (response.isSuccess()) {
                    String jsonString = response.getDataString();
                    // A null or empty data string makes Gson return null, and onLoaded then
                    // receives that null.
                    FoodRecordFireVo foodRecordFireVo = GsonProvider.getGson().fromJson(jsonString, FoodRecordFireVo.class);

                    callback.onLoaded(foodRecordFireVo);
                } else {
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    @Override
    public void loadMealStatistic(final FoodRecordCallback callback) {
        HashMap<String, String> params = new HashMap<>();

        this.httpClient.get("/food/dairy/v1/meal_statistic", params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response.isSuccess()) {
                    String jsonString = response.getDataString();
                    FoodRecordVo foodRecordVo = GsonProvider.getGson().fromJson(jsonString, FoodRecordVo.class);

                    callback.onLoaded(foodRecordVo);
                } else {
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    @Override
    public void loadShopTrack(int page, int pageSize, final TimeLineCallback callback) {
        Map<String, String> params = new HashMap<>();
        // Both paging values are sent as decimal strings. For example, page 2 with pageSize 20
        // becomes current_page=2 and page_size=20.
        params.put("current_page", String.valueOf(page));
        params.put("page_size", String.valueOf(pageSize));

        this.httpClient.get("/food/dairy/v1/shop_track", params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response.isSuccess()) {
                    String jsonString = response.getDataString();
                    // The anonymous TypeToken subclass captures List<TimeLineItemVo>, so Gson
                    // builds the elements as TimeLineItemVo rather than as generic maps.
                    List<TimeLineItemVo> timeLineItemVos = GsonProvider.getGson().fromJson(jsonString, new TypeToken<List<TimeLineItemVo>>() {
                    }.getType());

                    callback.onLoaded(timeLineItemVos);
                } else {
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }
}
