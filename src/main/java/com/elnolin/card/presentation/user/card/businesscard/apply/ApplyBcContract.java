/*
 * Pairs the company card apply screen with its presenter: the presenter takes the submit and the
 * company-name search, and the view, which also has the BaseView helpers, gets the application
 * result, a tips display and the list of matching companies.
 */
package com.elnolin.card.presentation.user.card.businesscard.apply;

import com.elnolin.card.data.entity.businesscard.ApplyBusinessCardVo;
import com.elnolin.card.data.entity.businesscard.EnterpriseVo;
import com.elnolin.card.module.base.mvp.view.BaseView;

import java.util.List;

/**
 * Apply form of the company card: matching company names and the application itself.
 */
public interface ApplyBcContract {

    interface ApplyBcPresenter {
        void submit(String name, String companyName, String recommendCode);

        void searchEnterprises(String enterpriseName);
    }

    interface ApplyBcView extends BaseView {
        void showApplySuccess(ApplyBusinessCardVo result);

        void showSuccessTips();

        void showEnterprises(List<EnterpriseVo> enterpriseList);
    }
}
