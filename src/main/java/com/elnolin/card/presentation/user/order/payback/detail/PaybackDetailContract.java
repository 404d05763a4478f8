/*
 * Pairs a presenter that is asked to load one reimbursement by id with a view that renders the
 * outcome as detail, empty or error.
 */
package com.elnolin.card.presentation.user.order.payback.detail;

import com.elnolin.card.data.entity.order.PaybackDetailVo;
import com.elnolin.card.module.base.mvp.presenter.BasePresenter;
import com.elnolin.card.module.base.mvp.view.BaseView;

public class PaybackDetailContract {
    interface Presenter extends BasePresenter {

        void loadDetail(String id);

    }

    interface View extends BaseView {

        void showDetail(PaybackDetailVo data);

        void showEmpty();

        void showError();
    }
}
