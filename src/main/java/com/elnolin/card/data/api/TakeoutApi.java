/*
 * Declares the takeout ordering calls: cart listing and editing, order confirmation, payment type
 * and bill lookup, the order list and delivery confirmation. Every argument is a String apart from
 * the memo label list, so the caller formats fees and counts. Results return through callbacks
 * extending FailureCallback, except for the two cart calls, which take a raw ResponseListener.
 */
package com.elnolin.card.data.api;

import com.elnolin.card.data.entity.takeout.OrderConfirmVo;
import com.elnolin.card.data.entity.takeout.OrderDetailResult;
import com.elnolin.card.data.entity.takeout.PayTypeResult;
import com.elnolin.card.data.entity.takeout.TakeoutTradeBillResult;
import com.elnolin.card.module.error.ResponseListener;

import java.util.List;

public interface TakeoutApi {

    /**
     * These two cart calls hand the caller's ResponseListener straight to the HTTP layer, so
     * decoding and error handling of the cart response are the caller's job.
     */
    void getCartList(String entityId, ResponseListener responseListener);

    void modifyCart(String cartForm, String entityId, ResponseListener responseListener);

    void confirmOrder(String address_id, String entity_id,String memo,String peopleCount,OrderConfirmCallback orderConfirmcallback);

    void getPayType(String card_id,String csrf_token,String discount_fee, String entity_id,String need_fee,
                    String waiting_order_id,String origin_fee,String shop_id,String total_fee,PayTypeCallback payTypeCallback);

    void clearCart(String entity_Id,ClearCartCallback clearCartCallback);

    void modifyPeopleMemo(String entityId, String memo, String people, List<String> memoLabels, ModifyPeopleMemoCallback modifyPeopleMemoCallback);

    void getTradeBill(String waitingOrderId, String entityId, TradeBillCallback tradeBillCallback);

    void getOrderedList(String entityId, OrderListCallback callback);

    void confirmDelivery(String entityId, String orderId, OrderDeliveryCallback callback);

    interface TradeBillCallback extends FailureCallback {
        void onSuccess(TakeoutTradeBillResult result);
    }

    /**
     * The order list is typed as a List even though the implementation fills it from one decoded
     * object.
     */
    interface OrderListCallback extends FailureCallback {
        void onSuccess(List<OrderDetailResult> orders);
    }

    interface SuccessCallback extends FailureCallback {
        void onSuccess();
    }

    interface OrderConfirmCallback extends FailureCallback{
        void onSuccess(OrderConfirmVo orderConfirmVo);
    }

    interface PayTypeCallback extends FailureCallback{
        void onSuccess(PayTypeResult payTypeResult);
    }

    interface ClearCartCallback extends FailureCallback{
        void onSuccess();
    }

    interface ModifyPeopleMemoCallback extends FailureCallback{
        void onSuccess();
    }

    interface OrderDeliveryCallback extends FailureCallback {
        void onSuccess();
    }
}
