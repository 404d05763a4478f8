package com.elnolin.card.data.api;

import com.elnolin.card.data.entity.carts.MenuDetailData;
import com.elnolin.card.data.entity.template.SellOutCartVo;
import com.elnolin.card.data.entity.template.TemplateMenuData;

import java.util.List;

/**
 * 模板请求类
 */

public interface TemplateApi {

    /**
     * 模板预览回调
     */
    interface TemplatePreviewCallback extends FailureCallback {
        /**
         * Receives the parsed preview. Gson returns null for an empty data string, so this can be
         * called with null.
         */
        void onTemplatePreview(TemplateMenuData templateMenuData);
    }

    /**
     * 根据菜谱ID获取菜谱详细
     */
    interface MenuDetailCallback extends FailureCallback {
        /**
         * The list is parsed with its element type kept, so each entry is a MenuDetailData.
         */
        void onMenuDetails(List<MenuDetailData> menuDetailDatas);
    }

    /**
     * 加菜回调
     */
    interface CartModifyCallback extends FailureCallback {
        void onCartModified(List<SellOutCartVo> sellOutCartVos);
    }

    /**
     * One endpoint serves all three preview modes. The request_type parameter, set from the
     * REQUEST_TYPE_* values below, picks the mode.
     */
    String TEMPLATE_PREVIEW_PATH = "/template/v1/preview_template";
    String MENU_DETAIL_LIST_PATH = "/menu/v1/get_menu_detail_list";
    /**
     * The codes do not follow declaration order: simple is "1", order is "2" and menu is "3".
     */
    String REQUEST_TYPE_SIMPLE = "1";
    String REQUEST_TYPE_MENU = "3";
    String REQUEST_TYPE_ORDER = "2";
    String CART_MODIFY_LIST_PATH = "/cart/v2/modify_list";

    /**
     * 按照模板预览
     *
     * @param dinerCount     用餐人数
     * @param shopTemplateId 模板id
     * @param entityId       实体id
     * @param seatCode       台位
     */
    void previewSimpleTemplate(String dinerCount, String shopTemplateId, String entityId, String seatCode, TemplatePreviewCallback callback);

    /**
     * 根据菜谱预览
     *
     * @param shopTemplateId 模板id
     * @param labelInfo      标签名称
     * @param menuIds        选中的菜谱列表
     * @param entityId       实体店id
     * @param seatCode       台位
     * @param sortCode       分类码
     */
    void previewMenuTemplate(String shopTemplateId, String labelInfo, List<String> menuIds, String entityId, String seatCode, String sortCode, TemplatePreviewCallback callback);

    /**
     * 按订单类型预览模板
     *
     * @param dinerCount     用餐人数
     * @param shopTemplateId 模板id
     * @param entityId       实体id
     * @param seatCode       台位
     */
    void previewOrderTemplate(String dinerCount, String shopTemplateId, String entityId, String seatCode, TemplatePreviewCallback callback);

    /**
     * Shared implementation behind the three preview methods. requestType should be one of the
     * REQUEST_TYPE_* values.
     */
    void previewTemplateWithMenus(String dinerCount, String labelInfo, List<String> menuIds, String requestType, String shopTemplateId, String entityId, String seatCode, String sortCode, TemplatePreviewCallback templatePreviewCallback);

    /**
     * menuIds is one already-joined string, unlike the List the preview methods take.
     */
    void getMenuDetailList(String entityId, String menuIds, MenuDetailCallback callback);

    /**
     * Unlike the other two calls, this one is a POST. cartFormList is sent exactly as the caller
     * built it.
     */
    void modifyCartList(String cartFormList, String entityId, String orderId, String seatCode, CartModifyCallback callback);
}
