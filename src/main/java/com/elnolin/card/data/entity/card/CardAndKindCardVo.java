/*
 * Carries one member card joined with its card-kind settings: names and ids, balance, points,
 * discount, mode, recharge rules and offers, and points-earning rules. Besides the accessors,
 * several methods turn raw fields into display text, using string resources read through
 * CommonUtils.getString and number formatting from NumberUtils. getFormattedRatio and
 * couponDetailString branch on mode, and getCouponString renders cardChargeOfferListII.
 * getIntegrationRule reads the two points flags together with the two exchange amounts.
 */
package com.elnolin.card.data.entity.card;

import android.content.Context;
import android.text.TextUtils;

import com.elnolin.card.R;
import com.elnolin.card.utils.CommonUtils;
import com.elnolin.card.utils.ImageUtils;
import com.elnolin.card.utils.NumberUtils;

import java.io.Serializable;
import java.util.List;

public class CardAndKindCardVo implements Serializable {

    /**
     * 名称
     */
    private String entityName;

    /**
     * 规则id
     */
    private String kindCardId;

    /**
     * 规则名称
     */
    private String kindCardName;

    /**
     * 余额
     */
    private long balance;

    /**
     * 积分
     */
    private double degree;

    /**
     * 卡模式
     */
    private int mode;

    /**
     * 充值规则
     */
    private List<MoneyRulePojo> moneyRulePojoList;

    /**
     * 折扣
     */
    private double ratio;

    /**
     * 卡内押金
     */
    private double kindCardPledge;

    /**
     * 卡片已状态{@link ICard#CARD_STATUS_NO_USE} 等
     */
    private int wxCardStatus;

    /**
     * 卡片类型 {@link ICard#CARD_TYPE_NORMAL} 等
     */
    private int kindCardType;

    /**
     * 0 不支持自助充值 1 支持自助充值
     */
    private int isSelfRecharge;

    /**
     * 1:是 0:否
     */
    private short isPreFeeDegree;

    /**
     * 按照金额积分标志 1:是 0:否
     */
    private short isRatioFeeDegree;

    /**
     * 积分兑换比例
     */
    private long exchangeDegree;

    /**
     * 按比例积分消费金额
     */
    private long ratioExchangeDegree;

    /**
     * 实体id
     */
    private String entityId;

    /**
     * 优惠规则如[200,0,1]代表200的充值面额，
     * 0:1 0即AmountOrchRatioType.TYPE_AMOUNT表示数1是现金规则，即赠送300元现金 1即AmountOrchRatioType.TYPE_RATIO表示数1是折扣规则，即9折
     * 1:1 最后的1代表AbstractLinkage .LINKAGE  或者  AbstractLinkage.NOT_LINKAGE  1代表联动 0代表不联动
     * 1:9 0-9.9
     */
    private List<List<String>> cardChargeOfferListII;

    public int getKindCardType() {
        return kindCardType;
    }

    public void setKindCardType(int kindCardType) {
        this.kindCardType = kindCardType;
    }

    public int getWxCardStatus() {
        return wxCardStatus;
    }

    public void setWxCardStatus(int wxCardStatus) {
        this.wxCardStatus = wxCardStatus;
    }

    private int isChainFlg;

    /**
     * server and path are joined by ImageUtils.buildUploadUrl in getFilePath, and only when
     * filePath is empty.
     */
    private String server;

    private String path;

    /**
     * 积分直接抵扣金额
     */
    private String deductRule;

    public String getDeductRule() {
        return deductRule;
    }

