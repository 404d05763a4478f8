/*
 * Loads the integral mall home data for an entity and pushes it to the view. loadMallInfo shows a
 * loading dialog and then calls the repository built by RepositoryFactory. Both callbacks dismiss
 * the dialog first, then check that the view is still active, so an inactive view gets neither
 * content nor error calls. start and stop do nothing.
 */
package com.elnolin.card.presentation.shop.integralmall;

import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.entity.integralmall.IntegralMallInfoVo;
import com.elnolin.card.data.repository.IntegralMallDataSource;
import com.elnolin.card.data.api.IntegralMallApi;
import com.elnolin.card.module.error.ErrorInfo;

public class IntegralMallPresenter implements IntegralMallContract.MallPresenter {

	private IntegralMallContract.MallView view;

	private IntegralMallDataSource repository;

	public IntegralMallPresenter(IntegralMallContract.MallView view) {
		this.view = view;
		this.repository = RepositoryFactory.createIntegralMallRepository();
	}

	@Override public void loadMallInfo(String entityId) {
		view.showBaseLoadingProgressDialog();
		repository.getIntegralHome(entityId, new IntegralMallApi.IntegralHomeCallback() {
			@Override public void onSuccess(IntegralMallInfoVo vo) {
				view.removePrevDialog();
				if (view.isActive()) {
					view.showMallInfo(vo);
				}
			}

			@Override public void onFailed(ErrorInfo errorInfo) {
				view.removePrevDialog();
				if (view.isActive()) {
					// -99 marks a network failure
					String message = errorInfo != null && errorInfo.getCode() == -99 ? view.getResources().getString(R.string.network_error_info) : "";
					view.showError(message);
				}
			}
		});
	}

	@Override public void start() {

	}

	@Override public void stop() {

	}
}
