package com.elnolin.card.data.entity;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.card.ICard;
import com.elnolin.card.data.entity.shop.RechargeVo;
import com.elnolin.card.data.entity.takeout.PayTypeCardVo;
import com.elnolin.card.utils.CommonUtils;
import com.elnolin.card.utils.NumberUtils;

import java.util.List;

/**
 * A member card of the diner. balance is in cents; ratio is in tenths (85 = 8.5, 100 = none);
 * mode is a ModeStatus ordinal.
 */
public class CardBean implements ICard {
    private String id;
    private String code;
    private String name;
    private String kindCardId;
    private int kindCardType;
    private String entityId;
    private String entityName;
    private String entityAddress;
    private String cardEntityId;
    private String imgPath;
    private String memo;
    private int status;
    private int mode;
    private int ratio;
    private long balance;
    private double degree;
    private int isChainFlg;
    private int openCardGiftInviteFlag;
    private int isJoinActivity;
    private String activityId;
    private String activityEntityId;
    private int activityType;
    private int enterpriseCardLevel;
    private int applyStatus;
    private List<RechargeVo> rechargeList;

    /**
     * Cards to pay with, copied from the pay types; the ratio keeps only its integer part.
     */
    public static CardBean[] getCards(List<PayTypeCardVo> vos) {
        CardBean[] cards = new CardBean[vos.size()];
        for (int i = 0; i < vos.size(); i++) {
            PayTypeCardVo vo = vos.get(i);
            CardBean card = new CardBean();
            card.setId(vo.getId());
            card.setName(vo.getName());
            card.setEntityId(vo.getEntityId());
            card.setEntityName(vo.getEntityName());
            card.setBalance(vo.getBalance());
            card.setMode(vo.getMode());
            card.setDegree(vo.getDegree());
            card.setCode(vo.getCode());
            card.setRatio((int) vo.getRatio());
            cards[i] = card;
        }
        return cards;
    }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getKindCardId() { return kindCardId; }
    public int getKindCardType() { return kindCardType; }
    public String getEntityId() { return entityId; }
    public void setEntityId(String entityId) { this.entityId = entityId; }
    public String getEntityName() { return entityName; }
    public void setEntityName(String entityName) { this.entityName = entityName; }
    public String getEntityAddress() { return entityAddress; }
    public String getCardEntityId() { return cardEntityId; }
    public String getImgPath() { return imgPath; }
    public String getMemo() { return memo; }
    public int getStatus() { return status; }
    public int getMode() { return mode; }
    public void setMode(int mode) { this.mode = mode; }
    public int getRatio() { return ratio; }
    public void setRatio(int ratio) { this.ratio = ratio; }

    /**
     * The balance in yuan with the currency mark in front.
     */
    public String getBalance() {
        return CommonUtils.getString(R.string.currency_unit_mark) + NumberUtils.formatCents2Long(balance);
    }

    /**
     * The balance in yuan, without the currency mark.
     */
    public String getRawBalance() {
        return NumberUtils.formatCents2Long(balance);
    }

    /**
     * The balance in cents, for arithmetic.
     */
    public long getBalanceNum() { return balance; }
    public void setBalance(long balance) { this.balance = balance; }

    /**
     * The points, integer part only.
     */
    public String getDegree() {
        return degree == 0.0 ? "0" : NumberUtils.formatIntegerPart(degree);
    }

    public void setDegree(double degree) { this.degree = degree; }

    /**
     * The member price or discount plan text for those modes, else the discount: "none" for
     * 100, else the ratio in tenths with the ratio suffix (80 gives 8, 85 gives 8.5).
     */
    public String getFormattedRatio() {
        if (mode == ModeStatus.MEMBER_PRICE.ordinal()) {
            return CommonUtils.getString(R.string.vip_price);
        } else if (mode == ModeStatus.DISCOUNT_PLAN.ordinal()) {
            return CommonUtils.getString(R.string.use_ratio_plan);
        } else if (ratio == 100) {
            return CommonUtils.getString(R.string.no_ratio);
        }
        return (ratio % 10 == 0 ? String.valueOf(ratio / 10) : String.valueOf(ratio / 10.0))
                + CommonUtils.getString(R.string.ratio);
    }

    public int getIsChainFlg() { return isChainFlg; }
    public int getOpenCardGiftInviteFlag() { return openCardGiftInviteFlag; }
    public int getIsJoinActivity() { return isJoinActivity; }
    public String getActivityId() { return activityId; }
    public String getActivityEntityId() { return activityEntityId; }
    public int getActivityType() { return activityType; }
    public int getEnterpriseCardLevel() { return enterpriseCardLevel; }
    public int getApplyStatus() { return applyStatus; }
    public List<RechargeVo> getRechargeList() { return rechargeList; }

    /**
     * How the card lowers the price; the ordinal is the mode code.
     */
    public enum ModeStatus {
        MEMBER_PRICE, DISCOUNT_PLAN, DISCOUNT
    }
}
