package com.elnolin.card.data.api;

import com.elnolin.card.data.entity.PreOrder;
import com.elnolin.card.data.entity.carts.OrderRemind;
import com.elnolin.card.data.entity.carts.RecommendMenuDataVo;
import com.elnolin.card.data.entity.invoice.InvoiceDetailVo;
import com.elnolin.card.data.entity.order.MyOrderVo;
import com.elnolin.card.data.entity.order.OrderWipeInfo;
import com.elnolin.card.data.entity.order.PaybackDetailVo;
import com.elnolin.card.data.entity.order.PaybackVo;
import com.elnolin.card.data.entity.rights.GrowthDialogVo;
import com.elnolin.card.data.entity.takeout.OrderDetailResult;
import com.elnolin.card.data.entity.template.TemplateListVo;
import com.elnolin.card.module.error.ResponseListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Request paths and method signatures for order, cart, expense and invoice calls. The nested
 * callbacks each pair one success method with the onFailed inherited from FailureCallback.
 */
public interface OrderApi2 {

    /**
     * Interface fields are implicitly public static final. OrderApiImpl uses these paths without
     * qualification, so renaming one here means changing its use there too.
     */
    String CART_CREATE_PATH = "/cart/v2/create";
    String WAITER_COMMENTS_PATH = "/order/evaluate/v1/waiter_comments";
    String SHOP_TEMPLATE_LIST_PATH = "/template/v1/shop_template_list";

    /**
     * 加载用户的历史订单列表
     *
     * @param page     第几页
     * @param listener 回调
     */
    void getHistoryOrderList(String page, final ResponseListener listener);

    /**
     * 加载个人中心所有订单列表
     *
     * @param orderType 订单类型
     * @param page      第几页
     * @param pagesize  每页个数
     * @param callback  callback listener
     */
    void getAllOrdersList(int orderType, String page, int pagesize, final AllOrdersCallback callback);

    /**
     * 获取是否需要订单磨合
     *
     * @param callback listener
     */
    void getNeedWipe(final NeedWipeCallback callback);

    /**
     * 获取订单详情
     *
     * @param reserveId 预约订单号
     * @param listener  回调
     */
    void getOrderDetail(String reserveId, final ResponseListener listener);

    /**
     * 获取扫码订单详情
     *
     * @param orderId  订单号
     * @param listener 接口回调
     */
    void getQrOrderDetail(String orderId, final ResponseListener listener);

    /**
     * 获取个人订单详情
     *
     * @param entityId           店铺id
     * @param orderId            订单id
     * @param orderType          订单类型
     * @param companyCardPay     是否是企业卡支付
     * @param expense_status     报销状态
     * @param callback           callback listener
     */
    void getMyOrderDetail(String entityId, String orderId, String orderType, boolean companyCardPay, int expense_status, final MyOrderDetailCallback callback);

    /**
     * 获取同台就餐者订单
     *
     * @param entityId 店铺id
     * @param seatCode 座位号
     * @param orderId  订单号
     * @param listener 接口回调
     */
    void getOrderTogether(String entityId, String seatCode, String orderId, final ResponseListener listener);

    /**
     * 创建购物车
     *
     * @param entityId 店铺id
     * @param seatCode 座位号
     * @param orderId  订单id
     * @param listener 回调
     */
    void createCart(String entityId, String seatCode, String orderId, final ResponseListener listener);

    /**
     * 扫码下单提交订单
     *
     * @param entityId           店铺id
     * @param seatCode           餐枱号
     * @param custormerRegisterId 顾客注册id
     * @param userCarts          商品信息
     * @param listener           接口回调
     */
    void submitOrder(String entityId, String seatCode, String custormerRegisterId, String userCarts, final ResponseListener listener);

    /**
     * 扫码下单加单
     *
     * @param entityId          店铺id
     * @param seatCode          餐枱号
     * @param orderId           订单id
     * @param custormerRegisterId 顾客注册id
     * @param userCarts         商品信息
     * @param listener          接口回调
     */
    void submitAddOrder(String entityId, String seatCode, String orderId, String custormerRegisterId, String userCarts, final ResponseListener listener);


