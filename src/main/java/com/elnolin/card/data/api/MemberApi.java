/*
 * Declares the member-account operations: login, sign-up and third-party login, verification
 * codes, mobile binding and change, passwords, profile, dates and taste preferences, addresses,
 * invoices, memo labels, feedback and logout. It also holds a set of server path constants. Nearly
 * every method ends in a callback that extends FailureCallback; these carry a parsed bean, no
 * payload, or the raw ApiResponse. The two memo-editing methods take a bare ResponseListener
 * instead. Several callback types share the same signature yet stay distinct, so each method must
 * get exactly its own type.
 */
package com.elnolin.card.data.api;

import com.elnolin.card.data.entity.AddressBean;
import com.elnolin.card.data.entity.MemoVo;
import com.elnolin.card.data.entity.alipay.AuthInfoVo;
import com.elnolin.card.data.entity.invoice.InvoiceDetailVo;
import com.elnolin.card.data.entity.login.VerifyWarrantBean;
import com.elnolin.card.data.entity.rights.UpdateShopInfoVo;
import com.elnolin.card.data.entity.user.CardSaveMoneyVo;
import com.elnolin.card.data.entity.user.UserCenterVo;
import com.elnolin.card.data.entity.user.UserTastePreferVo;
import com.elnolin.card.module.base.data.entity.UserBean;
import com.elnolin.card.module.error.ApiResponse;
import com.elnolin.card.module.error.ResponseListener;

import java.util.ArrayList;
import java.util.List;

public interface MemberApi {

    /**
     * These are implicitly public static final strings. The three memo-label paths are kept apart,
     * one each for the cart, the takeout cart and the precart.
     */
    String VERIFY_CODE_PATH = "/member/action/v1/verify_code";    //发送验证码
    String SIGN_UP_PATH = "/member/action/v1/sign_up";  //注册
    String BIND_MOBILE_PATH = "/member/action/v3/bind_mobile";   //绑定手机号
    String CHANGE_MOBILE_PATH = "/member/action/v1/change_mobile";   //更换手机号
    String BIND_THIRD_PATH = "/member/action/v2/bind_third";   //绑定第三方
    String BUILD_AUTH_INFO_PATH = "/system/v1/get_build_auth_info";
    String THIRD_LOGIN_PATH = "/member/action/v2/third_login";
    String UNBUNDLE_THIRD_PATH = "/member/action/v1/unbundled/third";  //解绑第三方
    String CHANGE_PASSWORD_PATH = "/member/action/v1/change_pwd"; // 修改密码
    String CART_MEMO_LABEL_PATH="/cart/get/v2/get_memo_label";
    String TAKEOUT_MEMO_LABEL_PATH = "/takeout/cart/v1/get_memo_label"; // 外卖便签Label
    String PRECART_MEMO_LABEL_PATH="/precart/v1/get_memo_label";
    String SEND_BIND_VOICE_CODE_PATH="/member/action/v2/send_bind_voice_code"; // 绑定语音验证码

    /*绑定第三方方式*/
    int TYPE_FIRST = 1;
    /**
     * These are ints, while bindThirdParty, unbindThirdParty and thirdLogin take type as a String,
     * so a value must be converted before it is passed.
     */
    int TYPE_SECOND = 2;
    int TYPE_THIRD = 3;

    void verifyWarrant(WarrantCallback callback);

    interface WarrantCallback extends FailureCallback {

        void onSuccess(VerifyWarrantBean bean);
    }

    void fetchInvoiceDetail(InvoiceDetailCallback callback);

    interface InvoiceDetailCallback extends FailureCallback {

        void onSuccess(InvoiceDetailVo bean);
    }

    void checkBindTimes(BindTimesCallback callback);

    interface BindTimesCallback extends FailureCallback {

        /**
         * The raw ApiResponse is handed over unparsed, so the receiver decodes the bind-times flag
         * itself.
         */
        void onSuccess(ApiResponse data);
    }

    void fetchAddressList(AddressListCallback callback);

    interface AddressListCallback extends FailureCallback {

        void onSuccess(List<AddressBean> data);

    }

