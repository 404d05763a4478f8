/*
 * Links SmartOrderPresenter and SmartOrderFragment: the presenter loads templates for an entity,
 * order and seat, and the view shows either the list or an empty state.
 */
package com.elnolin.card.presentation.shop.smart;

import com.elnolin.card.data.entity.template.TemplateListVo;
import com.elnolin.card.module.base.mvp.view.BaseView;

public class SmartOrderContract {

	interface Presenter extends com.elnolin.card.module.base.mvp.presenter.Presenter {
		void loadTemplates(String entityId, String orderId, String seatCode);
	}

	interface View2 extends BaseView {
		void showEmpty();

		void showTemplates(TemplateListVo listVo);
	}
}
