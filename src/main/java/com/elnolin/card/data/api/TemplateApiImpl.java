/*
 * Implements TemplateApi over a shared HttpManager. The three preview variants each delegate to
 * previewTemplateWithMenus with a fixed request type and null for the fields they do not use; that
 * method assembles the full parameter map and sends a GET to the preview path. Menu details and
 * cart modification are single requests whose data strings are parsed with Gson into lists.
 * Results and failures reach the caller only through the callbacks.
 */
package com.elnolin.card.data.api;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.elnolin.card.data.entity.carts.MenuDetailData;
import com.elnolin.card.data.entity.template.SellOutCartVo;
import com.elnolin.card.data.entity.template.TemplateMenuData;
import com.elnolin.card.data.repository.GsonProvider;
import com.elnolin.card.module.error.ApiResponse;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.module.error.HttpManager;
import com.elnolin.card.module.error.ResponseListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 模板请求实现
 */

public class TemplateApiImpl implements TemplateApi {

    private HttpManager client;

    /**
     * Volatile, so a thread that sees the instance outside the lock also sees it fully
     * constructed.
     */
    private static volatile TemplateApi instance = null;

    private TemplateApiImpl(HttpManager client) {
        this.client = client;
    }

    /**
     * Only the first client passed is kept; later calls return the existing instance whatever
     * client they pass.
     */
    public static TemplateApi getInstance(HttpManager client) {
        if (instance == null) {
            synchronized (TemplateApiImpl.class) {
                if (instance == null) {
                    instance = new TemplateApiImpl(client);
                }
            }
        }
        return instance;
    }


    @Override
    public void previewSimpleTemplate(String dinerCount, String shopTemplateId, String entityId, String seatCode, final TemplatePreviewCallback callback) {
        // Simple preview uses request type "1" and sends no labels, menu ids or sort code.
        previewTemplateWithMenus(dinerCount, null, null, REQUEST_TYPE_SIMPLE, shopTemplateId, entityId, seatCode, null, callback);
    }

    @Override
    public void previewMenuTemplate(String shopTemplateId, String labelInfo, List<String> menuIds, String entityId, String seatCode, String sortCode, final TemplatePreviewCallback callback) {
        // Menu preview uses request type "3" and leaves out the diner count.
        previewTemplateWithMenus(null, labelInfo, menuIds, REQUEST_TYPE_MENU, shopTemplateId, entityId, seatCode, sortCode, callback);
    }

    @Override
    public void previewOrderTemplate(String dinerCount, String shopTemplateId, String entityId, String seatCode, final TemplatePreviewCallback callback) {
        // Order preview uses request type "2", with the same fields as the simple preview.
        previewTemplateWithMenus(dinerCount, null, null, REQUEST_TYPE_ORDER, shopTemplateId, entityId, seatCode, null, callback);
    }

    @Override
    public void previewTemplateWithMenus(String dinerCount, String labelInfo, List<String> menuIds, String requestType, String shopTemplateId, String entityId, String seatCode, String sortCode, final TemplatePreviewCallback callback) {
        Map<String, String> param = new HashMap<>();
        // Optional values that are null or empty are sent as "", so their keys are always present;
        // entity_id and seat_code are put as given.
        param.put("diner_count", TextUtils.isEmpty(dinerCount) ? "" : dinerCount);
        param.put("entity_id", entityId);
        param.put("label_info", TextUtils.isEmpty(labelInfo) ? "" : labelInfo);
        // menu_id_list is sent only when a list is passed; with null the key is left out entirely.
        if (menuIds != null) {
            if (menuIds.size() == 1) {
                param.put("menu_id_list", menuIds.get(0));
            } else {
                // 以逗号拼接菜谱id
                StringBuilder sb = new StringBuilder();
                // Each id is prefixed with a comma and the leading comma is then removed, e.g.
                // ["12","34"] builds ",12,34" and becomes "12,34"; an empty list leaves the
                // builder empty and sends "".
                for (String id : menuIds) {
                    sb.append(",").append(id);
                }
                if (sb.length() > 0) {
                    sb.deleteCharAt(0);
                }
                param.put("menu_id_list", sb.toString());
            }
        }
        param.put("request_type", TextUtils.isEmpty(requestType) ? "" : requestType);
        param.put("seat_code", seatCode);
        param.put("shop_template_id", TextUtils.isEmpty(shopTemplateId) ? "" : shopTemplateId);
        param.put("sort_code", TextUtils.isEmpty(sortCode) ? "" : sortCode);

        client.get(TEMPLATE_PREVIEW_PATH, param, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response.isSuccess()) {
                    TemplateMenuData data = GsonProvider.getGson().fromJson(response.getDataString(), TemplateMenuData.class);
                    callback.onTemplatePreview(data);
                } else {
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    @Override
    public void getMenuDetailList(String entityId, String menuIds, final MenuDetailCallback callback) {
        Map<String, String> param = new HashMap<>();
        param.put("entity_id", entityId);
        param.put("menu_id_list", menuIds);

        client.get(MENU_DETAIL_LIST_PATH, param, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response.isSuccess()) {
                    // Parsed with a TypeToken so elements are MenuDetailData; the list may be null
                    // when the data string is empty.
                    List<MenuDetailData> menuDetailDatas = GsonProvider.getGson().fromJson(response.getDataString(), new TypeToken<List<MenuDetailData>>() {
                    }.getType());
                    callback.onMenuDetails(menuDetailDatas);
                } else {
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    @Override
    public void modifyCartList(String cartFormList, String entityId, String orderId, String seatCode, final CartModifyCallback callback) {
        Map<String, String> param = new HashMap<>();
        // The cart form list is sent as an already serialized string, exactly as the caller built
        // it.
        param.put("cart_form_list", cartFormList);
        param.put("entity_id", entityId);
        param.put("order_id", orderId);
        param.put("seat_code", seatCode);

        client.post(CART_MODIFY_LIST_PATH, param, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response.isSuccess()) {
                    // The response data is parsed into SellOutCartVo elements and handed to
                    // onCartModified, which may receive null for empty data.
                    List<SellOutCartVo> sellOutCartVos = GsonProvider.getGson().fromJson(response.getDataString(), new TypeToken<List<SellOutCartVo>>() {
                    }.getType());
                    callback.onCartModified(sellOutCartVos);
                } else {
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }
}
