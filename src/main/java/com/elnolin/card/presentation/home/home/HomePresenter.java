/*
 * Drives the home screen: it starts background requests for config, language packs, server time,
 * coupons, shop updates, push alias and device location, and passes results to the view or to
 * local stores. Callbacks check view.isActive() before touching the screen, so results that arrive
 * after the view is gone are mostly dropped. The user field is filled by getUser or refreshUser
 * and is read later by setupPushAlias and syncSlideMenu, so one of those must run first. Location
 * runs as a burst that a timer ends, and the first fix or error notifies the view once. The socket
 * is kept in TinkerAppLike so that connect and disconnect can be called from different places.
 */
package com.elnolin.card.presentation.home.home;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.github.nkzawa.emitter.Emitter;
import com.github.nkzawa.engineio.client.Transport;
import com.github.nkzawa.engineio.parser.Packet;
import com.github.nkzawa.socketio.client.IO;
import com.github.nkzawa.socketio.client.Socket;
import com.orhanobut.logger.Logger;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.TinkerAppLike;
import com.elnolin.card.data.UserPrefs;
import com.elnolin.card.data.entity.AddressBean;
import com.elnolin.card.data.entity.LangPackConfVo;
import com.elnolin.card.data.entity.businesscard.BusinessCardStatus;
import com.elnolin.card.data.entity.config.ServerConfInfo;
import com.elnolin.card.data.entity.config.SlideMenuInfo;
import com.elnolin.card.data.entity.rights.UpdateShopInfoVo;
import com.elnolin.card.data.entity.shop.CouponsVo;
import com.elnolin.card.data.entity.user.ServerProtocolVo;
import com.elnolin.card.data.repository.CompanyCardStore;
import com.elnolin.card.data.repository.GsonProvider;
import com.elnolin.card.data.repository.MessageRepository;
import com.elnolin.card.data.repository.UserConfigStore;
import com.elnolin.card.data.repository.UserSessionManager;
import com.elnolin.card.data.api.ApiService;
import com.elnolin.card.data.api.ConfigCache;
import com.elnolin.card.data.api.EnterpriseCardApi;
import com.elnolin.card.data.api.MemberApi;
import com.elnolin.card.data.api.MessageApi;
import com.elnolin.card.data.api.SearchApi;
import com.elnolin.card.module.base.GlobalEnv;
import com.elnolin.card.module.base.config.AppConfig;
import com.elnolin.card.module.base.data.TimeProvider;
import com.elnolin.card.module.base.data.UserCache;
import com.elnolin.card.module.base.data.entity.UserBean;
import com.elnolin.card.module.base.utils.LocaleUtil;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.presentation.home.update.UpdateChecker;
import com.elnolin.card.presentation.home.update.UpdatePresenter;
import com.elnolin.card.presentation.user.address.AddressConverter;
import com.elnolin.card.presentation.user.card.businesscard.apply.view.FireCardAdDialog;
import com.elnolin.card.presentation.user.selectlanguage.LanguagePackHelper;
import com.elnolin.card.utils.InternationalUtils;
import com.elnolin.card.utils.ZipUtils;
import elnolin.share.service.net.ApiCallback;
import elnolin.share.service.net.HttpRequester;