    /**
     * 查询登录需要的token
     */
    void fetchAuthInfo(AuthInfoCallback callback);

    interface AuthInfoCallback extends FailureCallback {

        void onSuccess(AuthInfoVo authInfoVo);
    }

    /**
     * 获取用户的存钱的金额
     */
    void fetchSaveMoney(SaveMoneyCallback callback);

    interface SaveMoneyCallback extends FailureCallback {

        void onSuccess(CardSaveMoneyVo cardSaveMoneyVo);
    }

    void fetchShopList(ShopListCallback callback);

    interface ShopListCallback extends FailureCallback {

        void onSuccess(ArrayList<UpdateShopInfoVo> shopAndCodeVos);
    }

    /**
     * 获取用户个人中心信息
     */
    void fetchUserCenter(UserCenterCallback callback);

    interface UserCenterCallback extends FailureCallback {

        void onSuccess(UserCenterVo userCenterVo);
    }

    /**
     * Logout hands back the raw ApiResponse, so the receiver decides what a successful reply
     * means.
     */
    void logout(LogoutCallback callback);

    interface LogoutCallback extends FailureCallback {

        void onSuccess(ApiResponse response);
    }

    /**
     * Success carries no payload, so the caller gets no user data from this callback.
     */
    void fetchUserInfo(UserInfoCallback callback);

    interface UserInfoCallback extends FailureCallback {

        void onSuccess();
    }

    /**
     * isDefault is "true" or "false", as the caller passes it, and is sent as is_default; the
     * endpoint is fixed in the implementation.
     */
    void saveAddress(AddressBean addressBean, String isDefault, AddressResponseCallback callback);

    /**
     * fetchTastePrefer is keyed by userId, while saveTastePrefer takes only the preferences
     * string.
     */
    void fetchTastePrefer(String userId, TastePreferCallback callback);

    interface TastePreferCallback extends FailureCallback {

        void onSuccess(UserTastePreferVo tastePreferVo);
    }

    /**
     * Like BindTimesCallback, this passes the raw ApiResponse rather than a parsed bean.
     */
    interface AddressResponseCallback extends FailureCallback {

        void onSuccess(ApiResponse data);

    }

    /**
     * Removing takes only the address id, and success carries no payload.
     */
    void removeAddress(String addressId, RemoveAddressCallback callback);

    interface RemoveAddressCallback extends FailureCallback {

        void onSuccess();
    }

    void saveTastePrefer(String preferences, ChangeCallback callback);

    interface ChangeCallback extends FailureCallback {

        void onSuccess();
    }

    void unbindThirdParty(String type, UnbindThirdPartyCallback listener);

    interface UnbindThirdPartyCallback extends FailureCallback {

        void onSuccess(UserBean userBean);
    }

    /**
     * StringCallback carries one String, which uploadImage passes to the caller on success.
     */
    void uploadImage(String path, StringCallback callback);

    interface StringCallback extends FailureCallback {

        void onSuccess(String thirdName);
    }

    /**
     * scene is an int and seatCode a string; both go along with the entity id.
     */
    void fetchMemoLabels(String entityId, String seatCode, int scene, MemoCallback callback);

    interface MemoCallback extends FailureCallback {

        void onSuccess(MemoVo memoVo);
    }

    void thirdLogin(String type, String code, ThirdLoginCallback callback);

    interface ThirdLoginCallback extends FailureCallback {

        void onSuccess(UserBean bean);
    }

    /**
     * bindThirdParty and thirdLogin take the same type and code pair but feed different callback
     * types, each yielding a UserBean.
     */
    void bindThirdParty(String type, String code, BindThirdPartyCallback callback);

    interface BindThirdPartyCallback extends FailureCallback {

        void onSuccess(UserBean userBean);
    }

    void saveInvoiceDetail(String invoiceTitle, String invoiceDuty, SuccessCallback callback);

    interface SuccessCallback extends FailureCallback {

        void onSuccess();
    }

    /**
     * There are two password changes. changePwd takes the old and new password and reports bare
     * completion, while changePassword also takes a verify code and an int type and reports a
     * boolean.
     */
    void changePwd(String oldPwd, String newPwd, CompleteCallback callback);

