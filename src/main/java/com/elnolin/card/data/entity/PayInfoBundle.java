/*
 * Gathers everything one payment needs into a single serializable object that is filled through
 * setters and read back later. It covers the chosen pay method and its kind, card and coupon
 * choices, the bill, the order, waiting-order and snapshot ids, shop and seat details, and the
 * final fee. No method computes anything; each accessor touches one field. The card bean can be
 * reached through two accessor pairs that share one field, and the selected card starts as a fresh
 * empty object rather than null.
 */
package com.elnolin.card.data.entity;

import com.elnolin.card.data.entity.order.AliPay;
import com.elnolin.card.data.entity.order.Coupons;
import com.elnolin.card.data.entity.takeout.PayTypeResult;

import java.io.Serializable;

/**
 * 支付所需的信息
 */
public class PayInfoBundle implements Serializable {

    private PayTypeResult payType;
    private AliPay aliPay;
    private CardBean mCardBean;
    private Coupons applyCoupon;
    /**
     * Which kind of payment this bundle is for; stays null until setType is called.
     */
    private Type type;
    /**
     * False by default until setPrePay(true) is called.
     */
    private boolean isPrePay;
    /**
     * Starts as a new empty instance, so getSelectedCard returns non-null unless setSelectedCard
     * is given null.
     */
    private CardRadioItemInfo selectedCard = new CardRadioItemInfo();
    private String cardId;
    private String promotionId;
    private PayOrder payBillVo;
    private String applyCardId;
    private String gifts;

    public String getSnapshotId() {
        return snapshotId;
    }

    public void setSnapshotId(String snapshotId) {
        this.snapshotId = snapshotId;
    }

    private String snapshotId;
    private String entityId;
    private String shopId;
    private String waitingOrderId;
    private String orderId;
    /**
     * Stored as a double while the amounts in PayOrder are ints; this class does no conversion
     * between the two.
     */
    private double finalFee;
    private String seatName;
    private String seatId;
    private String seatCode;
    /**
     * The array is stored and returned as the same reference, so callers that change its elements
     * change this bundle.
     */
    private CardBean[] cards;
    public String getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    public PayTypeResult getPayType() {
        return payType;
    }

    public void setPayType(PayTypeResult payType) {
        this.payType = payType;
    }

    public AliPay getAliPay() {
        return aliPay;
    }
    public void setAliPay(AliPay aliPay) {
        this.aliPay = aliPay;
    }
    public CardRadioItemInfo getSelectedCard() {
        return this.selectedCard;
    }
    public void setSelectedCard(CardRadioItemInfo selectedCard) {
        this.selectedCard = selectedCard;
    }

    public String getCardId() {
        return cardId;
    }
    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getGifts() {
        return gifts;
    }
    public void setGifts(String gifts) {
        this.gifts = gifts;
    }

    /**
     * Payment kinds a bundle can be tagged with through setType.
     */
    public enum Type {
        Card, Cash, Union, Alipay, WeChat,Coupon
    }

    public PayOrder getPayBillVo() {
        return payBillVo;
    }

    public void setPayBillVo(PayOrder payBillVo) {
        this.payBillVo = payBillVo;
    }

    public boolean isPrePay() {
        return isPrePay;
    }

    public String getSeatName() {
        return seatName;
    }

    public void setSeatName(String seatName) {
        this.seatName = seatName;
    }

    /**
     * Writes the isPrePay field that isPrePay() returns.
     */
    public void setPrePay(boolean prePay) {
        isPrePay = prePay;
    }

    public CardBean[] getCards() {
        return cards;
    }

    public void setCards(CardBean[] cards) {
        this.cards = cards;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    /**
     * Uses the same field as getCardBean, so either accessor pair sees the same value.
     */
    public CardBean getmCardBean() {
        return mCardBean;
    }

    public void setmCardBean(CardBean mCardBean) {
        this.mCardBean = mCardBean;
    }

    public String getSeatId() {
        return seatId;
    }

    public void setSeatId(String seatId) {
        this.seatId = seatId;
    }

    public String getSeatCode() {
        return seatCode;
    }

    public void setSeatCode(String seatCode) {
        this.seatCode = seatCode;
    }

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public double getFinalFee() {
        return finalFee;
    }

    public void setFinalFee(double finalFee) {
        this.finalFee = finalFee;
    }

    public Type getType() {
        return type;
    }
    public void setType(Type type) {
        this.type = type;
    }
    public String getApplyCardId() {
        return applyCardId;
    }

    public void setApplyCardId(String applyCardId) {
        this.applyCardId = applyCardId;
    }

    public Coupons getApplyCoupon() {
        return applyCoupon;
    }
    public void setApplyCoupon(Coupons applyCoupon) {
        this.applyCoupon = applyCoupon;
    }

    /**
     * Reads mCardBean, the field also exposed through getmCardBean and setmCardBean.
     */
    public CardBean getCardBean() {
        return mCardBean;
    }

    public void setCardBean(CardBean cardBean) {
        this.mCardBean = cardBean;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getWaitingOrderId() {
        return waitingOrderId;
    }

    public void setWaitingOrderId(String waitingOrderId) {
        this.waitingOrderId = waitingOrderId;
    }
}
