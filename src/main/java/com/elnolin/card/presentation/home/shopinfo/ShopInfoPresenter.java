/*
 * Drives the shop home page: each load method asks a repository (cached data, user config and scan
 * store, or line-queue source) for one kind of data and, in its callback, shows or hides the
 * matching view section. Each callback touches the view only while view.isActive() is true. Scan
 * state is shared through the scan store: queryScanResult saves a time-stamped QrResult,
 * isScanValid checks it against the shop and a two-hour window, and loadHomeData and
 * handleScanResult rely on that check. collectPending is shared by collectShop and
 * cancelCollectShop, and advertisingVo carries the first advertising result into the follow-up
 * config request.
 */
package com.elnolin.card.presentation.home.shopinfo;

import android.text.TextUtils;

import com.elnolin.card.AppGlobals;
import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.UserPrefs;
import com.elnolin.card.data.entity.carts.Menu;
import com.elnolin.card.data.entity.home.CartOrderCountVo;
import com.elnolin.card.data.entity.home.EntityVo;
import com.elnolin.card.data.entity.home.HomeShopPrivilegeVo;
import com.elnolin.card.data.entity.home.MemberPrivilegeVo;
import com.elnolin.card.data.entity.home.ShopCommentVo;
import com.elnolin.card.data.entity.home.ShopFetchCard;
import com.elnolin.card.data.entity.lineUp.QueueStateInfo;
import com.elnolin.card.data.entity.order.QrResult;
import com.elnolin.card.data.entity.order.ScanBeanVo;
import com.elnolin.card.data.entity.shop.AdvertisingConf;
import com.elnolin.card.data.entity.shop.AdvertisingVo;
import com.elnolin.card.data.entity.shop.NewUserGiftVo;
import com.elnolin.card.data.entity.shop.VideoInfoVo;
import com.elnolin.card.data.repository.CachedDataRepository;
import com.elnolin.card.data.repository.LineQueueDataSource;
import com.elnolin.card.data.repository.UserConfigStore;
import com.elnolin.card.data.api.ApiService;
import com.elnolin.card.data.api.LineQueueApi;
import com.elnolin.card.data.api.ShopApi;
import com.elnolin.card.event.CollectChangedEvent;
import com.elnolin.card.module.base.event.BusProvider;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Listens to user actions from the UI, retrieves the data and updates
 * the UI as required.
 */
public class ShopInfoPresenter implements ShopInfoContract.Presenter {
    /**
     * Target of every UI update; each callback checks isActive before touching it.
     */
    private ShopInfoContract.View view;
    private CachedDataRepository repository;
    /**
     * Holds the last QrResult: written by queryScanResult, cleared when a queried scan is invalid,
     * and read by isScanValid and loadHomeData.
     */
    private UserConfigStore scanManager;
    /**
     * Source of the raw QR content string that queryScanResult sends for lookup.
     */
    private UserPrefs preferenceStore;
    private LineQueueDataSource queueManager;
    /**
     * Advertising result kept by loadAdvertising so that loadAdvertisingConf's callback can pass
     * it to showAdvertisement together with the config text.
     */
    private AdvertisingVo advertisingVo;
    /**
     * True while a collect or cancel-collect request is running; while it is set, both methods
     * return at once, so a second tap is dropped rather than queued.
     */
    private boolean collectPending = false;

    /**
     * Initializes the presenter with the required dependencies.
     *
     * @param view ShopInfoContract.View
     */
    public ShopInfoPresenter(ShopInfoContract.View view) {
        this.view = view;
        this.repository = RepositoryFactory.createCachedDataRepository();
        this.scanManager = RepositoryFactory.createUserConfigStore();
        this.queueManager = RepositoryFactory.createLineQueueRepository();
        // Uses the view's activity when there is one and otherwise the application context, so
        // preferences can be built even when the view has no activity.
        this.preferenceStore = new UserPrefs(this.view.getActivity() == null ? AppGlobals.getApplication() : this.view.getActivity());
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }

