/*
 * Downloads an APK from a URL and reports progress through notifications and an optional listener.
 * Creating the service posts a progress notification. Binding with a "url" extra starts the
 * download through the user config store, and each of its three callbacks is moved to the main
 * thread before it touches the listener or the notifications. On completion the progress
 * notification is replaced by a separate one whose tap opens the package installer on the
 * downloaded file. Clients reach the service through DownloadBinder and register a StateListener,
 * so callbacks that arrive before a listener is set only update notifications.
 */
package com.elnolin.card.presentation.home.update;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.elnolin.card.AppGlobals;
import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.repository.UserConfigStore;
import com.elnolin.card.data.api.ApiService;
import com.elnolin.card.module.base.utils.AppExecutors;
import com.elnolin.card.module.error.ErrorInfo;

import java.io.File;

public class DownloadApkService extends Service {

    /**
     * Progress and finished notifications use separate ids, so the finished one can stay after the
     * progress one is cancelled.
     */
    private static final int NOTIFY_ID_PROGRESS = 1;

    private static final int NOTIFY_ID_FINISHED = 2;

    /**
     * Set by a bound client and may stay null, so every use is checked first.
     */
    private StateListener stateListener;

    private UserConfigStore downloader;

    private NotificationManager notificationManager;
    /**
     * One builder is reused for all notifications; each callback changes some fields and builds
     * again, so fields set earlier, such as the sound cleared during progress, carry over.
     */
    private NotificationCompat.Builder notificationBuilder;

    private DownloadBinder binder = new DownloadBinder();

    @Override
    public void onCreate() {
        super.onCreate();
        downloader = RepositoryFactory.createUserConfigStore();
        notificationBuilder = new NotificationCompat.Builder(this)
                .setAutoCancel(true)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.apk_downloading))
                .setProgress(100, 0, false)
                .setSmallIcon(R.drawable.ic_launcher);
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The sound is set for the first notification; progress updates clear it so each
        // percentage change does not play it again.
        notificationBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        // A finished notification left from an earlier download is removed before the new progress
        // one appears.
        notificationManager.cancel(NOTIFY_ID_FINISHED);
        Notification notification = notificationBuilder.build();
        notificationManager.notify(NOTIFY_ID_PROGRESS, notification);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The download starts here, on bind, rather than on a start command; without a bundle or
        // with an empty url the binder is still returned but nothing is downloaded.
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            String downloadUrl = bundle.getString("url");
            if (!TextUtils.isEmpty(downloadUrl)) {
                downloader.downloadApk(downloadUrl, new ApiService.DownloadCallback() {
                    @Override
                    public void onFileLoaded(final File file) {
                        // Download callbacks are posted to the main thread before they update the
                        // listener and the notifications.
                        AppExecutors.getInstance().getMainThread().execute(new Runnable() {
                            @Override
                            public void run() {
                                if (stateListener != null) {
                                    // The file path is passed as the listener's extra argument,
                                    // and the client reads it as the APK location.
                                    stateListener.onStateChanged(DownloadState.finish, file.getPath());
                                }
                                Intent installIntent = new Intent(Intent.ACTION_VIEW);
                                installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                installIntent.setDataAndType(Uri.parse("file://" + file.getPath()), "application/vnd.android.package-archive");
                                // The pending intent wraps the install intent, so tapping the
                                // finished notification starts installing the file.
                                PendingIntent pendingIntent = PendingIntent.getActivity(AppGlobals.getApplication(), 0, installIntent, 0);
                                notificationBuilder.setProgress(100, 100, false)
                                        .setContentTitle(getString(R.string.apk_download_finish))
                                        .setContentText(getString(R.string.click_to_install))
                                        .setContentIntent(pendingIntent);
                                notificationManager.cancel(NOTIFY_ID_PROGRESS);
                                notificationManager.notify(NOTIFY_ID_FINISHED, notificationBuilder.build());
                            }
                        });
                    }

                    @Override
                    public void onProgress(final int totalProgress) {
                        AppExecutors.getInstance().getMainThread().execute(new Runnable() {
                            @Override
                            public void run() {
                                if (stateListener != null) {
                                    stateListener.onStateChanged(DownloadState.downloading);
                                }
                                // totalProgress is treated as a percentage against a maximum of
                                // 100; for example, 42 draws the bar at 42 of 100 and the text
                                // ends in 42%.
                                notificationBuilder.setProgress(100, totalProgress, false)
                                        .setContentText(getString(R.string.apk_download) + totalProgress + "%")
                                        .setSound(null);
                                notificationManager.notify(1, notificationBuilder.build());
                            }
                        });
                    }

                    @Override
                    public void onFailed(ErrorInfo errorInfo) {
                        AppExecutors.getInstance().getMainThread().execute(new Runnable() {
                            @Override
                            public void run() {
                                if (stateListener != null) {
                                    stateListener.onStateChanged(DownloadState.failed);
                                }
                                // Only the text changes; the bar keeps its last progress value.
                                notificationBuilder.setContentText(getString(R.string.umeng_common_download_failed));
                                notificationManager.notify(1, notificationBuilder.build());
                            }
                        });
                    }
                });
            }
        }
        return binder;
    }

    /**
     * Called by a bound client; passing null stops listener callbacks.
     */
    public void setStateListener(StateListener downloadListener) {
        this.stateListener = downloadListener;
    }

    /**
     * The service itself reports only downloading, finish and failed; checked is the state a
     * client starts from before any download.
     */
    public enum DownloadState {
        checked, downloading, finish, failed
    }

    public interface StateListener {
        /**
         * The extra strings carry state-specific data; only finish passes one, the file path.
         */
        void onStateChanged(DownloadState state, String... extra);
    }

    /**
     * Returned from onBind so a client in the same process can cast it and call getService.
     */
    public class DownloadBinder extends Binder {
        public DownloadApkService getService() {
            return DownloadApkService.this;
        }
    }
}
