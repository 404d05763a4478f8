/*
 * Declares the presenter and view contracts for the card exchange screen. The presenter loads card
 * data and submits exchanges, and reports back through the view's show methods: showError after a
 * failed load and showMessage after a failed exchange.
 */
package com.elnolin.card.presentation.shop.integralmall.integralex;

import com.elnolin.card.data.entity.integralmall.IntegralExCardVo;
import com.elnolin.card.module.base.mvp.presenter.Presenter;
import com.elnolin.card.module.base.mvp.view.BaseView;
import com.elnolin.card.module.error.ErrorInfo;

import java.util.List;

/**
 * contract
 */

public class IntegralExCardContract {

    interface IntegralExCardPresenter extends Presenter {
        void loadCardInfo();

        /**
         * IntegralExCardPresenterImpl multiplies integral by num before it passes the total to
         * showExchangeSuccess.
         */
        void exchange(String cardId, int num, String cardName, int integral);
    }

    interface IntegralExCardView extends BaseView {
        void showContent();

        void showPrice(int money, int needIntegral);

        void showCardList(List<IntegralExCardVo.IntegralCardInfo> cardList, int money);

        void showIntegralInfo(int needIntegral, int integral);

        void showExchangeSuccess(String name, int integral);

        void showMessage(String msg);

        void showError(ErrorInfo errorInfo);

    }
}
