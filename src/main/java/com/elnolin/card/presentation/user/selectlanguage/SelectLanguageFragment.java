/*
 * Shows one radio button per language option, checks the one for the stored setting, and on a new
 * selection applies the locale and hands the code and Locale to SelectLanguagePresenterImpl. That
 * presenter saves the code, fetches and possibly downloads a language pack, then calls back
 * navigateToHome. The codes 0 to 3 must mean the same thing in checkCurrentLanguage,
 * onLanguageChecked and InternationalUtils.
 */
package com.elnolin.card.presentation.user.selectlanguage;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.elnolin.card.R;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseFragment;
import com.elnolin.card.utils.InternationalUtils;

import java.util.Locale;

@LayoutId(layoutId = R.layout.fragment_select_language)
public class SelectLanguageFragment extends BaseFragment implements SelectLanguageContract.SelectLanguageView {


    @BindView(R.id.language_auto_rb)
    RadioButton mLanguageAutoRb;
    @BindView(R.id.language_zh_cn_rb)
    RadioButton mLanguageZhCnRb;
    @BindView(R.id.language_zh_tw_rb)
    RadioButton mLanguageZhTwRb;
    @BindView(R.id.language_en_us_rb)
    RadioButton mLanguageEnUsRb;
    @BindView(R.id.rb_container)
    RadioGroup mRbContainer;


    private SelectLanguageContract.SelectLanguagePresenter presenter;

    public static SelectLanguageFragment newInstance() {
        return new SelectLanguageFragment();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        // The presenter is created before the listener is attached because onLanguageChecked uses
        // it on the first change.
        presenter = new SelectLanguagePresenterImpl(this);
        // The stored choice is checked before the listener is registered, so this initial
        // setChecked does not fire onLanguageChecked and restart the save and download flow.
        checkCurrentLanguage();
        mRbContainer.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                onLanguageChecked(checkedId);
            }
        });
    }

    // 0 = follow system, 1 = simplified Chinese, 2 = traditional Chinese, 3 = English
    private void checkCurrentLanguage() {
        int language = InternationalUtils.getLanguage();
        switch (language) {
            case 0:
                mLanguageAutoRb.setChecked(true);
                mLanguageAutoRb.setTextColor(ContextCompat.getColor(getActivity(), R.color.white95cap));
                break;
            case 1:
                mLanguageZhCnRb.setChecked(true);
                mLanguageZhCnRb.setTextColor(ContextCompat.getColor(getActivity(), R.color.white95cap));
                break;
            case 2:
                mLanguageZhTwRb.setChecked(true);
                mLanguageZhTwRb.setTextColor(ContextCompat.getColor(getActivity(), R.color.white95cap));
                break;
            case 3:
                mLanguageEnUsRb.setChecked(true);
                mLanguageEnUsRb.setTextColor(ContextCompat.getColor(getActivity(), R.color.white95cap));
                break;
            // An unknown stored code is shown as follow system, the same as 0. Only the button
            // checked here gets the highlight colour; later taps do not recolour buttons.
            default:
                mLanguageAutoRb.setChecked(true);
                mLanguageAutoRb.setTextColor(ContextCompat.getColor(getActivity(), R.color.white95cap));
                break;
        }
    }

    private void onLanguageChecked(int checkedId) {
        // If checkedId matches no case, these defaults stay, so code 0 is saved and a null Locale
        // is passed on.
        Locale locale = null;
        int language = 0;
        switch (checkedId) {
            case R.id.language_auto_rb:
                // The locale is applied before anything is saved; for example, tapping the
                // traditional Chinese button applies code 2, then saves 2.
                locale = InternationalUtils.applyLanguage(getActivity(), 0);
                language = 0;
                break;
            case R.id.language_zh_cn_rb:
                locale = InternationalUtils.applyLanguage(getActivity(), 1);
                language = 1;
                break;
            case R.id.language_zh_tw_rb:
                locale = InternationalUtils.applyLanguage(getActivity(), 2);
                language = 2;
                break;
            case R.id.language_en_us_rb:
                locale = InternationalUtils.applyLanguage(getActivity(), 3);
                language = 3;
                break;
            default:
                break;
        }
        // Saving comes first; changeLocale then shows the loading dialog and starts the pack
        // fetch, which ends in navigateToHome.
        presenter.selectLanguage(language);
        presenter.changeLocale(locale);
    }

    @Override
    public void navigateToHome() {
        // With FLAG_ACTIVITY_CLEAR_TOP, if HomeActivity is already in the task, the activities
        // above it, this screen among them, are closed.
        CardRouter.build("HomeActivity").setFlags(Intent
                .FLAG_ACTIVITY_CLEAR_TOP).start(getActivity());
    }

}
