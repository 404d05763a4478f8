/*
 * Drives the sponsorship screen from repository callbacks. start shows a wait dialog and loads the
 * summary. The summary's detail list sets a time cursor, lastTime, which loadSupportDetails sends
 * as the page position. Each page then moves the cursor to the time of its last record. Results
 * reach the view only while it reports itself active.
 */
package com.elnolin.card.presentation.shop.sponsor;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.sponsor.ReceivedSponsorShip;
import com.elnolin.card.data.entity.sponsor.SupportDetailInfo;
import com.elnolin.card.data.repository.SponsorRepository;
import com.elnolin.card.data.api.SponsorApi;
import com.elnolin.card.data.api.SponsorApiImpl;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.module.error.HttpManager;
import com.elnolin.card.utils.CommonUtils;

import java.util.List;

public class UserSponsorPresenterImpl implements UserSponsorContract.SponsorPresenter {

    private UserSponsorContract.SponsorView view;
    private static final int PAGE_SIZE = 20;
    private SponsorRepository repository;
    /**
     * Paging cursor: the time of the last record shown, or 0 when the last list was null or empty.
     */
    private long lastTime = 0;

    public UserSponsorPresenterImpl(UserSponsorContract.SponsorView view) {
        this.view = view;
        repository = SponsorRepository.getInstance(SponsorApiImpl.getInstance(HttpManager.getInstance()));
    }

    @Override
    public void stop() {

    }

    @Override
    public void start() {
        view.showLoadingProgressDialog(CommonUtils.getString(R.string.please_wait));
        loadSponsorShip();
    }

    @Override
    public void loadSponsorShip() {
        repository.getMyReceivedSponsorship(new SponsorApi.ReceivedSponsorShipCallback() {
            @Override
            public void onSuccess(ReceivedSponsorShip data) {
                // The wait dialog is dismissed before the active check, on both success and
                // failure.
                view.removePrevDialog();
                if (view.isActive()) {
                    if (data != null) {
                        view.showLoading();
                        // refresh also goes through here, so the cursor restarts from the
                        // summary's own detail list.
                        lastTime = lastTimeOf(data.getSupportDetailList());
                        view.showSponsorShip(data);
                    }
                }
            }

            @Override
            public void onFailed(ErrorInfo info) {
                view.removePrevDialog();
                if (view.isActive()) {
                    view.showError(info);
                }
            }
        });
    }

    public void refresh() {
        loadSponsorShip();
    }

    public void loadMore() {
        loadSupportDetails();
    }

    @Override
    public void loadSupportDetails() {
        // The cursor and page size are sent as strings. After a page whose last record has time t,
        // the next call asks for "t" and "20".
        repository.getSupportDetail("" + lastTime, "" + PAGE_SIZE, new SponsorApi.SupportDetailCallback() {
            @Override
            public void onSuccess(List<SupportDetailInfo> list) {
                if (view.isActive()) {
                    lastTime = lastTimeOf(list);
                    view.showSupportDetails(list);
                    // A null or empty page ends paging. Its cursor has already been reset to 0
                    // just above.
                    if (list == null || list.isEmpty()) {
                        view.setLoadMoreEnabled(false);
                    }
                }
            }

            @Override
            public void onFailed(ErrorInfo info) {
                if (view.isActive()) {
                    // A failure reaches the view as a null page. The cursor stays unchanged and
                    // paging stays enabled.
                    view.showSupportDetails(null);
                }
            }
        });
    }

    private Long lastTimeOf(List<SupportDetailInfo> data) {
        return data == null || data.isEmpty() ? 0L : data.get(data.size() - 1).getTime();
    }
}
