/*
 * Runs the in-store ordering flow: it reads the entry extras, loads the store config for the
 * entity id, and then picks a first screen to swap into R.id.container. That screen is one of shop
 * info, menu, cart, ordered list, QR guide or customer-count form. The scanned QrResult and the
 * config flags are kept as fields and read through public getters, and getOrderType (the scan
 * type, or 2 with no scan) drives isDineIn and the prepay checks. Later moves come from new
 * intents, bus events, activity results and back presses, and nearly all of them go through
 * navigateTo and createFragmentForTag. readIntentExtras must run before loadStoreConfig, because
 * the request needs entityId or the scan's entity id.
 */
package com.elnolin.card.presentation.shop;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.facebook.network.connectionclass.ConnectionClassManager;
import com.facebook.network.connectionclass.ConnectionQuality;
import com.facebook.network.connectionclass.DeviceBandwidthSampler;
import com.orhanobut.logger.Logger;
import com.squareup.otto.Subscribe;
import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.api.ApiService;
import com.elnolin.card.data.api.CartApi;
import com.elnolin.card.data.api.MemberApi;
import com.elnolin.card.data.entity.AbTag;
import com.elnolin.card.data.entity.PeopleMemoBean;
import com.elnolin.card.data.entity.StoreConfig;
import com.elnolin.card.data.entity.carts.CartBriefInfo;
import com.elnolin.card.data.entity.order.CartCountVo;
import com.elnolin.card.data.entity.order.QrResult;
import com.elnolin.card.data.entity.order.ScanBeanVo;
import com.elnolin.card.data.repository.UserConfigStore;
import com.elnolin.card.data.repository.UserSessionManager;
import com.elnolin.card.event.CartNaviEvent;
import com.elnolin.card.event.CartRefreshEvent;
import com.elnolin.card.event.ExchangeSuccessEvent;
import com.elnolin.card.library.router.annotation.Route;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseActivity;
import com.elnolin.card.module.base.utils.ToastUtils;
import com.elnolin.card.module.error.ApiResponse;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.module.error.ResponseListener;
import com.elnolin.card.presentation.home.shopinfo.ShopInfoFragment;
import com.elnolin.card.presentation.shop.carts.CloudCartsFragment;
import com.elnolin.card.presentation.shop.lineup.LogoToast;
import com.elnolin.card.presentation.shop.order.OrderCompleteActivity;
import com.elnolin.card.presentation.shop.takeout.ReceivedTakeOrderFragment;
import com.elnolin.card.presentation.user.lineup.HistoryLineUpActivity;

import java.util.List;

@LayoutId(layoutId = R.layout.activity_feed_setting)
@Route(value = "CartRootActivity")
public class CartRootActivity extends BaseActivity {
    /**
     * Keys used only in the saved-instance bundle. Only entity id, initial tag and the takeout
     * flag survive recreation, and the takeout flag is stored as a string.
     */
    private static final String BUNDLE_ENTITY_ID_KEY = "bundle_entity_id";
    private static final String BUNDLE_INITIAL_TAG_KEY = "bundle_initial_tag";
    private static final String BUNDLE_CARD_ID_KEY = "bundle_card_id";
    /**
     * Public intent extra keys, read back by readIntentExtras; start writes the entity id, takeout
     * and initial tag ones.
     */
    public static final String ENTITY_ID_EXTRA = "entityId";
    public static final String SEAT_CODE_EXTRA = "seatCode";
    public static final String INITIAL_TAG_EXTRA = "initialTag";
    public static final String IS_SCAN_QRCODE_EXTRA = "isScanQrcode";
    public static final String QR_RESULT_EXTRA = "qrResult";
    public static final String IS_FROM_MESSAGE_EXTRA = "isFromMessage";
    public static final String IS_TAKEOUT_EXTRA = "isTakeout";
    /**
     * Used three ways: as a fallback takeout extra in readIntentExtras, as the takeout extra in
     * onNewIntent, and as the saved-state key in onSaveInstanceState.
     */
    public static final String BUNDLE_TAKE_OUT_KEY = "bundle_take_out";
    /**
     * RESULT_NAVIGATE serves both as a request code and as a result code in onActivityResult;
     * REQUEST_ORDER_RESULT is only matched as a request code.
     */
    public static final int RESULT_NAVIGATE = 1;
    public static final int RESULT_COMPLETE_ORDER = 2;
    public static final int RESULT_SPARE_THREE = 3;
    public static final int REQUEST_ORDER_RESULT = 4;
    private static final String QR_GUIDE_FRAGMENT_TAG = "qrGuideFragment";
    /**
     * Result code for REQUEST_ORDER_RESULT that refreshes the cloud carts instead of navigating.
     */
    public static final int RESULT_REFRESH_CLOUD_CARTS = 100;
    /**
     * Boolean extras checked by onNewIntent; when several are true, only the first one in its
     * check order acts.
     */
    public static String ENTER_CART_EXTRA = "enterCart";
    public static String ENTER_MENU_EXTRA = "enterMenu";
    public static String ENTER_SHOP_EXTRA = "enterShop";
    public static String ENTER_RECEIVED_ORDER_EXTRA = "enter_received_order";
    public static String NEARBY_ENTER_SHOP_EXTRA = "nearbyEnterShop";
    private UserConfigStore storeRepository;
    private UserSessionManager cartService;

