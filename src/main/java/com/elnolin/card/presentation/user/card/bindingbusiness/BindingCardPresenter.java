/*
 * Carries out card binding for the view. start pushes the country list with the first default
 * country selected, and sendVerifyCode requests a code. submitBinding checks the code before
 * bindCard submits the enterprise binding. Each remote call reports through a callback that
 * touches the view only while isActive is true. The loading dialog opened in submitBinding stays
 * up through bindCard and is removed in whichever callback ends the chain.
 */
package com.elnolin.card.presentation.user.card.bindingbusiness;

import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.entity.order.BindingCompanyVo;
import com.elnolin.card.data.repository.CompanyCardStore;
import com.elnolin.card.data.repository.UserConfigStore;
import com.elnolin.card.data.repository.UserSessionManager;
import com.elnolin.card.data.api.EnterpriseCardApi;
import com.elnolin.card.data.api.MemberApi;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.presentation.common.widget.countrypicker.Country;

import java.util.List;

public class BindingCardPresenter implements BindingCardContract.Presenter {

    private UserSessionManager mCardService;
    private BindingCardContract.View2 mView;
    private UserConfigStore mRegionService;
    private CompanyCardStore mCompanyService;

    public BindingCardPresenter(BindingCardContract.View2 view) {
        mView = view;
        mCardService = RepositoryFactory.getUserSession();
        mRegionService = RepositoryFactory.createUserConfigStore();
        mCompanyService = RepositoryFactory.createCompanyCardStore();
    }

    @Override
    public void start() {
        loadCountries();
    }

    /**
     * The first country flagged as default wins. With none, or with an empty list, showCountries
     * passes no selection and the view uses its default phone pattern.
     */
    private void loadCountries() {
        List<Country> countries = mRegionService.getCountries();
        for (Country item : countries) {
            if (item.isDefaultcountry()) {
                mView.showCountriesWithSelection(countries, item);
                return;
            }
        }
        mView.showCountries(countries);
    }

    @Override
    public void stop() {

    }

    @Override
    public void sendVerifyCode(String zone, String phone) {
        mView.showBaseLoadingProgressDialog();
        // Success only closes the loading dialog; the fragment's countdown runs whatever the
        // outcome.
        mCardService.sendBindVerifyCode(zone, phone, new MemberApi.SendCodeCallback() {
            @Override
            public void onSuccess() {
                if (mView.isActive()) {
                    mView.removePrevDialog();
                }

            }

            @Override
            public void onFailed(ErrorInfo info) {
                if (mView.isActive()) {
                    mView.removePrevDialog();
                    mView.showErrorToast(info.getMessage());
                }
            }

        });
    }

    @Override
    public void submitBinding(final String enterpriseId, final String name, final String zone, final String phone, final String authCode) {
        mView.showBaseLoadingProgressDialog();
        // checkVerifyCode takes the code before the phone, unlike this method's parameters. On
        // success the loading dialog stays open and bindCard closes it.
        mCardService.checkVerifyCode(zone, authCode, phone, new MemberApi.VerifyCodeCallback() {

            @Override
            public void onSuccess() {
                if (mView.isActive()) {
                    bindCard(enterpriseId, phone, name, authCode);
                }
            }

            @Override
            public void onFailed(ErrorInfo info) {
                if (mView.isActive()) {
                    mView.removePrevDialog();
                    mView.showToast(info.getMessage());

                }
            }
        });
    }

    @Override
    public void bindCard(final String enterpriseId, final String phone, final String name, final String authCode) {
        // No dialog is opened here; both callbacks remove the one shown by submitBinding.
        mCompanyService.submitBindingCompany(enterpriseId, phone, name, authCode, new EnterpriseCardApi.BindingCompanyCallback() {
            @Override
            public void onSuccess(BindingCompanyVo result) {
                if (mView.isActive()) {
                    mView.removePrevDialog();
                    // There are three outcomes. Success shows the binding_card_success dialog, and
                    // a failure with isApply true shows the binding_card_doing dialog. Anything
                    // else shows only a toast and leaves the form open for another try, while both
                    // dialogs close the screen when dismissed.
                    if (result.isSuccess()) {
                        mView.showResultDialog(mView.getResources().getString(R.string.binding_card_success));
                    } else if (!result.isSuccess() && result.isApply()) {
                         mView.showResultDialog(mView.getResources().getString(R.string.binding_card_doing));
                    } else {
                        mView.showToast(mView.getResources().getString(R.string.binding_card_false));
                    }
                }

            }

            @Override
            public void onFailed(ErrorInfo info) {
                if (mView.isActive()) {
                    mView.removePrevDialog();
                    mView.showToast(info.getMessage());
                }
            }
        });
    }
}