    public void setDeductRule(String deductRule) {
        this.deductRule = deductRule;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Returns the stored list itself, so any change a caller makes to it shows up in later
     * getCouponString calls.
     */
    public List<List<String>> getCardChargeOfferListII() {
        return cardChargeOfferListII;
    }

    public void setCardChargeOfferListII(List<List<String>> cardChargeOfferListII) {
        this.cardChargeOfferListII = cardChargeOfferListII;
    }

    public int getIsChainFlg() {
        return isChainFlg;
    }

    public void setIsChainFlg(int isChainFlg) {
        this.isChainFlg = isChainFlg;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    /**
     * An explicitly set filePath wins. When filePath is null or empty according to
     * TextUtils.isEmpty, the URL is rebuilt from server and path on every call and is not stored
     * back into filePath.
     */
    public String getFilePath() {
        return TextUtils.isEmpty(filePath) ? ImageUtils.buildUploadUrl(server, path) : filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * Declared after its accessors, which Java allows; null until setFilePath is called.
     */
    private String filePath;

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public List<MoneyRulePojo> getMoneyRulePojoList() {
        return moneyRulePojoList;
    }

    public void setMoneyRulePojoList(List<MoneyRulePojo> moneyRulePojoList) {
        this.moneyRulePojoList = moneyRulePojoList;
    }

    public String getKindCardId() {
        return kindCardId;
    }

    public void setKindCardId(String kindCardId) {
        this.kindCardId = kindCardId;
    }

    public String getKindCardName() {
        return kindCardName;
    }

    public void setKindCardName(String kindCardName) {
        this.kindCardName = kindCardName;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * The field is a double, so the division is floating point. 100 gives the no_ratio string.
     * Other values are divided by ten before the suffix is added, so 85 gives 8.5 followed by the
     * ratio suffix. setRatio only accepts an int.
     */
    public String getRatio() {
        return ratio == 100 ? CommonUtils.getString(R.string.no_ratio)
                : ratio % 10 == 0 ? ratio / 10 + CommonUtils.getString(R.string.ratio)
                : String.valueOf(ratio / 10.0) + CommonUtils.getString(R.string.ratio);

    }

    public void setRatio(int ratio) {
        this.ratio = ratio;
    }

    /**
     * The getter boxes the double field. The Double setter unboxes its argument, so passing null
     * throws NullPointerException.
     */
    public Double getKindCardPledge() {
        return kindCardPledge;
    }

    public void setKindCardPledge(Double kindCardPledge) {
        this.kindCardPledge = kindCardPledge;
    }

    public int getIsSelfRecharge() {
        return isSelfRecharge;
    }

    public void setIsSelfRecharge(int isSelfRecharge) {
        this.isSelfRecharge = isSelfRecharge;
    }

    /**
     * Same boxing as the pledge accessors: setIsPreFeeDegree(null) or setIsRatioFeeDegree(null)
     * throws NullPointerException when the argument is unboxed into the short field.
     */
    public Short getIsPreFeeDegree() {
        return isPreFeeDegree;
    }

    public void setIsPreFeeDegree(Short isPreFeeDegree) {
        this.isPreFeeDegree = isPreFeeDegree;
    }

    public long getExchangeDegree() {
        return exchangeDegree;
    }

    public void setExchangeDegree(long exchangeDegree) {
        this.exchangeDegree = exchangeDegree;
    }

    public Short getIsRatioFeeDegree() {
        return isRatioFeeDegree;
    }

    public void setIsRatioFeeDegree(Short isRatioFeeDegree) {
        this.isRatioFeeDegree = isRatioFeeDegree;
    }

    public long getRatioExchangeDegree() {
        return ratioExchangeDegree;
    }

    public void setRatioExchangeDegree(long ratioExchangeDegree) {
        this.ratioExchangeDegree = ratioExchangeDegree;
    }

    /**
     * 说明
     */
    private String memo;

    /**
     * 卡id
     */
    private String cardId;

    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    /**
     * Prefixes the currency mark string to the same text getRawBalance returns; getBalanceNum
     * gives the unformatted long.
     */
    public String getBalance() {
        return CommonUtils.getString(R.string.currency_unit_mark)
                +NumberUtils.formatCents2Long(balance);
    }

    /**
     * 转成元显示给用户看
     *
     * @return balance
     */
    public String getRawBalance() {

        return NumberUtils.formatCents2Long(balance);
    }

    /**
     * The raw stored long, before NumberUtils.formatCents2Long is applied.
     */
    public long getBalanceNum() {
        return balance;
    }

    public void setBalance(long balance) {
        this.balance = balance;
    }

    /**
     * An exact 0.0 returns the literal "0" without calling NumberUtils; any other value, including
     * a negative one, goes through formatIntegerPart.
     */
    public String getDegree() {
        return degree == 0.0 ? "0" : NumberUtils.formatIntegerPart(degree);
    }

    public void setDegree(double degree) {
        this.degree = degree;
    }

    /**
     * 卡号
     */
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Modes 1 and 2 show fixed texts instead of a discount; any other mode, including 0 and 3,
     * falls back to getRatio().
     */
    public String getFormattedRatio() {
        if (mode == 1) {
            return CommonUtils.getString(R.string.vip_price);

        } else if (mode == 2) {
            return CommonUtils.getString(R.string.use_ratio_plan);

        } else {
            return getRatio();
        }
    }

    /**
     * Returns an empty string for any mode other than 1, 2 or 3. Modes 2 and 3 insert getRatio()
     * into different format templates, while mode 1 uses a fixed text.
     */
    public String couponDetailString() {
        String msg = "";

        switch (mode) {
            case 1: {
                msg = CommonUtils.getString(R.string.use_vip_ratio);

            }
            break;
            case 2: {
                msg = String.format(CommonUtils.getString(R.string.card_and_king_card_vo_str_0001),
                        getRatio());
            }
            break;
            case 3:
                msg = String.format(CommonUtils.getString(R.string.card_and_king_card_vo_str_0002),
                        getRatio());
                break;
        }

        return msg;
    }

    /**
     * Builds one line per offer row. Each row's first element is wrapped in bold, colored markup
     * with a small square bullet, and later elements follow with no separator. Rows are joined by
     * "<br/>", with none after the last. For [["200","30"],["500","80"]], the result is the styled
     * 200 followed by 30, a break, then the styled 500 followed by 80. A null or empty outer list
     * gives the no_charge_privilege text instead.
     */
    public String getCouponString() {
        String couponString;

        if (cardChargeOfferListII == null || cardChargeOfferListII.size() < 1) {
            couponString = CommonUtils.getString(R.string.no_charge_privilege);

        } else {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < cardChargeOfferListII.size(); i++) {
                // A null or empty row adds no text but still gets a "<br/>" after it unless it is
                // the last row, so an empty line can appear in the output.
                if (cardChargeOfferListII.get(i) != null && cardChargeOfferListII.get(i).size() > 0) {
                    for (int j = 0; j < cardChargeOfferListII.get(i).size(); j++) {
                        builder.append(j == 0 ? ("<b>\u25aa <font color=\"#ffa21c\">" + cardChargeOfferListII.get(i).get(j) + "</font></b>") : cardChargeOfferListII.get(i).get(j));
                    }
                }
                if (i != cardChargeOfferListII.size() - 1) {
                    builder.append("<br/>");
                }
            }
            couponString = builder.toString();
        }

        return couponString;
    }

    /**
     * Picks one of four templates from the two flags. exchangeDegree and ratioExchangeDegree are
     * longs formatted with NumberUtils.formatCentsGroupedLong, and when both flags are 1 the
     * template receives exchangeDegree first, then ratioExchangeDegree.
     */
    public String getIntegrationRule() {
        StringBuilder builder = new StringBuilder();

        // Any flag value other than 0 or 1, such as 2, matches none of the branches, so the method
        // returns an empty string.
        if (isPreFeeDegree == 0 && isRatioFeeDegree == 0) {
            //1 不启用 该规则
            builder.append(CommonUtils.getString(R.string.card_and_king_card_vo_str_0004));
        } else if (isPreFeeDegree == 1 && isRatioFeeDegree == 0) {

            //2 消费一元积分
            builder.append(String.format(CommonUtils.getString(R.string.card_and_king_card_vo_str_0005), NumberUtils.formatCentsGroupedLong(exchangeDegree)));

        } else if (isPreFeeDegree == 0 && isRatioFeeDegree == 1) {

            //3  满一元积分
            builder.append(String.format(CommonUtils.getString(R.string.card_and_king_card_vo_str_0006), NumberUtils.formatCentsGroupedLong(ratioExchangeDegree)));

        } else if (isPreFeeDegree == 1 && isRatioFeeDegree == 1) {

            //4 积分两种规则均生效
            builder.append(String.format(CommonUtils.getString(R.string.card_and_king_card_vo_str_0007), NumberUtils.formatCentsGroupedLong(exchangeDegree), NumberUtils.formatCentsGroupedLong(ratioExchangeDegree)));

        }

        return builder.toString();
    }

    /**
     * 申请状态
     */
    private int applyStatus;

    /**
     * 企业的级别 1 基础  2  中级  3  豪华
     */
    private int enterpriseCardLevel;

    /**
     * A plain int with no validation in this class.
     */
    public int getApplyStatus() {
        return applyStatus;
    }

    public void setApplyStatus(int applyStatus) {
        this.applyStatus = applyStatus;
    }

    public int getEnterpriseCardLevel() {
        return enterpriseCardLevel;
    }

    /**
     * Returns an empty string when context is null or enterpriseCardLevel is outside 1 to 3.
     * Levels 1, 2 and 3 map to the junior, mid and senior strings, read from the given context
     * rather than through CommonUtils.
     */
    public String getEnterpriseCardLevelString(Context context) {
        String levelString = "";
        if (context != null) {
            switch (enterpriseCardLevel) {

                case 1:
                    levelString = context.getString(R.string.huotong_card_level_junior);
                    break;

                case 2:
                    levelString = context.getString(R.string.huotong_card_level_mid);
                    break;

                case 3:
                    levelString = context.getString(R.string.huotong_card_level_senior);
                    break;
            }
        }
        return levelString;
    }

    public void setEnterpriseCardLevel(int enterpriseCardLevel) {
        this.enterpriseCardLevel = enterpriseCardLevel;
    }
}
