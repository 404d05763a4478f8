/*
 * Wraps the member, address, memo-label, invoice and account endpoints of a remote service behind
 * one shared instance. Each method builds a string-to-string parameter map and sends it through
 * the held HttpManager as a GET, a POST or a file upload. In most response listeners, a successful
 * ApiResponse has its data string parsed with the shared Gson from GsonProvider into the
 * callback's result type, while a failed one is wrapped in an ErrorInfo and passed to onFailed.
 * Several calls add the device id from DeviceUtil or the customer register id from the user
 * session, and fetchUserInfo also writes server fields back into the session user. The two
 * memo-modifying methods hand the caller's own listener straight to the client instead.
 */
package com.elnolin.card.data.api;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.elnolin.card.AppGlobals;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.entity.AddressBean;
import com.elnolin.card.data.entity.MemoVo;
import com.elnolin.card.data.entity.alipay.AuthInfoVo;
import com.elnolin.card.data.entity.invoice.InvoiceDetailVo;
import com.elnolin.card.data.entity.login.VerifyWarrantBean;
import com.elnolin.card.data.entity.rights.UpdateShopInfoVo;
import com.elnolin.card.data.entity.user.CardSaveMoneyVo;
import com.elnolin.card.data.entity.user.UserCenterVo;
import com.elnolin.card.data.entity.user.UserTastePreferVo;
import com.elnolin.card.data.repository.GsonProvider;
import com.elnolin.card.module.base.data.entity.UserBean;
import com.elnolin.card.module.base.utils.DeviceUtil;
import com.elnolin.card.module.error.ApiResponse;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.module.error.HttpManager;
import com.elnolin.card.module.error.ResponseListener;
import com.elnolin.card.utils.ZMD5;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements MemberApi as a lazily created singleton; the constructor is private, so getInstance
 * is the only way to obtain an object.
 */
public class MemberApiImpl implements MemberApi{

    /**
     * Set once by the constructor; every request in this class goes through this client.
     */
    private HttpManager client;

    /**
     * Volatile so that a thread seeing a non-null value in the unlocked check of getInstance also
     * sees a fully constructed object, which the double-checked locking there relies on.
     */
    private static volatile MemberApiImpl instance = null;

    private MemberApiImpl(HttpManager client) {
        this.client = client;
    }

    /**
     * Only the first call's client is stored; later calls return the existing instance and ignore
     * their argument, so the HttpManager passed first serves all requests for the life of the
     * process.
     */
    public static MemberApiImpl getInstance(HttpManager client){
        if(instance == null){
            synchronized (MemberApiImpl.class){
                // Second check inside the lock stops two threads that both passed the first check
                // from each building an instance.
                if(instance == null ){
                    instance = new MemberApiImpl(client);
                }
            }
        }
        return instance ;
    }

