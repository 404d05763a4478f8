/*
 * Runs the main screen: a home fragment in the container, a sliding side panel with the user's
 * profile and shortcuts, location tracking and push-message routing. onCreate applies the home
 * theme and starts location updates. It then either opens the guide, or registers the signed-in
 * user for push and prepares the bind dialog, before adding the home fragment and config
 * listeners. Bus events drive the rest: login enables the panel, profile events toggle it, logout
 * finishes the screen, an invalid token opens login and push events open the line-up history.
 * Location fixes are saved through dataRepository and rebroadcast as LocationEvent.
 */
package com.elnolin.card.presentation.home;

import android.app.ActionBar;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elnolin.card.AppServices;
import com.elnolin.card.CardApp;
import com.elnolin.card.R;
import com.elnolin.card.event.GenericEvent;
import com.elnolin.card.event.JpushEvent;
import com.elnolin.card.event.LocationEvent;
import com.elnolin.card.event.LoginSuccessEvent;
import com.elnolin.card.event.LogoutEvent;
import com.elnolin.card.event.TokenInvalidEvent;
import com.elnolin.card.event.UserProfileEvent;
import com.elnolin.card.data.BusProvider;
import com.elnolin.card.data.DataManager;
import com.elnolin.card.data.JpushMessager;
import com.elnolin.card.data.store.ConfigStore;
import com.elnolin.card.data.entity.UserBean;
import com.elnolin.card.presentation.common.BaseActivity;
import com.elnolin.card.presentation.common.widget.ResideLayout;
import com.elnolin.card.presentation.shop.coupon.CouponListActivity_;
import com.elnolin.card.presentation.user.AddressActivity_;
import com.elnolin.card.presentation.user.HistoryLineUpActivity_;
import com.elnolin.card.presentation.user.OrderActivity_;
import com.elnolin.card.presentation.user.SettingActivity_;
import com.elnolin.card.presentation.user.UserProfileActivity_;
import com.elnolin.card.utils.ImageUtils;
import com.elnolin.card.utils.ToastUtils;
import com.squareup.otto.Subscribe;

import org.json.JSONException;
import org.json.JSONObject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EActivity(R.layout.activity_home)
public class HomeActivity extends BaseActivity implements AMapLocationListener {

    /**
     * Set from the launching intent; when true, the guide is skipped even if shouldShowGuide()
     * asks for it.
     */
    @Extra
    boolean fromGuide;

    @App
    CardApp app;

    @Pref
    DataManager dataRepository;

    String userId;

    /**
     * Built by showBindDialog but shown or dismissed only by updateBindDialog; onStop clears it
     * when it is not attached.
     */
    private BindDialog bindDialog;

    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always shows the toast.
     */
    private long lastBackPressedTime;

    /**
     * Reloaded from AppServices in onCreate, refreshUser and onLoginSuccess; null means there is
     * no signed-in user.
     */
    private UserBean currentUser;

    private ConfigStore config;

    @ViewById(R.id.index_user_name)
    TextView userName;

    @ViewById(R.id.index_user_mobile)
    TextView userMobile;

    @ViewById(R.id.index_user_avatar)
    SimpleDraweeView userAvatar;

    @ViewById(R.id.my_line_up_indicator)
    ImageView lineUpIndicator;

    @ViewById(R.id.reside_layout)
    ResideLayout resideLayout;

    @ViewById(R.id.root_layout)
    FrameLayout rootLayout;

    private LocationManagerProxy locationManager = null;

    private Handler handler = new Handler();
    AMapLocation lastLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the theme applies when the window and views are first
        // created.
        setTheme(R.style.AppHomeTheme);

        super.onCreate(savedInstanceState);
        CardApp.setActive(true);
        setupActionBar();
        // 开启定位
        startLocation();

        currentUser = AppServices.getInstance().getCurrentUser();
        // When the guide opens, the user branch is skipped, so no push alias is set and bindDialog
        // stays null until updateBindDialog builds it.
        if (!fromGuide && AppServices.getInstance().shouldShowGuide()) {
            // 引导页
            GuideActivity_.intentBuilder(this).start();
        } else if (currentUser != null) {
                userId = currentUser.getId();
            // 注册推送的别名
            JPushInterface.setAlias((Context) this, userId, (TagAliasCallback) null);
            showBindDialog(currentUser);
        }

