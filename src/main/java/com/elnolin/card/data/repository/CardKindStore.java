/*
 * Acts as the single entry point for card data. Each CardApi request goes straight to the
 * CardApiImpl supplied on the first getInstance call, and its callback receives success or failure
 * exactly as CardApiImpl reports it. The selected card is a CardAndKindCardVo kept in LocalCache,
 * which is written by saveCardKind and read back by getCardKind and getCurrentCard. The
 * constructor is private, so the store can only be obtained through getInstance.
 */
package com.elnolin.card.data.repository;

import com.elnolin.card.data.api.CardApi;
import com.elnolin.card.data.api.CardApiImpl;
import com.elnolin.card.data.api.LocalCache;
import com.elnolin.card.data.entity.card.CardAndKindCardVo;

public class CardKindStore implements CardApi {
    /**
     * Created lazily by getInstance and then kept for the life of the process, so every caller
     * shares the same delegate and cache.
     */
    private static CardKindStore INSTANCE = null;

    private LocalCache cardKindManager;

    private CardApiImpl delegate;

    private CardKindStore(CardApiImpl cardApiImpl) {
        delegate = cardApiImpl;
        // The cache is fetched here rather than passed in, so getInstance cannot swap which card
        // cache this store uses.
        cardKindManager = LocalCache.getInstance();
    }

    /**
     * Only the first call uses its argument. Later calls return the existing instance and ignore
     * the CardApiImpl they pass, even if it is a different one.
     */
    public static CardKindStore getInstance(CardApiImpl cardApiImpl) {
        if (INSTANCE == null) {
            INSTANCE = new CardKindStore(cardApiImpl);
        }

        return INSTANCE;
    }

    @Override
    public void fetchCardList(String entityId, CardListCallback callback) {
        delegate.fetchCardList(entityId, callback);
    }

    @Override
    public void removeCard(String cardId, RemoveCardCallback callback) {
        delegate.removeCard(cardId, callback);
    }

    @Override
    public void applyKindCard(String kindCardId, ApplyCardCallback callback) {
        delegate.applyKindCard(kindCardId, callback);
    }

    @Override
    public void fetchCardDetail(String cardId, String kindCardId, String cardEntityId, CardDetailCallback callback) {
        delegate.fetchCardDetail(cardId, kindCardId, cardEntityId, callback);
    }

    @Override
    public void queryCardDataList(int page, CardQueryListener callback) {
        delegate.queryCardDataList(page, callback);
    }

    @Override
    public void fetchRechargeRules(String cardEntityId, String kindCardId, RechargeRulesCallback callback) {
        delegate.fetchRechargeRules(cardEntityId, kindCardId, callback);
    }

    @Override
    public void establishRechargeOrder(String cardEntityId, String shopEntityId, String cardId, String rechargeId, RechargeOrderCallback callback) {
        delegate.establishRechargeOrder(cardEntityId, shopEntityId, cardId, rechargeId, callback);
    }

    @Override
    public void fetchPayType(String cardEntityId, String orderId, String rechargeId, PayTypeCallback callback) {
        delegate.fetchPayType(cardEntityId, orderId, rechargeId, callback);
    }

    @Override
    public void fetchRechargeAuthUrl(String cardEntityId, String cardId, String kindCardId, RechargeAuthCallback callback) {
        delegate.fetchRechargeAuthUrl(cardEntityId, cardId, kindCardId, callback);
    }

    @Override
    public void requestPayment(String entityId, String cardId, PaymentCallback callback) {
        delegate.requestPayment(entityId, cardId, callback);
    }

    @Override
    public void fetchPayAgreements(String entityId, PayAgreementsCallback callback) {
        delegate.fetchPayAgreements(entityId, callback);
    }

    /**
     * page, pageSize and type go through unchanged; this class applies no paging rules.
     */
    @Override
    public void fetchBalanceDetails(String cardEntityId, String shopEntityId, String cardId, int page, int pageSize, int type, BalanceDetailCallback callback) {
        delegate.fetchBalanceDetails(cardEntityId, shopEntityId, cardId, page, pageSize, type, callback);
    }

    /**
     * Stores the card in LocalCache, where getCardKind and getCurrentCard read it back without
     * making a request.
     */
    public void saveCardKind(CardAndKindCardVo cardKindCard) {
        cardKindManager.saveCard(cardKindCard);
    }

    /**
     * Returns whatever LocalCache currently holds and makes no network call. What it returns
     * before any saveCardKind depends on LocalCache.
     */
    public CardAndKindCardVo getCardKind() {
        return cardKindManager.getCard();
    }

    /** The card the screens work with, as getCardKind keeps it. */
    public CardAndKindCardVo getCurrentCard() {
        return getCardKind();
    }

    /** The code shown at the till to pay with the card. */
    public void fetchPayCode(String entityId, String cardId, PaymentCallback callback) {
        requestPayment(entityId, cardId, callback);
    }
}
