/*
 * Forwards each PaymentApi call unchanged to one PaymentApiImpl. The calls cover file upload, pay
 * types, bill info, prepay order handling, card payment, payment queries, comment details and bill
 * URLs. OrderRepository reaches this class on every payment call, so the delegate given on the
 * first getInstance call serves all of them.
 */
package com.elnolin.card.data.repository;

import android.support.annotation.Nullable;

import com.elnolin.card.data.api.PaymentApi;
import com.elnolin.card.data.api.PaymentApiImpl;

/**
 * 支付PaymentApi接口的包装代理类
 *
 */
public class PaymentRepository implements PaymentApi {
    /**
     * Set without a lock on first use; later delegates are ignored.
     */
    private static PaymentRepository instance = null;  // 单例模式；唯一实例
    /**
     * Package-private rather than private, so classes in this package can read or replace it
     * directly.
     */
    PaymentApiImpl delegate;

    /**
     * 私有构造函数
     *
     * @param delegate 将getInstance中得到的实例作为自写入参数
     */
    private PaymentRepository(PaymentApiImpl delegate) {
        this.delegate = delegate;
    }

    /**
     * 取得唯一实例
     *
     * @param delegate 将getInstance中得到的实例作为自写入参数
     * @return 返回唯一实例
     */
    public static PaymentRepository getInstance(PaymentApiImpl delegate) {
        if (instance == null) {
            instance = new PaymentRepository(delegate);
        }
        return instance;
    }

    @Override
    public void uploadFile(String fileName, String catalogName, String mimeType,
            String filePath, SubmitCallback callback) {
        // File name, catalog, mime type and path are passed on as given; nothing here opens or
        // checks the file.
        delegate.uploadFile(fileName, catalogName, mimeType, filePath, callback);
    }

    @Override
    public void getPayType(String entityId, String seatCode, String cardId,
            String ratio, String signCoupon, String orderId, String waitingOrderId,
            String totalFee, String originFee, String serviceFee, String discountFee,
            String needFee, String paidFee, String supportFee, String gifts,
            String deductFee, String promotionParamsString, int promotionFee,
            PayTypeCallback callback) {
        // Eighteen values plus the callback go through in the same order. Every amount is a String
        // except promotionFee, and none is parsed or checked here.
        delegate.getPayType(entityId, seatCode, cardId, ratio, signCoupon, orderId,
                waitingOrderId, totalFee, originFee, serviceFee, discountFee, needFee, paidFee,
                supportFee, gifts, deductFee, promotionParamsString, promotionFee, callback);
    }

    @Override
    public void getBillInfo(String entityId, String seatCode, String orderId,
            BillInfoCallback callback) {
        // Same three keys that OrderRepository.getBillInfo passes: shop, seat and order.
        delegate.getBillInfo(entityId, seatCode, orderId, callback);
    }

    @Override
    public void deletePrepayOrder(String waitingOrderId, DeletePrepayCallback callback) {
        // Identified by waitingOrderId alone; reAcceptOrder also needs the customer id.
        delegate.deletePrepayOrder(waitingOrderId, callback);
    }

    @Override
    public void reAcceptOrder(String waitingOrderId, String customerId, ReAcceptCallback callback) {
        delegate.reAcceptOrder(waitingOrderId, customerId, callback);
    }

    @Override
    public void getOrdered(String orderId, String entityId, String seatCode,
            String customerId, PrePayOrderCallback callback) {
        // The order is identified by orderId together with the shop, seat and customer, all
        // forwarded as given.
        delegate.getOrdered(orderId, entityId, seatCode, customerId, callback);
    }

    /**
     * ratioFee and needFee are forwarded as ints with no range check in this class.
     */
    @Override
    public void cardPay(String coupons, String deductions, int ratioFee, int needFee,
            String cardId, String shopId, String entityId, String cardEntityId, String orderId,
            String waitingOrderId, String snapshotId, CardPayCallback callback) {
        delegate.cardPay(coupons, deductions, ratioFee, needFee, cardId, shopId, entityId,
                cardEntityId, orderId, waitingOrderId, snapshotId, callback);
    }

    /**
     * entityId and snapshotId may be null and are passed on as given. No defaults are substituted
     * here.
     */
    @Override
    public void queryPay(String payType, @Nullable String entityId, String outTradeNo,
            String cardId, @Nullable String snapshotId, OrderInfoCallback callback) {
        delegate.queryPay(payType, entityId, outTradeNo, cardId, snapshotId, callback);
    }

    @Override
    public void getCommentDetail(String orderId, CommentCallback callback) {
        // orderId alone selects the comment detail.
        delegate.getCommentDetail(orderId, callback);
    }

    @Override
    public void getAppBillUrl(String entityId, String type,
            String link, String billParam, BillUrlCallback callback) {
        // No URL is built here; link and billParam are passed on as given.
        delegate.getAppBillUrl(entityId, type, link, billParam, callback);
    }
}