        // Runs only on a fresh start, because after recreation the fragment manager restores the
        // home fragment and adding it again would stack a second one.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().setCustomAnimations(R.anim.fragment_in, R.anim.fragment_out, R.anim.fragment_pop_in,
                    R.anim.fragment_pop_out).add(R.id.container, HomeFragments.builder().build()).commit();
        }

        // listen to config changes
        config = AppServices.getConfigStore();
        observeConfig();

        // configure the Umeng update agent
        com.umeng.update.l.a(false);

        // Together with observeConfig, this registers two separate listeners on the same config
        // store.
        config.addListener(new ConfigListener(this));
        // handle a push message passed in the launch intent
        Intent intent = getIntent();

        // Handles a push message carried by the launching intent; handleJpushMessage ignores a
        // null messager.
        if (intent != null) {
            JpushMessager jpushMessager = intent.getParcelableExtra("messager");
            handleJpushMessage(jpushMessager);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        updateBindDialog();

    }

    /**
     * Builds the dialog if needed, then shows it when the bind status equals 3003 and dismisses it
     * otherwise; nothing happens without a current user. Example: status 3003 with the dialog not
     * added calls show. Any other status, with the dialog added and visible, calls
     * dismissAllowingStateLoss, which does not fail after the state has been saved.
     */
    private void updateBindDialog() {
        if (currentUser != null) {
            if ("3003".equals(AppServices.getInstance().getBindStatus())) {
                if (bindDialog == null)
                    showBindDialog(currentUser);

                if (!bindDialog.isAdded()) {
                    bindDialog.show(getFragmentManager(), "bindDialog");
                }

            } else {
                if (bindDialog == null)
                    showBindDialog(currentUser);

                if (bindDialog.isAdded() && bindDialog.isVisible()) {
                    bindDialog.dismissAllowingStateLoss();
                }

            }

        }
    }

    /**
     * Only builds the dialog from the user's WeChat fields and stores it, leaving showing to
     * updateBindDialog. Back and outside touches cannot cancel it.
     */
    private void showBindDialog(@android.support.annotation.x UserBean userBean) {
        bindDialog = BindDialogs.builder().setUnionId(userBean.getUnionId())
                .setNickName(userBean.getWeChatNickName()).setHeadUrl(userBean.getWeChatHeadUrl()).setSex(String.valueOf(userBean.getWeChatSex()))
                .setStyle(2).setCancelable(false).setOutsideCancelable(false)
                .build();
    }

    private void observeConfig() {
        config.addListener(new ConfigRefreshListener(this));
    }

    /**
     * Runs after the views are bound. A missing user or an empty id disables the side panel, and
     * onLoginSuccess enables it again.
     */
    @AfterViews
    void initPanel() {
        refreshUser();

        if (currentUser == null || TextUtils.isEmpty(currentUser.getId())) {
            resideLayout.panelEnabled = false;
        }

        resideLayout.setParallaxDistance(0);
        resideLayout.setPanelSlideListener(new ResidePanelSlideListener(this));
    }

    @Subscribe
    public void onLoginSuccess(LoginSuccessEvent event) {
        currentUser = AppServices.getInstance().getCurrentUser();
        if (currentUser != null) {
            resideLayout.panelEnabled = true;
        }

    }

    final void refreshUser() {

        currentUser = AppServices.getInstance().getCurrentUser();
        if (currentUser != null) {

            // Without a current user, the name and avatar views keep their previous content.
            userName.setText(currentUser.getName());
            userAvatar.setImageURI(ImageUtils.toUri(currentUser.getAvatarUrl()));

        }
    }

    // Setup the action bar
    private void setupActionBar() {
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            // 自定义ActionBar
            actionBar.setCustomView(R.layout.actionbar_normal);
            actionBar.setDisplayHomeAsUpEnabled(false);
            // 使自定义的普通View能显示
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

            setActionBarTitle(getString(R.string.tab_life));

            setLeftAction(null, null, null);

        }
    }

    // ///////////////////////////////////////////////////////////
    // 侧边栏点击事件
    // ///////////////////////////////////////////////////////////

    @Subscribe
    public void onEvent(GenericEvent event) {
        if (event != null) {
            // Shows the line-up indicator when the event asks for visibility and removes it from
            // the layout otherwise.
            lineUpIndicator.setVisibility(event.isVisible() ? View.VISIBLE : View.GONE);
        }
    }

    @Click(R.id.index_user_info)
    void onProfileClick() {
        UserProfileActivity_.intentBuilder(this).start();
    }

    @Click(R.id.my_address)
    void onAddressClick() {
        // Requires a non-null currentUser.
        AddressActivity_.intentFor(this).setUid(currentUser.getId()).start();
    }

    @Click(R.id.my_line_up)
    void onLineUpClick() {
        HistoryLineUpActivity_.builder(this).setPhone(currentUser.getMobile()).start();
    }

    @Click(R.id.my_coupons)
    void onCouponClick() {
        CouponListActivity_.intentBuilder(this).setMyList(true).start();
    }

    @Click(R.id.my_orders)
    void onOrderClick() {
        OrderActivity_.builder(this).setUid(currentUser.getId()).start();
    }

    @Click(R.id.my_settings)
    void onSettingClick() {
        SettingActivity_.intentBuilder(this).start();
    }

    // ///////////////////////////////////////////////////////////
    // 消息事件
    // ///////////////////////////////////////////////////////////
    @Subscribe
    public void OnReceiveLogoutEvent(LogoutEvent event) {
        // Logging out closes the home screen, and finish() also marks the app inactive.
        finish();
    }

    @Subscribe
    public void onJpushEvent(JpushEvent event) {
        if (event != null) {
            handleJpushMessage(event.getMessager());
        }
    }

    // ///////////////////////////////////////////////////////////
    // 关于折叠事件
    // ///////////////////////////////////////////////////////////

    @Subscribe
    public void onUserProfileEvent(UserProfileEvent event) {
        // Toggles the side panel each time the event arrives.
        if (resideLayout != null) {
            if (resideLayout.isOpen()) {
                resideLayout.close();
            } else {
                resideLayout.open();
            }
        }
    }

    @Subscribe
    public void onTokenInvalid(TokenInvalidEvent event) {
        // Logs out first, then opens the login screen; this activity is not finished here.
        AppServices.getInstance().logout();
        LoginActivity_.intentBuilder(this).start();
    }

    private void handleJpushMessage(JpushMessager msg) {
        if (msg != null) {
            int messageType = msg.getMessage().getType();
            // Types 23, 24 and 25 open the single-shop line-up history; other types are ignored.
            // The data must be JSON with both entityId and shopName, though only entityId is
            // passed on; malformed JSON is only logged. Nothing opens without a current user.
            if (currentUser != null && (messageType == 23 || messageType == 24 || messageType == 25)) {
                // 取出data 里面的entityId
                String data = msg.getMessage().getData();
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.has("entityId") && jsonObject.has("shopName")) {
                        String entityId = jsonObject.getString("entityId");
                        // Example: data {"entityId":"42","shopName":"X"} starts the history with
                        // entity id 42 and the user's mobile, while data lacking shopName starts
                        // nothing.
                        HistoryLineUpActivity_.builder(this).setPhone(currentUser.getMobile()).setSingleShop(true).setIsSetResult(true)
                                .setEntityId(entityId).start();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (null != amapLocation) {

            // Records each non-null fix here; the platform Location callback below is empty, so
            // only AMap fixes are stored and broadcast.
            lastLocation = amapLocation;
            Double latitude = amapLocation.getLatitude();
            Double longitude = amapLocation.getLongitude();
            Bundle bundle = amapLocation.getExtras();
            if (bundle != null) {
                String adCode = bundle.getString("citycode");
                String address = bundle.getString("desc");

            }
            // 保存定位结果
            dataRepository.request().forNearby().a(String.valueOf(latitude)).and().a(String.valueOf(longitude)).withCity()
                    .a(amapLocation.getCity()).execute();

            // 分发事件
            BusProvider.getInstance().post(new LocationEvent(String.valueOf(latitude), String.valueOf(longitude), amapLocation.getCity()));

        }
    }

    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    /**
     * 开始定位
     */
    public void startLocation() {
        // Requests updates from the lbs provider, with GPS enabled, a 2000 ms minimum interval and
        // a 15 m minimum distance. It also schedules LocationTimeoutTask on handler 12000 ms
        // later.
        locationManager = LocationManagerProxy.getInstance(this);
        locationManager.setGpsEnable(true);
        locationManager.requestLocationData("lbs", 2000L, 15.0F, this);
        handler.postDelayed(new LocationTimeoutTask(this), 12000L);
    }

    /**
     * 停止定位
     */
    final void stopLocation() {
        // Unsubscribes this listener before destroying the proxy. The field is nulled either way,
        // so a second call only sets null again.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
            locationManager.destory();
        }
        locationManager = null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Location updates stop whenever the activity leaves the foreground.
        stopLocation();

    }

    @Override
    protected void onStop() {
        // Drops the dialog reference when it is not attached; updateBindDialog rebuilds it on the next resume.
        if (bindDialog != null && !bindDialog.isAdded()) {
            bindDialog = null;
        }
        super.onStop();
    }

    @Override
    public void finish() {
        // Pairs with setActive(true) in onCreate, so the app is flagged inactive whenever this
        // screen closes through finish().
        CardApp.setActive(false);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Removes every pending callback, including the LocationTimeoutTask posted by
        // startLocation.
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
        android.os.Process.killProcess(android.os.Process.myPid());
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        // Back first closes an open side panel. Next it lets a BackAwareFragment in the container
        // consume the press, and only then applies the double-press exit.
        if (resideLayout.isOpen()) {
            resideLayout.close();
        } else {
            Fragment tabFragment = getFragmentManager().findFragmentById(R.id.container);
            if (tabFragment != null && tabFragment instanceof BackAwareFragment && ((BackAwareFragment) tabFragment).canHandleBack()) {
                ((BackAwareFragment) tabFragment).handleBack();
            } else {
                // 退出逻辑
                if (currentTime - lastBackPressedTime > 3 * 1000) {
                    lastBackPressedTime = currentTime;
                    ToastUtils.show(this, "再按返回键一次退出示例点餐");
                } else {
                    // 退出app
                    finish();
                }
            }

        }

    }

}
