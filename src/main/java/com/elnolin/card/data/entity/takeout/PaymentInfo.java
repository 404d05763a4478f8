/*
 * Carries the price breakdown of a takeout order as eight double amounts, read and written through
 * plain accessors, with a toString for logging. No method derives one amount from another. Any
 * relation between totals, discounts and fees must come from whoever fills the object.
 */
package com.elnolin.card.data.entity.takeout;

import java.io.Serializable;

public class PaymentInfo implements Serializable {
    /**
     * Fixed serial version so that serialized copies stay readable after compatible field changes.
     */
    private static final long serialVersionUID = 3943102867460760591L;
    /**
     * 支付的钱数量
     */
    private              double paidFee;
    /**
     * 总金额
     */
    private              double originPrice;
    /**
     * 原始总金额
     */
    private              double totalPrice;
    /**
     * 累计优惠
     */
    private              double discountAmount;
    /**
     * Like the other amounts, this is a double, so a value such as 0.1 is held only approximately;
     * round before display or equality checks.
     */
    private              double needFee;
    /**
     * 订单外加  餐盒费+配送费 +包装费
     */
    private              double serviceCharge;
    /**
     * 起送价
     */
    private              double leastAmount;
    /**
     * 平台费用
     */
    private              double radioFee;

    public double getPaidFee() {
        return paidFee;
    }

    public void setPaidFee(double paidFee) {
        this.paidFee = paidFee;
    }

    public double getOriginPrice() {
        return originPrice;
    }

    public void setOriginPrice(double originPrice) {
        this.originPrice = originPrice;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public double getNeedFee() {
        return needFee;
    }

    public void setNeedFee(double needFee) {
        this.needFee = needFee;
    }

    public double getServiceCharge() {
        return serviceCharge;
    }

    public void setServiceCharge(double serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public double getLeastAmount() {
        return leastAmount;
    }

    public void setLeastAmount(double leastAmount) {
        this.leastAmount = leastAmount;
    }

    public double getRadioFee() {
        return radioFee;
    }

    public void setRadioFee(double radioFee) {
        this.radioFee = radioFee;
    }

    /**
     * Builds one line from paidFee, totalPrice, discountAmount, needFee, serviceCharge,
     * leastAmount and radioFee, in that order, each followed by a comma, so the text ends with
     * ",}". Example:
     * PaymentInfo:{paidFee:12.5,totalPrice:15.0,discountAmount:2.5,needFee:12.5,serviceCharge:1.0,leastAmount:20.0,radioFee:0.0,}.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("PaymentInfo:{").append("paidFee:").append(paidFee).append(",").append("totalPrice:").append(
                totalPrice).append(",").append("discountAmount:").append(discountAmount).append(",").append("needFee:")
                .append(needFee).append(",").append("serviceCharge:").append(serviceCharge).append(",").append(
                        "leastAmount:").append(leastAmount).append(",").append("radioFee:").append(radioFee).append(",")
                .append("}");
        return builder.toString();
    }
}
