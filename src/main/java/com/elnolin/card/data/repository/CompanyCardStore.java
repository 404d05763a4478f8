package com.elnolin.card.data.repository;

import com.elnolin.card.data.api.BusinessCardApiImpl;
import com.elnolin.card.data.api.EnterpriseCardApi;
import com.elnolin.card.data.api.LocalCache;
import com.elnolin.card.data.entity.card.CompanyCardBean;

/**
 * Forwards every EnterpriseCardApi call to the BusinessCardApiImpl it was built with, and keeps
 * the company card in the shared LocalCache instance.
 */
public class CompanyCardStore implements EnterpriseCardApi {

    /**
     * volatile makes the fully constructed store visible to other threads once the unsynchronized
     * first check in getInstance reads it as non-null.
     */
    private static volatile CompanyCardStore INSTANCE = null;

    private LocalCache companyCardManager;

    private BusinessCardApiImpl cardKindDelegate;

    private CompanyCardStore(BusinessCardApiImpl cardKind) {
        this.cardKindDelegate = cardKind;
        companyCardManager = LocalCache.getInstance();
    }

    /**
     * Only the first call's delegate is used; later calls return the existing store and ignore
     * their argument.
     */
    public static CompanyCardStore getInstance(BusinessCardApiImpl cardKind) {
        if (INSTANCE == null) {
            synchronized (CompanyCardStore.class) {
                // Checked again under the lock so two threads that both saw null build only one
                // store.
                if (INSTANCE == null) {
                    INSTANCE = new CompanyCardStore(cardKind);
                }
            }
        }

        return INSTANCE;
    }

    /**
     * Stored through LocalCache's fire-card slot, the same slot getCompanyCard reads back.
     */
    public void saveCompanyCard(CompanyCardBean companyCard) {
        companyCardManager.saveFireCard(companyCard);
    }

    public CompanyCardBean getCompanyCard() {
        return companyCardManager.getFireCard();
    }

    @Override
    public void submitBindingCompany(String userId, String type, String companyId, String companyName, BindingCompanyCallback callback) {
        cardKindDelegate.submitBindingCompany(userId, type, companyId, companyName, callback);
    }

    @Override
    public void fetchCardStatus(CardStatusCallback callback) {
        cardKindDelegate.fetchCardStatus(callback);
    }

    @Override
    public void activateFireCard(String companyName, ActivateCallback callback) {
        cardKindDelegate.activateFireCard(companyName, callback);
    }

    @Override
    public void fetchCompanyCard(CompanyCardCallback callback) {
        cardKindDelegate.fetchCompanyCard(callback);
    }

    @Override
    public void bindCompanyCard(String cardNo, BindingCallback callback) {
        cardKindDelegate.bindCompanyCard(cardNo, callback);
    }

    @Override
    public void shareCard(String cardId, ShareCallback callback) {
        cardKindDelegate.shareCard(cardId, callback);
    }

    @Override
    public void fetchSquareItems(String cardId, String cardType, SquareItemCallback callback) {
        cardKindDelegate.fetchSquareItems(cardId, cardType, callback);
    }

    @Override
    public void fetchEnterprises(String cardId, EnterpriseListCallback callback) {
        cardKindDelegate.fetchEnterprises(cardId, callback);
    }


    @Override
    public void fetchSquareAds(SquareAdCallback callback) {
        cardKindDelegate.fetchSquareAds(callback);
    }

    @Override
    public void fetchSquareShops(String keyword, SquareShopCallback callback) {
        cardKindDelegate.fetchSquareShops(keyword, callback);
    }

    @Override
    public void fetchDiscountDogs(String userId, String sortType, String orderType, DiscountDogCallback callback) {
        cardKindDelegate.fetchDiscountDogs(userId, sortType, orderType, callback);
    }

    @Override
    public void fetchCoupon(String cardId, String companyId, CouponFetchCallback callback) {
        cardKindDelegate.fetchCoupon(cardId, companyId, callback);
    }

    @Override
    public void fetchSquareBanner(String cardId, String from, SquareBannerCallback callback) {
        cardKindDelegate.fetchSquareBanner(cardId, from, callback);
    }

    @Override
    public void applyBusinessCard(String companyId, String cardId, String cardType, ApplyCallback callback) {
        cardKindDelegate.applyBusinessCard(companyId, cardId, cardType, callback);
    }

    public void setCompanyCard(CompanyCardBean companyCard) {
        saveCompanyCard(companyCard);
    }
}