import java.io.File;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class HomePresenter implements AMapLocationListener, HomeContract.Presenter {

    /**
     * Screen this presenter reports to; it also supplies the Activity used as a Context for prefs,
     * location, push and dialogs.
     */
    private HomeContract.View2 view;
    private CompanyCardStore dataRepo;
    private UserSessionManager userRepo;
    private MessageRepository settingRepo;
    private UserConfigStore configRepo;
    private UserPrefs localStore;
    private UpdateChecker updater;

    private AMapLocationClient locationClient;

    /**
     * Becomes true on the first location callback and never resets, so view.onLocationReady fires
     * at most once per presenter.
     */
    private boolean locationReported;

    private UserBean user;
    /**
     * Tracks whether a user was present at the last refreshUser; together with entityId it records
     * the scanned entity seen for that user.
     */
    private boolean userReady;
    /**
     * Starts as null; after the first refreshUser with a user it holds a scanned entity id or "",
     * never null.
     */
    private String entityId;

    public HomePresenter(HomeContract.View2 view) {
        this.view = view;
        userRepo = RepositoryFactory.getUserSession();
        settingRepo = RepositoryFactory.createMessageRepository();
        configRepo = RepositoryFactory.createUserConfigStore();
        localStore = new UserPrefs(this.view.getActivity());
        dataRepo = RepositoryFactory.createCompanyCardStore();

        updater = new UpdatePresenter(view);
    }

    @Override
    public void init() {
        // Four independent requests; migrateConfig is the only step that runs its whole effect
        // before the next line, so later steps see the reset values.
        loadLanguagePack();
        migrateConfig();
        loadServerConfig();

        syncServerTime();
    }

    @Override
    public void onPause() {

    }

    @Override
    public void connectSocket() {
        Logger.i("socket connectSocket");

        // Stays null if the URL cannot be parsed, and the method then returns without replacing
        // any socket already stored in TinkerAppLike.
        Socket socket = null;
        IO.Options options = new IO.Options();
        // The server identifies the client by the cached mobile number passed as the uid query
        // parameter.
        options.query = "uid=" + UserCache.getMobile();
        options.transports = new String[]{"websocket"};
        // Transport is limited to websocket with a 10000 ms connect timeout, and forceNew makes
        // each call build its own manager instead of reusing a cached one.
        options.timeout = 10000;
        options.forceNew = true;
        // Delegates to the platform default HTTPS hostname verifier, so certificate host checks
        // match those of HttpsURLConnection.
        options.hostnameVerifier = new HostnameVerifier() {
            @Override
            public boolean verify(String s, SSLSession sslSession) {
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
            }
        };

        try {
            socket = IO.socket(AppConfig.getWebSocketUrl(), options);
        } catch (URISyntaxException e) {
            e.printStackTrace();
            com.orhanobut.logger.Logger.e(android.util.Log.getStackTraceString(e));
        }

        if (socket == null) {
            Logger.e("socket is null");
            return;
        }

        socket.connect();

        // Stored globally so disconnectSocket, and any other caller, reaches this same socket
        // instance.
        TinkerAppLike.setSocket(socket);
    }

    @Override
    public void disconnectSocket() {
        // A no-op when connectSocket never stored a socket.
        Socket socket = TinkerAppLike.getSocket();
        if (socket != null) {
            socket.disconnect();
        }
    }

    /**
     * Attaches logging-only listeners for connect, disconnect, connect_error and connect_timeout,
     * plus per-transport packet logging through the manager.
     */
    private void registerSocketListeners(Socket socket) {
        if (socket == null) {
            return;
        }
        socket.on("connect", new Emitter.Listener() {
            @Override
            public void call(Object... objects) {
                Logger.i("socket EVENT_CONNECT");
            }
        });
        socket.on("disconnect", new Emitter.Listener() {
            @Override
            public void call(Object... objects) {
                Logger.i("socket EVENT_DISCONNECT");
            }
        });
        socket.on("connect_error", new Emitter.Listener() {
            @Override
            public void call(Object... objects) {
                Logger.i("socket EVENT_CONNECT_ERROR");
            }
        });
        socket.on("connect_timeout", new Emitter.Listener() {
            @Override
            public void call(Object... objects) {
                Logger.i("socket EVENT_CONNECT_TIMEOUT");
            }
        });

        // A "packet" listener is added to every object passed with a "transport" event that is a
        // Transport.
        socket.io().on("transport", new Emitter.Listener() {
            @Override
            public void call(Object... objects) {
                if (objects != null && objects.length > 0 && objects[0] != null && objects[0] instanceof Transport) {
                    ((Transport) objects[0]).on("packet", new Emitter.Listener() {
                        @Override
                        public void call(Object... objects) {
                            if (objects != null && objects.length > 0 && objects[0] instanceof Packet) {
                                Logger.i("socket transport EVENT_PACKET: " + ((Packet) objects[0]).data);
                            }
                        }
                    });
                    Logger.i("socket Manager.EVENT_TRANSPORT");
                }
            }
        });
    }

    /**
     * Removes every listener for each of the events registered above, including any added
     * elsewhere on the same socket.
     */
    private void unregisterSocketListeners(Socket socket) {
        if (socket == null) {
            return;
        }
        socket.off("connect");
        socket.off("disconnect");
        socket.off("connect_error");
        socket.off("connect_timeout");
        socket.io().off("transport");
    }

    /**
     * The callback value is the server timestamp; the stored deviation is that value minus the
     * device clock, e.g. server 1,000,500 ms and device 1,000,000 ms store 500.
     */
    private void syncServerTime() {
        configRepo.fetchServerTime(new ApiService.ServerTimeCallback() {
            @Override
            public void onTimeLoaded(long timeDiff) {
                timeDiff -= System.currentTimeMillis();// 服务器时间戳 - 当前时间戳
                ConfigCache.getInstance().saveDeviation(timeDiff);
            }
        });
    }

    @Override
    public void checkUpdate() {
        updater.checkUpdate();
    }

    @Override
    public UserBean getUser() {
        // Re-reads the user from the session on every call, so the cached field follows logins and
        // logouts.
        user = userRepo.getUser();
        return user;
    }

    @Override
    public void loadServerConfig() {
        // Captured before the request is sent, so the saved time marks when loading started, not
        // when the response arrived.
        final long currentTime = TimeProvider.getCurrentTime();
        configRepo.fetchServerConfig(new ApiService.ServerConfigCallback() {
            @Override
            public void onServerConfigLoaded(ServerConfInfo config) {
                configRepo.saveServerConfig(config);
                configRepo.saveServerTime(currentTime);
            }

            @Override
            public void onFailed(ErrorInfo error) {
                // A failed fetch stores null in place of the previous config.
                configRepo.saveServerConfig(null);
            }
        });
    }

    @Override
    public void setupPushAlias() {
        // The catch covers a null user or a push SDK failure, so the slide menu, unread count and
        // home data steps still run.
        try {
            JPushInterface.setAlias(view.getActivity(),
                user.getId(), new TagAliasCallback() {
                    @Override
                    public void gotResult(int responseCode, String alias, Set<String> tags) {
                        Logger.i("responseCode: " + responseCode + " alias: " + alias);
                    }
            });
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }

        syncSlideMenu();

        // The unread count is requested only for a logged-in session and is saved under the
        // current user id; failures are ignored.
        if (!userRepo.isLoggedOut()) {
            settingRepo.fetchUnreadCount(new MessageApi.UnreadCountCallback() {
                @Override
                public void onCountLoaded(int count) {
                    settingRepo.saveMessageCount(userRepo.getUserId(), count);
                }

                @Override
                public void onFailed(ErrorInfo error) {}
            });
        }

        loadHomeData();
    }

    @Override
    public void loadHomeData() {
        loadShopUpdates();
        checkFireCardAd();
        loadCoupons();
    }

    private void loadCoupons() {
        RepositoryFactory.createSearchForwarder().loadCoupons(new SearchApi.CouponsCallback() {
            @Override
            public void onLoaded(CouponsVo data) {
                // The coupon frame is shown only when the server flags it for display; null data
                // or a false flag shows nothing.
                if (view.isActive() && data != null && data.isDisplayFrame()) {
                    view.showCoupons(data);
                }
            }

            @Override
            public void onFailed(ErrorInfo error) {

            }
        });
    }

    private void migrateConfig() {
        // One-time reset: any stored version code below 60270 is raised to 60270, so the block
        // runs once and is skipped after that.
        if (configRepo.getLastVersionCode() < 60270) {
            configRepo.setLastVersionCode(60270);
            // An empty time makes the next syncSlideMenu fetch at once, whatever its 24-hour rule
            // would otherwise say.
            configRepo.setLastSlideMenuTime("");
            configRepo.saveDeviation(0L);
            configRepo.setSelectedLat(0L);
            localStore.getShowAd().setValue(Boolean.TRUE);
        }
    }

    @Override
    public void onResume() {

    }

    @Override
    public void refreshUser() {
        // When a user exists, the state is updated the first time one is seen or when the scanned
        // entity id changes, e.g. null to "" on the first call.
        user = getUser();
        if (user != null) {
            String newEntityId = getScannedEntityId();
            if (!userReady || !TextUtils.equals(newEntityId, entityId)) {
                userReady = true;
                entityId = newEntityId;
            }
        } else {
            // Clearing the flag makes the next logged-in refresh take the update branch again,
            // even if the entity id is the same.
            userReady = false;
        }
        // The view is told in every case, including with a null user after logout.
        view.showUser(user);
    }

    @Override
    public void fetchUserProtocol() {
        // The stored md5, or "" when none is saved, goes in a header, presumably so the server can
        // decide whether to resend the agreement.
        HttpRequester
            .newBuilder()
            .putHeader("appID", "com.elnolin.card")
            .putHeader("languageCode", LocaleUtil.getLocaleWithUnderscore())
            .putHeader("md5", GlobalEnv.getGlobalApp().getSharedPreferences("KEY_USER_PROTOCOL", Context.MODE_PRIVATE).getString("KEY_USER_PROTOCOL_MD5", "")) /*存储的 md5*/
            .setFullUrl("com.dfire.bp.conf.client.IPublicConfigService.getAgreementWithVersion")
            .build().requestWithFallback(new ApiCallback<ServerProtocolVo>() {
            @Override
            public void onSuccess(ServerProtocolVo data) {

                // The protocol is shown only when the response has content; a failure is just
                // logged.
                if(data.getContent()!=null) {
                    view.showProtocol(data);
                }
            }

            @Override
            public void onFailure(String msg) {
                Log.e("protocol api fail", "error:"+msg);
            }
        });
    }

    private String getScannedEntityId() {
        // Returns "" rather than null when there is no QR result, no scan bean or an empty entity
        // id, so refreshUser compares with TextUtils.equals safely.
        return (configRepo.getQrResult() != null
                && configRepo.getQrResult().getScanBeanVo() != null
                && !TextUtils.isEmpty(configRepo.getQrResult().getScanBeanVo().getEntityId())) ?
                configRepo.getQrResult().getScanBeanVo().getEntityId() : "";
    }

    @Override
    public void bindActivity(Activity activity) {
        userRepo.bindActivity(activity);
    }

    @Override
    public void applyLanguage() {
        int currentLanguage = configRepo.getLanguage();
        InternationalUtils.applyLanguage(view.getActivity(), currentLanguage);
    }

    private void loadLanguagePack() {
        configRepo.fetchLanguagePack(new ApiService.LangPackCallback() {
            @Override
            public void onLangPackLoaded(List<LangPackConfVo> data) {
                // Every pack whose language equals the current locale code is downloaded, so
                // duplicate entries for one locale lead to several downloads.
                if (view.isActive()) {
                    String localeCode = InternationalUtils.getLocaleCode();
                    for (LangPackConfVo confVo : data) {
                        if (TextUtils.equals(localeCode, confVo.getLang())) {
                            downloadLanguagePack(confVo);
                        }
                    }
                }
            }

            @Override
            public void onFailed(ErrorInfo error) {

            }
        });
    }

    private void downloadLanguagePack(LangPackConfVo confVo) {
        // The pack's sign goes to the helper with the zip URL; a loaded file is unzipped, and
        // progress and failures are ignored.
        LanguagePackHelper.download(view.getActivity(),
                confVo.getLangZipUrl(),
                confVo.getSign(), new ApiService.DownloadCallback() {
                    @Override
                    public void onProgress(int progress) {

                    }

                    @Override
                    public void onFileLoaded(File file) {
                        ZipUtils.unzipFile(file);
                    }

                    @Override
                    public void onFailed(ErrorInfo error) {

                    }
                });
    }

    public void loadShopUpdates() {
        userRepo.fetchShopList(new MemberApi.ShopListCallback() {
            @Override
            public void onSuccess(ArrayList<UpdateShopInfoVo> data) {
                // Shop updates are shown only for a non-empty list on an active view.
                if (view.isActive() && data != null && data.size() > 0) {
                    view.showShopUpdates(data);
                }
            }

            @Override
            public void onFailed(ErrorInfo error) {

            }
        });
    }

    private void syncSlideMenu() {
        final String lastTime = configRepo.getLastSlideMenuTime();
        final long now = TimeProvider.getCurrentTime();
        // The window is 24 * 3600 * 1000 = 86,400,000 ms, e.g. last 1,000 and now 86,401,000 gives
        // exactly the window and fetches again; lastTime must be empty or a decimal number written
        // by this method.
        if (TextUtils.isEmpty(lastTime) || now - Long.parseLong(lastTime) >= 24 * 3600 * 1000) {
            // Only fetch this data once every 24 hour
            RepositoryFactory.createUserConfigStore().fetchSlideMenu(user.getMobile(), new ApiService.SlideMenuCallback() {
                @Override
                public void onSlideMenuLoaded(SlideMenuInfo data) {
                    if (!view.isActive()) {
                        return;
                    }
                    // The timestamp is saved only after a success while the view is active, so a
                    // failed or dropped fetch is retried on the next call.
                    configRepo.setLastSlideMenuTime(String.valueOf(now));
                }

                @Override
                public void onFailed(ErrorInfo error) {

                }
            });
        }
    }

    @Override
    public void startLocation() {
        // Requests high-accuracy fixes every 2000 ms, and the timer below ends the burst after
        // 12000 ms, so about six callbacks can arrive.
        locationClient = new AMapLocationClient(view.getActivity());
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setInterval(2000L);
        locationClient.setLocationOption(mLocationOption);
        locationClient.setLocationListener(this);
        locationClient.startLocation();

        // A new Timer is created each call, and stopLocation runs on that timer's thread rather
        // than the main thread.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                stopLocation();
            }
        }, 12000);
    }

    @Override
    public void stopLocation() {
        // Stops and destroys the client, then clears the field, so a second call, or a timer
        // firing after a manual stop, does nothing.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        if (location != null) {
            Logger.i("onLocationChanged  " + location.getErrorCode() + " " + location.getErrorInfo());
        }

        // Coordinates, city and address are stored only when location.getErrorCode() returns 0. Otherwise the
        // earlier stored values remain.
        if (location != null && location.getErrorCode() == 0) {
            Double geoLat = location.getLatitude();
            Double geoLng = location.getLongitude();
            Logger.i("onLocationChanged geoLat " + geoLat + " geoLng " + geoLng);

            // Coordinates are written as decimal strings, and the converted address is stored as
            // Gson JSON along with city, city code and address text.
            UserPrefs prefs = new UserPrefs(view.getActivity());
            AddressBean item = AddressConverter.fromLocation(location);
            prefs.openCityDatabase()
                .editGeoLat().put(String.valueOf(geoLat))
                .editGeoLng().put(String.valueOf(geoLng))
                .editLocCity().put(location.getCity())
                .editLocCityCode().put(location.getCityCode())
                .editLocAddress().put(location.getAddress())
                .editPoiItem().put(GsonProvider.getGson().toJson(item))
                .apply();
        }

        if (!locationReported) {
            locationReported = true;
            // The view is notified even for a null or failed fix, so waiting code continues after
            // the first attempt either way.
            view.onLocationReady();
        }
    }

    private void checkFireCardAd() {
        dataRepo.fetchCardStatus(new EnterpriseCardApi.CardStatusCallback() {
            @Override
            public void onSuccess(BusinessCardStatus data) {
                // The ad dialog appears only while the card status is NOT_APPLY and the view is
                // active; failures are ignored.
                if (view.isActive() && data != null && data.getApplyStatus() == BusinessCardStatus.NOT_APPLY) {
                    FireCardAdDialog.newInstance(0).showAllowingStateLoss(view.getActivity().getFragmentManager(), FireCardAdDialog.class.getSimpleName());
                }
            }

            @Override
            public void onFailed(ErrorInfo error) {

            }
        });
    }

}
