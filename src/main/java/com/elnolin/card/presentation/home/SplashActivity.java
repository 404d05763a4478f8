/*
 * Splash screen that picks the app's first screen. On first creation it reads gfmState from the
 * preference store. When the value is 0, a GfmFragment with an empty category list fills the
 * container. Otherwise a welcome image fragment is shown and a navigate message is queued for two
 * seconds later. The static SplashHandler delivers that message to navigateNext, which routes to
 * login or home depending on whether a current user exists, and onDestroy cancels anything still
 * pending.
 */
package com.elnolin.card.presentation.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;

import com.elnolin.card.AppServices;
import com.elnolin.card.CardApp;
import com.elnolin.card.R;
import com.elnolin.card.data.DataManager;
import com.elnolin.card.module.base.data.entity.UserBean;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.presentation.common.BaseActivity;
import com.elnolin.card.utils.DeviceUtils;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.WindowFeature;
import org.androidannotations.annotations.sharedpreferences.Pref;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 启动页面
 */
@Fullscreen
@WindowFeature(Window.FEATURE_NO_TITLE)
@EActivity
public class SplashActivity extends BaseActivity {

    /**
     * This is the message code that SplashHandler.handleMessage checks before it navigates.
     */
    private static int MSG_NAVIGATE = 0;

    private SplashHandler handler = new SplashHandler(this);
    @App
    CardApp app;
    @Pref
    DataManager dataStore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobclickAgent.setDebugMode(false);
        MobclickAgent.updateOnlineConfig(this);
        Logger.d("MobclickAgent", new Object[]{DeviceUtils.getDeviceInfo(this)});
        setContentView(R.layout.activity_splash);


        // The welcome fragment is built on every onCreate, but it is only added when the activity
        // is new and gfmState is not 0.
        ImageFragment fm = ImageFragmentBuilder.builder().imageRes(R.drawable.welcome).build();

        // Fragments are added only on first creation. On recreation the fragment manager restores
        // them, and the navigate message is posted again when the welcome fragment is shown.
        if (savedInstanceState == null) {
            if (dataStore.gfmState().get() == 0) {
                //gfm
                ArrayList<Integer> categoryIds = new ArrayList<Integer>();
                GfmFragment gfmFragment = GfmFragmentBuilder.builder().categoryIds(categoryIds).build();
                getSupportFragmentManager().beginTransaction().add(R.id.container, gfmFragment, "gfm").commit();
            } else {
                //show welcome fragment
                getSupportFragmentManager().beginTransaction().add(R.id.container, fm, "fm").commit();

                // The 2000 ms delay keeps the welcome image on screen before navigateNext runs.
                // The gfm branch above queues no navigation from here.
                handler.sendEmptyMessageDelayed(MSG_NAVIGATE, 2000);
            }
        } else if (getSupportFragmentManager().findFragmentByTag("fm") != null) {
            handler.sendEmptyMessageDelayed(MSG_NAVIGATE, 2000);
        }

    }

    private void navigateNext() {
        // Both branches call finish, so going back from the next screen does not return to the
        // splash.
        UserBean user = AppServices.getUserService().getCurrentUser();
        if (user == null) {
            CardRouter.build("LoginFragment").start(this);
            finish();
        } else {
            CardRouter.build("HomeActivity").start(this);
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Passing null removes every pending callback and message. A navigate message queued
            // less than two seconds before destroy therefore never starts a new screen.
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * The class is static and holds the activity only weakly, so a message waiting in the queue
     * does not keep a destroyed activity reachable.
     */
    private static class SplashHandler extends Handler {
        private final WeakReference<SplashActivity> activityRef;

        SplashHandler(SplashActivity activity) {
            activityRef = new WeakReference<SplashActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_NAVIGATE) {
                activityRef.get().navigateNext();
            }
        }
    }
}
