/*
 * Turns each FireMemberApi call into a GET or POST on the shared HttpManager and converts the
 * reply's data string with Gson into the matching value object. Every method has the same shape.
 * It builds a parameter map and sends it with an anonymous ResponseListener. On success it parses
 * the data and calls onLoaded; otherwise it wraps the response in ErrorInfo and calls onFailed.
 * Instances come only from getInstance, which keeps one per process.
 */
package com.elnolin.card.data.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.elnolin.card.data.entity.firemember.FmLevelVo;
import com.elnolin.card.data.entity.firemember.FmShareInfoVo;
import com.elnolin.card.data.entity.firemember.QuerySignRecordVo;
import com.elnolin.card.data.entity.firemember.SignInVo;
import com.elnolin.card.module.error.ApiResponse;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.module.error.HttpManager;
import com.elnolin.card.module.error.ResponseListener;

import java.util.HashMap;
import java.util.Map;

public class FireMemberApiImpl implements FireMemberApi {

    /**
     * volatile lets the unsynchronized first null check in getInstance see a fully constructed
     * instance published by another thread.
     */
    private static volatile FireMemberApiImpl instance = null;
    private HttpManager httpClient;

    private FireMemberApiImpl(HttpManager httpClient) {
        this.httpClient = httpClient;
    }

    /**
     * Double-checked locking: only the first call's httpClient is kept, and later calls return the
     * existing instance and ignore their argument.
     */
    public static FireMemberApiImpl getInstance(HttpManager httpClient) {
        if (instance == null) {
            synchronized (FireMemberApiImpl.class) {
                if (instance == null) {
                    instance = new FireMemberApiImpl(httpClient);
                }
            }
        }

        return instance;
    }

    @Override
    public void loadSignRecords(final SignRecordCallback callback) {
        HashMap<String, String> params = new HashMap<>();

        httpClient.get(PATH_SIGN_RECORD, params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                // A null callback is tolerated and the reply is simply dropped. A null response
                // calls neither onLoaded nor onFailed, so in that case the caller gets no answer.
                if (callback != null) {
                    if (response != null && response.isSuccess()) {
                        // A new Gson is built for each reply. Gson returns null for a null or
                        // empty data string, and onLoaded receives that null as is.
                        Gson gson = new GsonBuilder().create();
                        QuerySignRecordVo vo = gson.fromJson(response.getDataString(), QuerySignRecordVo.class);
                        callback.onLoaded(vo);
                    } else if (response != null) {
                        callback.onFailed(new ErrorInfo(response));
                    }
                }

            }
        });
    }

    @Override
    public void checkIn(int fromType, final CheckInCallback callback) {
        Map<String, String> params = new HashMap<>();
        // The source value is fromType as decimal text, for example 2 becomes "2".
        params.put("source", "" + fromType);

        // Check-in is the only POST in this class; the other three requests are GETs.
        httpClient.post(PATH_CHECK_IN, params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (callback != null) {
                    if (response != null && response.isSuccess()) {
                        Gson gson = new GsonBuilder().create();
                        SignInVo signInVo = gson.fromJson(response.getDataString(), SignInVo.class);
                        callback.onLoaded(signInVo);
                    } else if (response != null) {
                        callback.onFailed(new ErrorInfo(response));
                    }
                }

            }
        });
    }

    @Override
    public void loadShareInfo(String achievementRecordId, final ShareInfoCallback callback) {
        Map<String, String> params = new HashMap<String, String>();
        // The id goes into the map unchanged, null included.
        params.put("achievement_record_id", achievementRecordId);

        httpClient.get(PATH_SHARE_ACHIEVEMENT, params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (callback != null) {
                    if (response != null && response.isSuccess()) {
                        Gson gson = new GsonBuilder().create();
                        FmShareInfoVo vo = gson.fromJson(response.getDataString(), FmShareInfoVo.class);
                        callback.onLoaded(vo);
                    } else if (response != null) {
                        callback.onFailed(new ErrorInfo(response));
                    }
                }
            }
        });
    }

    @Override
    public void loadLevel(final FmLevelCallback callback) {
        // Like loadSignRecords, sends no parameters and differs only in the path and the parsed
        // type.
        HashMap<String, String> params = new HashMap<String, String>();

        httpClient.get(PATH_LEVEL, params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (callback != null) {
                    if (response != null && response.isSuccess()) {
                        Gson gson = new GsonBuilder().create();
                        FmLevelVo fmLevelVo = gson.fromJson(response.getDataString(), FmLevelVo.class);
                        callback.onLoaded(fmLevelVo);
                    } else if (response != null) {
                        callback.onFailed(new ErrorInfo(response));
                    }
                }

            }
        });
    }
}
