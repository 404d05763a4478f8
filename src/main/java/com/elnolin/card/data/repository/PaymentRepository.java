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
     * Set by the first getInstance call and never replaced. This field is neither volatile nor
     * guarded by a lock.
     */
    private static PaymentRepository instance = null;  // 单例模式；唯一实例
    /**
     * Package-private rather than private, so other classes in this package can reach the delegate
     * directly.
     */
    PaymentApiImpl delegate;

    /**
     * 私有构造函数
     *
     * @param delegat 将getInstance中得到的实例作为自写入参数
     */
    private PaymentRepository(PaymentApiImpl delegat) {
        this.delegate = delegat;
    }

    /**
     * 取得唯一实例
     *
     * @param delegate 将getInstance中得到的实例作为自写入参数
     * @return 返回唯一实例
     */
    public static PaymentRepository getInstance(PaymentApiImpl delegate) {
        // The first call wins without any locking. The delegate passed on later calls is ignored.
        if (instance == null) {
            instance = new PaymentRepository(delegate);
        }
        return instance;
    }

    @Override
    public void submitAction(String input3, String input, String activityId,
            String input4, SubmitCallback callback) {
        delegate.submitAction(input3, input, activityId, input4, callback);
    }

    /**
     * Nineteen parameters are forwarded in the same order, and seventeen of them are Strings. The
     * compiler catches only changes in count or type, not swapped String positions.
     */
    @Override
    public void getPayType(String input4, String input1, String input,
            String input5, String input2, String input13, String input11,
            String input14, String input10, String input8, String input7,
            String input6, String input12, String input3, String usePrivilege,
            String mealType, String input9, int orderType, PayTypeCallback callback) {
        delegate.getPayType(input4, input1, input, input5, input2, input13, input11, input14,
                input10, input8, input7, input6, input12, input3, usePrivilege, mealType,
                input9, orderType, callback);
    }

    @Override
    public void getBillInfo(String input2, String input1, String input,
            BillInfoCallback callback) {
        delegate.getBillInfo(input2, input1, input, callback);
    }

    @Override
    public void deletePrepayOrder(String input1, DeletePrepayCallback callback) {
        delegate.deletePrepayOrder(input1, callback);
    }

    @Override
    public void reAcceptOrder(String input1, String input, ReAcceptCallback callback) {
        delegate.reAcceptOrder(input1, input, callback);
    }

    @Override
    public void getOrdered(String input, String input2, String input1,
            String input3, PrePayOrderCallback callback) {
        delegate.getOrdered(input, input2, input1, input3, callback);
    }

    /**
     * payType and payCost are forwarded as ints with no range check in this class.
     */
    @Override
    public void cardPay(String input6, String input, int payType, int payCost,
            String input7, String relationId, String partnerNo, String input5, String input8,
            String input1, String source, CardPayCallback callback) {
        delegate.cardPay(input6, input, payType, payCost, input7, relationId, partnerNo,
                input5, input8, input1, source, callback);
    }

    /**
     * input2 and input4 may be null and are passed on as given. No defaults are substituted here.
     */
    @Override
    public void queryPay(String input5, @Nullable String input2, String input,
            String input3, @Nullable String input4, OrderInfoCallback callback) {
        delegate.queryPay(input5, input2, input, input3, input4, callback);
    }

    @Override
    public void getCommentDetail(String input, CommentCallback callback) {
        delegate.getCommentDetail(input, callback);
    }

    @Override
    public void getAppBillUrl(String relationType, String relationId,
            String input, String didiOrderNo, BillUrlCallback callback) {
        delegate.getAppBillUrl(relationType, relationId, input, didiOrderNo, callback);
    }
}
