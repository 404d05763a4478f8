/*
 * Declares the two sides of the received-sponsorship screen. The presenter loads a sponsorship
 * summary and pages of support details. The view displays the summary, the detail pages or errors,
 * and can turn off further paging.
 */
package com.elnolin.card.presentation.shop.sponsor;

import com.elnolin.card.data.entity.sponsor.ReceivedSponsorShip;
import com.elnolin.card.data.entity.sponsor.SupportDetailInfo;
import com.elnolin.card.module.base.mvp.presenter.Presenter;
import com.elnolin.card.module.base.mvp.view.BaseView;
import com.elnolin.card.module.error.ErrorInfo;

import java.util.List;

public interface UserSponsorContract {
    interface SponsorView extends BaseView {

        void showLoading();

        void showSponsorShip(ReceivedSponsorShip sponsorShip);

        void showError(ErrorInfo errorInfo);

        void showSupportDetails(List<SupportDetailInfo> data);

        void setLoadMoreEnabled(boolean loadMoreEnabled);
    }

    interface SponsorPresenter extends Presenter {
        void loadSponsorShip();

        void loadSupportDetails();
    }
}
