/*
 * Declares both sides of the order-wipe screen: the view that shows pages of orders, the empty and
 * error states and the wipe result, and the presenter that refreshes, pages and submits selected
 * ids.
 */
package com.elnolin.card.presentation.user.order.wipe;

import com.elnolin.card.data.entity.order.OrderWipeInfo;
import com.elnolin.card.module.base.mvp.presenter.Presenter;
import com.elnolin.card.module.base.mvp.view.BaseView;

import java.util.List;

public interface OrderWipeContract {

    interface OrderWipeView extends BaseView {

        void showOrders(List<OrderWipeInfo> orders, boolean isFrashed);

        void showWipeSuccess();

        void showEmpty();

        void showLoadError();
    }

    interface OrderWipePresenter extends Presenter {

        void refresh();

        void loadNextPage();

        void wipeOrder(String ids);
    }
}
