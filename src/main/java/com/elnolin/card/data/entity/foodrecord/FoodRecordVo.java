/*
 * Groups two lists, meal record items and shop info entries, into one result object. This class is
 * not declared Serializable, and both lists start null until they are set.
 */
package com.elnolin.card.data.entity.foodrecord;

import java.util.List;

public class FoodRecordVo {
    private List<FoodRecordItemVo> mealRecordList;
    private List<FoodRecordShopInforVo> shopInfoList;


    public List<FoodRecordItemVo> getMealRecordList() {
        return mealRecordList;
    }

    public void setMealRecordList(List<FoodRecordItemVo> mealRecordList) {
        this.mealRecordList = mealRecordList;
    }

    public List<FoodRecordShopInforVo> getShopInfoList() {
        return shopInfoList;
    }

    public void setShopInfoList(List<FoodRecordShopInforVo> shopInfoList) {
        this.shopInfoList = shopInfoList;
    }
}
