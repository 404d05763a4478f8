/*
 * Turns member-rights requests into HTTP calls. Each method puts the entity id into a params map
 * under entity_id and sends it through the shared HttpManager. A successful ApiResponse has its
 * data string parsed with Gson into the callback's value type; otherwise the response is wrapped
 * in an ErrorInfo for onFailed. getInstance keeps one process-wide instance, but the public
 * constructor still allows others. The three methods differ in how they guard against a null
 * response or callback.
 */
package com.elnolin.card.data.api;

import com.google.gson.Gson;
import com.elnolin.card.data.entity.rights.GrowthDialogVo;
import com.elnolin.card.data.entity.rights.MemberRightsDetailVo;
import com.elnolin.card.data.entity.rights.MyPrivilegeInfoVo;
import com.elnolin.card.data.repository.GsonProvider;
import com.elnolin.card.module.error.ApiResponse;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.module.error.HttpManager;
import com.elnolin.card.module.error.ResponseListener;

import java.util.HashMap;
import java.util.Map;

public class MemberRightsApiImpl implements MemberRightsApi {

    /**
     * Set once by the constructor; every request goes through it.
     */
    private HttpManager httpClient;
    private static volatile MemberRightsApiImpl instance = null;

    public MemberRightsApiImpl(HttpManager httpClient) {
        this.httpClient = httpClient;
    }

    /**
     * Double-checked locking on the volatile field: only the first call builds the instance, so
     * any HttpManager passed later is ignored.
     */
    public static MemberRightsApiImpl getInstance(HttpManager httpManager) {
        if (instance == null) {
            synchronized (MemberRightsApiImpl.class) {
                if (instance == null) {
                    instance = new MemberRightsApiImpl(httpManager);
                }
            }
        }
        return instance;
    }

    /**
     * 我的权益
     */
    @Override
    public void loadMyPrivilege(String entityId, final MemberRightsDetailCallback callback) {
        // Sends a POST to a literal path, unlike the other two methods, which use GET. It parses
        // with the shared GsonProvider instance and checks neither the response nor the callback
        // for null.
        Map<String, String> params = new HashMap<String, String>();
        params.put("entity_id", entityId);
        httpClient.post("/shopmember/v1/my_privilege", params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response.isSuccess()) {
                    MemberRightsDetailVo rightsDetailVo = GsonProvider.getGson().fromJson(response.getDataString(),  MemberRightsDetailVo.class);
                    callback.onSuccess(rightsDetailVo);
                } else {
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    /**
     * 会员成长弹层
     */
    @Override
    public void loadMemberGrowth(String entityId, final GrowthDialogCallback callback) {
        // A null callback drops the result.
        Map<String, String> params = new HashMap<String, String>();
        // A null response falls through to onFailed with an ErrorInfo built from null. Parsing
        // uses a fresh default Gson rather than GsonProvider's instance, so any settings of that
        // shared instance do not apply.
        params.put("entity_id", entityId);
        httpClient.get(GROWTH_PATH, params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response != null && response.isSuccess()) {
                    GrowthDialogVo growthDialogVo = new Gson().fromJson(response.getDataString(), GrowthDialogVo.class);
                    if (callback != null) {
                        callback.onSuccess(growthDialogVo);
                    }
                } else {
                    if (callback != null) {
                        callback.onFailed(new ErrorInfo(response));
                    }
                }
            }
        });
    }

    /**
     * 我的权益
     */
    @Override
    public void loadPrivilegeMe(String entityId, final MyPrivilegeInfoCallback callback) {
        // The callback is checked before the response, so with a null callback even a failed
        // response is not examined. A null response reaches onFailed as it does in
        // loadMemberGrowth.
        Map<String, String> params = new HashMap<>();
        params.put("entity_id", entityId);
        httpClient.get(PRIVILEGE_ME_PATH, params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (callback != null) {
                    if (response != null && response.isSuccess()) {
                        MyPrivilegeInfoVo myGoldCardVo = new Gson().fromJson(response.getDataString(), MyPrivilegeInfoVo.class);
                        callback.onSuccess(myGoldCardVo);
                    } else {
                        callback.onFailed(new ErrorInfo(response));
                    }
                }
            }
        });
    }
}
