package com.elnolin.card.data.api;

import com.elnolin.card.data.entity.AbTag;
import com.elnolin.card.data.entity.UserCartBean;
import com.elnolin.card.data.entity.carts.CartBriefInfo;
import com.elnolin.card.data.entity.carts.RecommendMenuVo;
import com.elnolin.card.data.entity.order.CartCountVo;
import com.elnolin.card.data.entity.order.PrePay;
import com.elnolin.card.module.error.ApiResponse;
import com.elnolin.card.module.error.ResponseListener;

import java.util.List;

/**
 * 购物车服务api业务访问接口
 */
public interface CartApi {

    /**
     * 添加购物车
     *
     * @param cartForm     请求体
     * @param entityId     实体卡号
     * @param requestAbTag 是否需要携带Ab_Tag参数
     * @param responseListener    结果回调监听器
     */
    void modifyPrecart(String cartForm, String entityId,
                       boolean requestAbTag, ResponseListener responseListener);


    /**
     * Api路径
     */
    String CART_MODIFY_PRECART = "/precart/v2/modify";

    /**
     * 修改购物车
     *
     * @param cartForm     请求体
     * @param entityId     实体卡号
     * @param seatCode     座位号
     * @param orderId      订单id
     * @param requestAbTag 是否需要携带Ab_Tag参数
     * @param responseListener    结果回调监听器
     */
    void modifyCartWithTag(String cartForm, String entityId,
                                      String seatCode, String orderId, boolean requestAbTag,
                                      ResponseListener responseListener);

    /**
     * 添加刷新购物车列表
     *
     * @param cartForm 购物车编码
     * @param entityId 实体卡id
     * @param seatCode 座位号
     * @param orderId  订单id
     * @param responseListener 结果回调监听器
     */
    void modifyCart(String cartForm, String entityId, String seatCode,
                    String orderId, ResponseListener responseListener);

    /**
     * 获取购物车列表
     *
     * @param entityId 实体卡id
     * @param responseListener 结果回调监听器
     */
    void getPrecartUserCart(String entityId, ResponseListener responseListener);

    /**
     * 获取购物车简要信息列表
     *
     * @param entityId 实体卡id
     * @param callback 结果回调监听器
     */
    void getCartBriefs(String entityId, CartBriefCallback callback);

    /**
     * 清理购物车列表
     *
     * @param entityId 实体卡id
     * @param seatCode 座位号
     * @param orderId  订单id
     * @param callback 结果回调监听器
     */
    void clearCart(String entityId, String seatCode, String orderId, ClearCallback callback);

    /**
     * 获取购物车数量
     *
     * @param entityId 实体卡id
     * @param seatCode 座位号
     * @param orderId  订单id
     * @param callback 结果回调监听器
     */
    void getCartCount(String entityId, String seatCode, String orderId, CartCountCallback callback);

    /**
     * 获取购物车列表
     *
     * @param entityId 实体卡id
     * @param seatCode 座位号
     * @param orderId  订单id
     * @param responseListener 结果回调监听器
     */
    void getCartList(String entityId, String seatCode, String orderId,
                     ResponseListener responseListener);

    /**
     * 获取随机推荐菜
     *
     * @param entityId 实体卡id
     * @param seatCode 座位号
     * @param orderId 订单id
     * @param isPreCart 是否为预购物车
     * @param callback 结果回调监听器
     */
    void getRecommendMenus(String
                                       entityId, String seatCode, String orderId,
                           boolean isPreCart, RecommendCallback callback);

    /**
     * 获取用户的购物车列表
     *
     * @param entityId 实体卡id
     * @param seatCode 座位号
     * @param orderId 订单id
     * @param callback 结果回调监听器
     */
    void getUserCartList(String entityId, String
            seatCode, String orderId, final UserCartCallback callback);

    /**
     * 确认下单
     *
     * @param cartForms 购物车编码
     * @param cartTime 刷新购物车列表请求的时间戳
     * @param entityId 实体卡id
     * @param isPrepay 是否预付
     * @param seatCode 座位号
     * @param orderId 订单id
     * @param peopleCount 人数
     * @param memo 备注信息
     * @param callback 结果回调监听器
     */
    void confirmOrder(String cartForms, String cartTime,
                      String entityId,
                      String isPrepay, String seatCode, String orderId,
                      String peopleCount,
                      String memo, final ConfirmCallback callback);

    /**
     * 服务呼叫
     *
     * @param type  呼叫类型
     * @param entityId 实体卡id
     * @param seatCode 座位号
     * @param orderId 订单id
     * @param seatId 座位id
     * @param callback 结果回调监听器
     */
    void callService(String type, String entityId,
                     String seatCode, String orderId, String seatId,
                     final ServiceCallCallback callback);

