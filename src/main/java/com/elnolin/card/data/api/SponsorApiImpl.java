/*
 * Implements the sponsorship calls on top of a shared HttpManager. Each method fills a string map
 * of request parameters and issues a GET to a fixed activity path. In an anonymous
 * ResponseListener it then decodes response.getDataString() with a freshly built Gson when
 * isSuccess() is true. Otherwise it wraps the whole response in an ErrorInfo for onFailed. One
 * instance is shared process-wide through getInstance.
 */
package com.elnolin.card.data.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.elnolin.card.data.entity.sponsor.ActivitySwitchVo;
import com.elnolin.card.data.entity.sponsor.ReceivedSponsorShip;
import com.elnolin.card.data.entity.sponsor.SupportDetailInfo;
import com.elnolin.card.data.entity.sponsor.SupportRankInfo;
import com.elnolin.card.module.error.ApiResponse;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.module.error.HttpManager;
import com.elnolin.card.module.error.ResponseListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SponsorApiImpl implements SponsorApi {

    /**
     * volatile lets the double-checked lock in getInstance publish a fully constructed object: a
     * thread that reads a non-null instance also sees the api field set in the constructor.
     */
    private static volatile SponsorApiImpl instance = null;
    private HttpManager api;

    /**
     * Prevent instantiation except when creating the initial instance
     */
    private SponsorApiImpl(HttpManager apiManager) {
        api = apiManager;
    }

    /**
     * Only the first call's HttpManager is used. Later calls return the existing instance and
     * ignore their argument, so passing a different manager afterwards has no effect.
     */
    public static SponsorApiImpl getInstance(HttpManager api) {
        if (instance == null) {
            synchronized (SponsorApiImpl.class) {
                if (instance == null) {
                    instance = new SponsorApiImpl(api);
                }
            }
        }

        return instance;
    }

    @Override
    public void getMyReceivedSponsorship(final ReceivedSponsorShipCallback callback) {
        // The map stays empty, so this request carries no parameters.
        Map<String, String> requestBody = new HashMap<>();
        api.get("/activity/v1/my_received_sponsorship", requestBody, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response.isSuccess()) {
                    // A new default Gson is built for every response rather than taken from
                    // GsonProvider.getGson() as the other implementations in this package do, so
                    // any configuration held there does not apply.
                    Gson gson = new GsonBuilder().create();
                    ReceivedSponsorShip receivedSponsorShip=gson.fromJson(response.getDataString(), ReceivedSponsorShip.class);
                    callback.onSuccess(receivedSponsorShip);
                } else {
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    @Override
    public void getActivitySwitch(String entityId,String orderId,String seatCode, final ActivitySwitchCallback callback) {
        Map<String, String> requestBody = new HashMap<>();
        requestBody.put("order_id",orderId);
        requestBody.put("entity_id",entityId);
        requestBody.put("seat_code",seatCode);
        api.get("/activity/v1/activity_switch", requestBody, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response.isSuccess()) {
                    Gson gson = new GsonBuilder().create();
                    ActivitySwitchVo activitySwitchVO=gson.fromJson(response.getDataString(), ActivitySwitchVo.class);
                    callback.onSuccess(activitySwitchVO);
                } else {
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    @Override
    public void getSupportDetail(String lastRecordTime,String pageSize, final SupportDetailCallback callback) {
        Map<String, String> requestBody = new HashMap<>();
        requestBody.put("last_record_time",lastRecordTime);
        requestBody.put("page_size",pageSize);
        api.get("/activity/v1/my_support_detail", requestBody, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response.isSuccess()) {
                    Gson gson = new GsonBuilder().create();
                    // The anonymous TypeToken subclass keeps the element type
                    // List<SupportDetailInfo> at run time. Passing List.class instead would leave
                    // Gson producing generic maps rather than SupportDetailInfo objects.
                    List<SupportDetailInfo> supportDetailInfos=gson.fromJson(response.getDataString(), new TypeToken<List<SupportDetailInfo>>(){}.getType());
                    callback.onSuccess(supportDetailInfos);
                } else {
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    @Override
    public void getSupportRank(String pageIndex,String pageSize, final SupportRankCallback callback) {
        Map<String, String> requestBody = new HashMap<>();
        requestBody.put("page_index",pageIndex);
        requestBody.put("page_size",pageSize);
        api.get("/activity/v1/my_support_rank", requestBody, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response.isSuccess()) {
                    Gson gson = new GsonBuilder().create();
                    // Decoded with the same TypeToken pattern as getSupportDetail, here for
                    // SupportRankInfo elements.
                    List<SupportRankInfo> supportDetailInfos=gson.fromJson(response.getDataString(), new TypeToken<List<SupportRankInfo>>(){}.getType());
                    callback.onSuccess(supportDetailInfos);
                } else {
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

}
