package com.elnolin.card;

import android.app.Application;
import android.content.Intent;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.squareup.otto.Subscribe;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.module.base.GlobalEnv;
import com.elnolin.card.module.base.event.BusProvider;
import com.elnolin.card.module.base.event.LoginExpiredEvent;
import com.elnolin.card.module.error.HttpManager;
import com.elnolin.card.presentation.common.widget.floating.ActivityLifecycleObserver;
import com.elnolin.card.presentation.hybrid.HybridCacheUpdateListener;
import com.elnolin.card.utils.InternationalUtils;

import elnolin.share.service.network.SdkInitializer;

/**
 * The application: sets up logging, images, the network clients, the route tables, the session
 * expiry handling, the H5 package refresh and the saved language.
 */
public class CardApp extends Application {

    private static CardApp instance;
    private static boolean active;

    public static CardApp getInstance() {
        return instance;
    }

    /** True while the home screen is open (set by it). */
    public static boolean isRunning() {
        return active;
    }

    public static void setActive(boolean isActive) {
        active = isActive;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        GlobalEnv.init(this);
        Logger.addLogAdapter(new AndroidLogAdapter());
        Fresco.initialize(this);
        com.http.request.HttpManager.init(BuildConfig.DEBUG, this);
        SdkInitializer.setEnvironmentByCode(GlobalEnv.getBuildType());
        // Its response handler binds to the thread that loads it, so it is made here.
        HttpManager.getInstance();
        CardRouter.init(this);
        registerActivityLifecycleCallbacks(new HybridCacheUpdateListener());
        if (BuildConfig.DEBUG) {
            registerActivityLifecycleCallbacks(new ActivityLifecycleObserver());
        }
        InternationalUtils.applyLanguage(this, RepositoryFactory.createUserConfigStore().getLanguage());
    }

    /**
     * The server no longer accepts the session: the user is signed out and the login screen opens.
     * One subscriber for the process, registered when the class loads.
     */
    static {
        BusProvider.getBus().register(new LoginExpiry());
    }

    private static class LoginExpiry {
        @Subscribe
        public void onLoginExpired(LoginExpiredEvent event) {
            RepositoryFactory.getUserSession().clearLoginInfo(null);
            CardRouter.build("LoginFragment")
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .start(instance);
        }
    }
}