    @Deprecated
    @Override
    public void loadMemberPrivilege(String shopId) {
        // On success the privilege object is always shown. Then the grade is shown either with the
        // full privilege list, when the list is non-empty, or alone, when the list is null or
        // empty. Only after that is the section made visible. On failure the section is hidden.
        this.repository.getMemberPrivilege(shopId, new ShopApi.MemberPrivilegeCallback() {
            @Override
            public void onMemberPrivilegeLoaded(MemberPrivilegeVo memberPrivilegeVo) {
                if (view.isActive()) {
                    view.showMemberPrivilege(memberPrivilegeVo);
                    if (memberPrivilegeVo.getPrivilegeList() != null && !memberPrivilegeVo.getPrivilegeList().isEmpty()) {
                        view.showMemberPrivileges(memberPrivilegeVo.getGrade(), memberPrivilegeVo.getPrivilegeList());
                    } else {
                        view.showMemberGrade(memberPrivilegeVo.getGrade());
                    }

                    view.setMemberPrivilegeVisible(true);
                }
            }

            @Override
            public void onFailed(ErrorInfo error) {
                if (view.isActive()) {
                    view.setMemberPrivilegeVisible(false);
                }
            }
        });
    }

    @Override
    public void loadHomeData(String shopId) {
        // Stays empty unless a stored scan is valid for this same shop, so a table code from
        // another shop's scan or an expired scan is not sent.
        String seatCode = "";
        if (isScanValid(shopId)) {
            // 扫描结果有效为调用首页接口传递桌号
            if (this.scanManager.getQrResult() != null) {
                // isScanValid has just checked that the stored QrResult has a ScanBeanVo, so
                // reading the seat code here works on a checked bean.
                QrResult qrResult = this.scanManager.getQrResult();
                ScanBeanVo scanBeanVo = qrResult.getScanBeanVo();
                seatCode = scanBeanVo.getSeatCode();
            }
        }
        // The repository reports each home section through its own callback method, so sections
        // appear or hide independently of one another.
        this.repository.getShopInfo(shopId, seatCode, new ShopApi.HomeDataCallback() {
            @Override
            public void onCartOrderCountLoaded(CartOrderCountVo cartOrderCountVo) {
                if (view.isActive()) {
                    if (cartOrderCountVo == null) {
                        view.setCartCountVisible(false);
                        view.setTakeoutCountVisible(false);
                    } else {
                        // The dine-in badge shows when either count is positive. For example, cart
                        // 0 and order 2 makes it visible with (0, 2), while 0 and 0 hides it.
                        if (cartOrderCountVo.getCartCount() > 0 || cartOrderCountVo.getOrderCount() > 0) {
                            view.setCartCountVisible(true);
                            view.showCartCounts(cartOrderCountVo.getCartCount(), cartOrderCountVo.getOrderCount());
                        } else {
                            view.setCartCountVisible(false);
                        }

                        // The takeout badge follows the same rule with its own pair of counts,
                        // independent of the dine-in badge.
                        if (cartOrderCountVo.getTakeoutCartCount() > 0 || cartOrderCountVo.getTakeoutOrderCount() > 0) {
                            view.setTakeoutCountVisible(true);
                            view.showTakeoutCounts(cartOrderCountVo.getTakeoutCartCount(), cartOrderCountVo.getTakeoutOrderCount());
                        } else {
                            view.setTakeoutCountVisible(false);
                        }
                    }
                }
            }

            @Override
            public void onShopCommentLoaded(ShopCommentVo shopCommentVo) {
                if (view.isActive()) {
                    if (shopCommentVo == null) {
                        view.setShopCommentVisible(false);
                    } else {
                        view.showShopComment(shopCommentVo);
                        view.setShopCommentVisible(true);
                    }
                }
            }

            @Override
            public void onHomePrivilegeLoaded(HomeShopPrivilegeVo homePrivilegeVo) {
                if (view.isActive()) {
                    if (homePrivilegeVo == null) {
                        view.setCouponVisible(false);
                        view.setActivityVisible(false);
                        view.setFetchCardVisible(false);
                    } else {
                        // The card section is built only when getCardCount is positive; otherwise
                        // the fetch-card bar is hidden.
                        if (homePrivilegeVo.getCardCount() > 0) {
                            List<ShopFetchCard> canUseCardList = new ArrayList<>();
                            List<ShopFetchCard> canFetchCardList = homePrivilegeVo.getCanFetchedCardList();
                            // An explicit Iterator is used because cards are removed during the
                            // loop; removing inside a for-each loop would throw
                            // ConcurrentModificationException.
                            Iterator<ShopFetchCard> iterator = canFetchCardList.iterator();
                            while (iterator.hasNext()) {
                                ShopFetchCard shopFetchCard = iterator.next();
                                // Cards with activity type 2 and join flag 1 move to the can-use
                                // list and are removed from the list that getCanFetchedCardList
                                // returned. For example, [A(2,1), B(2,0), C(1,1)] gives can-use
                                // [A] and can-fetch [B, C].
                                if (shopFetchCard.getActivityType() == 2 && shopFetchCard.getIsJoinActivity() == 1) {
                                    // 可使用的会员卡
                                    canUseCardList.add(shopFetchCard);
                                    iterator.remove();
                                }
                            }
                            view.showFetchCards(canUseCardList, homePrivilegeVo.getFetchedCardList(), canFetchCardList);
                            view.setFetchCardVisible(true);
                        } else {
                            view.setFetchCardVisible(false);
                        }

                        // Coupons show when the list has at least one entry; otherwise the coupon
                        // bar is hidden.
                        if (homePrivilegeVo.getCouponList().size() > 0) {
                            view.showCoupons(homePrivilegeVo.getCouponList());
                            view.setCouponVisible(true);
                        } else {
                            view.setCouponVisible(false);
                        }

                        // CollectionUtils.isEmpty makes a null or empty activity list hide the
                        // bar. The separate activity count is passed through unchanged.
                        if (!CollectionUtils.isEmpty(homePrivilegeVo.getActivityList())) {
                            view.showActivities(homePrivilegeVo.getActivityCount(), homePrivilegeVo.getActivityList());
                            view.setActivityVisible(true);
                        } else {
                            view.setActivityVisible(false);
                        }

                    }
                }
            }

            @Override
            public void onMenusLoaded(List<Menu> menus) {
                if (view.isActive()) {
                    if (menus == null || menus.size() <= 0) {
                        view.setMenuVisible(false);
                    } else {
                        // At most six menus are shown. With ten menus, subList(0, 6) passes the
                        // first six as a view over the original list; six or fewer are passed as
                        // they are.
                        view.showMenus(menus.size() > 6 ? menus.subList(0, 6) : menus);
                        view.setMenuVisible(true);
                    }
                }
            }

            @Override
            public void onVideoLoaded(VideoInfoVo videoInfoVo) {
                if (view.isActive()) {
                    // The video is shown only when both the video URL and the image URL are
                    // present. Otherwise no call is made, and the view keeps whatever state it
                    // had.
                    if (videoInfoVo != null && videoInfoVo.getUrl() != null && videoInfoVo.getImageUrl() != null) {
                        view.showVideo(true, videoInfoVo.getUrl(), videoInfoVo.getImageUrl());
                    }
                }
            }

            @Override
            public void onFailed(ErrorInfo error) {
                // On failure this hides the menu, member privilege, comment and both count
                // sections; the coupon, activity and fetch-card bars are left as they were.
                if (view.isActive()) {
                    view.setMenuVisible(false);
                    view.setMemberPrivilegeVisible(false);
                    view.setShopCommentVisible(false);
                    view.setCartCountVisible(false);
                    view.setTakeoutCountVisible(false);
                }
            }
        });
    }

