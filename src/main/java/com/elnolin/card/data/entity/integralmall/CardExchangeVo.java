/*
 * Describes one item that can be redeemed with points, with its ids, exchange kind, point cost,
 * titles and type code. Per the field docs, the meaning of integralId and integralEntityId changes
 * with the type value: for some types they point to the coupon table and for others to the
 * gift-card table. A reader must therefore check type before using either id. The class is a plain
 * bean with no checks.
 */
package com.elnolin.card.data.entity.integralmall;

public class CardExchangeVo {
    /**
     * 优惠券或礼品id
     * type =0 是优惠券表的id，=2是优惠券表的entityId，其他则是礼品卡表的id
     * type=9, 是积分兑换列表的id
     */
    private String integralId;
    /**
     * integralId对应的table的唯一标识符
     * type =0 是优惠券表的entityId
     * type=2, 是优惠券entityId
     * type=9，是优惠券的entityId
     * others：是礼品卡的entityId
     */
    private String integralEntityId;
    /**
     * 礼品/优惠/看脸支付/一卡通 类型
     */
    private int exchangeType;
    /*
     * 需要的积分
     */
    private int needIntegral;
    /*
     * 所属分店名
     */
    private String subtitle;
    /*
     * 菜名
     */
    private String title;
    /**
     * 礼品/优惠/看脸支付/一卡通
     * = <=1 礼品
     * = <=2 优惠券
     * = 3   一卡通
     * = 4   分主题流量
     * = 6   商家团购
     * = 9   青金兑
     * = 10  无限元
     */
    private int type;

    public String getIntegralId() {
        return integralId;
    }

    public void setIntegralId(String integralId) {
        this.integralId = integralId;
    }

    public String getIntegralEntityId() {
        return integralEntityId;
    }

    public void setIntegralEntityId(String integralEntityId) {
        this.integralEntityId = integralEntityId;
    }

    public int getExchangeType() {
        return exchangeType;
    }

    public void setExchangeType(int exchangeType) {
        this.exchangeType = exchangeType;
    }

    /**
     * Point cost is an int, so the default when unset is 0.
     */
    public int getNeedIntegral() {
        return needIntegral;
    }

    public void setNeedIntegral(int needIntegral) {
        this.needIntegral = needIntegral;
    }

    public String getSubTitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Read this before integralId and integralEntityId, because the field docs tie what each id
     * refers to (coupon, gift card or points-exchange entry) to this code.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
