/*
 * Pairs a paged sponsor-ranking view with its presenter: refresh and loadMore on the presenter
 * drive fetches, and the view receives rows, clears the list and switches load-more on or off.
 */
package com.elnolin.card.presentation.shop.sponsor;

import com.elnolin.card.data.entity.sponsor.SupportRankInfo;
import com.elnolin.card.module.base.mvp.presenter.Presenter;
import com.elnolin.card.module.base.mvp.view.BaseView;

import java.util.List;

public interface SponsorContract {
    interface SponsorView extends BaseView {
        void showSponsors(List<SupportRankInfo> sponsors);
        void setHasMore(boolean hasMore);
        void clearList();
        void setPullLoadEnable(boolean loadMoreEnabled);
    }

    interface SponsorPresenter extends Presenter {
        void refresh();
        void loadMore();
    }
}
