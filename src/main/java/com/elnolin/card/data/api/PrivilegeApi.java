/*
 * Declares the privilege and coupon calls and the endpoint paths PrivilegeApiImpl sends them to.
 * Each method takes request values plus a callback whose onSuccess type matches what the
 * implementation produces from the response data. Failures come through FailureCallback's
 * onFailed. reportShareSuccess is the one call that takes no callback.
 */
package com.elnolin.card.data.api;

import com.elnolin.card.data.entity.privilege.CouponDetailVo;
import com.elnolin.card.data.entity.privilege.CouponFetchVo;
import com.elnolin.card.data.entity.privilege.DiscountDogListVo;
import com.elnolin.card.data.entity.privilege.DiscountDogVo;
import com.elnolin.card.data.entity.privilege.NewDiscountDogListVo;
import com.elnolin.card.data.entity.privilege.PrivilegeShareInfoVo;
import com.elnolin.card.data.entity.privilege.PrivilegeShopCustomerVo;
import com.elnolin.card.data.entity.privilege.PrivilegeVo;
import com.elnolin.card.data.entity.takeout.PayTypeResult;
import com.elnolin.card.module.error.ApiResponse;

import java.util.ArrayList;

public interface PrivilegeApi {

    /**
     * Each path is used by exactly one method of PrivilegeApiImpl; fetchCoupon and
     * loadActivityList use literal paths instead of constants from here.
     */
    String PRIVILEGE_V2_LIST_PATH = "/privilege/v2/list";
    String PRIVILEGE_CART_LIST_PATH = "/privilege/v2/cart/list";
    String GIVE_COUPON_PATH = "/privilege/v1/get_give_coupon";
    String COUPON_ORDER_PATH = "/privilege/v1/get_coupon_order";
    String PAY_FOR_COUPON_PATH = "/privilege/v1/get_pay_for_coupon";
    String PRIVILEGE_LIST_PATH = "/privilege/v1/privilege_list";
    String MY_COUPON_LIST_PATH = "/privilege/v3/my/coupon/list";
    String MY_INVALID_LIST_PATH = "/privilege/v1/my/invalid/list";
    String MY_ACTIVITY_LIST_PATH = "/privilege/v1/my/activity/list";
    String SHARE_ENTITY_INFO_PATH = "/privilege/v1/get_share_entity_info";
    String SHARE_SUCCESS_PATH = "/privilege/v1/share_success";
    String TRANSFER_INFO_PATH = "/privilege/v1/transfer/get_transfer_info";
    String DELIVER_STATUS_PATH = "/privilege/v1/transfer/get_deliver_status";
    String RECHARGE_SEND_COUPONS_PATH = "/integral/v1/recharge_send_coupons";
    String COUPON_DETAIL_PATH = "/privilege/v1/coupon/coupon_detail";

    /**
     * GiveCouponCallback and DiscountDogListCallback receive the same list type, parsed from a
     * JSON array.
     */
    interface GiveCouponCallback extends FailureCallback {
        void onSuccess(ArrayList<DiscountDogVo> data);
    }

    interface CartListCallback extends FailureCallback {
        void onSuccess(DiscountDogListVo data);
    }

    /**
     * Receives the response data string unparsed as the order id.
     */
    interface CouponOrderCallback extends FailureCallback {
        void onSuccess(String orderId);
    }

    interface PayTypeCallback extends FailureCallback {
        void onSuccess(PayTypeResult payTypeResult);
    }

    /**
     * Gets the whole successful ApiResponse, so the caller does its own parsing; both activity
     * list calls use it.
     */
    interface ActivityListCallback extends FailureCallback {
        void onSuccess(ApiResponse response);
    }


    interface PrivilegeListCallback extends FailureCallback {
        void onSuccess(PrivilegeShopCustomerVo vo);
    }

    interface PrivilegeV2ListCallback extends FailureCallback {
        void onSuccess(PrivilegeVo vo);
    }

