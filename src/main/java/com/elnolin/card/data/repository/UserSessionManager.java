/*
 * Keeps the signed-in user in memory: it loads the user lazily from UserCache and writes changes
 * through LocalCache. Many getters are aliases, and every id-style getter returns the user id, or
 * an empty string when no user is cached. Invoice calls go through whatever
 * InvoiceForwarder.getInstance returns, fetched again on each call. Ending the session nulls the
 * in-memory user and asks LocalCache to log out through a screen, or to clear only the stored user
 * when no screen can be reached.
 */
package com.elnolin.card.data.repository;

import android.app.Activity;
import android.text.TextUtils;

import com.elnolin.card.AppGlobals;
import com.elnolin.card.data.UserPrefs;

import com.elnolin.card.data.api.InvoiceApi;
import com.elnolin.card.data.api.InvoiceApiImpl;
import com.elnolin.card.data.api.LocalCache;
import com.elnolin.card.data.api.MemberApi;
import com.elnolin.card.data.entity.AbTag;
import com.elnolin.card.data.entity.AddressBean;
import com.elnolin.card.module.base.data.UserCache;
import com.elnolin.card.module.base.data.entity.UserBean;
import com.elnolin.card.module.error.HttpManager;
import com.elnolin.card.module.error.ResponseListener;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * The signed-in user: the session kept in LocalCache ("USER_PREF") plus every MemberApi call,
 * forwarded to the remote api.
 */
public class UserSessionManager implements MemberApi {

    /**
     * Static, so the cached user below outlives any one screen that asked for the manager.
     */
    private static UserSessionManager instance;

    /**
     * Stores the user and the AB tag and performs logout; reads of the user go through UserCache,
     * not through this field.
     */
    private final LocalCache local;
    /**
     * Target of every MemberApi override and of the renamed screen calls below.
     */
    private final MemberApi remote;
    /**
     * Null until the first getUser call; clearLoginInfo sets it back to null, so the next read
     * reloads from UserCache.
     */
    private UserBean user;
    /**
     * Held weakly, so binding the home screen does not keep it alive after it is destroyed; get()
     * may then return null.
     */
    private WeakReference<Activity> boundActivity;

    private UserSessionManager(LocalCache local, MemberApi remote) {
        this.local = local;
        this.remote = remote;
    }

    /**
     * The first call fixes local and remote; later calls return the same manager.
     */
    public static UserSessionManager getInstance(LocalCache local, MemberApi remote) {
        if (instance == null) {
            instance = new UserSessionManager(local, remote);
        }
        return instance;
    }

    // ---- session

    public UserBean getUser() {
        // Only a null field triggers the UserCache read, so while UserCache holds no user, every
        // call reads it again.
        if (user == null) {
            user = UserCache.getCachedUser();
        }
        return user;
    }

    /**
     * getCurrentUser, getUserBean, getUserInfo and getCurrentShop all just return getUser().
     */
    public UserBean getCurrentUser() {
        return getUser();
    }

    public UserBean getUserBean() {
        return getUser();
    }

    public UserBean getUserInfo() {
        return getUser();
    }

    /** The order screens read the signed-in user here (its id goes with a re-accepted order). */
    public UserBean getCurrentShop() {
        return getUser();
    }

    public void refresh() {
        // Overwrites the in-memory user with whatever UserCache holds now, even null, whereas
        // getUser keeps a non-null copy without re-reading.
        user = UserCache.getCachedUser();
    }

    public void reset() {
        // Same as refresh; it touches neither LocalCache nor the remote api.
        refresh();
    }

    /** The older change-password screen: with the current password (change_pwd type 1). */
    public void changePassword(String oldPassword, String newPassword, BooleanResultCallback callback) {
        // This path sends no verify code, so verifyCode is the empty string and type is 1,
        // matching the full changePassword below.
        remote.changePassword("", oldPassword, newPassword, 1, callback);
    }

    public void saveUser(UserBean userBean) {
        // Memory is set before storage, so later getUser calls return this bean without a
        // UserCache read.
        user = userBean;
        local.saveUser(userBean);
    }

    public void setUser(UserBean userBean) {
        // setUser and updateUser both delegate to saveUser, so they also write through to local.
        saveUser(userBean);
    }

    public void updateUser(UserBean userBean) {
        saveUser(userBean);
    }

