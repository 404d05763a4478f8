/*
 * Pairs the presenter and view interfaces for the business card apply dialog. The presenter starts
 * card applications, enterprise searches and paged nearby-shop loads, then calls back into View2
 * with the results, to hide the load-more footer, or to close.
 */
package com.elnolin.card.presentation.user.card.businesscard.apply.contract;

import com.elnolin.card.data.entity.businesscard.ApplyBusinessCardVo;
import com.elnolin.card.data.entity.businesscard.EnterpriseVo;
import com.elnolin.card.data.entity.findshops.FireCardFindShopVo;
import com.elnolin.card.module.base.mvp.view.BaseView;

import java.util.List;

public class ApplyContract {

    public interface Presenter extends com.elnolin.card.module.base.mvp.presenter.Presenter {
        void applyBusinessCard(String enterpriseId);

        void loadNearbyShops();

        void searchEnterprises(String enterpriseSuggest);
    }

    public interface View2 extends BaseView {

        void showBindSuccess();

        void showApplyResult(ApplyBusinessCardVo vo);

        void showNearbyShops(FireCardFindShopVo shopVo);

        void showEnterprises(List<EnterpriseVo> enterpriseList);

        /**
         * Called when a nearby-shop page fails to load, so the list footer stops showing progress.
         */
        void hideLoadMore();

        void dismiss();
    }
}
