/*
 * Holds a store's reservation and takeout settings: on/off flags as int values of 0 or 1, the
 * deposit mode and fee, the takeout range, fee and payment options, and the id, version, validity
 * and time columns. The class has no logic beyond plain accessors, apart from getOutFee, which
 * maps an unset fee to zero. None of the setters check their values against the ranges listed in
 * the field notes.
 */
package com.elnolin.card.data.entity.order;

import java.io.Serializable;

/** 预定设置
 */
public class ReserveSet implements Serializable{
    /**
     * 预定费模式-免全款
     */
    public static final Short MOD_FEE_NONE = 0;
    /**
     * 预定费模式-固定金额
     */
    public static final Short MOD_FEE_FIX = 1;
    /**
     * 预定费模式-预估消费百分比
     */
    public static final Short MOD_FEE_PERCENT = 2;

	/**
	 * 是否启用审核，0：关，1：开
	 */
	private int isAudit;
	/**
	 * 是否启用预定，0：关，1：开
	 */
	private int isReserve;
	/**
	 * 是否启用外卖，0：关，1：开
	 */
	private int isOut;
	/**
	 * 预定天数
	 */
	private int reserveDay;
	/**
	 * 提前预定时间
	 */
	private int advanceDay;
	/**
	 * 预定定金模式，0：免全款，1：固定金额，2：预估消费的百分比
	 */
	private int reserveFeeMode;
	/**
	 * 预定费用
	 */
	private double reserveFee;
	/**
	 * 外卖距离范围
	 */
	private String outRange;
	/**
	 * 外卖费用模式
	 */
	private int outFeeMode;
	/**
	 * 外卖费用
	 */
	private Double outFee;
	/**
	 * 是否支持在线支付，0：关，1：开
	 */
	private int outOnlinePay;
	/**
	 * 是否是送货时支付，0：关，1：开
	 */
	private int outSendedPay;
	/**
	 * 外卖订单模式
	 */
	private int outOrderMode;
	/**
	 * 外卖提前预定时间（分钟）
	 */
	private int outPreMinute;
	
	//database column
	/**
	 * 关联实体id
	 */
	private String entityId;
	/**
	 * 创建时间
	 */
	private long createTime;
	/**
	 * 主键ID
	 */
	private String id;
	/**
	 * 版本号
	 */
	private int lastVer;
	/**
	 * 是否有效
	 */
	private int isValid;
	/**
	 * 最终操作时间
	 */
	private long opTime;
	/**
	 * Like the other flags, 0 means off and 1 means on. The setter accepts any int.
	 */
	public int getIsAudit() {
		return isAudit;
	}
	public void setIsAudit(int isAudit) {
		this.isAudit = isAudit;
	}
	public int getIsReserve() {
		return isReserve;
	}
	public void setIsReserve(int isReserve) {
		this.isReserve = isReserve;
	}
	public int getIsOut() {
		return isOut;
	}
	public void setIsOut(int isOut) {
		this.isOut = isOut;
	}
	public int getReserveDay() {
		return reserveDay;
	}
	public void setReserveDay(int reserveDay) {
		this.reserveDay = reserveDay;
	}
	public int getAdvanceDay() {
		return advanceDay;
	}
	public void setAdvanceDay(int advanceDay) {
		this.advanceDay = advanceDay;
	}
	/**
	 * The mode is an int while the MOD_FEE_ constants are boxed Short values. getReserveFeeMode()
	 * == MOD_FEE_FIX works because the Short is unboxed.
	 * Integer.valueOf(getReserveFeeMode()).equals(MOD_FEE_FIX) is always false, because Integer
	 * and Short objects are never equal.
	 */
	public int getReserveFeeMode() {
		return reserveFeeMode;
	}
	public void setReserveFeeMode(int reserveFeeMode) {
		this.reserveFeeMode = reserveFeeMode;
	}
	public double getReserveFee() {
		return reserveFee;
	}
	public void setReserveFee(double reserveFee) {
		this.reserveFee = reserveFee;
	}
	/**
	 * Held as a String, so any numeric distance must be parsed by the caller.
	 */
	public String getOutRange() {
		return outRange;
	}
	public void setOutRange(String outRange) {
		this.outRange = outRange;
	}
	public int getOutFeeMode() {
		return outFeeMode;
	}
	public void setOutFeeMode(int outFeeMode) {
		this.outFeeMode = outFeeMode;
	}
	/**
	 * outFee is a boxed Double that stays null until setOutFee is called. Mapping null to 0 means
	 * an unset fee and a zero fee read the same.
	 */
	public double getOutFee() {
		return outFee == null ? 0 : outFee;
	}
	/**
	 * Takes a primitive double, so once a fee is set, this setter cannot return outFee to null.
	 */
	public void setOutFee(double outFee) {
		this.outFee = outFee;
	}
	public int getOutOnlinePay() {
		return outOnlinePay;
	}
	public void setOutOnlinePay(int outOnlinePay) {
		this.outOnlinePay = outOnlinePay;
	}
	public int getOutSendedPay() {
		return outSendedPay;
	}
	public void setOutSendedPay(int outSendedPay) {
		this.outSendedPay = outSendedPay;
	}
	public int getOutOrderMode() {
		return outOrderMode;
	}
	public void setOutOrderMode(int outOrderMode) {
		this.outOrderMode = outOrderMode;
	}
	public int getOutPreMinute() {
		return outPreMinute;
	}
	public void setOutPreMinute(int outPreMinute) {
		this.outPreMinute = outPreMinute;
	}
	public String getEntityId() {
		return entityId;
	}
	public void setEntityId(String entityId) {
		this.entityId = entityId;
	}
	public long getCreateTime() {
		return createTime;
	}
	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	/**
	 * The version is an int here, whereas OnlineBill keeps its lastVer as a long.
	 */
	public int getLastVer() {
		return lastVer;
	}
	public void setLastVer(int lastVer) {
		this.lastVer = lastVer;
	}
	public int getIsValid() {
		return isValid;
	}
	public void setIsValid(int isValid) {
		this.isValid = isValid;
	}
	public long getOpTime() {
		return opTime;
	}
	public void setOpTime(long opTime) {
		this.opTime = opTime;
	}
	
}
