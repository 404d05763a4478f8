/*
 * Turns the apply form's two actions into calls on the company card store and sends the
 * asynchronous answers back to the view. Submit opens a loading dialog, then either hands the
 * result to the view or shows a toast; the company search only reports success. Each callback
 * first checks view.isActive(), so an answer that arrives after the screen is gone changes
 * nothing.
 */
package com.elnolin.card.presentation.user.card.businesscard.apply;

import android.text.TextUtils;

import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.api.EnterpriseCardApi;
import com.elnolin.card.data.entity.businesscard.ApplyBusinessCardVo;
import com.elnolin.card.data.entity.businesscard.EnterpriseVo;
import com.elnolin.card.data.repository.CompanyCardStore;
import com.elnolin.card.module.error.ErrorInfo;

import java.util.List;

/**
 * Sends the company card application and looks up company names as they are typed.
 */
public class ApplyBcPresenterImpl implements ApplyBcContract.ApplyBcPresenter {

    private final ApplyBcContract.ApplyBcView view;
    private final CompanyCardStore repository;

    public ApplyBcPresenterImpl(ApplyBcContract.ApplyBcView view) {
        this.view = view;
        this.repository = RepositoryFactory.createCompanyCardStore();
    }

    @Override
    public void submit(String name, String companyName, String recommendCode) {
        // The dialog opened here is closed by removePrevDialog in either callback, but only while
        // the view is still active.
        view.showBaseLoadingProgressDialog();
        repository.applyBusinessCard(name, companyName, recommendCode, new EnterpriseCardApi.ApplyCallback() {
            @Override
            public void onSuccess(ApplyBusinessCardVo vo) {
                if (view.isActive()) {
                    view.removePrevDialog();
                    view.showApplySuccess(vo);
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                if (view.isActive()) {
                    view.removePrevDialog();
                    // A null error, or one with an empty message, falls back to the generic retry
                    // text, so the toast never comes up blank.
                    String msg = errorInfo == null ? null : errorInfo.getMessage();
                    view.showToast(TextUtils.isEmpty(msg) ? view.getString(R.string.apply_error_retry) : msg);
                }
            }
        });
    }

    @Override
    public void searchEnterprises(String enterpriseName) {
        repository.fetchEnterprises(enterpriseName, new EnterpriseCardApi.EnterpriseListCallback() {
            @Override
            public void onSuccess(List<EnterpriseVo> list) {
                if (view.isActive()) {
                    view.showEnterprises(list);
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
            }
        });
    }
}