    /**
     * 获取订单评价内容
     *
     * @param orderId  订单id
     * @param listener 接口回调
     */
    void getOrderComments(String orderId, final ResponseListener listener);

    /**
     * 客户评价服务员接口
     *
     * @param commentForm 评价内容
     * @param callback    callback
     */
    void submitWaiterComment(String commentForm, final WaiterCommentCallback callback);

    /**
     * 账单详情
     *
     * @param carts               菜品信息
     * @param cartTime            购物车时间
     * @param fromCart            是否来自购物车
     * @param entityId            店铺id
     * @param seatCode            座位号
     * @param order_id            订单号
     * @param waiting_order_id    待支付订单号
     * @param card_id             优惠券id
     * @param flag                标记
     * @param gifts               礼品id
     * @param promotionString     优惠活动信息
     * @param callback            callback
     */
    void getTradeBill(String carts, String cartTime, boolean fromCart, String entityId, String seatCode, String order_id, String waiting_order_id, String card_id, String flag, String gifts, String promotionString, final TradeBillCallback callback);

    /**
     * 获取下单提醒信息
     *
     * @param entityId 店铺id
     * @param seatCode 座位编号
     * @param orderId  订单id
     * @param peopleCount  就餐人数
     * @param callback 回调
     */
    void orderRemind(String entityId, String seatCode, String orderId, int peopleCount, final OrderRemindCallback callback);

    /**
     * 获取推荐菜
     *
     * @param entityId   店铺id
     * @param seatCode   座位号
     * @param labelId    标签id
     * @param labelName  标签名称
     * @param page       当前页码
     * @param totalPage  总页数
     * @param callback   callback
     */
    void getRecommendMenu(String entityId, String seatCode, int labelId, String labelName, int page, int totalPage, final RecommendMenuCallback callback);

    /**
     * 获取店铺模板列表
     *
     * @param entityId entityID
     * @param orderID  orderID
     * @param seatCode seatCode
     * @param callback callback
     */
    void getShopTemplateList(String entityId, String orderID, String seatCode, final TemplateListCallback callback);

    /**
     * 获取待报销的订单
     *
     * @param pageCount page index
     * @param pagesize  page size
     * @param callback  callback
     */
    void getNeedExpenseOrders(int pageCount, int pagesize, final WipeInfoListCallback callback);

    /**
     * 确认报销订单
     *
     * @param orders        报销单
     * @param companyTotal  已支付总金额
     * @param personalTotal 申请报销金额
     * @param remark        审批说明
     * @param callback      callback
     */
    void confirmExpenseOrders(String orders, String companyTotal, String personalTotal, String remark, final ExpenseConfirmCallback callback);

    /**
     * 确认报销订单
     *
     * @param orders   报销单
     * @param callback callback
     */
    void confirmExpenseOrdersV1(String orders, final ExpenseConfirmCallback callback);

    /**
     * 获取发票详情
     *
     * @param entityId entityId
     * @param orderId  orderId
     * @param callback callback
     */
    void getInvoiceDetail(String entityId, String orderId, final InvoiceDetailCallback callback);


    /**
     * 获取所有发票列表
     */
    void getAllInvoiceList(int pageCount, int pagesize, final InvoiceListCallback callback);

    /**
     * 获取最近的发票抬头
     */
    void getLastTax(int size, final LastTaxCallback callback);

    /**
     * 创建发票
     *
     * @param invoiceName    发票抬头名称
     * @param taxCode        税号
     * @param mailAddress    邮件地址
     * @param isCompanyCardPay 是否企业卡支付
     * @param orderId        订单id
     * @param entityId       店铺id
     */
    void putInvoice(String invoiceName, String taxCode, String mailAddress, boolean isCompanyCardPay, String orderId, String entityId, final InvoicePutCallback callback);

    /**
     * @param invoiceUrl 发票url
     * @param email      接收电子发票的邮件地址
     * @param callback   callback
     */
    void sendInvoiceMail(String invoiceUrl, String email, final MailSentCallback callback);

