/*
 * Counts started activities to detect when the app comes back to the foreground. On each such
 * return it fetches the hybrid manifest and hands the response to WebViewCacheManager to refresh
 * offline web sources. The refresh runs only when write-external-storage permission is already
 * granted; otherwise the skip is logged and permission is not requested. The switch to the
 * background is only logged.
 */
package com.elnolin.card.presentation.hybrid;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.github.lanvitec.hybridlib.manager.WebViewCacheManager;
import com.elnolin.card.AppGlobals;
import com.elnolin.card.data.repository.ManifestFetcher;
import com.elnolin.card.data.repository.ManifestService;
import com.elnolin.card.module.base.utils.LogUtils;
import com.elnolin.card.module.error.ErrorInfo;

/**
 * 描述:监听app后台切换到前台
 *
 */
public class HybridCacheUpdateListener implements Application.ActivityLifecycleCallbacks {
    /**
     * Number of started activities not yet stopped. Android starts the next activity before
     * stopping the previous one, so switching screens inside the app keeps this above zero. Only a
     * real return from the background takes it from 0 to 1.
     */
    private int mCount;


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        LogUtils.debug("App", activity + "onActivityStarted");
        mCount++;
        if (mCount == 1) {
            //从后台切换前台
            LogUtils.debug("App", ">>>>>>>>>>>>>>>>>>>切到前台");
            ManifestFetcher.getInstance().loadManifest(new ManifestService.ManifestCallback() {
                @Override
                public void onSuccess(String response) {
                    LogUtils.debug("App", response);
                    // Uses the application context from AppGlobals, not the activity that was
                    // started.
                    Context context = AppGlobals.getApplication()
                            .getApplicationContext();
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED) {
                        WebViewCacheManager
                                .getInstance(context)
                                .updateOfflineWebSources(response);
                    } else {
                        //不再触发申请权限操作
                        LogUtils.error("no WRITE_EXTERNAL_STORAGE permission");
                    }

                }

                @Override
                public void onFailed(ErrorInfo errorInfo) {
                    // errorInfo may be null, in which case an empty message is logged.
                    LogUtils.error("getHybridManifest onFailed = "
                            + (errorInfo == null ? "" : errorInfo.getMessage()));
                }
            });
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        LogUtils.debug("App", activity + "onActivityStopped");
        mCount--;
        if (mCount == 0) {
            //从前台切换到后台
            LogUtils.debug("App", ">>>>>>>>>>>>>>>>>>>切到后台");
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