    /**
     * Both coupon list callbacks carry the same NewDiscountDogListVo; only the endpoint differs.
     */
    interface InvalidCouponListCallback extends FailureCallback {
        void onSuccess(NewDiscountDogListVo vo);
    }

    interface CouponListCallback extends FailureCallback {
        void onSuccess(NewDiscountDogListVo vo);
    }


    interface CouponFetchCallback extends FailureCallback {
        void onSuccess(CouponFetchVo vo);
    }

    /**
     * Share info and transfer info arrive as the same PrivilegeShareInfoVo type.
     */
    interface ShareInfoCallback extends FailureCallback {
        void onSuccess(PrivilegeShareInfoVo vo);
    }

    interface TransferInfoCallback extends FailureCallback {
        void onSuccess(PrivilegeShareInfoVo vo);
    }

    /**
     * DeliverStatusCallback and RawCallback get the data string as is, with no parsing.
     */
    interface DeliverStatusCallback extends FailureCallback {
        void onSuccess(String status);
    }

    interface RawCallback extends FailureCallback {
        void onSuccess(String data);
    }

    interface DiscountDogListCallback extends FailureCallback {
        void onSuccess(ArrayList<DiscountDogVo> data);
    }

    interface CouponDetailCallback extends FailureCallback {
        void onSuccess(CouponDetailVo data);
    }


    /**
     * module is sent as the use_range parameter.
     */
    void loadPrivilegeList(String entityId, int module, PrivilegeV2ListCallback callback);

    void loadPrivilegeShopCustomerList(String entityId, PrivilegeListCallback callback);

    /**
     * page and pageSize are sent as decimal strings under page and page_size.
     */
    void loadInvalidCouponList(String entityId, int page, int pageSize, InvalidCouponListCallback callback);

    /**
     * Unlike the other list calls, it sends no entity id.
     */
    void loadMyCouponList(int page, int pageSize, CouponListCallback callback);

    void fetchCoupon(String entityId, String promotionId, CouponFetchCallback callback);

    void loadActivityList(String entityId, ActivityListCallback callback);

    /**
     * A lastRecordTime of zero or less is sent as an empty last_record_time.
     */
    void loadMyActivityList(int pageSize, long lastRecordTime, ActivityListCallback callback);

    /**
     * menuIdList is sent as menu_id_list.
     */
    void loadCartPrivilegeList(String entityId, String menuIdList, CartListCallback callback);

    void loadGiveCoupons(String entityId, String orderId, String waitingOrderId, String snapshotId, GiveCouponCallback callback);

    /**
     * num goes out as pay_num, as it also does in loadPayForCoupon.
     */
    void createCouponOrder(String entityId, String promotionId, int num, CouponOrderCallback callback);

    /**
     * orderId is sent as coupon_order_id.
     */
    void loadPayForCoupon(String entityId, String orderId, String promotionId, int num, PayTypeCallback callback);

    /**
     * type is sent as source_type.
     */
    void loadShareEntityInfo(String promotionId, int type, ShareInfoCallback callback);

    /**
     * Takes no callback; a failed response is only logged.
     */
    void reportShareSuccess();

    /**
     * referenceId is sent as promotion_customer_id here and in loadDeliverStatus and
     * loadCouponDetail.
     */
    void loadTransferInfo(String promotionId, String referenceId, TransferInfoCallback callback);

    void loadDeliverStatus(String referenceId, DeliverStatusCallback callback);

    /**
     * path is used as given with an empty parameter map.
     */
    void requestRaw(String path, RawCallback callback);

    void loadRechargeCoupons(String entityId, String rechargeDiscountId, DiscountDogListCallback callback);

    /**
     * lng and lat are passed through as strings under longitude and latitude.
     */
    void loadCouponDetail(String entityId, String lng, String lat, String promotionId, String referenceId, CouponDetailCallback callback);

}
