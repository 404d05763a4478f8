/*
 * Declares how queue joining is split: the presenter takes a join request; the view toggles
 * loading and shows a message dialog.
 */
package com.elnolin.card.presentation.shop.lineup;

import com.elnolin.card.module.base.mvp.presenter.Presenter;
import com.elnolin.card.module.base.mvp.view.BaseView;

public interface JoinLineContract {
	interface JoinLinePresenter extends Presenter {
		/**
		 *
		 * @param lineServiceType 排队服务类型
		 */
		void joinLine(String lineServiceType);

	}

	/**
	 * JoinLinePresenterImpl casts its view to ChooseCountFragment.
	 */
	interface JoinLineView extends BaseView {
		/**
		 * 弹出不可取号提示
		 */
		void showMessageDialog(String text, boolean isShowJoinBtn, JoinLineDialog.DismissCallback
				callback);

		/**
		 * 显示加入排队loading
		 */
		void showLoading();

		/**
		 * 隐藏loading
		 */
		void hideLoading();
	}

}
