/*
 * Holds one order's bill as plain serializable fields: fee components as int amounts, the total
 * item count, the menu instances, a category dictionary kept in insertion order, and the order id.
 * Each getter and setter reads or writes a single field, and no amount is derived from another
 * here, so the relations between the fees are set by whoever fills the object. toString prints a
 * labelled subset of the fields and leaves out taxFee, originLeastAmount, discountFee, supportFee
 * and deductFee.
 */
package com.elnolin.card.data.entity;

import com.elnolin.card.data.entity.carts.KindMenuDicVo;
import com.elnolin.card.data.entity.order.Instance;

import java.io.Serializable;
import java.util.LinkedHashMap;

public class PayOrder implements Serializable {


	    private int fee;

	    private int totalNum;
	
	    /**
	     * The array reference is stored and returned as is, so element changes made through it
	     * show up in this order.
	     */
	    private Instance[] menus;
	
	    private int radioFee;
	
	    private int originServiceCharge;

	    /**
	     * A LinkedHashMap keeps entries in the order they were inserted, so iterating it follows
	     * that order.
	     */
	    private LinkedHashMap<String, KindMenuDicVo> kindMenuDic;
	
	    private int originPrice;
	
	    private int paidFee;

	    private String orderId;

	    private int needFee;

        private int originLeastAmount;
	
	    private int taxFee;

        private int discountFee;//菜品折扣优惠金额

        private int supportFee;

    private int deductFee;
	    

	    public int getTaxFee() {
	        return this.taxFee;
	    }

	    public void setTaxFee(int taxFee) {
	        this.taxFee = taxFee;
	    }

	    public Instance[] getMenus() {
	        return this.menus;
	    }

	    public void setMenus(Instance[] menus) {
	        this.menus = menus;
	    }

	    public LinkedHashMap<String, KindMenuDicVo> getKindMenuDic() {
	        return this.kindMenuDic;
	    }

	    public void setKindMenuDic(LinkedHashMap<String, KindMenuDicVo> kindMenuDic) {
	        this.kindMenuDic = kindMenuDic;
	    }

	    public int getTotalNum() {
	        return this.totalNum;
	    }

	    public void setTotalNum(int totalNum) {
	        this.totalNum = totalNum;
	    }

	    public String getOrderId() {
	        return this.orderId;
	    }

	    public void setOrderId(String orderId) {
	        this.orderId = orderId;
	    }

	    public int getFee() {
	        return this.fee;
	    }

	    public void setFee(int fee) {
	        this.fee = fee;
	    }

	    public int getOriginServiceCharge() {
	        return this.originServiceCharge;
	    }

	    public void setOriginServiceCharge(int originServiceCharge) {
	        this.originServiceCharge = originServiceCharge;
	    }

	    public int getRadioFee() {
	        return this.radioFee;
	    }

	    public void setRadioFee(int radioFee) {
	        this.radioFee = radioFee;
	    }

	    public int getNeedFee() {
	        return this.needFee;
	    }

	    public void setNeedFee(int needFee) {
	        this.needFee = needFee;
	    }

	    public int getOriginPrice() {
	        return this.originPrice;
	    }

	    public void setOriginPrice(int originPrice) {
	        this.originPrice = originPrice;
	    }

	    public int getPaidFee() {
	        return this.paidFee;
	    }

	    public void setPaidFee(int paidFee) {
	        this.paidFee = paidFee;
	    }

        public int getOriginLeastAmount() {
            return originLeastAmount;
        }

        public void setOriginLeastAmount(int originLeastAmount) {
            this.originLeastAmount = originLeastAmount;
        }

        public int getDiscountFee() {
            return discountFee;
        }

        public void setDiscountFee(int discountFee) {
            this.discountFee = discountFee;
        }

        public int getSupportFee() {
            return supportFee;
        }

        public void setSupportFee(int supportFee) {
            this.supportFee = supportFee;
        }

    public int getDeductFee() {
        return deductFee;
    }

    public void setDeductFee(int deductFee) {
        this.deductFee = deductFee;
    }
        @Override
	    public String toString()
	    {
	        // The menus array is printed with its default Object form, not its elements, because
	        // Java arrays do not override toString.
	        return "ClassPojo [fee = "+fee+", totalNum = "+totalNum+", menus = "+menus+", originServiceCharge = "+originServiceCharge+", kindMenuDic = "+kindMenuDic+", radioFee = "+radioFee+", needFee = "+needFee+", originPrice = "+originPrice+", paidFee = "+paidFee+", orderId = "+orderId+"]";
	    }

}
