/*
 * Declares the two sides of the template menu screen. The presenter loads a template menu for a
 * diner count, seat and store, removes or swaps dishes, and adds template dishes to the cart or
 * submits it. The view shows the header, dish kinds, the loaded template, sold-out results,
 * replacement dishes, errors and an empty state.
 */
package com.elnolin.card.presentation.shop.template;

import com.elnolin.card.data.entity.template.MenuKindVo;
import com.elnolin.card.data.entity.template.SellOutCartVo;
import com.elnolin.card.data.entity.template.TemplateMenuData;
import com.elnolin.card.module.base.mvp.presenter.Presenter;
import com.elnolin.card.module.base.mvp.view.BaseView;

import java.util.List;

public class TemplateMenuContract {

    public interface TemplateMenuPresenter extends Presenter {

        void loadTemplateMenu(int dinerCount, String templateId, String entityId, String seatCode);

        void deleteMenu(String menuId);

        void addToCart(String cartStr, String entityId, String orderId, String seatCode);

        void submitCart(String shopTemplateId, String entityId, List<String> sortCodes, String memo, String orderId, String seatCode);

        void setAutoLoad(boolean isAutoLoad);

        void changeAllMenus(int peopleCount, String shopTemplateId, String entityId, String seatCode);
    }

    public interface TemplateMenuView extends BaseView {

        void showHeader(String name, String imageUrl, int number, boolean peopleCounChangeEnable);

        void showMenuKinds(List<MenuKindVo> menuKindVoList);

        void showTemplateMenu(TemplateMenuData templateMenu);

        void refreshData();

        /**
         * The list fragment's implementation compares this value with menu ids.
         */
        void removeMenu(String sortCode);

        void showSellOutCarts(List<SellOutCartVo> list);

        void showChangeMenu(TemplateMenuData menuData);

        void showErrorDialog(String errorMsg);

        void showEmpty(boolean flag);
    }
}
