/*
 * Saves the chosen language code, then fetches the list of language pack configurations. If an
 * entry matches the current locale code, it downloads that pack through LanguagePackHelper and
 * unzips it. The success and failure callbacks share the view and the one UserConfigStore created
 * in the constructor, and each navigates home only if the view is still active.
 */
package com.elnolin.card.presentation.user.selectlanguage;

import android.text.TextUtils;

import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.repository.UserConfigStore;
import com.elnolin.card.data.api.ApiService;
import com.elnolin.card.data.entity.LangPackConfVo;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.utils.InternationalUtils;
import com.elnolin.card.utils.ZipUtils;

import java.io.File;
import java.util.List;
import java.util.Locale;

public class SelectLanguagePresenterImpl implements SelectLanguageContract.SelectLanguagePresenter {

    private UserConfigStore dataSource;
    private SelectLanguageContract.SelectLanguageView view;

    public SelectLanguagePresenterImpl(SelectLanguageContract.SelectLanguageView view) {
        this.view = view;
        dataSource = RepositoryFactory.createUserConfigStore();
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void selectLanguage(int language) {
        dataSource.saveLanguage(language);
    }

    @Override
    public void changeLocale(Locale locale) {
        // The loading dialog shown here is closed by removePrevDialog in the callbacks below.
        view.showBaseLoadingProgressDialog();
        dataSource.fetchLanguagePack(new ApiService.LangPackCallback() {
            @Override
            public void onLangPackLoaded(List<LangPackConfVo> langPackConfVoList) {
                if(!view.isActive()){
                    return;
                }
                // The first entry whose lang equals the current locale code wins and the loop
                // stops, so later duplicates are ignored.
                String currentLang = InternationalUtils.getLocaleCode();
                for (LangPackConfVo langPackConfVo : langPackConfVoList) {
                    if (TextUtils.equals(currentLang, langPackConfVo.getLang())) {
                        downloadLangPack(langPackConfVo);
                        return;
                    }
                }
                // When no entry matches, there is nothing to download, so the dialog is closed and
                // the view goes straight home.
                view.removePrevDialog();
                view.navigateToHome();
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                // Here the dialog is removed before the active check, whereas the loaded path
                // returns early without removing it.
                view.removePrevDialog();
                if(!view.isActive()){
                    return;
                }
                view.navigateToHome();
            }
        });
    }

    private void downloadLangPack(LangPackConfVo langPackConfVo) {
        LanguagePackHelper.download(view.getActivity(), langPackConfVo.getLangZipUrl(), langPackConfVo.getSign(), new ApiService.DownloadCallback() {
            @Override
            public void onFileLoaded(File file) {
                view.removePrevDialog();
                // The archive is unzipped even when the view is no longer active, so the pack is
                // installed; only the navigation is skipped.
                ZipUtils.unzipFile(file);
                if(!view.isActive()){
                    return;
                }
                view.navigateToHome();
            }

            @Override
            public void onProgress(int percent) {

            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                // Every failure leads home, including LanguagePackHelper's early failures for an
                // accepted sign, an empty URL or a declined prompt.
                view.removePrevDialog();
                if(!view.isActive()){
                    return;
                }
                view.navigateToHome();
            }
        });
    }

}
