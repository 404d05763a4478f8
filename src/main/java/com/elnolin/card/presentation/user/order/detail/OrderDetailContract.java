/*
 * Pairs a detail view, which renders one `QrOrderDetail`, with a presenter whose `loadDetail`
 * fetches it.
 */
package com.elnolin.card.presentation.user.order.detail;

import com.elnolin.card.data.entity.QrOrderDetail;
import com.elnolin.card.module.base.mvp.view.BaseView;

public interface OrderDetailContract {

    public interface View2 extends BaseView {
        void showOrderDetail(QrOrderDetail qrOrderDetail);
    }

    public interface Presenter extends com.elnolin.card.module.base.mvp.presenter.Presenter{
        void loadDetail();
    }

}