    public boolean isLoggedOut() {
        UserBean current = getUser();
        // A user with no id counts as logged out: a cached bean whose id is null or "" gives true,
        // just as no bean at all does.
        return current == null || TextUtils.isEmpty(current.getId());
    }

    public boolean needsLogin() {
        // Alias of isLoggedOut.
        return isLoggedOut();
    }

    public String getUserId() {
        UserBean current = getUser();
        // Empty string when no user is cached; a cached user with a null id still yields null
        // here.
        return current != null ? current.getId() : "";
    }

    public String getCustomerId() {
        // getCustomerId, getCustomerRegisterId, getUserKey, getRequestKey, getIndexSeed,
        // getSessionId, getDeviceId, getShopId and getTastePreference all return getUserId()
        // unchanged.
        return getUserId();
    }

    public String getCustomerRegisterId() {
        return getUserId();
    }

    /** The uid that request ids are built from (SignatureUtils.buildRequestId). */
    public String getUserKey() {
        return getUserId();
    }

    public String getRequestKey() {
        return getUserId();
    }

    public String getIndexSeed() {
        return getUserId();
    }

    public String getSessionId() {
        return getUserId();
    }

    public String getDeviceId() {
        return getUserId();
    }

    /** The customer id that the leaderboard menus are asked for. */
    public String getShopId() {
        return getUserId();
    }

    public String getTastePreference() {
        return getUserId();
    }

    public String getUserName() {
        UserBean current = getUser();
        // Empty string when no user is cached; getNickname returns the same value.
        return current != null ? current.getName() : "";
    }

    public String getNickname() {
        return getUserName();
    }

    public String getUnionId() {
        UserBean current = getUser();
        return current != null ? current.getUnionId() : "";
    }

    public String getToken() {
        UserBean current = getUser();
        // The cached user's token string, or the empty string when no user is cached.
        return current != null ? current.getTokenString() : "";
    }

    /** How the user signed in ("0" mobile, else the third-party type). */
    public String getLoginType() {
        UserBean current = getUser();
        // Checks both the user and its login type, so the result is never null: a missing user or
        // a null type gives "".
        return current != null && current.getLoginType() != null ? current.getLoginType() : "";
    }

    public AbTag getAbTag() {
        // The AB tag is read from and written to local on every call; this class keeps no copy of
        // it.
        return local.getAbTag();
    }

    public void setAbTag(AbTag abTag) {
        local.saveAbTag(abTag);
    }

    /** The city the hot-city list starts from: the located city. */
    public String getDefaultCity() {
        // Builds a new UserPrefs on the application context at each call rather than going through
        // local.
        return new UserPrefs(AppGlobals.getApplication()).getLocCity().get();
    }

    /** The home screen; the session ends through it when no screen is given. */
    public void bindActivity(Activity activity) {
        // Replaces any earlier binding; only the latest screen is kept.
        boundActivity = new WeakReference<>(activity);
    }

    /**
     * Ends the local session: user, last table, scan and feed settings, push alias, WeChat grant.
     */
    public void clearLoginInfo(Activity activity) {
        // Uses the given screen first, then the bound one if it is still alive, and null when
        // neither is available.
        Activity target = activity != null ? activity : boundActivity != null ? boundActivity.get() : null;
        // Nulled before storage is touched, so the next getUser call reloads from UserCache
        // instead of returning the old bean.
        user = null;
        // local.logout needs an Activity; when none can be reached, the code falls back to
        // local.clearUser.
        if (target != null) {
            local.logout(target);
        } else {
            local.clearUser();
        }
    }

    // ---- names the screens use for MemberApi calls

    public void loadUserCenter(UserCenterCallback callback) {
        // Methods in this section only rename MemberApi calls; for example, loadUserCenter is
        // remote.fetchUserCenter with the same callback.
        remote.fetchUserCenter(callback);
    }

    public void getUserTastePrefer(String userId, TastePreferCallback callback) {
        remote.fetchTastePrefer(userId, callback);
    }

    public void updateTastePrefer(String preferences, ChangeCallback callback) {
        remote.saveTastePrefer(preferences, callback);
    }

    public void getMemo(String entityId, String seatCode, int scene, MemoCallback callback) {
        remote.fetchMemoLabels(entityId, seatCode, scene, callback);
    }

