package com.elnolin.card;

import com.elnolin.card.data.repository.CardKindStore;
import com.elnolin.card.data.repository.UserConfigStore;

/**
 * Services of the card pay-code screen: the shop the user is in and the member cards.
 */
public class AppContext {

    public static UserConfigStore getShopManager() {
        return RepositoryFactory.createUserConfigStore();
    }

    public static CardKindStore getCardService() {
        return RepositoryFactory.createCardKindStore();
    }
}
