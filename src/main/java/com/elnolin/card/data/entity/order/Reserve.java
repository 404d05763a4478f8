/*
 * Represents a table reservation or takeout order, extending BaseReserve with constants for audit,
 * kind, source, status and payment codes, plus extra fields about the seat, the shop, the queue
 * and the member. The meaning of a status value depends on the kind. For example, 4 means
 * "arrived" for a reservation but "awaiting confirmation" for a takeout order, so the status must
 * always be read together with the kind. Several getters normalize their values instead of
 * returning the raw field. The class also depends on the Android framework through TextUtils.
 */
package com.elnolin.card.data.entity.order;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 预订餐桌数据结构
 */
public class Reserve extends BaseReserve implements Serializable {
	/**
	 * 无须确认审核
	 */
	public static final short AUDIT_STATUS_NO_CONFIRM = 0;
	/**
	 * 需要预定消费确认审核
	 */
	public static final short AUDIT_STATUS_RESERVE_TO_CONFIRM = 1;
	/**
	 * 需要预定取消确认审核
	 */
	public static final short AUDIT_STATUS_CANCEL_RESERVE_TO_CONFIRM = 2;
	/**
	 * 门店现场预定类型
	 */
	public static final short KIND_QRCODE = 0;
	/**
	 * 普通预定
	 */
	public static final short KIND_RESERVE = 1;
	/**
	 * 外卖订单类型
	 */
	public static final short KIND_TAKEOUT = 2;

	/**
	 * 数据来源:自千应用(用户)
	 */
	public static final short FROM_CUSTOMER = 2;
	/**
	 * 数据来源：客服呼叫中心
	 */
	public static final short FROM_CALLCENTER = 3;
	/**
	 * 数据来源：其它来源
	 */
	public static final short FROM_OTHER = 4;
	/**
	 * 数据来源：现成门店扫码等
	 */
	public static final short FROM_SHOP = 1;


	/**
	 * 超时
	 */
	public static final short STATUS_TIMEOUT = -1;

	/**
	 * 待确定
	 */
	public static final short STATUS_RESERVE_UNDONE = 1;
	/**
	 * 已确定
	 */
	public static final short STATUS_RESERVE_PREPARE = 2;
	/**
	 * 已取消
	 */
	public static final short STATUS_RESERVE_CANCEL = 3;
	/**
	 * 已到店
	 */
	public static final short STATUS_RESERVE_VALID = 4;
	/**
	 * 已失效
	 */
	public static final short STATUS_RESERVE_ABSENT = 5;
	/**
	 * 已到店
	 */
	public static final short STATUS_RESERVE_REACH = 6;
	/**
	 * 待确定
	 */
	public static final short STATUS_TAKEOUT_UNDONE = 1;
	/**
	 * 准备中
	 */
	public static final short STATUS_TAKEOUT_PREPARE = 2;
	/**
	 * 已取消
	 */
	public static final short STATUS_TAKEOUT_CANCEL = 3;
	/**
	 * 待确认
	 */
	public static final short STATUS_TAKEOUT_UNCONFIRM = 4;
	/**
	 * 已确认
	 */
	public static final short STATUS_TAKEOUT_CONFIRMED = 5;
	/**
	 * 派送中
	 */
	public static final short STATUS_TAKEOUT_ON_DELIVERY = 6;
	/**
	 * 派送完成
	 */
	public static final short STATUS_TAKEOUT_FINISH_DELIVERY = 7;


	/**
	 * 支付：未支付
	 */
	public static final short PAY_STATUS_NOPAY= 0;
	/**
	 * 支付：待支付
	 */
	public static final short PAY_STATUS_UNPAY = 1;
	/**
	 * 支付：已支付
	 */
	public static final short PAY_STATUS_PAIED = 2;
	
	/**
	 * 是否线上支付
	 */
	public static final short PAY_ON_LINE = 1;
	/**
	 * 是否送货时支付
	 */
	public static final short PAY_ON_DELIVERY = 2;
	
	/**
	 * 预定餐桌名称
	 */
	private String reserveSeatName;


