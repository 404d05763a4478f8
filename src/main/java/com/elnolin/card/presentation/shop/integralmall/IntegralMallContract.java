/*
 * Pairs the mall screen's view, which shows either the loaded mall info or an error message, with
 * the presenter that loads that info for an entity id.
 */
package com.elnolin.card.presentation.shop.integralmall;

import com.elnolin.card.data.entity.integralmall.IntegralMallInfoVo;
import com.elnolin.card.module.base.mvp.presenter.Presenter;
import com.elnolin.card.module.base.mvp.view.BaseView;

/**
 * 会员卡积分商城Contract
 */

public interface IntegralMallContract {

    interface MallView extends BaseView {

        void showMallInfo(IntegralMallInfoVo mallInfo);

        void showError(String errorMessage);
    }

    interface MallPresenter extends Presenter {
        /**
         * 加载商城信息
         */
        void loadMallInfo(String entityId);
    }

}
