/*
 * Bundles an order reminder or refund notice with a list of recommended dishes and a flag for
 * whether that list needs refreshing. Because it implements Serializable, writing it through Java
 * serialization also requires any AbnormalOrderVo and RecommendMenuDataVo it holds to be
 * serializable.
 */
package com.elnolin.card.data.entity.carts;

import java.io.Serializable;
import java.util.List;

/**
 * Describe： UnCompleteOrderVo 和 推荐数据
 */
public class OrderRemind implements Serializable {

    private AbnormalOrderVo orderRemindVo;//UnCompleteOrderVo 订单提醒数据, 单子异常退款数据
    private List<RecommendMenuDataVo> recommendData;//推荐数据
    private boolean isCartChange;//单子是否有抹只后是否需要更新推荐的菜数据

    public AbnormalOrderVo getOrderRemindVo() {
        return orderRemindVo;
    }

    public void setOrderRemindVo(AbnormalOrderVo orderRemindVo) {
        this.orderRemindVo = orderRemindVo;
    }

    public List<RecommendMenuDataVo> getRecommendData() {
        return recommendData;
    }

    public void setRecommendData(List<RecommendMenuDataVo> recommendData) {
        this.recommendData = recommendData;
    }

    /**
     * The flag defaults to false until setCartChange is called.
     */
    public boolean isCartChange() {
        return isCartChange;
    }

    public void setCartChange(boolean cartChange) {
        isCartChange = cartChange;
    }
}
