/*
 * Declares the pay screen contract: a view that shows a QR code and a presenter that requests the
 * pay URL.
 */
package com.elnolin.card.presentation.pay;

import com.elnolin.card.module.base.mvp.view.BaseView;

public interface PayContract {

	interface View2 extends BaseView {

		/**
		 * 展示支付二维码
		 */
		void displayQrCode();
	}

	interface Presenter extends com.elnolin.card.module.base.mvp.presenter.Presenter {

		void requestPayUrl();

	}
}
