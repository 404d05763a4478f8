/*
 * Serializable per-dish reminder entry: image path, name, add-on name, a kind type, four separate
 * boolean flags and two counts. Nothing ties the flags together, so one entry may carry several
 * flags or none. The field notes pair num with the sold-out case and startNum with the over-sold
 * and short-quantity cases, but the class does not enforce that pairing.
 */
package com.elnolin.card.data.entity.carts;

import java.io.Serializable;

/**
 * 大摆异常单温馨提醒
 */
public class AbnormalRemindVo implements Serializable{
    /**
     * 菜品图片路径
     */
    private String imagePath;

    /**
     * 是否超卖
     */
    private boolean isOrderMore;

    /**
     * 是否不足售出数量
     */
    private boolean isOrderPortion;

    /**
     * 是否下架
     */
    private boolean isOffShelf;

    /**
     * 是否估清
     */
    private boolean isSoldOut;

    /**
     * 菜品类型
     */
    private int kindType;

    /**
     * 菜品名称
     */
    private String name;

    /**
     * 估清的具体信息
     */
    private int num;

    /**
     * 超卖和不足售出数量的具体信息
     */
    private int startNum;

    /**
     * 附加项名称
     */
    private String addFoodName;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    /**
     * The field keeps its is prefix while the accessors are isOrderMore and setOrderMore, so
     * JavaBeans-style introspection sees the property as orderMore. The other three flags follow
     * the same pattern.
     */
    public boolean isOrderMore() {
        return isOrderMore;
    }

    public void setOrderMore(boolean orderMore) {
        isOrderMore = orderMore;
    }

    public boolean isOrderPortion() {
        return isOrderPortion;
    }

    public void setOrderPortion(boolean orderPortion) {
        isOrderPortion = orderPortion;
    }

    public boolean isOffShelf() {
        return isOffShelf;
    }

    public void setOffShelf(boolean offShelf) {
        isOffShelf = offShelf;
    }

    public boolean isSoldOut() {
        return isSoldOut;
    }

    public void setSoldOut(boolean soldOut) {
        isSoldOut = soldOut;
    }

    public int getKindType() {
        return kindType;
    }

    public void setKindType(int kindType) {
        this.kindType = kindType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Plain int with no range check; it reads 0 when never set.
     */
    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getStartNum() {
        return startNum;
    }

    public void setStartNum(int startNum) {
        this.startNum = startNum;
    }

    public String getAddFoodName() {
        return addFoodName;
    }

    public void setAddFoodName(String addFoodName) {
        this.addFoodName = addFoodName;
    }
}
