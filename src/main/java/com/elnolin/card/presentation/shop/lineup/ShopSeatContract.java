/*
 * Pairs a seat-loading presenter, which adds nothing to the base Presenter, with a view that
 * renders one seat summary.
 */
package com.elnolin.card.presentation.shop.lineup;

import com.elnolin.card.data.entity.lineUp.ShopQueueSeatVo;
import com.elnolin.card.module.base.mvp.presenter.Presenter;
import com.elnolin.card.module.base.mvp.view.BaseView;

public interface ShopSeatContract {
	interface ShopSeatPresenter extends Presenter {

	}

	interface ShopSeatView extends BaseView {
		void showSeats(ShopQueueSeatVo vo);
	}
}
