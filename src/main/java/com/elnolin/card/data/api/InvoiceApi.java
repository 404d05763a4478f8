package com.elnolin.card.data.api;

import com.elnolin.card.data.entity.InvoicePrintVo;
import com.elnolin.card.module.error.ApiResponse;

/**
 * 发票业务访问接口
 */
public interface InvoiceApi {

    /**
     * 获取店铺税务信息
     *
     * @param entityId 实体卡id
     * @param orderId  订单id
     * @param callback 结果回调监听器
     */
    void getTaxInfo(String entityId, String orderId, TaxCallback callback);

    /**
     * 打印普通发票
     *
     * @param entityId     实体卡id
     * @param orderId      订单id
     * @param title        抬头
     * @param callback     结果回调监听器
     * @param seat_code    座位号
     */
    void printInvoice(String entityId, String orderId, String title, String
                              seat_code, PrintCallback callback);

    /**
     * 打印电子发票
     *
     * @param entityId     实体卡id
     * @param orderId      订单id
     * @param title        抬头
     * @param callback     结果回调监听器
     * @param seat_code    座位号
     * @param phone        手机号
     */
    void printElectronInvoice(String entityId, String orderId, String title, String
            seat_code, String phone, PrintCallback callback);

    /**
     * 税信息回调
     */
    interface TaxCallback extends FailureCallback {
        /**
         * Receives the shop tax data parsed as one InvoicePrintVo.
         */
        void onSuccess(InvoicePrintVo invoicePrintVo);
    }

    /**
     * 打印发票回调
     */
    interface PrintCallback extends FailureCallback {
        /**
         * Shared by ordinary and electronic invoice printing; both pass the raw response, so
         * callers read its data themselves.
         */
        void onSuccess(ApiResponse response);
    }
}