    @Override
    public void updateUserInfo(String headImg, String nickName, String seX , final UpdateUserInfoCallback callback) {
        // Sends the three values exactly as given; success carries no data back, only a signal.
        String url = "/member/action/v1/update/info";
        Map<String, String> params = new HashMap<>();
        params.put("head_img",headImg);
        params.put("nick_name",nickName);
        params.put("sex",seX);
        client.post(url, params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if(response.isSuccess()){
                    callback.onSuccess();
                }else{
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    @Override
    public void uploadImage(String path , final StringCallback callback) {
        // Name built from the current time in milliseconds plus an extension, so a clock reading
        // of 1234 gives "1234.jpeg".
        String fileName = System.currentTimeMillis() + ".jpeg";
        client.uploadFile(fileName, "imgName", "image/jpeg", path, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                // On success the callback receives the locally generated file name, not anything
                // parsed from the response. A null response goes to onFailed and is wrapped in
                // ErrorInfo as it is.
                if(response!=null&&response.isSuccess()){
                    callback.onSuccess(fileName);
                }else{
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    @Override
    public void login(String areaCode, String mobile, String password ,
                               final LoginCallback callback) {
        String url = "/member/action/v2/login";
        ZMD5 md5 = new ZMD5();
        // The password is passed through ZMD5.encode once, and only that result goes into the
        // params; changePwd applies a further encodeSalt step, while this method does not.
        String pass = md5.encode(password);
        Map<String,String> params = new HashMap<>();
        params.put("mobile",mobile);
        params.put("area_code",areaCode);
        params.put("password",pass);
        // equipment_id sends the device id from DeviceUtil alongside the credentials.
        params.put("equipment_id", DeviceUtil.getDeviceId(AppGlobals.getApplication()));
        client.post(url, params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if(response.isSuccess()){
                    // The parsed UserBean goes straight to the caller; this method does not store
                    // it in the user session.
                    UserBean bean = GsonProvider.getGson().fromJson(response.getDataString(), UserBean.class);
                    callback.onSuccess(bean);
                }else{
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }


    @Override
    public void verifyWarrant(final WarrantCallback callback) {
        // GET with an empty parameter map; the result is parsed into a VerifyWarrantBean.
        String url = "/member/action/v1/notown_thirdtypes";
        HashMap<String,String> params = new HashMap<>();

        client.get(url, params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if(response.isSuccess()){
                    VerifyWarrantBean bean = GsonProvider.getGson().fromJson(response.getDataString(), VerifyWarrantBean.class);
                    callback.onSuccess(bean);
                }else{
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });



    }

    @Override
    public void bindThirdParty(String type, String code , final BindThirdPartyCallback callback) {
        String url = "/member/action/v2/bind_third";
        Map<String,String> params = new HashMap<>();
        params.put("type",type);
        params.put("code",code);
        // Sends the third-party type and code together with the device id; success returns the
        // updated UserBean parsed from the data string.
        params.put("equipment_id",DeviceUtil.getDeviceId(AppGlobals.getApplication()));
        client.post(url, params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if(response.isSuccess()){
                    UserBean bean = GsonProvider.getGson().fromJson(response.getDataString(), UserBean.class);
                    callback.onSuccess(bean);
                }else{
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });

    }

    @Override
    public void logout(final LogoutCallback callback) {
        // Posts an empty map; on success the raw ApiResponse is handed to the callback, and no
        // local session state is touched here.
        String url = "/member/action/v1/login_out";
        HashMap<String,String> params = new HashMap<>();
        client.post(url, params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if(response.isSuccess()){
                    callback.onSuccess(response);
                }else{
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    @Override
    public void changePwd(String oldPwd, String newPwd, final CompleteCallback callback) {
        String url = "/member/changePwd";
        Map<String,String> params = new HashMap<>();
        ZMD5 md5 = new ZMD5();
        String oldPs = md5.encode(oldPwd);
        // The old password goes through encode and then encodeSalt on that output, so the sent
        // value is two steps removed from the plain text.
        oldPs = md5.encodeSalt(oldPs);
        String newPs = md5.encode(newPwd);
        // The new password gets the same two steps, so both fields are comparable on the server
        // side.
        newPs = md5.encodeSalt(newPs);
        params.put("oldPwd",oldPs);
        params.put("newPwd",newPs);
        // The register id is read from the session at call time, so it reflects whichever user is
        // logged in when the request is built.
        params.put("customerRegisterId", RepositoryFactory.getUserSession().getCustomerRegisterId());
        client.post(url, params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if(response.isSuccess()){
                    callback.onSuccess();
                }else{
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });



    }

    @Override
    public void fetchAddressList(final AddressListCallback callback) {
        // GET with no params; the server works out the user on its own.
        String url = "/member/address/v2/get_user_address_list";
        HashMap<String,String> params = new HashMap<>();

        client.get(url, params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if(response.isSuccess()){
                    String value = response.getDataString();
                    // The anonymous TypeToken subclass keeps the List<AddressBean> element type at
                    // runtime, which Gson needs to build AddressBean elements rather than generic
                    // maps.
                    List<AddressBean> beans = GsonProvider.getGson().fromJson(value, new TypeToken<List<AddressBean>>() {

                    }.getType());
                    callback.onSuccess(beans);
                }else{
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });

    }

    @Override
    public void saveAddress(AddressBean vo ,String isDefault, final AddressResponseCallback callback) {
        String url = "/member/address/v2/save_sale_address";
        // A fresh default Gson is used here, not the one from GsonProvider, so the address JSON is
        // produced with Gson's default settings.
        Gson gson = new GsonBuilder().create();
        Map<String,String> params = new HashMap<>();
        // The whole bean is sent as one JSON string inside the sale_address param rather than as
        // separate fields.
        params.put("sale_address", gson.toJson(vo));
        // is_default is forwarded as the caller's string; no value is checked here.
        params.put("is_default" ,isDefault);
        client.post(url ,params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if(response.isSuccess()){
                    callback.onSuccess(response);
                }else{
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });


    }

    @Override
    public void removeAddress(String addressId, final RemoveAddressCallback callback) {
        String url = "/member/address/v1/remove_sale_address";
        Map<String,String> params = new HashMap<>();
        // Here sale_address carries only the address id, not the JSON body that saveAddress puts
        // under the same key.
        params.put("sale_address", addressId);
        // user_id comes from the session's customer register id at call time.
        params.put("user_id", RepositoryFactory.getUserSession().getCustomerRegisterId());
        client.post(url ,params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if(response.isSuccess()){
                    callback.onSuccess();
                }else{
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    @Override
    public void sendFeedback(String version,String name,String email,String sex, String birth_day, String back_memo,
                             final ProcessCallback callback) {
        String url = "/member/action/v1/email_feed_back";
        Map<String,String> params = new HashMap<>();
        params.put("version",version);
        params.put("name",name);
        params.put("email",email);
        params.put("sex",sex);
        // TextUtils.isEmpty is true for both null and an empty string, so a missing birthday is
        // sent as an empty string; the other fields go as given.
        params.put("birthday", TextUtils.isEmpty(birth_day) ? "" : birth_day);
        params.put("back_memo",back_memo);
        client.post(url ,params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if(response.isSuccess()){
                    callback.onSuccess();
                }else{
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }
    @Override
    public void bindMobile(String code,String areaCode,String mobile, String type,
                                 final UserBeanCallback callback) {
        // Binds a mobile number. The key used here is new_mobile, whereas changeMobile sends the
        // number under mobile.
        String url = "/member/action/v3/bind_mobile";
        Map<String,String> params = new HashMap<>();
        params.put("area_code",areaCode);
        // A null mobile is turned into an empty string before sending.
        params.put("new_mobile", TextUtils.isEmpty(mobile) ? "" : mobile );
        params.put("code", code );
        params.put("type",type);
        params.put("equipment_id",DeviceUtil.getDeviceId(AppGlobals.getApplication()));
        client.post(url ,params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if(response.isSuccess()){
                    UserBean bean = GsonProvider.getGson().fromJson(response.getDataString(), UserBean.class);
                    callback.onSuccess(bean);
                }else{
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    @Override
    public void changeMobile(String areaCode, String mobile, String code, String type,
                          final UserBeanCallback callback) {
        // Same params as bindMobile except that the number is sent under the mobile key, to a
        // different endpoint; success also returns a parsed UserBean.
        String url = "/member/action/v1/change_mobile";
        Map<String,String> params = new HashMap<>();
        params.put("area_code",areaCode);
        // Null or empty mobile is normalised to an empty string.
        params.put("mobile", TextUtils.isEmpty(mobile) ? "" : mobile );
        params.put("code", code );
        params.put("type",type);
        params.put("equipment_id",DeviceUtil.getDeviceId(AppGlobals.getApplication()));
        client.post(url ,params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if(response.isSuccess()){
                    UserBean bean = GsonProvider.getGson().fromJson(response.getDataString(), UserBean.class);
                    callback.onSuccess(bean);
                }else{
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    @Override
    public void fetchShopList(final ShopListCallback callback) {
        // GET with no params; the data string is parsed into an ArrayList through a TypeToken, for
        // the same runtime-type reason as in fetchAddressList.
        String url = "/shopmember/v1/member_activate";
        HashMap<String,String> params = new HashMap<>();

        client.get(url, params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if(response.isSuccess()){
                    ArrayList<UpdateShopInfoVo> infos = GsonProvider.getGson().fromJson(response.getDataString(), new TypeToken<ArrayList<UpdateShopInfoVo>>(){}.getType());
                    callback.onSuccess(infos);
                }else{
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    @Override
    public void checkBindTimes( final BindTimesCallback callback) {
        // GET with no params; the raw ApiResponse goes to the callback, so the caller reads the
        // count from it.
        String url = "/member/action/v1/bind_times";
        HashMap<String,String> params = new HashMap<>();
        client.get(url, params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if(response.isSuccess()){
                    callback.onSuccess(response);
                }else{
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    @Override
    public void checkMobileRegistered(String areaCode ,String mobile ,
                                   final ResponseCallback callback) {
        // The raw response is handed back on success, leaving the caller to read the registration
        // state from it.
        String url = "/member/action/v2/is_mobile_reg";
        Map<String,String> params = new HashMap<>();
        params.put("mobile",mobile);
        params.put("area_code",areaCode);
        client.post(url, params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if(response.isSuccess()){
                    callback.onSuccess(response);
                }else{
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    @Override
    public void thirdLogin(String type,String code, final ThirdLoginCallback callback) {
        // Unlike bindThirdParty, this request carries no equipment_id, only the type and code.
        String url = "/member/action/v2/third_login";
        Map<String,String> params = new HashMap<>();
        params.put("type",type);
        params.put("code",code);
        client.post(url, params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if(response.isSuccess()){
                    UserBean bean = GsonProvider.getGson().fromJson(response.getDataString(), UserBean.class);
                    callback.onSuccess(bean);
                }else{
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    @Override
    public void sendBindVerifyCode(String areaCode, String mobile, final SendCodeCallback callback) {
        // Requests a text verification code for binding; sendBindVoiceCode sends the same two
        // params to a different endpoint.
        String url = "/member/action/v2/send_bind_ver_code";
        Map<String,String> params = new HashMap<>();
        params.put("area_code",areaCode);
        params.put("mobile",mobile);
        client.post(url, params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if(response.isSuccess()){
                    callback.onSuccess();
                }else{
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    @Override
    public void modifyPeopleMemo(String entityId, String seatCode, String peopleNumber, String memo, List<String> labels,
                             ResponseListener
                                     listener) {
        // No listener is wrapped here: the caller's ResponseListener goes straight to the client,
        // so parsing and error handling are its responsibility.
        String url="/cart/v2/modify_people_memo";
        Map<String,String> params = new HashMap<>();
        params.put("entity_id",entityId);
        // A null or empty seat code is sent as an empty string.
        params.put("seat_code", TextUtils.isEmpty(seatCode) ? "" : seatCode );
        // Concatenation turns the value into text before it goes into the string map.
        params.put("people", "" + peopleNumber);
        params.put("memo", memo);
        // memo_labels is added only when the list has at least one entry. Labels are serialized as
        // a JSON array string, so ["spicy","no ice"] is sent as the text ["spicy","no ice"].
        if(labels!=null&&!labels.isEmpty()){
            String toJson = GsonProvider.getGson().toJson(labels);
            params.put("memo_labels",toJson);
        }
        client.post(url, params, listener);
    }

    @Override
    public void modifyPrecartPeopleMemo(String entityId, String peopleNumber, String memo, List<String>
            labels, ResponseListener listener) {
        // Precart variant of modifyPeopleMemo: same people, memo and label handling, but no
        // seat_code param.
        String url="/precart/v2/modify_people_memo";
        Map<String,String> params = new HashMap<>();
        params.put("entity_id",entityId);
        params.put("people",peopleNumber + "");
        params.put("memo",memo);
        if(labels!=null&&!labels.isEmpty()){
            String toJson = GsonProvider.getGson().toJson(labels);
            params.put("memo_labels",toJson);
        }
        client.post(url, params, listener);
    }


    @Override
    public void checkFillPeople(String entity_Id, String order_id, String seatCode, String type,
                             final FillPeopleCallback callback) {
        // GET carrying the entity, order, seat and scan type values as given.
        String url = "/qrcode/v1/fill_set_people";
        Map<String,String> params = new HashMap<>();
        params.put("entity_id",entity_Id);
        params.put("order_id",order_id);
        params.put("seat_code",seatCode);
        params.put("scan_type",type);
        client.get(url, params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if(response.isSuccess()){
                    // Defaults to false so a parse failure still yields a definite answer.
                    boolean isSent=false;
                    try {
                        // If the data string is not valid JSON for a boolean, Gson throws
                        // JsonSyntaxException; it is logged, and onSuccess still fires with false.
                        isSent = GsonProvider.getGson().fromJson(response.getDataString(), Boolean.class);
                    } catch (JsonSyntaxException e) {
                        if(e!=null){
                            Logger.e(e.getMessage());
                        }
                    }
                    callback.onSuccess(isSent);
                }else{
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    @Override
    public void fetchTastePrefer(String userId, final TastePreferCallback callback) {
        // The request is posted with an empty parameter map; the result is parsed into a
        // UserTastePreferVo.
        String url = "/member/action/v2/get_taste_preferences";
        HashMap<String,String> params = new HashMap<>();
        client.post(url, params, new ResponseListener() {

            @Override
            public void onResponse(ApiResponse response) {
                if(response.isSuccess()){
                    UserTastePreferVo bean = GsonProvider.getGson().fromJson(response.getDataString(), UserTastePreferVo.class);
                    callback.onSuccess(bean);
                }else{
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    @Override
    public void saveTastePrefer(String preferences, final ChangeCallback callback) {
        String url ="/member/action/v1/save_taste_preferences";
        Map<String,String> params =new HashMap<>();
        // preferences is forwarded as an already-serialized string under preferences_json; nothing
        // is encoded here.
        params.put("preferences_json",preferences);
        client.post(url, params, new ResponseListener() {

            @Override
            public void onResponse(ApiResponse response) {
                if(response.isSuccess()){
                    callback.onSuccess();
                }else{
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }


    @Override
    public void fetchUserInfo(final UserInfoCallback callback) {
        // GET with no params; the server returns the current user's info.
        String url = "/member/action/v1/get_user_info";
        HashMap<String,String> params = new HashMap<>();
        client.get(url, params, new ResponseListener() {

            @Override
            public void onResponse(ApiResponse response) {
                if(response.isSuccess()){
                    UserBean bean = GsonProvider.getGson().fromJson(response.getDataString(), UserBean.class);
                    //同步本地用户的口味、生日和纪念日信息
                    UserBean user = RepositoryFactory.getUserSession().getUser();
                    // Fields are merged only when both a session user and a parsed bean exist;
                    // otherwise nothing is copied but onSuccess still fires.
                    if(user!=null&&bean!=null){
                        // Copies seven fields from the server bean onto the local user, for
                        // example the server birthday goes into setBirthdayStr, while all other
                        // local fields keep their values.
                        user.setSetTaste(bean.isSetTaste());
                        user.setBirthdayStr(bean.getBirthday());
                        user.setAnniversaryDay(bean.getAnniversaryDay());
                        user.setAnniversaryName(bean.getAnniversaryName());
                        user.setIsCanSetBirthday(bean.getIsCanSetBirthday());
                        user.setIsCanSetAnniversary(bean.getIsCanSetAnniversary());
                        user.setCountryCode(bean.getCountryCode());
                        // Storing the user back makes the merged values visible through the
                        // session.
                        RepositoryFactory.getUserSession().setUser(user);
                    }
                    // The callback carries no data; callers read the refreshed values from the
                    // session.
                    callback.onSuccess();
                }else{
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    @Override
    public void saveUserDate(String anniversary_day, String anniversary_name, String birthday, final SaveUserDateCallback callback) {
        // Sent as a GET; these keys are camelCase, unlike the snake_case keys used by most other
        // requests here.
        String url = "/member/action/v1/save_user_date";
        Map<String,String> params = new HashMap<>();
        params.put("anniversaryDay",anniversary_day);
        params.put("anniversaryName",anniversary_name);
        params.put("birthday",birthday);
        client.get(url, params, new ResponseListener() {

            @Override
            public void onResponse(ApiResponse response) {
                if(response.isSuccess()){
                    callback.onSuccess();
                }else{
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }



    @Override
    public void fetchMemoLabels(String entity_Id, String seatCode, int memoTag, final MemoCallback callback) {
        String url;
        // The same entity_id and seat_code params are sent whichever URL is chosen below.
        Map<String,String> params = new HashMap<>();
        params.put("entity_id", entity_Id);
        params.put("seat_code", seatCode);

        String getMemoUrl = "/cart/get/v2/get_memo_label";

        // memoTag picks the cart type: 1 gives the cart URL, 2 the precart URL, 3 the takeout URL,
        // and any other value, for example 0 or 4, falls back to the cart URL.
        switch (memoTag){
            case 1:
                url = getMemoUrl;
                break;
            case 2:
                url = "/precart/v1/get_memo_label";
                break;
            case 3:
                url = "/takeout/cart/v1/get_memo_label";
                break;
            default:
                url = getMemoUrl;
                break;
        }

        client.post(url, params, new ResponseListener() {

            @Override
            public void onResponse(ApiResponse response) {
                if(response.isSuccess()){
                    // Every branch expects the same MemoVo shape in the data string.
                    MemoVo memoVo = GsonProvider.getGson().fromJson(response.getDataString(),
                            MemoVo.class);
                    callback.onSuccess(memoVo);
                }else{
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    @Override
    public void checkVerifyCode(String areaCode, String verifyCode, String mobile, final VerifyCodeCallback
            callback) {
        // Checks a code against the area code and mobile; success carries no data.
        String verifyUrl = "/member/action/v1/verify_code";
        Map<String,String> params = new HashMap<>();
        params.put("area_code",areaCode);
        params.put("code", verifyCode);
        params.put("mobile", mobile);
        client.post(verifyUrl, params, new ResponseListener() {

            @Override
            public void onResponse(ApiResponse response) {
                if(response.isSuccess()){
                    callback.onSuccess();
                }else{
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    @Override
    public void signUp(String verifyCode, String areaCode, String mobile , String password , final SignUpCallback callback) {

        String updateMobile="/member/action/v1/sign_up";
        ZMD5 md5 = new ZMD5();
        // The password gets the same single encode step as in login, and the device id is sent as
        // equipment_id.
        String pass = md5.encode(password);
        Map<String,String> params = new HashMap<>();
        params.put("area_code",areaCode);
        params.put("code", verifyCode);
        params.put("mobile", mobile);
        params.put("password", pass);
        params.put("equipment_id",DeviceUtil.getDeviceId(AppGlobals.getApplication()));
        client.post(updateMobile, params, new ResponseListener() {

            @Override
            public void onResponse(ApiResponse result) {

                if(result.isSuccess()){
                    // Success returns the new account as a UserBean; it is not saved to the
                    // session here.
                    UserBean bean = GsonProvider.getGson().fromJson(result.getDataString(), UserBean.class);
                    callback.onSuccess(bean);
                }else{
                    callback.onFailed(new ErrorInfo(result));
                }
            }
        });
    }

    @Override
    public void fetchUserCenter(final UserCenterCallback callback) {
        // GET with no params; the result is parsed into a UserCenterVo.
        String url = "/member/info/v1/center";
        HashMap<String,String> params = new HashMap<>();

        client.get(url, params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if(response.isSuccess()){
                    UserCenterVo moneyVo = GsonProvider.getGson().fromJson(response.getDataString(), UserCenterVo.class);
                    callback.onSuccess(moneyVo);
                }else{
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    @Override
    public void fetchSaveMoney(final SaveMoneyCallback callback) {
        // GET with no params; the result is parsed into a CardSaveMoneyVo.
        String url = "/member/card/v1/card_save_money";
        HashMap<String,String> params = new HashMap<>();

        client.get(url, params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if(response.isSuccess()){
                    CardSaveMoneyVo moneyVo = GsonProvider.getGson().fromJson(response.getDataString
                            (), CardSaveMoneyVo.class);
                    callback.onSuccess(moneyVo);
                }else{
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    @Override
    public void fetchInvoiceDetail(final InvoiceDetailCallback callback) {
        // GET with no params; the result is parsed into an InvoiceDetailVo.
        String url = "/user/v1/get_invoice_message";
        HashMap<String,String> params = new HashMap<>();

        client.get(url, params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if(response.isSuccess()){
                    InvoiceDetailVo moneyVo = GsonProvider.getGson().fromJson(response.getDataString
                            (), InvoiceDetailVo.class);
                    callback.onSuccess(moneyVo);
                }else{
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    @Override
    public void saveInvoiceDetail(String invoiceTitle, String invoiceDuty, final SuccessCallback callback) {
        // Saves the invoice title and duty through a GET request carrying both as params; success
        // carries no data.
        String url = "/user/v1/invoice_message";
        Map<String,String> params = new HashMap<>();

        params.put("invoice_title", invoiceTitle);
        params.put("invoice_duty", invoiceDuty);

        client.get(url, params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if(response.isSuccess()){
                    callback.onSuccess();
                }else{
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    @Override
    public void fetchAuthInfo(final AuthInfoCallback callback) {
        // GET with no params; the result is parsed into an AuthInfoVo.
        String url = "/system/v1/get_build_auth_info";
        HashMap<String,String> params = new HashMap<>();

        client.get(url, params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if(response.isSuccess()){
                    AuthInfoVo moneyVo = GsonProvider.getGson().fromJson(response.getDataString
                            (), AuthInfoVo.class);
                    callback.onSuccess(moneyVo);
                }else{
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    @Override
    public void unbindThirdParty(String type, final UnbindThirdPartyCallback callback) {
        // Sends only the type to unbind; success returns the updated UserBean.
        String url = "/member/action/v1/unbundled/third";
        Map<String,String> params = new HashMap<>();
        params.put("type", type);
        client.post(url, params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if(response.isSuccess()){
                    UserBean bean = GsonProvider.getGson().fromJson(response.getDataString(), UserBean.class);
                    callback.onSuccess(bean);
                }else{
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    @Override
    public void changePassword(String verifyCode, String oldPassword, String newPassword, int type, final
    BooleanResultCallback callback) {
        String url = "/member/action/v1/change_pwd";
        ZMD5 zmd5= new ZMD5();
        Map<String,String> params = new HashMap<>();
        params.put("code",verifyCode);
        // Each password gets a single encode step, with no encodeSalt as in changePwd, and goes
        // under snake_case keys.
        params.put("old_password", zmd5.encode(oldPassword));
        params.put("new_password", zmd5.encode(newPassword));
        // The int type is sent as decimal text, so 2 becomes "2".
        params.put("type", String.valueOf(type));
        client.post(url, params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if(response.isSuccess()){
                    // This method only ever reports true; any failure goes through onFailed
                    // instead.
                    callback.onSuccess(true);
                }else{
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    @Override
    public void sendBindVoiceCode(String areaCode, String mobile, final SendCodeCallback callback) {
        // Voice counterpart of sendBindVerifyCode, with the same area code and mobile params.
        String url = "/member/action/v2/send_bind_voice_code";
        Map<String,String> params = new HashMap<>();
        params.put("area_code", areaCode);
        params.put("mobile", mobile);

        client.post(url, params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if(response.isSuccess()){
                    callback.onSuccess();
                }else{
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

}
