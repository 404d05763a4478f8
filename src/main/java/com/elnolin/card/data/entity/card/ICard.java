/*
 * Contract for a card object: names and ids, image path, status, balance texts, points, activity
 * data and card-kind type, plus int constants for card type, card status and linkage. Interface
 * constants are implicitly public static final, and the methods are abstract, so each implementing
 * class decides how display strings such as getBalance and getFormattedRatio are built.
 */
package com.elnolin.card.data.entity.card;

import com.elnolin.card.data.entity.shop.RechargeVo;

import java.io.Serializable;
import java.util.List;

public interface ICard extends Serializable {

    /**
     * 普通卡 普通优惠
     */
    int CARD_TYPE_NORMAL = 0;
    /**
     * VIP卡，只有只需要减固定金额
     */
    int CARD_TYPE_PRIVILEGE = 1;
    /**
     * 和实体品牌绑定的卡
     */
    int CARD_TYPE_COMPANY = 3;

    /**
     * Card status codes 0 to 3, the values the getStatus Javadoc refers to.
     */
    int CARD_STATUS_NO_USE = 0;
    int CARD_STATUS_NORMAL = 1;
    int CARD_STATUS_LOSS = 2;
    int CARD_STATUS_CANCEL = 3;

    /**
     * 1 means linked and 0 means not linked.
     */
    int CARD_LINKAGE = 1;
    int CARD_NOT_LINKAGE = 0;

    /**
     * Has the same value 2 as CARD_STATUS_LOSS, so what a 2 means depends on which field it is
     * compared with.
     */
    int CARD_BRAND = 2;

    String getName();

    void setId(String id);

    String getId();

    /**
     * @return 卡商家充值的内容
     */
    List<RechargeVo> getRechargeList();


    /**
     * 显示在ImageView之上, 标明卡状态
     * 对应的是{@link #CARD_STATUS_NO_USE}等
     */
    int getStatus();

    /**
     * @return 卡种那里有活动按钮
     */
    int getIsJoinActivity();

    /**
     * @return 卡的图片
     */
    String getImgPath();

    /**
     * 用于显示在卡的右上角，如果是折扣卡则显示折扣，否则显示充值App
     *
     * @return 折扣
     */
    String getFormattedRatio();

    /**
     * 卡背景上的金额
     */
    String getBalance();

    /**
     * 卡背景上金额的原始数字
     */
    String getRawBalance();

    String getKindCardId();

    /**
     * @return 是否派发礼包
     */
    int getOpenCardGiftInviteFlag();

    /**
     * @return -1，0，1
     */
    int getIsChainFlg();

    /*微信会员卡*/

    /**
     * 卡积分
     */
    String getDegree();

    /**
     * 品牌名
     */
    String getEntityId();

    /**
     * 实体名
     */
    String getEntityName();

    /**
     * 获取原CardAndKindCardVo中的ActivityId.
     */
    String getActivityId();

    /**
     * 获取原CardAndKindCardVo中的ActivityEntityId.
     */
    String getActivityEntityId();

    /**
     * @return 卡模式
     * 对应的是{@link KindCardModes#TIMES_MODEL}等
     * {@link ICard#CARD_TYPE_NORMAL}
     */
    int getActivityType();

    /**
     * 0客户企业卡种，1全局微信卡
     * 对应的为DataConst#CARD_ORDER_TYPE_CUSTOMER_KIND_CARD等
     * DataConst#PLATFORM_GLOBAL_MICHAT_CARD
     */
    int getKindCardType();

}
