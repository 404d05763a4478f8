/*
 * Abstract base for a reservable table type. It pairs string constants that name the RESERVESEAT
 * table and its columns with a bean holding one row's values. Each constant matches one field, and
 * the type notes beside the constants match the Java types of those fields. The class has no
 * logic: the accessors only get and set values, and subclasses such as ReserveSeat inherit all of
 * them.
 */
package com.elnolin.card.data.entity.order;

import java.io.Serializable;

/**
 * 预定餐桌BASE类
 */
public abstract class BaseReserveSeat implements Serializable{
	/**
	 * 名称
	 */
	public static final String NAME= "NAME";    
	/**
	 * 餐桌种类
	 */
	public static final String SEATKIND = "SEATKIND";
	/**
	 * 最小人数
	 */
	public static final String MINNUM= "MINNUM";   //int        
	/**
	 * 最大人数
	 */
	public static final String MAXNUM= "MAXNUM";   //int        
	/**
	 * 桌号 - 子表
	 */
	public static final String SEATNUMBER= "SEATNUMBER";   //int                 
	/**
	 * 预定定金金额
	 */
	public static final String RESERVEAMOUNT= "RESERVEAMOUNT";   //double                
	/**
	 * 排序码
	 */
	public static final String SORTCODE= "SORTCODE";   //int                
	/**
	 * 备注
	 */
	public static final String MEMO= "MEMO";   //string
	/**
	 * 表名
	 */
	public static final String TABLE_NAME= "RESERVESEAT";   
	/**
	 * 预定时段ID
	 */
	public static final String RESERVETIMEID= "RESERVETIMEID";           
	
	/**
	 * Fixed at 1, so serialized instances stay readable while the field layout is unchanged.
	 * ReserveSeat declares its own value.
	 */
	private static final long serialVersionUID = 1L;
	private String id;
	/**
	 * Kept as a short. The meanings of its values are not defined in this class.
	 */
	private short seatKind;
	private String name;
	/**
	 * minNum and maxNum together bound the party size. Nothing here checks that minNum is at most
	 * maxNum, and neither setter checks for negative values.
	 */
	private int minNum;
	private int maxNum;
	private int seatNumber;
	/**
	 * The deposit is held as a double, matching the type note on RESERVEAMOUNT.
	 */
	private double reserveAmount;
	private int sortCode;
	/**
	 * Id of the reservation time slot this table type belongs to, stored under the RESERVETIMEID
	 * column.
	 */
	private String reserveTimeId;
	private String memo;
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public short getSeatKind() {
		return seatKind;
	}
	public void setSeatKind(short seatKind) {
		this.seatKind = seatKind;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public int getMinNum() {
		return minNum;
	}
	public void setMinNum(int minNum) {
		this.minNum = minNum;
	}
	public int getMaxNum() {
		return maxNum;
	}
	public void setMaxNum(int maxNum) {
		this.maxNum = maxNum;
	}
	public int getSeatNumber() {
		return seatNumber;
	}
	public void setSeatNumber(int seatNumber) {
		this.seatNumber = seatNumber;
	}
	public double getReserveAmount() {
		return reserveAmount;
	}
	public void setReserveAmount(double reserveAmount) {
		this.reserveAmount = reserveAmount;
	}
	public int getSortCode() {
		return sortCode;
	}
	public void setSortCode(int sortCode) {
		this.sortCode = sortCode;
	}
	public String getReserveTimeId() {
		return reserveTimeId;
	}
	public void setReserveTimeId(String reserveTimeId) {
		this.reserveTimeId = reserveTimeId;
	}
	public String getMemo() {
		return memo;
	}
	public void setMemo(String memo) {
		this.memo = memo;
	}
	
	
}
