/*
 * Declares the view and presenter pair for the order-history screen. The presenter loads menus and
 * past orders, and the view receives them as one flat list with section keys and start positions,
 * or shows an empty state.
 */
package com.elnolin.card.presentation.shop.order.history;

import com.elnolin.card.data.entity.carts.Menu;
import com.elnolin.card.module.base.mvp.presenter.Presenter;
import com.elnolin.card.module.base.mvp.view.BaseView;

import java.util.List;
import java.util.Map;

/**
 * 订单历史
 */
public class OrderHistoryContract {

    interface OrderHistoryView extends BaseView {
        /**
         * sectionPositionList holds, for each key in mMenuKeyList and in the same order, the index
         * in menus where that section begins.
         */
        void showMenus(List<Menu> menus,
                       Map<String, List<Menu>> menuKeyMap,
                       List<String> mMenuKeyList,
                       List<Integer> sectionPositionList);

        void showEmptyView();

        void hideEmptyView();
    }

    interface OrderHistoryPresenter extends Presenter {
        void loadMenus();

        void loadHistoryOrders();
    }

}
