/*
 * Loads smart-order templates through the OrderRepository singleton and reports the result to the
 * view. loadTemplates shows a loading dialog, and both callbacks remove it first. A loaded list
 * goes to showTemplates only when its template switch is on, otherwise showEmpty runs. A failure
 * shows the error message as a toast.
 */
package com.elnolin.card.presentation.shop.smart;

import com.elnolin.card.data.entity.template.TemplateListVo;
import com.elnolin.card.data.repository.OrderRepository;
import com.elnolin.card.data.repository.remote.OrderApi;
import com.elnolin.card.data.api.OrderApiImpl;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.module.error.HttpManager;

public class SmartOrderPresenter implements SmartOrderContract.Presenter {

	OrderRepository repository;
	SmartOrderContract.View2 view;

	public SmartOrderPresenter(SmartOrderContract.View2 view) {
		this.repository = OrderRepository.getInstance(OrderApiImpl.getInstance(HttpManager.getInstance()));
		this.view = view;
	}

	@Override
	public void start() {

	}

	@Override
	public void stop() {

	}

	@Override
	public void loadTemplates(String entityId, String orderId, String seatCode) {
		view.showBaseLoadingProgressDialog();
		repository.loadTemplateList(entityId, orderId, seatCode, new OrderApi.TemplateListCallback() {
			@Override
			public void onTemplateListLoaded(TemplateListVo templateListVo) {
				view.removePrevDialog();
				if (templateListVo.getIsTemplateOn()) {
					view.showTemplates(templateListVo);
				} else {
					view.showEmpty();
				}
			}

			@Override
			public void onFailed(ErrorInfo errorInfo) {
				view.removePrevDialog();
				view.showErrorToast(errorInfo.getMessage());
			}
		});
	}
}
