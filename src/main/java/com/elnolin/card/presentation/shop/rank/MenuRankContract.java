/*
 * Defines both sides of the menu ranking screen: a presenter that loads the shop ranking, history
 * orders and the user's own orders, and a view that renders sectioned menu lists or an empty
 * state.
 */
package com.elnolin.card.presentation.shop.rank;

import com.elnolin.card.data.entity.carts.Menu;
import com.elnolin.card.module.base.mvp.view.BaseView;

import java.util.List;
import java.util.Map;

public interface MenuRankContract {

    interface Presenter extends com.elnolin.card.module.base.mvp.presenter.Presenter {

        void loadHistoryOrders();

        void loadRankMenus();

        void loadUserOrders();
    }

    interface View extends BaseView {

        /**
         * sectionOffsets holds, for each entry of sectionTitles, the index in menus where that
         * section starts.
         */
        void showMenus(List<Menu> menus, Map<String, List<Menu>> menusBySection, List<String> sectionTitles, List<Integer> sectionOffsets);

        void showEmptyState();

        void hideEmptyState();
    }
}
