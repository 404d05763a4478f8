/*
 * Checks for a new app version and shows an update dialog whose button drives the download and
 * install. An automatic check prompts at most once a day unless the update is forced, while a
 * manual check shows a loading dialog and a toast when no version comes back. Pressing the update
 * button binds DownloadApkService with the download URL, which starts the download. The service
 * connection then registers a listener that mirrors download state into the dialog, stores the APK
 * path and unbinds on finish or failure. Once the state is finish, another press installs the
 * stored file.
 */
package com.elnolin.card.presentation.home.update;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;

import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.entity.VersionVo;
import com.elnolin.card.data.repository.UserConfigStore;
import com.elnolin.card.data.api.ApiService;
import com.elnolin.card.module.base.data.AppConfig;
import com.elnolin.card.module.base.mvp.view.BaseView;
import com.elnolin.card.presentation.shop.MenuLogoDialog;

public class UpdatePresenter implements UpdateChecker {

    private BaseView view;
    private UserConfigStore dataManager;

    /**
     * Starts at checked and is reset there for each new dialog; the download listener overwrites
     * it with each state the service reports.
     */
    private DownloadApkService.DownloadState downloadState = DownloadApkService.DownloadState.checked;

    /**
     * Set on connect and cleared on disconnect; consulted before unbindService is called.
     */
    private boolean serviceBound;

    private MenuLogoDialog updateDialog;

    /**
     * Filled from the finish callback only while the dialog is active.
     */
    private String apkPath;

    public UpdatePresenter(BaseView view) {
        this.view = view;
        this.dataManager = RepositoryFactory.createUserConfigStore();
    }