    /**
     * 带预下单功能的确认下单
     *
     * @param cartForms 购物车编码
     * @param cartTime  刷新购物车列表请求的时间戳
     * @param entityId  实体卡id
     * @param isPrepay  是否预付
     * @param seatCode  座位号
     * @param orderId   订单id
     * @param peopleCount 人数
     * @param memo 备注信息
     * @param callback 结果回调监听器
     */
    void confirmOrderWithPrepay(String cartForms, String cartTime,
                                String entityId,
                                String isPrepay, String seatCode, String orderId,
                                String peopleCount,
                                String memo, final PrePayCallback callback);

    /**
     * 检查购物车是否变更
     *
     * @param cartTime  刷新购物车列表请求的时间戳
     * @param entityId  实体卡id
     * @param seatCode  座位号
     * @param orderId   订单id
     * @param responseListener 结果回调监听器
     */
    void checkCartChange(String cartTime, String
            entityId, String seatCode, String orderId,
                         final ResponseListener responseListener);

    /**
     * 清理购物车列表失败、成功回调
     */
    interface ClearCallback extends FailureCallback {
        /**
         * 成功
         */
        void onSuccess();
    }

    /**
     * 获取购物车数量命令失败、成功回调
     */
    interface CartCountCallback extends FailureCallback {
        /**
         * 成功
         * @param countVo 购物车数量信息
         */
        void onSuccess(CartCountVo countVo);
    }

    /**
     * 获取购物车简要信息命令失败、成功回调
     */
    interface CartBriefCallback extends FailureCallback {
        /**
         * 成功回调
         * @param cartBriefInfos 购物车简要信息
         */
        void onSuccess(List<CartBriefInfo> cartBriefInfos);
    }

    /**
     * 随机推荐菜命令失败、成功回调
     */
    interface RecommendCallback extends FailureCallback {
        /**
         * 成功
         *
         * @param recommendMenuVos 推荐菜品信息
         */
        void onSuccess(List<RecommendMenuVo> recommendMenuVos);
    }

    /**
     * 获取用户的购物车列表失败、成功回调
     */
    interface UserCartCallback extends FailureCallback {
        /**
         * 成功
         * @param userCartBean 购物车信息
         */
        void onSuccess(UserCartBean userCartBean);
    }

    /**
     * 服务呼叫命令失败、成功回调
     */
    interface ServiceCallCallback extends FailureCallback {
        /**
         * 成功
         * @param dataString 返回带回的信息
         */
        void onSuccess(String dataString);
    }

    /**
     * 确认下单命令失败、成功回调
     */
    interface ConfirmCallback extends FailureCallback {
        /**
         * 成功
         * @param response 返回带回的信息
         */
        void onSuccess(ApiResponse response);
    }

    /**
     * 获取ab测试标签
     */
    void getAbTag(AbTagCallback callback);

    /**
     * 获取ab标签失败、成功回调
     */
    interface AbTagCallback extends FailureCallback {
        /**
         * 成功
         *
         * @param abTag ab测试信息
         */
        void onSuccess(AbTag abTag);
    }

    /**
     * 带预下单功能的确认下单命令失败、成功回调
     */
    interface PrePayCallback extends FailureCallback {
        /**
         * 成功
         * @param prePay 预下单支付信息
         */
        void onSuccess(PrePay prePay);
    }

    /**
     * Interface fields are implicitly public static final, so these paths are shared by every
     * implementation. This one is posted by both modifyCart and modifyCartWithTag.
     */
    String CART_MODIFY = "/cart/v2/modify";
    /**
     * getPrecartUserCart requests this with GET, sending only entity_id and customer_id, and
     * passes the raw response on.
     */
    String PRECART_USER_CART = "/precart/v2/get_user_cart";
    /**
     * getCartBriefs requests this path with GET and parses its data as a list of CartBriefInfo.
     */
    String PRECART_CART_COUNT = "/precart/v2/get_cart_count";
    /**
     * Requested with GET by getCartCount; the data is parsed as a single CartCountVo.
     */
    String CART_COUNT = "/cart/get/v2/count";
    /**
     * getCartList requests this with GET and hands the raw response to its listener.
     */
    String CART_LIST = "/cart/get/v2/list";
    /**
     * Posted by clearCart; on success the callback receives no data.
     */
    String CART_CLEAR_ALL = "/cart/v2/clear_all_cart";
    /**
     * Requested with GET; the data is parsed into one UserCartBean.
     */
    String CART_USER_CART_LIST = "/cart/get/v2/user_cart_list";
    /**
     * Requested with GET with a fixed page of 1 and page size of 12, plus the session tag when
     * present.
     */
    String CART_RECOMMEND_MENUS = "/cart/get/v1/get_cart_recommend_menus";
    String CART_MODIFY_SEAT = "/cart/v2/modify";
    /**
     * Both confirmOrder and confirmOrderWithPrepay post to this path; only the latter adds
     * union_id and parses the reply as PrePay.
     */
    String ORDER_CONFIRM = "/order/v2/confirm";
    /**
     * Requested with GET with only customer_id; the data is parsed into one AbTag.
     */
    String AB_TAG = "/cart/get/v1/get_ab_tag";
}
