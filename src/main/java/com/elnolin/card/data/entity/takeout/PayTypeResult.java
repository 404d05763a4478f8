/*
 * Holds the outcome of a payment request as parsed data: a snapshot id, a payment URL, an int
 * bizCode, optional Alipay and WeChat payloads, the usable cards and the supported pay types. The
 * two nested enums name the integer codes, but no method here converts between them. Callers
 * compare getValue() with bizCode or with supportPayTypes entries themselves.
 */
package com.elnolin.card.data.entity.takeout;

import com.google.gson.annotations.SerializedName;
import com.elnolin.card.data.entity.order.AliPay;
import com.elnolin.card.data.entity.order.WeChatPay;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 支付结果
 */
public class PayTypeResult implements Serializable {
    /**
     * Fixed so that Java serialization of stored or passed instances stays compatible when fields
     * are added.
     */
    private static final long    serialVersionUID = 8044657230722266344L;
    /**
     * Gson reads this field from the key spelled snaposhotId exactly as written, so a payload that
     * sends snapshotId leaves the field null.
     */
    @SerializedName(value = "snaposhotId")
    private              String  snapshotId; //快照Id
    private              String  paymentUrl;
    private              int     bizCode;    //业务码
    private              AliPay  alipay;     //支付宝信息
    private              WeChatPay wechatPay; //微信信息
    private              List<PayTypeCardVo> cards;   //付款卡列表
    private              ArrayList<Integer>  supportPayTypes; //支付方式

    public AliPay getAlipay() {
        return alipay;
    }

    public void setAlipay(AliPay alipay) {
        this.alipay = alipay;
    }

    public int getBizCode() {
        return bizCode;
    }

    public void setBizCode(int bizCode) {
        this.bizCode = bizCode;
    }

    public List<PayTypeCardVo> getCards() {
        return cards;
    }

    public void setCards(List<PayTypeCardVo> cards) {
        this.cards = cards;
    }

    public String getPaymentUrl() {
        return paymentUrl;
    }

    public void setPaymentUrl(String paymentUrl) {
        this.paymentUrl = paymentUrl;
    }

    public String getSnapshotId() {
        return snapshotId;
    }

    public void setSnapshotId(String snapshotId) {
        this.snapshotId = snapshotId;
    }

    public ArrayList<Integer> getSupportPayTypes() {
        return supportPayTypes;
    }

    public void setSupportPayTypes(ArrayList<Integer> supportPayTypes) {
        this.supportPayTypes = supportPayTypes;
    }

    public WeChatPay getWechatPay() {
        return wechatPay;
    }

    public void setWechatPay(WeChatPay wechatPay) {
        this.wechatPay = wechatPay;
    }

    /**
     * Codes 1 to 4 name the payment methods held as plain ints in supportPayTypes. Enum constants
     * are singletons, so setValue changes the code for the whole process.
     */
    public enum SupportPayType {
        CARD_PAY(1, "会员卡支付"), //会员卡支付
        ALIPAY(2, "支付宝支付"), //支付宝支付
        WECHAT_APY(3, "微信支付"),//微信支付
        QQ_PAY(4, "qq钱包支付");  //qq钱包支付

        private int value;

        private String description;

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        SupportPayType(int value, String description) {
            this.value = value;
            this.description = description;
        }
    }

    /**
     * Codes 1 to 5 for bizCode. getValue() returns an Integer, which unboxes when compared with
     * the int field, so bizCode == BizCode.SUPPORT_H5_PAY.getValue() is true when bizCode is 4.
     */
    public enum BizCode {
        NONEED_PAY(1, "无需唤起支付"), //无需唤起支付
        WITH_PREPAY_ID(2, "生成第三方支付串"), //生成第三方支付串
        NO_CARDS_AND_NOT_SUPPORT_ONLINE(3, "没有会员卡并且不支持在线支付"), //没有会员卡并且不支持在线支付
        SUPPORT_H5_PAY(4, "支持跳转H5支付"),//支持跳转H5支付
        CARD_BALANCE_ENOUGH(5, "会员卡余额支付"); //会员卡余额支付
        private Integer value;

        private String  description;

        BizCode(Integer value, String description) {
            this.value = value;
            this.description = description;
        }

        public Integer getValue() {
            return value;
        }

        public void setValue(Integer value) {
            this.value = value;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }
}