	private static final long serialVersionUID = 1L;
	/**
	 * 台位
	 */
	private String seatName;

	/**
	 * Kept as a String, unlike waitingInstanceCount, which is an int, so callers must parse this
	 * count before doing arithmetic with it.
	 */
	private String instanceCount;// （预定）信息关联条数

	private long openTime;// 开台时间

	private String id;// 主键ID

	private String reserveSeatId;// 桌位种类 ID- 预定餐桌

	private String reserveTimeId;// 预定时段ID

	private String shopName;// 店铺名称



	private int sendTime;// 送货提醒时间（分钟）

	private String shopAddres;// 送货地址



	private int waitingInstanceCount;// 排队等候信息的关联条数（不包含本条）

	private String entityId;// 关联实体店id

	private long createTime;//创建时间

	private String phone;//手机下单的用户手机号

	/**
	 * 关联-会员等级信息ID
	 */
	private String memberEntityId;
	/**
	 * 关联-排队订单ID
	 */
	private String waitingOrderId;


	/**
	 * Returns "-" for null, for an empty string, or for the literal text "null" in any letter
	 * case, and otherwise returns the stored name. For example, "NULL" gives "-" and "A3" gives
	 * "A3". The getter never returns null.
	 */
	public String getSeatName() {
		return TextUtils.isEmpty(seatName)?"-":seatName.equalsIgnoreCase("null")?"-":seatName;
	}

	/**
	 * Stores the value raw, because normalization happens only when the value is read. A null or
	 * "null" passed here is therefore kept as given.
	 */
	public void setSeatName(String seatName) {
		this.seatName = seatName;
	}

	public String getInstanceCount() {
		return instanceCount;
	}
	public void setInstanceCount(String instanceCount) {
		this.instanceCount = instanceCount;
	}
	public long getOpenTime() {
		return openTime;
	}
	public void setOpenTime(long openTime) {
		this.openTime = openTime;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getReserveSeatId() {
		return reserveSeatId;
	}
	public void setReserveSeatId(String reserveSeatId) {
		this.reserveSeatId = reserveSeatId;
	}
	public String getReserveTimeId() {
		return reserveTimeId;
	}
	public void setReserveTimeId(String reserveTimeId) {
		this.reserveTimeId = reserveTimeId;
	}
	public String getShopName() {
		return shopName;
	}
	public void setShopName(String shopName) {
		this.shopName = shopName;
	}
	/**
	 * Applies the same normalization as getSeatName to reserveSeatName: null, an empty string, or
	 * "null" in any letter case all give "-".
	 */
	public String getReserveSeatName() {
		return TextUtils.isEmpty(reserveSeatName)?"-":reserveSeatName.equalsIgnoreCase("null")?"-":reserveSeatName;
	}
	public void setReserveSeatName(String reserveSeatName) {
		this.reserveSeatName = reserveSeatName;
	}
	public int getSendTime() {
		return sendTime;
	}
	public void setSendTime(int sendTime) {
		this.sendTime = sendTime;
	}
	/**
	 * Falls back to getAddress(), inherited from BaseReserve, when shopAddres is null or empty.
	 * Unlike the seat-name getters, it does not treat the text "null" as empty, and it returns
	 * whatever getAddress() returns.
	 */
	public String getShopAddres() {
		return TextUtils.isEmpty(shopAddres)?getAddress():shopAddres;
	}
	public void setShopAddres(String shopAddres) {
		this.shopAddres = shopAddres;
	}
	public int getWaitingInstanceCount() {
		return waitingInstanceCount;
	}
	public void setWaitingInstanceCount(int waitingInstanceCount) {
		this.waitingInstanceCount = waitingInstanceCount;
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
	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getMemberEntityId() {
		return memberEntityId;
	}
	public void setMemberEntityId(String memberEntityId) {
		this.memberEntityId = memberEntityId;
	}

	public void setWaitingOrderId(String waitingOrderId) {
		this.waitingOrderId = waitingOrderId;
	}

	public String getWaitingOrderId() {
		return waitingOrderId;
	}
}
