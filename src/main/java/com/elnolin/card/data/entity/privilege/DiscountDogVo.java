/*
 * Describes one coupon, promotion or rights card of a shop as received, with most fields
 * read-only. getType folds the raw int code into the five-value DiscountDogType enum. getIntType
 * keeps the exact code, which is needed to tell the three single-menu variants or the two
 * whole-order variants apart. canFetchNow compares the count-down target with the device clock.
 * The few setters (promotionCustomerId, effectHour, hasFetched, errorDog) let a coupon be updated
 * in place.
 */
package com.elnolin.card.data.entity.privilege;

import java.io.Serializable;
import java.util.List;

/**
 * A coupon or promotion of a shop (打折狗). The int type tells its kind: 1 exchange coupon,
 * 11-13 single-menu coupon (free, amount off, discount), 21-22 whole-order coupon (amount off,
 * discount), 2 promotion, 3 rights card. Money is in cents and discount in tenths (85 = 8.5).
 */
public class DiscountDogVo implements Serializable {
    private int type;
    private int discountType;// 1 正常
    private String promotionId;
    private String promotionCustomerId;
    private String entityId;
    private String entityName;
    private String entityAddress;
    private String entityLogoUrl;
    private String currencySymbol;
    private String title;
    private String subPriceTitle;
    private String minPayMoney;
    private String startTime;
    private String endTime;
    private String startEndTime;
    private String effectHour;
    private long countDownTargetTime;
    private boolean hasFetched;
    private boolean autoDeliver;
    private int holdNum;
    private int useRange;
    private int discount;
    private int saveMoney;
    private int menuPrice;
    private int menuDiscountPrice;
    private String menuName;
    private String menuImg;
    private String specAndMake;
    private String consumerCode;
    private String bgImg;
    private String activityBgColor;
    private List<String> couponRuleList;
    private List<String> chainStoreIds;
    private List<DiscountMenuVo> discountMenuVOList;
    private boolean errorDog;

    /**
     * Returns the raw code, for example 12, where getType would only say single.
     */
    public int getIntType() { return type; }

    /**
     * Several codes map to one value: 11, 12 and 13 all give single, and 21 and 22 give all, so
     * the variant is lost. Any code outside 1, 2, 3, 11-13 and 21-22, such as 0 or 14, gives null.
     * A switch on that null result throws NullPointerException, so callers must check for null
     * first.
     */
    public DiscountDogType getType() {
        switch (type) {
            case 1:
                return DiscountDogType.exchange;
            case 11:
            case 12:
            case 13:
                return DiscountDogType.single;
            case 21:
            case 22:
                return DiscountDogType.all;
            case 2:
                return DiscountDogType.promotion;
            case 3:
                return DiscountDogType.card;
            default:
                return null;
        }
    }

    /**
     * A coupon can be fetched once its count-down target time has passed.
     */
    public boolean canFetchNow() {
        // countDownTargetTime is compared with System.currentTimeMillis, so it is in epoch
        // milliseconds. The default of 0 is always in the past and makes the coupon fetchable at
        // once.
        return countDownTargetTime <= System.currentTimeMillis();
    }

    public int getDiscountType() { return discountType; }
    public String getPromotionId() { return promotionId; }
    public String getPromotionCustomerId() { return promotionCustomerId; }
    public void setPromotionCustomerId(String promotionCustomerId) { this.promotionCustomerId = promotionCustomerId; }
    public String getEntityId() { return entityId; }
    public String getEntityName() { return entityName; }
    public String getEntityAddress() { return entityAddress; }
    public String getEntityLogoUrl() { return entityLogoUrl; }
    public String getCurrencySymbol() { return currencySymbol; }
    public String getTitle() { return title; }
    public String getSubPriceTitle() { return subPriceTitle; }
    public String getMinPayMoney() { return minPayMoney; }
    public String getStartTime() { return startTime; }
    public String getEndTime() { return endTime; }
    public String getStartEndTime() { return startEndTime; }
    public String getEffectHour() { return effectHour; }
    public void setEffectHour(String effectHour) { this.effectHour = effectHour; }
    public long getCountDownTargetTime() { return countDownTargetTime; }
    public boolean isHasFetched() { return hasFetched; }
    public void setHasFetched(boolean hasFetched) { this.hasFetched = hasFetched; }
    public boolean isAutoDeliver() { return autoDeliver; }
    public int getHoldNum() { return holdNum; }
    public int getUseRange() { return useRange; }
    public int getDiscount() { return discount; }
    public int getSaveMoney() { return saveMoney; }
    public int getMenuPrice() { return menuPrice; }
    public int getMenuDiscountPrice() { return menuDiscountPrice; }
    public String getMenuName() { return menuName; }
    public String getMenuImg() { return menuImg; }
    public String getSpecAndMake() { return specAndMake; }
    public String getConsumerCode() { return consumerCode; }
    public String getBgImg() { return bgImg; }
    public String getActivityBgColor() { return activityBgColor; }
    public List<String> getCouponRuleList() { return couponRuleList; }
    public List<String> getChainStoreIds() { return chainStoreIds; }
    public List<DiscountMenuVo> getDiscountMenuVOList() { return discountMenuVOList; }

    public boolean isErrorDog() { return errorDog; }
    public void setErrorDog(boolean errorDog) { this.errorDog = errorDog; }

    /**
     * The enum order is exchange, all, single, promotion, card, which does not follow the int
     * codes, so ordinal() never matches getIntType: single has ordinal 2 but codes 11-13.
     */
    public enum DiscountDogType {
        exchange, all, single, promotion, card
    }

    /**
     * A menu covered by the coupon, with only a name and an image; the outer class lists these in
     * discountMenuVOList.
     */
    public static class DiscountMenuVo implements Serializable {
        private String menuName;
        private String menuImg;

        public String getMenuName() { return menuName; }
        public String getMenuImg() { return menuImg; }
    }
}
