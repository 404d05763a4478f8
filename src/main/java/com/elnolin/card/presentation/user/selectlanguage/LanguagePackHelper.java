/*
 * Decides whether and how to fetch a language pack archive for the current language, and reports
 * every outcome through the caller's DownloadCallback. It fails straight away when
 * InternationalUtils.verifyResourceMd5 accepts the sign or the URL is empty. Off Wi-Fi it asks
 * first in a dialog that cannot be dismissed by tapping outside. On Wi-Fi it downloads at once.
 * Both download paths go through startDownload, so a refusal, a skip and a real download all end
 * in one of the callback's methods.
 */
package com.elnolin.card.presentation.user.selectlanguage;

import android.content.Context;
import android.text.TextUtils;

import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.R;
import com.elnolin.card.data.repository.UserConfigStore;
import com.elnolin.card.data.api.ApiService;
import com.elnolin.card.module.base.utils.DeviceUtil;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.presentation.common.widget.dialog.LogoTipsDialog;
import com.elnolin.card.utils.InternationalUtils;

public class LanguagePackHelper {

    // Downloads the language pack; without Wi-Fi the user is asked first.
    public static void download(final Context context, final String url, final String sign, final ApiService.DownloadCallback callback) {
        // Reporting a failure with code 0 rather than returning silently keeps the caller's flow
        // moving; SelectLanguagePresenterImpl treats it like any failure and goes home.
        if (InternationalUtils.verifyResourceMd5(sign) || TextUtils.isEmpty(url)) {
            callback.onFailed(new ErrorInfo(0, ""));
        } else if (!DeviceUtil.isWifiConnected()) {
            int stringRes;
            // Only codes 1 and 2 pick a Chinese name for the prompt; any other code, including 0
            // (follow system) and 3, falls back to the English name.
            if (InternationalUtils.getLanguage() == 1) {
                stringRes = R.string.language_chinese;
            } else if (InternationalUtils.getLanguage() == 2) {
                stringRes = R.string.language_fanti;
            } else {
                stringRes = R.string.language_english;
            }
            String languageName = context.getString(stringRes);
            LogoTipsDialog logoTipsDialog = new LogoTipsDialog.Builder(context)
                    .setCancelable(false)
                    .setLogo(R.drawable.logo_smile)
                    .setSubtitle(context.getString(R.string.language_package_notice, languageName))
                    .setSubtitleTextSize(14)
                    .setConfirmText(context.getString(R.string.btn_download))
                    .setConfirmListener(new LogoTipsDialog.ConfirmListener() {
                        @Override
                        public void onConfirm(LogoTipsDialog dialog) {
                            // The download is started before the dialog is dismissed, and
                            // dismissal allows state loss so it does not throw if the activity has
                            // already saved its state.
                            startDownload(url, callback);
                            dialog.dismissAllowingStateLoss();
                        }
                    })
                    .setCancelListener(new LogoTipsDialog.CancelListener() {
                        @Override
                        public void onCancel() {
                            // Declining is reported as a failure so the caller still clears its
                            // loading dialog and moves on.
                            callback.onFailed(new ErrorInfo(0, ""));
                        }
                    }).build();
            logoTipsDialog.showFromActivity();
        } else {
            startDownload(url, callback);
        }
    }

    /**
     * Each call creates a new store from RepositoryFactory, and progress and results go straight
     * to the caller's callback.
     */
    private static void startDownload(String url, final ApiService.DownloadCallback callback) {
        UserConfigStore store = RepositoryFactory.createUserConfigStore();
        store.downloadFile(url, callback);
    }

}
