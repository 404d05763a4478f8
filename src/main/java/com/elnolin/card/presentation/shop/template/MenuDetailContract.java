/*
 * Defines the two sides of the menu detail screen. The presenter loads menu details and checks
 * cart changes for sold-out items. The view receives the details with header and footer image URLs
 * and a blank-menu flag, or the sold-out list.
 */
package com.elnolin.card.presentation.shop.template;

import com.elnolin.card.data.entity.carts.MenuDetailData;
import com.elnolin.card.data.entity.template.SellOutCartVo;
import com.elnolin.card.module.base.mvp.presenter.Presenter;
import com.elnolin.card.module.base.mvp.view.BaseView;

import java.util.ArrayList;
import java.util.List;

public interface MenuDetailContract {

    interface MenuDetailView extends BaseView {

        void showMenuDetails(List<MenuDetailData> menuDetailDatas, ArrayList<String> headerImages, ArrayList<String> footerImages, boolean showBlankMenu);

        void showSellOutCarts(List<SellOutCartVo> list);
    }


    interface MenuDetailPresenter extends Presenter {

        void loadMenuDetails(String entityId, String courseMenuId);

        void checkSellOut(String forType, String entityId, String id, String jsonStr);
    }
}