    String entityId;

    String seatCode;
    String initialTag;
    boolean isScanQrcode;
    QrResult qrResult;
    boolean isFromMessage;
    boolean isTakeout;
    String queueCode;
    /**
     * Starts as a copy of isScanQrcode and can be cleared by clearScanPending, while isScanQrcode
     * keeps the entry value.
     */
    private boolean scanPending;

    /**
     * Filled only by a successful store config load, so these flags read false until then.
     */
    private boolean prepayShopEnabled;
    private boolean prepayTableEnabled;
    private boolean cardPaySupported;
    private boolean memoDisplayed;
    /**
     * Reads true until a config arrives.
     */
    private boolean priceStatisticDisplayed = true;
    /**
     * 网速检测
     */
    private ConnectionClassManager connectionClassManager;
    /**
     * The sampler is started before the config request and stopped in both of its callbacks.
     */
    private DeviceBandwidthSampler bandwidthSampler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras must be read first, because loadStoreConfig below reads entityId and qrResult.
        readIntentExtras();
        storeRepository = RepositoryFactory.createUserConfigStore();
        cartService = RepositoryFactory.getUserSession();
        connectionClassManager = ConnectionClassManager.getInstance();
        bandwidthSampler = DeviceBandwidthSampler.getInstance();
        //每次进店将提示清理
        RepositoryFactory.createUserConfigStore().setTipShown(false);
        RepositoryFactory.createUserConfigStore().setPeopleMemo((PeopleMemoBean) null);
        // Starts the async config request; the first screen is only chosen in its success
        // callback.
        loadStoreConfig();
        registerTagListener();
        // Captured before the saved-state block, so recreation keeps the intent's scan flag.
        scanPending = isScanQrcode;
        // These values replace the intent values after loadStoreConfig has already been called, so
        // the request uses the intent's entity id while routing in its callback sees the restored
        // ones. A missing tag falls back to "naviShopFragment", and a missing takeout string
        // parses to false.
        if (savedInstanceState != null) {
            entityId = savedInstanceState.getString(BUNDLE_ENTITY_ID_KEY);
            initialTag = savedInstanceState.getString(BUNDLE_INITIAL_TAG_KEY, "naviShopFragment");
            isTakeout = Boolean.valueOf(savedInstanceState.getString(BUNDLE_TAKE_OUT_KEY));
        }
    }

    private void readIntentExtras() {
        // Each field is set only when its key is present; an absent key leaves the field's default
        // (null or false).
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey(ENTITY_ID_EXTRA)) {
                entityId = extras.getString(ENTITY_ID_EXTRA);
            }
            if (extras.containsKey(SEAT_CODE_EXTRA)) {
                seatCode = extras.getString(SEAT_CODE_EXTRA);
            }
            if (extras.containsKey(INITIAL_TAG_EXTRA)) {
                initialTag = extras.getString(INITIAL_TAG_EXTRA);
            }
            if (extras.containsKey(IS_SCAN_QRCODE_EXTRA)) {
                isScanQrcode = extras.getBoolean(IS_SCAN_QRCODE_EXTRA);
            }
            if (extras.containsKey(QR_RESULT_EXTRA)) {
                qrResult = (QrResult) extras.getSerializable(QR_RESULT_EXTRA);
            }
            if (extras.containsKey(IS_FROM_MESSAGE_EXTRA)) {
                isFromMessage = extras.getBoolean(IS_FROM_MESSAGE_EXTRA);
            }
            // IS_TAKEOUT_EXTRA wins when both takeout keys are present.
            if (extras.containsKey(IS_TAKEOUT_EXTRA)) {
                isTakeout = extras.getBoolean(IS_TAKEOUT_EXTRA);
            } else if (extras.containsKey(BUNDLE_TAKE_OUT_KEY)) {
                isTakeout = extras.getBoolean(BUNDLE_TAKE_OUT_KEY);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString(BUNDLE_ENTITY_ID_KEY, entityId);
        outState.putString(BUNDLE_INITIAL_TAG_KEY, initialTag);
        // Saved as a string and parsed back with Boolean.valueOf in onCreate.
        outState.putString(BUNDLE_TAKE_OUT_KEY, String.valueOf(isTakeout));
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls see this one.
        setIntent(intent);
        if (intent.getBooleanExtra(ENTER_SHOP_EXTRA, false)) {
            //跳转到店铺信息页
            navigateTo("naviShopFragment");
        } else if (intent.getBooleanExtra(ENTER_RECEIVED_ORDER_EXTRA, false)) {
            //跳转到已点订单页面
            isTakeout = intent.getBooleanExtra(BUNDLE_TAKE_OUT_KEY, false);
            navigateTo("naviOrderedFragment");
        } else if (intent.getBooleanExtra(ENTER_CART_EXTRA, false)) {
            //跳转购物车
            navigateTo("naviCartFragment");
        } else if (intent.getBooleanExtra(ENTER_MENU_EXTRA, false)) {
            //跳转MenuFragment
            isTakeout = intent.getBooleanExtra(BUNDLE_TAKE_OUT_KEY, false);
            navigateTo("naviMenuFragment");
        } else if (intent.getBooleanExtra(NEARBY_ENTER_SHOP_EXTRA, false)) {
            // Swaps in a new entity id and replaces the container directly, skipping navigateTo's
            // existing-tag check. A shop fragment already on screen is therefore rebuilt for the
            // new entity.
            entityId = intent.getStringExtra(ENTITY_ID_EXTRA);
            getFragmentManager().beginTransaction().replace(R.id.container, createFragmentForTag("naviShopFragment"), "naviShopFragment").commitAllowingStateLoss();
        }
    }

    private void registerTagListener() {
        // The AB tag goes to the user session; a failure is only logged and does not block
        // routing.
        RepositoryFactory.createCartStore().getAbTag(new CartApi.AbTagCallback() {
            @Override
            public void onSuccess(AbTag abTag) {
                RepositoryFactory.getUserSession().setAbTag(abTag);
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                // A null error info is ignored silently.
                if (errorInfo != null) {
                    Logger.e("body " + errorInfo.getMessage());
                }

            }
        });
    }

    /**
     * Chooses the first screen once config is loaded. With a scan, the scan type decides: 0, 1 and
     * -2 go to the customer count, QR guide or menu; 2 goes to the customer count, QR guide or
     * shop; 3 goes to the queue history and finishes; 4 goes to the menu; any other type shows
     * nothing. Without a scan, a non-empty entityId goes to menu (takeout), shop, or a server
     * customer-count check first.
     */
    private void routeAfterStoreLoaded() {
        if (qrResult != null && qrResult.getScanBeanVo() != null) {
            ScanBeanVo scanBeanVo = qrResult.getScanBeanVo();
            // A scan without an entity id is marked invalid and saved before the activity closes.
            if (TextUtils.isEmpty(scanBeanVo.getEntityId())) {
                qrResult.setInvalid(true);
                RepositoryFactory.createUserConfigStore().saveQrResult(qrResult);
                LogoToast.showLogoToast(this, MenuLogoDialog.DialogType.CRY, getString(R.string.order_complete));
                finish();
                return;
            } else if (scanBeanVo.getType() == 1 || scanBeanVo.getType() == 0 || scanBeanVo.getType() == -2) {
                // The people-count form is shown only for type 0; types 1 and -2 ignore
                // isSetPeople.
                if (qrResult.isSetPeople() && scanBeanVo.getType() == 0) {
                    showCustomerCount(initialTag);
                    return;
                } else {
                    //当扫码已有订单，需要进入二维码引导页
                    CartCountVo cartCountVo = qrResult.getCartCountVo();
                    // Any one of the five counts being positive is enough; for example, orderCount
                    // 0 with totalCount 3 still opens the QR guide.
                    if (cartCountVo != null && (cartCountVo.getOrderCount() > 0 || cartCountVo.getWaiterOderCount() > 0 || cartCountVo.getCartKindCount() > 0 || cartCountVo.getOrderKindCount() > 0 || cartCountVo.getTotalCount() > 0)) {
                        navigateTo(QR_GUIDE_FRAGMENT_TAG);
                    } else {
                        navigateTo(TextUtils.isEmpty(initialTag) ? "naviMenuFragment" : initialTag);
                    }
                }
            } else if (scanBeanVo.getType() == 3) {
                // Always true here, since an empty entity id already returned above.
                if (!TextUtils.isEmpty(scanBeanVo.getEntityId())) {
                    HistoryLineUpActivity.start(this, null, scanBeanVo.getEntityId(), scanBeanVo.getQueueNo(), true, true, false, false, 0);
                    finish();
                }
            } else if (scanBeanVo.getType() == 2) {
                if (qrResult.isSetPeople()) {
                    showCustomerCount(initialTag);
                } else if (hasCartCount(qrResult.getCartTypes())) {
                    navigateTo(QR_GUIDE_FRAGMENT_TAG);
                } else {
                    navigateTo(TextUtils.isEmpty(initialTag) ? "naviShopFragment" : initialTag);
                }
            } else if (scanBeanVo.getType() == 4) {
                navigateTo(TextUtils.isEmpty(initialTag) ? "naviMenuFragment" : initialTag);
            }
        } else if (!TextUtils.isEmpty(entityId)) {
            if (isTakeout) {
                navigateTo(TextUtils.isEmpty(initialTag) ? "naviMenuFragment" : initialTag);
                return;
            }
            // An empty tag is treated as the shop tag and written back to initialTag; any other
            // tag needs the customer-count check first.
            if (TextUtils.isEmpty(initialTag) || initialTag.equals("naviShopFragment")) {
                if (TextUtils.isEmpty(initialTag)) {
                    initialTag = "naviShopFragment";
                }
                navigateTo(initialTag);
            } else {
                submitCartAndNavigate(initialTag);
            }
        }
    }

    /**
     * Only the first entry with code 2 decides. For example, [{code 1, count 5}, {code 2, count
     * 0}] returns false. Null, an empty list, or no code-2 entry also returns false.
     */
    private boolean hasCartCount(List<CartBriefInfo> cartTypes) {
        if (cartTypes == null || cartTypes.size() < 1) {
            return false;
        }
        for (CartBriefInfo cartBriefInfo : cartTypes) {
            if (cartBriefInfo.getCode() != 2) {
                continue;
            }
            return cartBriefInfo.getCount() > 0;
        }
        return false;
    }

    public void submitCartAndNavigate(final String tag) {
        // The order type is sent as a string; for example, 2 becomes "2".
        cartService.checkCustomerCount(entityId, queueCode, seatCode, getOrderType() + "", new MemberApi.FillPeopleCallback() {
            @Override
            public void onSuccess(boolean success) {
                removePrevDialog();
                // The server answer decides: false goes to the tag (or the menu when the tag is
                // empty), and true shows the customer-count form with that tag.
                if (!success) {
                    navigateTo(TextUtils.isEmpty(tag) ? "naviMenuFragment" : tag);
                } else if (success) {
                    showCustomerCount(tag);
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                removePrevDialog();
                if (errorInfo != null) {
                    Logger.e("body " + errorInfo.getMessage());
                }
                // Any failure closes the activity after the toast.
                ToastUtils.show(getString(R.string.please_try_again_later));
                finish();
            }
        });
    }

    private void showCustomerCount(String tag) {
        // The replace is skipped once the activity is no longer active. It is committed allowing
        // state loss because it is reached from async callbacks.
        if (isActive()) {
            CustomerCountFragment fragment = CustomerCountFragment.newInstance(entityId, seatCode, queueCode,
                    qrResult, tag, true, isTakeout(), getCartRouteType());
            getFragmentManager().beginTransaction().replace(R.id.container, fragment, "customerCountFragment").commitAllowingStateLoss();

        }
    }

    private int getCartRouteType() {
        // Returns 3 for takeout, 1 for dine-in, and 2 otherwise; for example, a non-takeout type 4
        // scan yields 2.
        return isTakeout ? 3 : isDineIn() ? 1 : 2;
    }

    private void loadStoreConfig() {
        // Falls back to the scan's entity id and stores it in entityId. With neither, no request
        // is made and no screen is chosen.
        if (TextUtils.isEmpty(entityId)) {
            if (qrResult == null || qrResult.getScanBeanVo() == null) {
                return;
            }
            entityId = qrResult.getScanBeanVo().getEntityId();
            if (entityId == null) {
                return;
            }
        }

        showBaseLoadingProgressDialog();
        bandwidthSampler.startSampling();
        storeRepository.getStoreConfig(entityId, new ApiService.StoreConfigCallback() {
            @Override
            public void onStoreConfigLoaded(StoreConfig storeConfig) {
                removePrevDialog();
                bandwidthSampler.stopSampling();
                connectionClassManager.getCurrentBandwidthQuality();
                connectionClassManager.getDownloadKBitsPerSecond();
                // The server sends 1 for enabled.
                prepayShopEnabled = storeConfig.getIsPrepayShopEnabled() == 1;
                prepayTableEnabled = storeConfig.getIsPrepayTableEnabled() == 1;
                cardPaySupported = storeConfig.getIsSupportCardPay() == 1;
                /**
                 * 服务端取值与业务含义相反,故取反
                 */
                priceStatisticDisplayed = storeConfig.getIsDisplayPriceStatistic() == 0;
                // Inverted in the same way as the price statistic above: 0 means the memo is
                // displayed.
                memoDisplayed = storeConfig.getIsDisplayMeemo() == 0;
                // Routing runs only after the flags above are set, since isDineIn and the
                // fragments depend on them.
                routeAfterStoreLoaded();
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                // The dialog is removed after a 100 ms delay rather than at once.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 延迟隐藏dialog
                        removePrevDialog();
                    }
                }, 100);
                bandwidthSampler.stopSampling();
                String message = "";
                if (errorInfo != null) {
                    // Code -99 shows the network message and code 1009 shows the server's message.
                    // Anything else, or an empty message, falls back to the default error text.
                    switch (errorInfo.getCode()) {
                        case -99:
                            message = getString(R.string.network_error_info);
                            break;
                        case 1009:
                            message = errorInfo.getMessage();
                            break;
                        default:
                            break;
                    }
                }
                ToastUtils.show(TextUtils.isEmpty(message) ? getString(R.string.error_default) : message);
                finish();
            }
        });
    }

    private Fragment createQrGuideFragment(@Nullable CartCountVo cartCount, @Nullable CartBriefInfo cartTypeInfo) {
        // A missing cart count or code-2 cart type is passed as zero counts.
        return QrGuideFragment.newInstance(isDineIn(),
                cartCount == null ? 0 : cartCount.getTotalCount(),
                cartCount == null ? 0 : cartCount.getOrderKindCount(),
                cartTypeInfo == null ? 0 : cartTypeInfo.getCount());
    }

    private Fragment createShopInfoFragment(@NonNull ScanBeanVo entityBean) {
        // The bean is not used; the shop screen takes the entityId field.
        return ShopInfoFragment.newInstance(entityId);
    }

    private Fragment createMenuFragment(@NonNull ScanBeanVo entityBean) {
        // createFragmentForTag always supplies a bean, so the multi-argument factory is used from
        // there. A bean built without a scan carries only the entity id.
        if (entityBean == null) {
            return MenuFragment.newInstance(entityId);
        }
        return MenuFragment.newInstanceMulti(entityBean.getEntityId(), entityBean.getSeatCode(), entityBean.getOrderId(), isDineIn());
    }

    private Fragment createReceivedOrderFragment(@NonNull ScanBeanVo entityBean) {
        if (entityBean == null) {
            // The takeout flag picks between the takeout and the regular ordered-list fragment;
            // only the message-entry flag and dine-in state are passed through from this activity.
            return isTakeout ? ReceivedTakeOrderFragment.newInstance(entityId, false, "", "", false, "") : ReceivedOrderFragment.newInstance(entityId);
        } else {
            return isTakeout ? ReceivedTakeOrderFragment.newInstance(entityBean.getEntityId(), isDineIn(), entityBean.getOrderId(), entityBean.getSeatCode(), isFromMessage, entityBean.getShopName()) : ReceivedOrderFragment.newInstanceWithArgs(entityBean.getEntityId(),
                    entityBean.getSeatCode(), entityBean.getOrderId(), isDineIn(), entityBean.getShopName(), isFromMessage);
        }
    }


    public QrResult getQrResult() {
        return qrResult;
    }

    private Fragment createCloudCartsFragment(@NonNull ScanBeanVo entityBean) {
        // The entity-only factory is used only for a null bean.
        return entityBean == null ? CloudCartsFragment.newInstanceForEntity(entityId) :
                CloudCartsFragment.newInstance(entityBean.getEntityId(), entityBean.getSeatCode(),
                        entityBean.getOrderId(), isDineIn());
    }

    private boolean isDineIn() {
        // Because && binds tighter than ||, types 1 and 0 are always dine-in, while -2 counts only
        // when neither prepay flag is set. For example, type -2 with shop prepay enabled returns
        // false, and with no scan the type is 2, so this returns false.
        return getOrderType() == 1 || getOrderType() == 0
                || getOrderType() == -2 && !prepayShopEnabled && !prepayTableEnabled;
    }

    public void navigateTo(String tag) {
        if (isActive()) {
            hideAbTipView();
            Fragment fragment = createFragmentForTag(tag);
            // Does nothing if a fragment with this tag is already added, so navigating to the
            // current screen is a no-op.
            if (getFragmentManager().findFragmentByTag(tag) == null && fragment != null && isActive()) {

                getFragmentManager().beginTransaction().replace(R.id.container, fragment, tag).commitAllowingStateLoss();
            }
        }

    }

    private Fragment createFragmentForTag(String tag) {
        ScanBeanVo entityBean = null;
        CartBriefInfo cartTypeInfo = null;
        CartCountVo cartCount = null;
        // Collects the scan bean, the cart counts and the first cart type with code 2 to feed the
        // factory methods.
        if (qrResult != null) {
            entityBean = qrResult.getScanBeanVo();
            cartCount = qrResult.getCartCountVo();
            if (cartCount != null && !TextUtils.isEmpty(cartCount.getOrderId())) {
                // Writes the order id into the bean held by qrResult, so later calls and
                // getQrResult see it.
                entityBean.setOrderId(cartCount.getOrderId());
            }
            if (qrResult.getCartTypes() != null) {
                for (CartBriefInfo cartTypes : qrResult.getCartTypes()) {
                    if (cartTypes.getCode() == 2) {
                        cartTypeInfo = cartTypes;
                        break;
                    }
                }
            }
        }
        // Without a scan, a bare bean carrying only entityId stands in.
        if (entityBean == null) {
            entityBean = new ScanBeanVo();
            entityBean.setEntityId(entityId);
        }
        Fragment fragment;
        switch (tag) {
            case "naviShopFragment":
                fragment = createShopInfoFragment(entityBean);
                break;
            case "naviMenuFragment":
                fragment = createMenuFragment(entityBean);
                break;
            case "naviCartFragment":
                fragment = createCloudCartsFragment(entityBean);
                break;
            case "naviOrderedFragment":
                fragment = createReceivedOrderFragment(entityBean);
                break;
            // QR_GUIDE_FRAGMENT_TAG and every unrecognised tag land here.
            default:
                fragment = createQrGuideFragment(cartCount, cartTypeInfo);
                break;
        }
        return fragment;
    }

    public CartRootActivity setTakeout(boolean takeout) {
        // Only sets the flag; the current fragment is not rebuilt.
        isTakeout = takeout;
        return this;
    }

    @Subscribe
    public void onCartNaviEvent(CartNaviEvent naviEvent) {
        ScanBeanVo bean = null;
        if (qrResult != null) {
            bean = qrResult.getScanBeanVo();
        }
        if (naviEvent != null) {
            // Menu requests from a scan whose type is not 2 or 3 go through the seat-status check
            // first; every other tag navigates directly.
            if (naviEvent.getTag().equals("naviMenuFragment") && bean != null && bean.getType() != 2 && bean.getType() != 3) {
                openMenuFromScan();
            } else {
                navigateTo(naviEvent.getTag());
            }
        }
    }

    @Subscribe
    public void onFinishCartRootEvent(CartRefreshEvent event) {
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch is on the request code. RESULT_NAVIGATE navigates to the tag carried in the
        // returned intent's action, whatever the result code is.
        switch (requestCode) {
            case RESULT_NAVIGATE:
                if (data != null) {
                    navigateTo(data.getAction());
                }
                break;
            case REQUEST_ORDER_RESULT:
                // For order results, OK navigates to the returned tag, RESULT_NAVIGATE opens the
                // order-complete screen, and RESULT_REFRESH_CLOUD_CARTS refreshes the carts.
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        navigateTo(data.getAction());
                    }
                } else if (resultCode == RESULT_NAVIGATE) {
                    OrderCompleteActivity.startForResult(this, RESULT_COMPLETE_ORDER, RESULT_NAVIGATE);
                } else if (resultCode == RESULT_REFRESH_CLOUD_CARTS && data != null) {
                    // A new fragment is built only to call refreshCartFragment with this fragment
                    // manager; it is not added to the container.
                    Fragment fragment = createFragmentForTag(data.getAction());
                    if (fragment != null && fragment instanceof CloudCartsFragment) {
                        ((CloudCartsFragment) fragment).refreshCartFragment(getFragmentManager());
                    }
                }
                break;
            default:
                break;
        }
    }

    private void openMenuFromScan() {
        ScanBeanVo entityBean = null;
        if (qrResult != null) {
            entityBean = qrResult.getScanBeanVo();
        }
        if (entityBean != null) {
            showBaseLoadingProgressDialog();
            // Opens the menu only when the seat check succeeds. Code 2 and code 3 get fixed
            // messages, and any other code shows the server's message. Without a scan bean nothing
            // happens.
            RepositoryFactory.createOrderRepository().checkSeatStatus(entityBean.getEntityId(), entityBean.getSeatCode(), entityBean.getOrderId(), new ResponseListener() {
                @Override
                public void onResponse(ApiResponse response) {
                    removePrevDialog();
                    if (response.isSuccess()) {
                        navigateTo("naviMenuFragment");
                    } else if (response.getCodeAsInt() == 2) {
                        ToastUtils.show(getString(R.string.not_open_table));
                    } else if (response.getCodeAsInt() == 3) {
                        ToastUtils.show(getString(R.string.have_order));
                    } else {
                        ToastUtils.show(response.getMessage());
                    }
                }
            });
        }
    }

    public boolean isScanPending() {
        return scanPending;
    }

    public boolean isTakeout() {
        return isTakeout;
    }

    public void clearScanPending() {
        scanPending = false;
    }

    public boolean isShopPrepayAvailable() {
        // For type -2 this reduces to the shop prepay flag, since the table term also requires it.
        // Types 2 and 3 use the shop flag, and every other type returns false.
        return getOrderType() == -2 ? prepayShopEnabled || prepayTableEnabled && prepayShopEnabled
                : (getOrderType() == 2 || getOrderType() == 3) && prepayShopEnabled;
    }

    public boolean isTablePrepayAvailable() {
        // Only table-scan types 1 and 0 can use table prepay.
        return (getOrderType() == 1 || getOrderType() == 0) && prepayTableEnabled;
    }

    public ConnectionQuality getConnectionQuality() {
        // Returns UNKNOWN until onCreate has set the manager.
        return connectionClassManager == null ? ConnectionQuality.UNKNOWN : connectionClassManager
                .getCurrentBandwidthQuality();
    }


    public boolean isAnyPrepayAvailable() {
        return isShopPrepayAvailable() || isTablePrepayAvailable();
    }

    public int getOrderType() {
        // With no scan this returns 2, so store entries without a QR behave like type 2.
        return qrResult != null && qrResult.getScanBeanVo() != null ? qrResult.getScanBeanVo()
                .getType() : 2;
    }

    public boolean isPrepayShopEnabled() {
        return prepayShopEnabled;
    }

    public boolean isPrepayTableEnabled() {
        return prepayTableEnabled;
    }

    public boolean isCardPaySupported() {
        return cardPaySupported;
    }

    public boolean isMemoDisplayed() {
        return memoDisplayed;
    }

    public boolean isPriceStatisticDisplayed() {
        return priceStatisticDisplayed;
    }

    @Subscribe
    public void onFetchAllMenuEvent(ExchangeSuccessEvent event) {
        // Forwards the event only when the menu is the current screen.
        Fragment fragment = getFragmentManager().findFragmentById(R.id.container);
        if (fragment instanceof MenuFragment) {
            ((MenuFragment) fragment).onExchangeSuccessEvent(event);
        }
    }

    @Override
    public void onBackPressed() {
        // The menu first closes its sliding layer, then goes to the shop; the cart goes back to
        // the menu; the ordered list closes when entered from a message and otherwise goes to the
        // shop. Any other screen, or no fragment at all, uses the default back behaviour.
        Fragment fragment = getFragmentManager().findFragmentById(R.id.container);
        if (fragment != null) {

            if (fragment instanceof MenuFragment) {
                if (((MenuFragment) fragment).isMenuOpened()) {
                    ((MenuFragment) fragment).closeSlidingLayer();
                } else {
                    navigateTo("naviShopFragment");
                }
            } else if (fragment instanceof CloudCartsFragment) {
                navigateTo("naviMenuFragment");
            } else if (fragment instanceof ReceivedOrderFragment) {
                if (isFromMessage) {
                    finish();
                } else {
                    navigateTo("naviShopFragment");
                }
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    public static void start(Context context, String entityId, boolean isTakeout, boolean isFromHome, String initialTag) {
        // A null context does nothing.
        if (context != null) {
            Intent intent = new Intent(context, CartRootActivity.class);
            intent.putExtra(ENTITY_ID_EXTRA, entityId);
            intent.putExtra(IS_TAKEOUT_EXTRA, isTakeout);
            intent.putExtra("isFromHome", isFromHome);
            intent.putExtra(INITIAL_TAG_EXTRA, initialTag);
            context.startActivity(intent);
        }
    }

    public static void startWithTag(Context context, String entityId, String tag) {
        // Always starts in non-takeout mode and not from home.
        start(context, entityId, false, false, tag);
    }
}
