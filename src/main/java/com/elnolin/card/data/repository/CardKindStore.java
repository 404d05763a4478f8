package com.elnolin.card.data.repository;

import com.elnolin.card.data.api.CardApi;
import com.elnolin.card.data.api.CardApiImpl;
import com.elnolin.card.data.api.LocalCache;
import com.elnolin.card.data.entity.card.CardAndKindCardVo;

/**
 * Forwards every CardApi call to the CardApiImpl it was built with and keeps the card-and-kind
 * record in the shared LocalCache.
 */
public class CardKindStore implements CardApi {
    private static CardKindStore INSTANCE = null;

    private LocalCache cardKindManager;

    private CardApiImpl delegate;

    /**
     * LocalCache comes from its own singleton, not from the caller, so every store in this package
     * shares one cache.
     */
    private CardKindStore(CardApiImpl cardApiImpl) {
        delegate = cardApiImpl;
        cardKindManager = LocalCache.getInstance();
    }

    /**
     * The first call fixes the delegate; later calls return the same store and ignore their
     * argument, even a different CardApiImpl.
     */
    public static CardKindStore getInstance(CardApiImpl cardApiImpl) {
        if (INSTANCE == null) {
            INSTANCE = new CardKindStore(cardApiImpl);
        }

        return INSTANCE;
    }

    @Override
    public void fetchCardList(String cardNo, CardListCallback callback) {
        delegate.fetchCardList(cardNo, callback);
    }

    @Override
    public void removeCard(String cardId, RemoveCardCallback callback) {
        delegate.removeCard(cardId, callback);
    }

    @Override
    public void applyKindCard(String cardId, ApplyCardCallback callback) {
        delegate.applyKindCard(cardId, callback);
    }

    @Override
    public void fetchCardDetail(String cardNo, String cardId, String customCardNo, CardDetailCallback callback) {
        delegate.fetchCardDetail(cardNo, cardId, customCardNo, callback);
    }

    @Override
    public void queryCardDataList(int type, CardQueryListener callback) {
        delegate.queryCardDataList(type, callback);
    }

    @Override
    public void fetchRechargeRules(String cardId, String cardNo, RechargeRulesCallback callback) {
        delegate.fetchRechargeRules(cardId, cardNo, callback);
    }

    @Override
    public void establishRechargeOrder(String cardId, String cardNo, String ruleId, String payType, RechargeOrderCallback callback) {
        delegate.establishRechargeOrder(cardId, cardNo, ruleId, payType, callback);
    }

    @Override
    public void fetchPayType(String cardId, String cardNo, String shopId, PayTypeCallback callback) {
        delegate.fetchPayType(cardId, cardNo, shopId, callback);
    }

    @Override
    public void fetchRechargeAuthUrl(String cardId, String companyId, String cardType, RechargeAuthCallback callback) {
        delegate.fetchRechargeAuthUrl(cardId, companyId, cardType, callback);
    }

    @Override
    public void requestPayment(String businessId, String platformType, PaymentCallback callback) {
        delegate.requestPayment(businessId, platformType, callback);
    }

    @Override
    public void fetchPayAgreements(String platformType, PayAgreementsCallback callback) {
        delegate.fetchPayAgreements(platformType, callback);
    }

    /**
     * page, pageSize and timeSpan go through unchanged; this class applies no paging rules.
     */
    @Override
    public void fetchBalanceDetails(String cardId, String shopId, String cardNo, int page, int pageSize, int timeSpan, BalanceDetailCallback callback) {
        delegate.fetchBalanceDetails(cardId, shopId, cardNo, page, pageSize, timeSpan, callback);
    }

    /**
     * Overwrites the single card slot in LocalCache; getCardKind reads that slot, not anything
     * fetched by the delegate calls.
     */
    public void saveCardKind(CardAndKindCardVo cardKindCard) {
        cardKindManager.saveCard(cardKindCard);
    }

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