    public void checkCustomerCount(String entityId, String orderId, String seatCode, String type, FillPeopleCallback callback) {
        remote.checkFillPeople(entityId, orderId, seatCode, type, callback);
    }

    public void getAliPayAuthInfo(AuthInfoCallback callback) {
        remote.fetchAuthInfo(callback);
    }

    public void submitWarrant(String type, String code, BindThirdPartyCallback callback) {
        remote.bindThirdParty(type, code, callback);
    }

    public void deleteAddress(String addressId, RemoveAddressCallback callback) {
        remote.removeAddress(addressId, callback);
    }

    public void saveInvoiceInfo(String invoiceTitle, String invoiceDuty, SuccessCallback callback) {
        remote.saveInvoiceDetail(invoiceTitle, invoiceDuty, callback);
    }

    public void updateSeatPeopleMemo(String entityId, String seatCode, String peopleCount, String memo, List<String> labels, ResponseListener listener) {
        remote.modifyPeopleMemo(entityId, seatCode, peopleCount, memo, labels, listener);
    }

    public void updatePeopleMemo(String entityId, String peopleCount, String memo, List<String> labels, ResponseListener listener) {
        remote.modifyPrecartPeopleMemo(entityId, peopleCount, memo, labels, listener);
    }

    // ---- invoices of the user's orders

    private InvoiceApi invoices() {
        // Looked up again on every invoice call: HttpManager backs InvoiceApiImpl, which
        // InvoiceForwarder.getInstance receives.
        return InvoiceForwarder.getInstance(InvoiceApiImpl.getInstance(HttpManager.getInstance()));
    }

    public void getTaxInfo(String entityId, String orderId, InvoiceApi.TaxCallback callback) {
        invoices().getTaxInfo(entityId, orderId, callback);
    }

    public void printPaperInvoice(String entityId, String orderId, String title, String seatCode, InvoiceApi.PrintCallback callback) {
        // The paper invoice maps to InvoiceApi.printInvoice; the electronic one below adds a phone
        // number and maps to printElectronInvoice.
        invoices().printInvoice(entityId, orderId, title, seatCode, callback);
    }

    public void printElectronicInvoice(String entityId, String orderId, String title, String seatCode, String phone, InvoiceApi.PrintCallback callback) {
        invoices().printElectronInvoice(entityId, orderId, title, seatCode, phone, callback);
    }

    // ---- MemberApi

    @Override
    public void verifyWarrant(WarrantCallback callback) {
        // Each override here passes its arguments and callback straight to remote; none of them
        // reads results or updates the cached user.
        remote.verifyWarrant(callback);
    }

    @Override
    public void fetchInvoiceDetail(InvoiceDetailCallback callback) {
        remote.fetchInvoiceDetail(callback);
    }

    @Override
    public void checkBindTimes(BindTimesCallback callback) {
        remote.checkBindTimes(callback);
    }

    @Override
    public void fetchAddressList(AddressListCallback callback) {
        remote.fetchAddressList(callback);
    }

    @Override
    public void fetchAuthInfo(AuthInfoCallback callback) {
        remote.fetchAuthInfo(callback);
    }

    @Override
    public void fetchSaveMoney(SaveMoneyCallback callback) {
        remote.fetchSaveMoney(callback);
    }

    @Override
    public void fetchShopList(ShopListCallback callback) {
        remote.fetchShopList(callback);
    }

    @Override
    public void fetchUserCenter(UserCenterCallback callback) {
        remote.fetchUserCenter(callback);
    }

    @Override
    public void logout(LogoutCallback callback) {
        // Only the remote call; the local session is ended separately, by clearLoginInfo.
        remote.logout(callback);
    }

    @Override
    public void fetchUserInfo(UserInfoCallback callback) {
        remote.fetchUserInfo(callback);
    }

    @Override
    public void saveAddress(AddressBean addressBean, String isDefault, AddressResponseCallback callback) {
        remote.saveAddress(addressBean, isDefault, callback);
    }

    @Override
    public void fetchTastePrefer(String userId, TastePreferCallback callback) {
        remote.fetchTastePrefer(userId, callback);
    }

    @Override
    public void removeAddress(String addressId, RemoveAddressCallback callback) {
        remote.removeAddress(addressId, callback);
    }

    @Override
    public void saveTastePrefer(String preferences, ChangeCallback callback) {
        remote.saveTastePrefer(preferences, callback);
    }

