/*
 * Serves the company card features. Each EnterpriseCardApi request is forwarded unchanged to the
 * BusinessCardApiImpl fixed by the first getInstance call; these cover binding and activating a
 * card, sharing, the nearby-square listings, coupons and card applications. The current company
 * card is kept separately in LocalCache: saveCompanyCard or setCompanyCard write it, and
 * getCompanyCard reads it back without a request. Nothing links the two paths, so a fetched card
 * is cached only when a caller saves it.
 */
package com.elnolin.card.data.repository;

import com.elnolin.card.data.api.BusinessCardApiImpl;
import com.elnolin.card.data.api.EnterpriseCardApi;
import com.elnolin.card.data.api.LocalCache;
import com.elnolin.card.data.entity.card.CompanyCardBean;

public class CompanyCardStore implements EnterpriseCardApi {

    /**
     * volatile pairs with the double-checked lock in getInstance, so a thread that skips the lock
     * never sees a partly built instance.
     */
    private static volatile CompanyCardStore INSTANCE = null;

    private LocalCache companyCardManager;

    private BusinessCardApiImpl cardKindDelegate;

    private CompanyCardStore(BusinessCardApiImpl cardKind) {
        this.cardKindDelegate = cardKind;
        companyCardManager = LocalCache.getInstance();
    }

    /**
     * The outer check avoids locking once the instance exists. The inner check, inside the lock,
     * stops two racing first callers from each building one. Any call after the first ignores its
     * argument.
     */
    public static CompanyCardStore getInstance(BusinessCardApiImpl cardKind) {
        if (INSTANCE == null) {
            synchronized (CompanyCardStore.class) {
                if (INSTANCE == null) {
                    INSTANCE = new CompanyCardStore(cardKind);
                }
            }
        }

        return INSTANCE;
    }

    /**
     * Writes through LocalCache.saveFireCard, the same slot getCompanyCard reads with getFireCard.
     */
    public void saveCompanyCard(CompanyCardBean companyCard) {
        companyCardManager.saveFireCard(companyCard);
    }

    public CompanyCardBean getCompanyCard() {
        return companyCardManager.getFireCard();
    }

    @Override
    public void submitBindingCompany(String enterpriseId, String mobile, String name, String verifyCode, BindingCompanyCallback callback) {
        cardKindDelegate.submitBindingCompany(enterpriseId, mobile, name, verifyCode, callback);
    }

    @Override
    public void fetchCardStatus(CardStatusCallback callback) {
        cardKindDelegate.fetchCardStatus(callback);
    }

    @Override
    public void activateFireCard(String enterpriseId, ActivateCallback callback) {
        cardKindDelegate.activateFireCard(enterpriseId, callback);
    }

    @Override
    public void fetchCompanyCard(CompanyCardCallback callback) {
        cardKindDelegate.fetchCompanyCard(callback);
    }

    /**
     * qrUrl is passed through as scanned, with no parsing or checking here.
     */
    @Override
    public void bindCompanyCard(String qrUrl, BindingCallback callback) {
        cardKindDelegate.bindCompanyCard(qrUrl, callback);
    }

    @Override
    public void shareCard(String enterpriseId, ShareCallback callback) {
        cardKindDelegate.shareCard(enterpriseId, callback);
    }

    @Override
    public void fetchSquareItems(String latitude, String longitude, SquareItemCallback callback) {
        cardKindDelegate.fetchSquareItems(latitude, longitude, callback);
    }

    @Override
    public void fetchEnterprises(String matchString, EnterpriseListCallback callback) {
        cardKindDelegate.fetchEnterprises(matchString, callback);
    }


    @Override
    public void fetchSquareAds(SquareAdCallback callback) {
        cardKindDelegate.fetchSquareAds(callback);
    }

    @Override
    public void fetchSquareShops(String nearbyShop, SquareShopCallback callback) {
        cardKindDelegate.fetchSquareShops(nearbyShop, callback);
    }

    /**
     * index, latitude and longitude stay strings and reach the api unchanged, so formatting them
     * is the caller's job.
     */
    @Override
    public void fetchDiscountDogs(String index, String latitude, String longitude, DiscountDogCallback callback) {
        cardKindDelegate.fetchDiscountDogs(index, latitude, longitude, callback);
    }

    @Override
    public void fetchCoupon(String entityId, String promotionId, CouponFetchCallback callback) {
        cardKindDelegate.fetchCoupon(entityId, promotionId, callback);
    }

    @Override
    public void fetchSquareBanner(String latitude, String longitude, SquareBannerCallback callback) {
        cardKindDelegate.fetchSquareBanner(latitude, longitude, callback);
    }

    @Override
    public void applyBusinessCard(String userName, String enterpriseName, String salesCode, ApplyCallback callback) {
        cardKindDelegate.applyBusinessCard(userName, enterpriseName, salesCode, callback);
    }

    /**
     * Same effect as saveCompanyCard.
     */
    public void setCompanyCard(CompanyCardBean companyCard) {
        saveCompanyCard(companyCard);
    }
}