    @Override
    public void loadShopInfo(String shopId) {
        // On success the same EntityVo is passed as both the shop info and the takeout info.
        this.repository.getEntityInfo(shopId, new ShopApi.EntityCallback() {
            @Override
            public void onEntityLoaded(EntityVo entityVo) {
                if (view.isActive()) {
                    view.setShopInfoVisible(true);
                    view.showContent();
                    view.showShopInfo(entityVo);
                    // Takeout info is shown only when takeout is on; otherwise the takeout entry
                    // is switched off and no takeout info is passed.
                    if (entityVo.isTakeoutOn()) {
                        view.showTakeoutEntry(true, true);
                        view.showTakeoutInfo(entityVo);
                    } else {
                        view.showTakeoutEntry(false, false);
                    }
                }
            }

            @Override
            public void onFailed(ErrorInfo error) {
                if (view.isActive()) {
                    view.setShopInfoVisible(false);
                    view.showLoadError();
                }
            }
        });
    }

    /**
     * Collects a shop.
     *
     * @param shopId String
     */
    @Override
    public void collectShop(String shopId) {
        // Guard shared with cancelCollectShop: while either request is pending, this call does
        // nothing.
        if (collectPending) {
            return;
        }
        collectPending = true;
        this.repository.payAttention(shopId, new ShopApi.ActionCallback() {
            @Override
            public void onSuccess() {
                if (view.isActive()) {
                    // After marking the shop collected, this posts CollectChangedEvent on the bus
                    // so that subscribers elsewhere can react to the change.
                    view.setCollected(true);
                    view.showToast(view.getResources().getString(R.string.collect_success));
                    collectPending = false;

                    BusProvider.getBus().post(new CollectChangedEvent());
                }
            }

            @Override
            public void onFailed(ErrorInfo error) {
                // The flag is cleared before the active check, so a failed request does not block
                // later collect or cancel attempts.
                collectPending = false;
                if (view.isActive()) {
                    view.showErrorToast(error.getMessage());
                }
            }
        });
    }