    @Override
    public void unbindThirdParty(String type, UnbindThirdPartyCallback listener) {
        remote.unbindThirdParty(type, listener);
    }

    @Override
    public void uploadImage(String path, StringCallback callback) {
        remote.uploadImage(path, callback);
    }

    @Override
    public void fetchMemoLabels(String entityId, String seatCode, int scene, MemoCallback callback) {
        remote.fetchMemoLabels(entityId, seatCode, scene, callback);
    }

    @Override
    public void thirdLogin(String type, String code, ThirdLoginCallback callback) {
        remote.thirdLogin(type, code, callback);
    }

    @Override
    public void bindThirdParty(String type, String code, BindThirdPartyCallback callback) {
        remote.bindThirdParty(type, code, callback);
    }

    @Override
    public void saveInvoiceDetail(String invoiceTitle, String invoiceDuty, SuccessCallback callback) {
        remote.saveInvoiceDetail(invoiceTitle, invoiceDuty, callback);
    }

    @Override
    public void changePwd(String oldPwd, String newPwd, CompleteCallback callback) {
        remote.changePwd(oldPwd, newPwd, callback);
    }

    @Override
    public void checkMobileRegistered(String areaCode, String mobile, ResponseCallback callback) {
        remote.checkMobileRegistered(areaCode, mobile, callback);
    }

    @Override
    public void sendBindVerifyCode(String areaCode, String mobile, SendCodeCallback callback) {
        remote.sendBindVerifyCode(areaCode, mobile, callback);
    }

    @Override
    public void changePassword(String verifyCode, String oldPassword, String newPassword, int type, BooleanResultCallback callback) {
        // The full form of the three-argument changePassword above, which fills in verifyCode and
        // type itself.
        remote.changePassword(verifyCode, oldPassword, newPassword, type, callback);
    }

    @Override
    public void checkVerifyCode(String areaCode, String verifyCode, String mobile, VerifyCodeCallback callback) {
        remote.checkVerifyCode(areaCode, verifyCode, mobile, callback);
    }

    @Override
    public void login(String areaCode, String mobile, String password, LoginCallback callback) {
        // The user from a successful login is not stored by this method; saveUser is what updates
        // the in-memory and local copies.
        remote.login(areaCode, mobile, password, callback);
    }

    @Override
    public void saveUserDate(String anniversaryDay, String anniversaryName, String birthday, SaveUserDateCallback callback) {
        remote.saveUserDate(anniversaryDay, anniversaryName, birthday, callback);
    }

    @Override
    public void updateUserInfo(String headImg, String nickName, String sex, UpdateUserInfoCallback callback) {
        remote.updateUserInfo(headImg, nickName, sex, callback);
    }

    @Override
    public void bindMobile(String code, String areaCode, String mobile, String type, UserBeanCallback callback) {
        remote.bindMobile(code, areaCode, mobile, type, callback);
    }

    @Override
    public void checkFillPeople(String entityId, String orderId, String seatCode, String type, FillPeopleCallback callback) {
        remote.checkFillPeople(entityId, orderId, seatCode, type, callback);
    }

    @Override
    public void signUp(String verifyCode, String areaCode, String mobile, String password, SignUpCallback callback) {
        remote.signUp(verifyCode, areaCode, mobile, password, callback);
    }

    @Override
    public void sendFeedback(String version, String name, String email, String sex, String birthDay, String backMemo, ProcessCallback callback) {
        remote.sendFeedback(version, name, email, sex, birthDay, backMemo, callback);
    }

    @Override
    public void modifyPeopleMemo(String entityId, String seatCode, String peopleCount, String memo, List<String> labels, ResponseListener listener) {
        remote.modifyPeopleMemo(entityId, seatCode, peopleCount, memo, labels, listener);
    }

    @Override
    public void modifyPrecartPeopleMemo(String entityId, String peopleCount, String memo, List<String> labels, ResponseListener listener) {
        remote.modifyPrecartPeopleMemo(entityId, peopleCount, memo, labels, listener);
    }

    @Override
    public void sendBindVoiceCode(String areaCode, String mobile, SendCodeCallback callback) {
        remote.sendBindVoiceCode(areaCode, mobile, callback);
    }

    @Override
    public void changeMobile(String areaCode, String mobile, String code, String type, UserBeanCallback callback) {
        remote.changeMobile(areaCode, mobile, code, type, callback);
    }
}
