/*
 * Loads a shop's queue seat summary once on start and hands it to the view, clearing the progress
 * dialog shown at start on either outcome.
 */
package com.elnolin.card.presentation.shop.lineup;

import com.elnolin.card.data.entity.lineUp.ShopQueueSeatVo;
import com.elnolin.card.data.repository.JoinLineDataSource;
import com.elnolin.card.data.api.LineQueueApi;
import com.elnolin.card.module.error.ErrorInfo;

public class ShopSeatPresenterImpl implements ShopSeatContract.ShopSeatPresenter {
	private JoinLineDataSource repository;
	private String entityId;
	private ShopSeatContract.ShopSeatView view;

	public ShopSeatPresenterImpl(JoinLineDataSource repository, String shopId, ShopSeatContract
			.ShopSeatView view) {
		this.repository = repository;
		// The shop id is kept as entityId and sent to getShopQueueSeats.
		this.entityId = shopId;
		this.view = view;
	}

	@Override
	public void start() {
		view.showBaseLoadingProgressDialog();
		fetchSeats();
	}


	private void fetchSeats() {
		repository.getShopQueueSeats(entityId,
		             new LineQueueApi.SeatTypeCallback() {
			             @Override
			             public void onSuccess(ShopQueueSeatVo vo) {
				             // Results for an inactive view are dropped and the progress dialog is
				             // left as is.
				             if (view.isActive()) {
					             view.removePrevDialog();
					             view.showSeats(vo);
				             }
			             }

			             @Override
			             public void onFailed(ErrorInfo errorInfo) {
				             if (view.isActive()) {
					             view.removePrevDialog();
					             // A null error clears the dialog without a toast.
					             if (errorInfo != null) {
						             view.showErrorToast(errorInfo.getMessage());
					             }
				             }
			             }
		             });
	}

	/**
	 * Nothing is cancelled here, so a pending request can still call back after stop.
	 */
	@Override
	public void stop() {

	}
}
