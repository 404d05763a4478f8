/*
 * Serializable summary of a shop's privileges: fetched and fetchable member cards, full-reduction
 * coupons and activities, plus stored counts for coupons and activities. The card count is
 * computed from the two card lists instead of being stored. Both card lists start as empty
 * LinkedLists, so getCardCount works on a newly created object.
 */
package com.elnolin.card.data.entity.home;

import com.elnolin.card.data.entity.privilege.DiscountDogVo;
import com.elnolin.card.data.entity.privilege.ShopProActivityVo;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

public class HomeShopPrivilegeVo implements Serializable {

    /**
     * 满减优惠券数
     */
    private int couponCount;
    /**
     * 已领取的会员卡列表
     */
    private List<ShopFetchCard> fetchedCardList = new LinkedList<>();

    /**
     * 可以领取的会员卡列表
     */
    private List<ShopFetchCard> canFetchedCardList = new LinkedList<>();

    /**
     * 满减优惠券列表
     */
    private LinkedList<DiscountDogVo> couponList = new LinkedList<>();

    /**
     * 满减活动列表
     */
    private List<ShopProActivityVo> activityList;

    /**
     * 活动数
     */
    private int activityCount;

    public List<ShopFetchCard> getFetchedCardList() {
        return fetchedCardList;
    }

    public void setFetchedCardList(List<ShopFetchCard> fetchedCardList) {
        this.fetchedCardList = fetchedCardList;
    }

    /**
     * couponList is typed as LinkedList rather than List in the field and in both accessors, so
     * callers have to supply a LinkedList.
     */
    public LinkedList<DiscountDogVo> getCouponList() {
        return couponList;
    }

    public void setCouponList(LinkedList<DiscountDogVo> couponList) {
        this.couponList = couponList;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }

    /**
     * activityList has no initializer and stays null until it is set, unlike the other three
     * lists.
     */
    public List<ShopProActivityVo> getActivityList() {
        return activityList;
    }

    public void setActivityList(List<ShopProActivityVo> activityList) {
        this.activityList = activityList;
    }

    public int getActivityCount() {
        return activityCount;
    }

    public void setActivityCount(int activityCount) {
        this.activityCount = activityCount;
    }


    public List<ShopFetchCard> getCanFetchedCardList() {
        return canFetchedCardList;
    }

    public void setCanFetchedCardList(List<ShopFetchCard> canFetchedCardList) {
        this.canFetchedCardList = canFetchedCardList;
    }


    /**
     * Sum of the sizes of both card lists, so 2 fetchable cards and 1 fetched card give 3. Setting
     * either card list to null makes this call throw a NullPointerException.
     */
    public int getCardCount() {
        return canFetchedCardList.size() + fetchedCardList.size();

    }
}
