/*
 * Contract for the card list screen: the presenter loads the user's cards, and the view shows
 * either the list or an empty state.
 */
package com.elnolin.card.presentation.user.card;

import com.elnolin.card.data.entity.CardBean;
import com.elnolin.card.module.base.mvp.view.BaseView;

import java.util.List;

/**
 * 会员卡列表MVP接口类
 *
 */
public interface CardListContract {
    interface Presenter extends com.elnolin.card.module.base.mvp.presenter.Presenter {
        void loadCardList();
    }

    interface View2 extends BaseView {
        void showCards(List<CardBean> cards);
        void showEmpty();
    }
}