    /**
     * 我的报销单列表
     *
     * @param pageCount page index
     * @param pagesize  page size
     * @param callback  callback
     */
    void getMyExpenseOrders(int pageCount, int pagesize, final PaybackListCallback callback);

    /**
     * 我的报销单详情
     *
     * @param orderId  订单id
     * @param callback callback
     */
    void getExpenseOrderDetail(String orderId, final PaybackDetailCallback callback);


    /**
     * OrderApiImpl calls either the success method or onFailed once per request. Any exception is
     * that orderRemind and getRecommendMenu call neither when the response itself is null.
     */
    interface AllOrdersCallback extends FailureCallback {
        void onAllOrdersLoaded(MyOrderVo myOrderVo);
    }

    interface PaybackListCallback extends FailureCallback {
        /**
         * This takes ArrayList rather than List because OrderApiImpl parses into an ArrayList
         * through a TypeToken and casts the result.
         */
        void onPaybackListLoaded(ArrayList<PaybackVo> paybackVos);
    }

    interface NeedWipeCallback extends FailureCallback {
        /**
         * The value is false for any response data other than "true" in some letter case, so false
         * also covers unreadable data.
         */
        void onNeedWipeLoaded(boolean needWipeVo);
    }

    interface MyOrderDetailCallback extends FailureCallback {
        /**
         * The result comes from a plain Gson parse and is null when the response data is null or
         * empty.
         */
        void onMyOrderDetailLoaded(OrderDetailResult orderDetailResult);
    }

    interface WaiterCommentCallback extends FailureCallback {
        void onWaiterCommentSubmitted(GrowthDialogVo growthDialogVo);
    }

    interface TradeBillCallback extends FailureCallback {
        void onTradeBillLoaded(PreOrder preOrder);
    }

    interface OrderRemindCallback extends FailureCallback {
        /**
         * OrderApiImpl never passes null here; a null parse is routed to onFailed instead.
         */
        void onOrderRemindLoaded(OrderRemind result);
    }

    interface RecommendMenuCallback extends FailureCallback {
        /**
         * As with OrderRemindCallback, a null parse goes to onFailed, so this argument is never
         * null when called from OrderApiImpl.
         */
        void onRecommendMenuLoaded(RecommendMenuDataVo recommendMenuDataVo);
    }

    interface RecommendMenuListCallback extends FailureCallback {
        void onRecommendMenuListLoaded(ArrayList<RecommendMenuDataVo> recommendMenuDataVoList);
    }

    interface TemplateListCallback extends FailureCallback {
        void onTemplateListLoaded(TemplateListVo templateListVo);
    }

    interface WipeInfoListCallback extends FailureCallback {
        /**
         * The list elements are built through a TypeToken, so each entry is an OrderWipeInfo and
         * not a generic map.
         */
        void onWipeInfoListLoaded(List<OrderWipeInfo> orderWipeInfos);
    }

    interface ExpenseConfirmCallback extends FailureCallback {
        /**
         * There is no payload; the confirm endpoints report only success or failure.
         */
        void onConfirmed();
    }

    interface InvoiceDetailCallback extends FailureCallback {
        void onInvoiceDetailLoaded(InvoiceDetailVo invoiceDetailVo);
    }

    interface InvoiceListCallback extends FailureCallback {
        void onInvoiceListLoaded(List<InvoiceDetailVo> invoiceDetailVos);
    }

    interface LastTaxCallback extends FailureCallback {
        void onSuccess(List<InvoiceDetailVo> invoiceDetailVos);
    }

    interface InvoicePutCallback extends FailureCallback {
        /**
         * The value is false both when the server answers false and when the data is anything
         * other than "true".
         */
        void onResult(boolean result);
    }

    interface MailSentCallback extends FailureCallback {
        /**
         * Same rule as InvoicePutCallback: false covers a negative answer as well as data that is
         * not "true".
         */
        void onResult(boolean result);
    }

    interface PaybackDetailCallback extends FailureCallback {
        void onPaybackDetailLoaded(PaybackDetailVo paybackDetailVo);
    }

    interface OrderPreviewCallback extends FailureCallback {
        void onPreOrderLoaded(PreOrder result);
    }

}
