/*
 * Declares the asynchronous payment and order calls the client can make: each method takes request
 * values plus a callback and returns nothing, and the outcome arrives later through that
 * callback's onSuccess or through the onFailed it inherits from FailureCallback. Each callback
 * interface pairs one operation with the type it receives on success. Those types range from
 * nothing, for uploads, deletes and re-accepts, to a list of PaymentBriefInfo for bill info. The
 * string constants hold endpoint paths, four of which the implementation passes to its HTTP
 * client.
 */
package com.elnolin.card.data.api;

import android.support.annotation.Nullable;

import com.elnolin.card.data.entity.PrePayOrderVo;
import com.elnolin.card.data.entity.carts.OrderVo;
import com.elnolin.card.data.entity.order.CardPayVo;
import com.elnolin.card.data.entity.order.CommentInfo;
import com.elnolin.card.data.entity.order.OrderInfo;
import com.elnolin.card.data.entity.pay.GetBillUrlVo;
import com.elnolin.card.data.entity.takeout.PayTypeResult;

import java.util.List;

/**
 * Implemented by PaymentApiImpl, which is obtained as a single shared instance wrapping one
 * HttpManager.
 */
public interface PaymentApi {
    /**
     * Sends the file at filePath together with its name, catalog and MIME type; success carries no
     * data, which is why SubmitCallback.onSuccess takes no arguments.
     */
    void uploadFile(String fileName, String catalogName, String mimeType, String filePath, SubmitCallback callback);

    /**
     * 获取支付类型
     */
    void getPayType(String entityId, String seatCode, String cardId, String ratio, String signCoupon, String orderId,
                    String waitingOrderId, String totalFee, String originFee, String serviceFee, String discountFee,
                    String needFee, String paidFee, String supportFee, String gifts, String deductFee,
                    String promotionParamsString, int promotionFee, PayTypeCallback payTypeCallback);

    /**
     * 删除预付单
     */
    void deletePrepayOrder(String waitingOrderId, DeletePrepayCallback callback);

    /**
     * 订单重新接单
     */
    void reAcceptOrder(String waitingOrderId, String customerId, ReAcceptCallback callback);

    /**
     * 获取预付单详情
     */
    void getOrdered(String orderId, String entityId, String seatCode, String customerId, PrePayOrderCallback callback);

    /**
     * 卡支付
     */
    void cardPay(String coupons, String deductions, int ratioFee, int needFee, String cardId, String shopId,
                 String entityId, String cardEntityId, String orderId, String waitingOrderId, String snapshotId, CardPayCallback callback);

    /**
     * 查询支付结果
     */
    void queryPay(String payType, @Nullable String entityId, String outTradeNo, String cardId, @Nullable String snapshotId,
                  OrderInfoCallback callback);

    /**
     * 查询订单的评论详情
     */
    void getCommentDetail(String orderId, CommentCallback callback);

    /**
     * 获取app端账单的url地址
     */
    void getAppBillUrl(String entityId, String type, String link, String billParam, BillUrlCallback callback);

    /**
     * 获取账单支付信息
     */
    void getBillInfo(String entityId, String seatCode, String orderId, BillInfoCallback callback);

    /**
     * DeletePrepayCallback and ReAcceptCallback have this same shape but remain separate types,
     * one per operation.
     */
    interface SubmitCallback extends FailureCallback {
        void onSuccess();
    }

    interface PayTypeCallback extends FailureCallback {
        void onSuccess(PayTypeResult payTypeResult);
    }

    interface DeletePrepayCallback extends FailureCallback {
        void onSuccess();
    }

    interface ReAcceptCallback extends FailureCallback {
        void onSuccess();
    }

    interface PrePayOrderCallback extends FailureCallback {
        void onSuccess(PrePayOrderVo vo);
    }

    interface CardPayCallback extends FailureCallback {
        void onSuccess(CardPayVo vo);
    }

    /**
     * Receives the result of queryPay, parsed from the response data into an OrderInfo.
     */
    interface OrderInfoCallback extends FailureCallback {
        void onSuccess(OrderInfo orderInfo);
    }

    interface CommentCallback extends FailureCallback {
        void onSuccess(CommentInfo commentInfo);
    }

    interface BillUrlCallback extends FailureCallback {
        void onSuccess(GetBillUrlVo data);
    }

    /**
     * Receives the bill's payment entries, parsed from a JSON array in the response data.
     */
    interface BillInfoCallback extends FailureCallback {
        void onSuccess(List<OrderVo.PaymentBriefInfo> list);
    }

    /**
     * Endpoint paths handed to HttpManager; the other endpoints appear as string literals inside
     * PaymentApiImpl.
     */
    String PAY_TYPE_PATH = "/payment/v2/get_pay_type";
    String CARD_PAY_PATH = "/pay/v2/card_pay";
    String PAY_QUERY_PATH = "/pay/v2/pay_query";
    String PREPAY_ID_PATH = "/pay/v1/get_prepay_id";
    String APP_BILL_URL_PATH = "/payment/v2/get_app_bill_url";

    int STATE_ONE = 1;
    int STATE_TWO = 2;
    int STATE_FOUR = 4;
}