    interface CompleteCallback extends FailureCallback {

        void onSuccess();
    }

    /**
     * Hands back the raw ApiResponse, so the receiver reads the result from it itself.
     */
    void checkMobileRegistered(String areaCode, String mobile, ResponseCallback callback);

    interface ResponseCallback extends FailureCallback {

        void onSuccess(ApiResponse apiResponse);
    }


    void sendBindVerifyCode(String areaCode,String mobile,SendCodeCallback callback);

    interface SendCodeCallback extends FailureCallback{

        void onSuccess();

    }

    void changePassword(String verifyCode,String oldPassword,String newPassword,int type,BooleanResultCallback callback);

    interface BooleanResultCallback extends FailureCallback{

        void onSuccess(boolean data);

    }

    /**
     * Arguments come as area code, verify code, then mobile, an order different from
     * sendBindVerifyCode. Because all are strings, a mix-up still compiles.
     */
    void checkVerifyCode(String areaCode,String verifyCode,String mobile,VerifyCodeCallback callback);

    interface VerifyCodeCallback extends FailureCallback{

        void onSuccess();
    }

    /**
     * Returns a UserBean on success, as signUp, thirdLogin and bindMobile do through their own
     * callback types.
     */
    void login(String areaCode,String mobile,String password,LoginCallback callback);

    interface LoginCallback extends FailureCallback{

        void onSuccess(UserBean userBean);
    }

    /**
     * The anniversary day and name come before the birthday, all as strings.
     */
    void saveUserDate(String anniversaryDay,String anniversaryName,String birthday,SaveUserDateCallback callback);

    interface SaveUserDateCallback extends FailureCallback{

        void onSuccess();
    }

    /**
     * sex is passed as a string, like the head image and nick name.
     */
    void updateUserInfo(String headImg,String nickName,String sex,UpdateUserInfoCallback callback);

    interface UpdateUserInfoCallback extends FailureCallback{

        void onSuccess();
    }

    /**
     * Argument order here is code, areaCode, mobile, type, but changeMobile takes areaCode,
     * mobile, code, type. All are strings, so a swap compiles without error.
     */
    void bindMobile(String code,String areaCode,String mobile,String type,UserBeanCallback callback);

    interface  UserBeanCallback extends FailureCallback{

        void onSuccess(UserBean userBean);

    }

    /**
     * All four values are strings, and the result is a single boolean.
     */
    void checkFillPeople(String entityId,String orderId,String seatCode,String type,FillPeopleCallback callback);

    interface FillPeopleCallback extends FailureCallback{

        void onSuccess(boolean data);

    }

    void signUp(String verifyCode,String areaCode,String mobile,String password,SignUpCallback callback);

    interface SignUpCallback extends FailureCallback{

        void onSuccess(UserBean userBean);
    }

    /**
     * Six string arguments, version first and the memo last; since all are strings, a swapped pair
     * compiles unnoticed.
     */
    void sendFeedback(String version,String name,String email,String sex,String birthDay, String backMemo, ProcessCallback callback);

    interface ProcessCallback extends FailureCallback{

        void onSuccess();
    }

    /**
     * These two take a bare ResponseListener instead of a typed callback, so the listener receives
     * the ApiResponse and must check success itself.
     */
    void modifyPeopleMemo(String entityId,String seatCode,String peopleCount,String memo,List<String> labels,ResponseListener listener);

    /**
     * Unlike modifyPeopleMemo, this takes no seat code.
     */
    void modifyPrecartPeopleMemo(String entityId,String peopleCount,String memo,List<String> labels,ResponseListener listener);

    /**
     * Reuses SendCodeCallback, so it shares its no-payload success signature with
     * sendBindVerifyCode.
     */
    void sendBindVoiceCode(String areaCode,String mobile,SendCodeCallback callback);

    /**
     * Reuses UserBeanCallback, so success yields a UserBean, as bindMobile does.
     */
    void changeMobile(String areaCode,String mobile,String code,String type,UserBeanCallback callback);
}
