/*
 * Declares the contract for the focus screen: a presenter interface with one load call per screen
 * section and a view interface that takes each loaded section through a show call, plus
 * single-item changes through updateQueue, updateOrder and removeItem. Those three view methods
 * take the same arguments as the adapter methods of the same names, and onLoadComplete has no data
 * argument.
 */
package com.elnolin.card.presentation.home.focus;

import com.elnolin.card.data.entity.FoodMapVo;
import com.elnolin.card.data.entity.businesscard.HuoTongShortSquareItem;
import com.elnolin.card.data.entity.card.CompanyCardBean;
import com.elnolin.card.data.entity.findshops.FindShopVo;
import com.elnolin.card.data.entity.home.HomeTopBannerVo;
import com.elnolin.card.data.entity.statecard.OrderInfoVo;
import com.elnolin.card.data.entity.statecard.QueueInfoVo;
import com.elnolin.card.data.entity.statecard.StateCardInforVo;
import com.elnolin.card.module.base.mvp.presenter.Presenter;
import com.elnolin.card.module.base.mvp.view.BaseView;
import com.elnolin.card.presentation.common.widget.horizontalshops.ShopItem;

import java.util.List;

public class HuoTongContract {


    interface HuoTongPresenter extends Presenter {

        void loadCompanyCard();

        void loadStateCards();

        void loadQueueInfos();

        void loadShops();

        void loadShortSquareItems();

        void loadBanner();
        void loadFoodMaps();

    }

    interface HuoTongView extends BaseView {

        void showCompanyCard(CompanyCardBean bean);

        /**
         * Takes the whole state card bundle at once, while updateQueue and updateOrder carry one
         * changed item each.
         */
        void showStateCard(StateCardInforVo stateCardInforVo);

        void updateQueue(QueueInfoVo queue);

        void showShops(List<FindShopVo> shops);

        void showShortSquareItems(List<HuoTongShortSquareItem> items);

        /**
         * The wildcard parameter lets a list of any ShopItem subtype be passed as it is.
         */
        void showHotShops(List<? extends ShopItem> list);

        void showFoodMaps(List<FoodMapVo>foodMaps);

        void onLoadComplete();

        void updateOrder(OrderInfoVo order);

        void removeItem(int type, String id, long timeStamp);

        void showBanner(HomeTopBannerVo topBanner);
    }
}