    @Override
    public void checkUpdate() {
        dataManager.checkUpdate(new ApiService.UpdateCallback() {
            @Override
            public void onVersionLoaded(VersionVo version) {
                // Results for a view that is no longer active are dropped.
                if (view.isActive()) {
                    if (version != null) {
                        if (version.isForceUpdate()) {
                            // 强制升级
                            showUpdateDialog(version.getTitle(), version.getDescription(), version.getDownloadUrl(), false);
                        } else {
                            // 普通升级
                            if (60270 < version.getLastedVersion()) {
                                String lastUpdate = dataManager.getLastUpdateTime();
                                long nowTime = AppConfig.getCurrentTime();
                                // The prompt shows when no time is stored or when at least
                                // 86,400,000 ms, one day, has passed; a stored 1,000 with a
                                // current time of 86,401,000 just qualifies. The time is saved
                                // before the dialog shows, so a dismissed prompt still waits a
                                // day.
                                if (TextUtils.isEmpty(lastUpdate) || nowTime - Long.parseLong(lastUpdate) >= 1000 * 60 * 60 * 24) {
                                    dataManager.saveLastUpdateTime(String.valueOf(nowTime));
                                    showUpdateDialog(version.getTitle(), version.getDescription(), version.getDownloadUrl(), true);
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void checkUpdateManually() {
        view.showBaseLoadingProgressDialog();
        dataManager.checkUpdate(new ApiService.UpdateCallback() {
            @Override
            public void onVersionLoaded(VersionVo version) {
                if (view.isActive()) {
                    // The loading dialog is removed before any result is shown.
                    view.removePrevDialog();
                    if (version != null) {
                        // A version that is not above the constant shows neither a dialog nor a
                        // toast; the toast appears only when no version comes back.
                        if (60270 < version.getLastedVersion()) {
                            showUpdateDialog(version.getTitle(), version.getDescription(), version.getDownloadUrl(), true);
                        }
                    } else {
                        view.showToast(view.getString(R.string.now_is_latest_version));
                    }
                }
            }
        });
    }

    private void showUpdateDialog(String title, String content, final String downloadUrl, boolean cancel) {
        // Resetting to checked makes the first press of the OK button start a download.
        downloadState = DownloadApkService.DownloadState.checked;
        updateDialog = MenuLogoDialog.newInstance(content, title, view.getString(R.string.update_now),
                cancel ? view.getString(R.string.UMNotNow) : "", MenuLogoDialog.DialogType.SMILE);
        // A forced update passes cancel as false, which gives an empty cancel text and a dialog
        // that cannot be dismissed.
        updateDialog.setCancelable(cancel);
        updateDialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Presses while downloading or after a failure match neither branch and do
                // nothing.
                if (downloadState == DownloadApkService.DownloadState.checked) {
                    // 尚未开始下载，开始下载
                    Intent intent = new Intent(UpdatePresenter.this.view.getActivity(), DownloadApkService.class);
                    intent.putExtra("url", downloadUrl);
                    // BIND_AUTO_CREATE creates the service if needed; its onBind reads the url
                    // extra and starts the download.
                    UpdatePresenter.this.view.getActivity().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
                } else if (downloadState == DownloadApkService.DownloadState.finish && !TextUtils.isEmpty(apkPath)) {
                    // 安装
                    Intent installIntent = new Intent(Intent.ACTION_VIEW);
                    installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Installs from the stored path using the same file URI form the service puts
                    // in its notification.
                    installIntent.setDataAndType(Uri.parse("file://" + apkPath), "application/vnd.android.package-archive");
                    UpdatePresenter.this.view.getActivity().startActivity(installIntent);
                }
            }
        });
        updateDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateDialog.dismissAllowingStateLoss();
            }
        });
        // State loss is allowed so the dialog can still be shown after the activity has saved its
        // state.
        updateDialog.showAllowingStateLoss(view.getActivity().getFragmentManager(), MenuLogoDialog.class.getSimpleName());
    }

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast holds because the service runs in this process and returns its
            // DownloadBinder from onBind.
            DownloadApkService.DownloadBinder binder = (DownloadApkService.DownloadBinder) service;
            // The listener is registered only after connecting, so the dialog follows state
            // changes from this point on.
            binder.getService().setStateListener(downloadListener);
            serviceBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            serviceBound = false;
        }
    };

    private DownloadApkService.StateListener downloadListener = new DownloadApkService.StateListener() {
        @Override
        public void onStateChanged(DownloadApkService.DownloadState state, String... pathArray) {
            // The state is stored before any dialog check, so the OK button logic sees it even
            // when the dialog is gone.
            downloadState = state;
            if (state == DownloadApkService.DownloadState.downloading) {
                if (updateDialog.isActive()) {
                    // During the download the cancel text is cleared and OK is disabled, leaving
                    // only the downloading label.
                    updateDialog.setCancelText("");
                    updateDialog.setOkText(view.getString(R.string.apk_downloading));
                    updateDialog.setOkClickable(false);
                }
            } else if (state == DownloadApkService.DownloadState.finish) {
                if (updateDialog.isActive()) {
                    // The path arrives as the first extra string; without one, apkPath keeps its
                    // previous value, and the install branch needs it to be non-empty.
                    if (pathArray.length > 0) {
                        apkPath = pathArray[0];
                    }
                    updateDialog.setCancelText("");
                    updateDialog.setOkClickable(true);
                    updateDialog.setOkText(view.getString(R.string.click_to_install));
                }
                // 尝试解绑服务
                if (serviceBound && view.isActive()) {
                    view.getActivity().unbindService(serviceConnection);
                }
            } else if (state == DownloadApkService.DownloadState.failed) {
                if (updateDialog.isActive()) {
                    updateDialog.setCancelText("");
                    updateDialog.setOkClickable(false);
                    updateDialog.setOkText(view.getString(R.string.umeng_common_download_failed));
                }
                // Failure unbinds under the same conditions as finish.
                if (serviceBound && view.isActive()) {
                    view.getActivity().unbindService(serviceConnection);
                }
            } else if (state == DownloadApkService.DownloadState.checked) {
                // Do nothing
            }
        }
    };

}
