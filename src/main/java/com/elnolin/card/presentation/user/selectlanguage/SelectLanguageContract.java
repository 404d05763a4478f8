/*
 * Pairs the presenter and view roles for the language screen: the view hands a choice to the
 * presenter, which replies by sending the view home.
 */
package com.elnolin.card.presentation.user.selectlanguage;

import com.elnolin.card.module.base.mvp.presenter.Presenter;
import com.elnolin.card.module.base.mvp.view.BaseView;

import java.util.Locale;

public class SelectLanguageContract {

    public interface SelectLanguagePresenter extends Presenter {
        void selectLanguage(int language);

        void changeLocale(Locale locale);
    }

    public interface SelectLanguageView extends BaseView{
        void navigateToHome();
    }
}