    /**
     * Cancels the collect.
     *
     * @param shopId String
     */
    @Override
    public void cancelCollectShop(String shopId) {
        if (collectPending) {
            return;
        }
        collectPending = true;
        // Mirrors collectShop with the opposite collected state and toast text, and shares the
        // same pending flag.
        this.repository.cancelPayAttention(shopId, new ShopApi.CompleteCallback() {
            @Override
            public void onSuccess() {
                if (view.isActive()) {
                    view.setCollected(false);
                    view.showToast(view.getResources().getString(R.string.cancel_collect));
                    collectPending = false;

                    BusProvider.getBus().post(new CollectChangedEvent());
                }
            }

            @Override
            public void onFailed(ErrorInfo error) {
                collectPending = false;
                if (view.isActive()) {
                    view.showErrorToast(error.getMessage());
                }
            }
        });
    }

    @Deprecated
    @Override
    public void loadAdvertising(String shopId) {
        this.repository.getAdvertising(shopId, new ShopApi.AdvertisingCallback() {
            @Override
            public void onAdvertisingLoaded(AdvertisingVo advertisingVo) {
                if (view.isActive()) {
                    // Stored before the check so that loadAdvertisingConf can reuse it when its
                    // own callback arrives.
                    ShopInfoPresenter.this.advertisingVo = advertisingVo;

                    // Config is requested only when the result carries a card rule or a
                    // coupon-and-count value; otherwise nothing is shown.
                    if (advertisingVo != null &&
                            (advertisingVo.getCardRuleVo() != null || advertisingVo.getCouponAndCount() != null)) {
                        loadAdvertisingConf(shopId);
                    }
                }
            }

            @Override
            public void onFailed(ErrorInfo error) {
            }
        });
    }

    @Deprecated
    private void loadAdvertisingConf(String shopId) {
        this.repository.getAdvertisingConf(shopId, new ShopApi.AdvertisingConfCallback() {
            @Override
            public void onAdvertisingConfLoaded(AdvertisingConf advertisingConf) {
                // Shows the ad from the advertisingVo stored by the earlier loadAdvertising
                // callback plus this config's advertisement text.
                if (view.isActive()) {
                    String advertisement = advertisingConf.getAdvertisement();
                    view.showAdvertisement(advertisingVo, advertisement);
                }
            }

            @Override
            public void onFailed(ErrorInfo error) {
            }
        });
    }

    @Override
    public void loadNewUserGift(String shopId) {
        this.repository.getNewUserGift(shopId, new ShopApi.NewUserGiftCallback() {
            @Override
            public void onNewUserGiftLoaded(NewUserGiftVo newUserGiftVo) {
                // The gift is shown only for a non-null result; failures leave the page unchanged.
                if (newUserGiftVo != null && view.isActive()) {
                    view.showNewUserGift(newUserGiftVo);
                }
            }

            @Override
            public void onFailed(ErrorInfo error) {
            }
        });
    }

    /**
     * Handle the scan result, if without query then check the scan validation,
     * otherwise perform the query directly.
     *
     * @param shopId   String
     * @param forQuery Boolean
     */
    @Override
    public void handleScanResult(String shopId, boolean forQuery) {
        // Without forQuery, the stored scan must still be valid for this shop before a fresh query
        // runs; an invalid or expired scan triggers onScanExpired instead. With forQuery, the
        // query runs directly.
        if (!forQuery) {
            if (isScanValid(shopId)) {
                // forQuery is false on this path, so a valid result is shown rather than opening
                // the order page.
                queryScanResult(forQuery);
            } else {
                this.view.onScanExpired();
            }
        } else {
            queryScanResult(true);
        }
    }

