/*
 * Loads the user's card list through CardKindStore while a progress dialog is shown. The view is
 * then told either to show the cards or to show the empty state. A null or empty list and a failed
 * request both lead to showEmpty, so the view cannot tell them apart.
 */
package com.elnolin.card.presentation.user.card;

import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.entity.CardBean;
import com.elnolin.card.data.repository.CardKindStore;
import com.elnolin.card.data.api.CardApi;
import com.elnolin.card.module.error.ErrorInfo;

import java.util.ArrayList;

/**
 * 会员卡列表 presenter
 *
 */

public class CardListPresenter implements CardListContract.Presenter {
    /**
     * Passed unchanged to every fetchCardList call.
     */
    private String uid;
    private CardKindStore dataManager;
    private CardListContract.View2 view;

    public CardListPresenter(String uid, CardListContract.View2 view) {
        this.uid = uid;
        this.view = view;
        dataManager = RepositoryFactory.createCardKindStore();
    }

    @Override
    public void start() {

    }

    /**
     * 获取会员卡列表
     */
    @Override
    public void loadCardList() {
        view.showBaseLoadingProgressDialog();
        dataManager.fetchCardList(uid, new CardApi.CardListCallback() {
            @Override
            public void onSuccess(ArrayList<CardBean> cardBeen) {

                if (view.isActive()) {
                    view.removePrevDialog();
                    // Example: null or a zero-length list goes to showEmpty; a list with one card
                    // or more goes to showCards.
                    if (cardBeen == null || cardBeen.isEmpty()) {
                        view.showEmpty();
                    }else {
                        // 有会员卡，显示卡列表
                        view.showCards(cardBeen);
                    }
                }

            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                // On failure the dialog is removed whether or not the view is still active; only
                // showEmpty is guarded.
                view.removePrevDialog();
                if (view.isActive()) {
                    view.showEmpty();
                }
            }
        });

    }

    @Override
    public void stop() {

    }
}
