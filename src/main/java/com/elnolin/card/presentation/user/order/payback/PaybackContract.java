/*
 * Declares both sides of the refund list's MVP pair: a view that takes a first page, appended
 * pages, an empty state, an error state and a hide for load-more, and a presenter offering a
 * page-1 refresh and arbitrary page loads.
 */
package com.elnolin.card.presentation.user.order.payback;

import com.elnolin.card.data.entity.order.PaybackVo;
import com.elnolin.card.module.base.mvp.presenter.Presenter;
import com.elnolin.card.module.base.mvp.view.BaseView;

import java.util.ArrayList;

public class PaybackContract {
    interface PaybackView extends BaseView {
        void showPaybacks(ArrayList<PaybackVo> paybackVos);

        void appendPaybacks(ArrayList<PaybackVo> paybackVos);

        void showEmpty();

        void showError();

        void hideLoadMore();
    }

    interface PaybackPresenter extends Presenter {
        void refresh();

        void loadPage(int page);
    }
}