    @Override
    public void loadQueueState(String shopId) {
        this.queueManager.getQueueState(shopId, new LineQueueApi.QueueStateCallback() {
            @Override
            public void onQueueStateLoaded(QueueStateInfo queueStateInfo) {
                // Null results are skipped; the four strings are passed as the state object
                // returns them.
                if (view.isActive() && queueStateInfo != null) {
                    view.showQueueState(queueStateInfo.getQueueStatus(), queueStateInfo.getServiceStatus(),
                            queueStateInfo.getQueueNo(), queueStateInfo.getQueueLen());
                }
            }

            @Override
            public void onFailed(ErrorInfo error) {
                if (!view.isActive()) {
                }
            }
        });
    }

    @Override
    public boolean isScanValid(String shopId) {
        // Starts true and is turned off by each failing check, so the result is true only when
        // every check passes.
        boolean isScanValid = true;
        QrResult qrResult = this.scanManager.getQrResult();
        if (qrResult == null) {
            isScanValid = false;
        } else if (qrResult.getScanBeanVo() == null) {
            isScanValid = false;
        } else {
            ScanBeanVo scanBeanVo = qrResult.getScanBeanVo();
            String entityId = scanBeanVo.getEntityId();
            // Only scan types 1, 0 and -2 count; any other type fails.
            boolean isScanStatus = scanBeanVo.getType() == 1 || scanBeanVo.getType() == 0 || scanBeanVo.getType() == -2;
            isScanValid = isScanValid && isScanStatus;
            // TextUtils.equals compares null-safely, so the scan must carry exactly this shop id.
            if (!TextUtils.equals(shopId, entityId)) {
                isScanValid = false;
            }
            long nowTime = System.currentTimeMillis();
            // Age is measured from the lastUpdateTime that queryScanResult stamps when it stores a
            // result. For example, for a result stored at T, a check at T + 7,199,999 ms passes
            // and a check at T + 7,200,000 ms fails.
            long duration = nowTime - qrResult.getLastUpdateTime();
            // a scan result expires after two hours
            if (duration >= 7200000L) {
                isScanValid = false;
            }
        }

        return isScanValid;
    }

    /**
     * Sends the QR content saved in preferences for lookup and shows a loading dialog, which each
     * callback removes while the view is active.
     */
    private void queryScanResult(final boolean forQuery) {
        String qrcode = this.preferenceStore.getQrContentStr().get();
        this.view.showBaseLoadingProgressDialog();
        this.scanManager.scanQrCode(qrcode, new ApiService.QrCodeCallback() {
            @Override
            public void onQrResultLoaded(QrResult qrResult) {
                if (view.isActive()) {
                    view.removePrevDialog();
                    // A result counts only with a bean, a non-null entity id and a type other than
                    // -1. This is looser than isScanValid, which later also checks the shop and
                    // the age.
                    boolean isScanValid = qrResult.getScanBeanVo() != null && qrResult.getScanBeanVo().getEntityId() != null && qrResult.getScanBeanVo().getType() != -1;
                    if (isScanValid) {
                        // The time is stamped before saving so that isScanValid's two-hour window
                        // starts from this successful query.
                        qrResult.setLastUpdateTime(System.currentTimeMillis());
                        scanManager.setQrResult(qrResult);
                        // forQuery false shows the result; true goes straight to the order page.
                        if (!forQuery) {
                            view.showScanResult(qrResult);
                        } else {
                            view.navigateToOrder();
                        }
                    } else {
                        // Clearing the stored result makes isScanValid return false, so
                        // loadHomeData then sends no seat code.
                        view.showScanInvalid();
                        scanManager.clearQrResult();
                    }
                }
            }

            @Override
            public void onFailed(ErrorInfo error) {
                if (view.isActive()) {
                    view.removePrevDialog();
                    // Error code 1009 asks the user to scan again instead of showing a toast.
                    if (error != null && error.getCode() == 1009) {
                        view.promptScanAgain();
                    } else {
                        // Toast text priority is the network string for code -99, else the error's
                        // own non-empty message, else the generic query error string; a null error
                        // gets the generic string.
                        String errorInfo = view.getResources().getString(R.string.query_error_info);
                        if (error != null && error.getCode() == -99) {
                            errorInfo = view.getResources().getString(R.string.network_error_info);
                        } else if (error != null && !TextUtils.isEmpty(error.getMessage())) {
                            errorInfo = error.getMessage();
                        }
                        view.showToast(errorInfo);
                    }
                }
            }
        });
    }
}
