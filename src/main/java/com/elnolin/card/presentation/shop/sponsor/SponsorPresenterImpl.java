/*
 * Drives the paged sponsor ranking for a SponsorView. start shows the base loading dialog and
 * refreshes. refresh restarts at page 0, and loadMore advances the page before fetching. Each
 * fetch asks SponsorRepository for the current page and pageSize and reports the result to the
 * view from the callback. stop resets the page and drops the view, so callbacks that arrive later
 * return early.
 */
package com.elnolin.card.presentation.shop.sponsor;

import com.elnolin.card.data.entity.sponsor.SupportRankInfo;
import com.elnolin.card.data.repository.SponsorRepository;
import com.elnolin.card.data.api.SponsorApi;
import com.elnolin.card.data.api.SponsorApiImpl;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.module.error.HttpManager;

import java.util.List;

/**
 * 赞助者列表展示
 */
public class SponsorPresenterImpl implements SponsorContract.SponsorPresenter {
    private SponsorRepository model;
    private SponsorContract.SponsorView view;
    /**
     * Zero-based page index. It is incremented before a load-more request and rolled back if that
     * request fails, so after a failed request for page 2 the next loadMore asks for page 2 again.
     */
    private int page;
    private int pageSize = 20;

    public SponsorPresenterImpl(SponsorContract.SponsorView view) {
        this.view = view;
        // The repository is built from the shared API and HTTP instances, not passed in by the
        // caller.
        model = SponsorRepository.getInstance(SponsorApiImpl.getInstance(HttpManager.getInstance()));
    }

    @Override
    public void start() {
        view.showBaseLoadingProgressDialog();
        refresh();
    }

    @Override
    public void refresh() {
        resetPage();
        fetchSponsors(true);
    }

    @Override
    public void loadMore() {
        nextPage();
        fetchSponsors(false);
    }

    private void fetchSponsors(final boolean refresh) {
        // Page and size travel as decimal strings, for example "1" and "20" for the second page.
        model.getSupportRank("" + page, "" + pageSize, new SponsorApi.SupportRankCallback() {
            @Override
            public void onSuccess(List<SupportRankInfo> infoList) {
                if (view == null) {
                    return;
                }
                view.removePrevDialog();
                // A non-empty refresh clears the list and stops the swipe spinner. A full page of
                // 20 turns load-more on; fewer, e.g. 12 items, turn it off. An empty or null
                // refresh leaves the old list, and later pages are appended without this check.
                if (refresh && infoList != null) {
                    if (!infoList.isEmpty()) {
                        view.clearList();
                        view.setPullLoadEnable(false);
                        view.setHasMore(infoList.size() >= pageSize);
                    }
                }
                view.showSponsors(infoList);
            }

            @Override
            public void onFailed(ErrorInfo error) {
                if (view == null) {
                    return;
                }
                // Only a failed load-more undoes nextPage; a refresh has already reset page to 0,
                // so there is nothing to undo.
                if (!refresh) {
                    page--;
                }
                view.removePrevDialog();
                if (refresh) {
                    // A failed refresh switches load-more off, while a failed load-more leaves the
                    // current setting in place.
                    view.setPullLoadEnable(false);
                }
                view.showSponsors(null);
            }
        });
    }

    private void resetPage() {
        page = 0;
    }

    private void nextPage() {
        page++;
    }

    @Override
    public void stop() {
        resetPage();
        // Clearing the view makes pending callbacks stop at their null check instead of calling
        // into a destroyed screen.
        view = null;
    }
}
