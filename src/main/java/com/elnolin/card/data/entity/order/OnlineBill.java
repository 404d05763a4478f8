/*
 * Carries one online payment bill: its ids, the amount and refund amount, type and status codes,
 * the third-party trade numbers, and its version, validity and time fields. The class has no
 * logic. Every accessor stores or returns its field as is, and no setter checks a value against
 * the codes listed in the field notes.
 */
package com.elnolin.card.data.entity.order;

/**
 * 在线账单数据传输类
 */
public class OnlineBill {
	/**
	 * 编号
	 */
	private String Id;
	/**
	 * 实体ID
	 */
	private String entityId;
	/**
	 * 账单编号
	 */
	private String billNo;
	/**
	 * 账单类型
	 */
	short billType;
	/**
	 * 交易总金额(单位：元)
	 */
	private double fee;
	/**
	 * 每一笔账单都会有一个唯一编号
	 */
	private String onlineBillCode;
	/**
	 * 在线账单类型 WEIXIN_APP = 0 微信应用        ALIPAY_APP = 1  支付宝应用        BAIDU_APP = 2 百度应用        MONEYCARD_APP = 3 钱包应用 4：银联
	 */
	private short onlineBillType;
	/**
	 * 交换账单ID
	 */
	private String transBillId;
	/**
	 * 备注
	 */
	private String memo;
	/**
	 * 状态 WAITING_PAY = 0 等待网上支付       DONE_PAY = 1 已支付        REFUNDING = 2 退款中        REFUNDED = 3 部分退款完成        CANCEL = 4 取消交易        ALL_REFUNDED = 5 全部退款完成
	 */
	private short status;
	/**
	 * Has no doc comment. It is read and written only through getTotaoPayId and setTotaoPayId,
	 * which use the same spelling.
	 */
	private String totaoPayId;
	/**
	 * 买家支付交易号   由银联、支付宝、微信构成
	 */
	private String tradeNo;
	/**
	 * 全局订单号
	 */
	private String fetureCode;
	/**
	 * 退款金额
	 */
	private double refundFee;
	/**
	 * 查询状态：状态: WAITING_QUERY=0待查询 NEED_REFUND=2 需要退款  DONE_QUERY =1已经查询过  SUCC_REFUND=3退款成功 REFUND_ING=4正在退款中
	 */
	private short queryStatus;
	/**
	 * 外部来源id
	 */
	private String sourceId;
	/**
	 * 支付交易时间
	 */
	private String orderTime;
	/**
	 * 第三方支付传过来的系统参数
	 */
	private String queryTradeNo;
	

	/**
	 * lastVer and isValid are stored exactly as set. This class never increments the version or
	 * changes validity itself.
	 */
	private long lastVer;
	private short isValid;


	/**
	 * createTime and opTime are longs with no unit set here, while orderTime is kept as a String.
	 */
	private long createTime;
	private long opTime;

	public long getLastVer() {
		return lastVer;
	}

	public void setLastVer(long lastVer) {
		this.lastVer = lastVer;
	}

	public short getIsValid() {
		return isValid;
	}

	public void setIsValid(short isValid) {
		this.isValid = isValid;
	}

	public long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public long getOpTime() {
		return opTime;
	}

	public void setOpTime(long opTime) {
		this.opTime = opTime;
	}
	
	public String getId() {
		return Id;
	}
	
	/**
	 * The field is named Id with a capital letter, so it differs from the parameter id only in
	 * case, and the assignment needs no this qualifier.
	 */
	public void setId(String id) {
		Id = id;
	}
	
	public String getEntityId() {
		return entityId;
	}
	
	public void setEntityId(String entityId) {
		this.entityId = entityId;
	}
	
	public String getBillNo() {
		return billNo;
	}
	
	public void setBillNo(String billNo) {
		this.billNo = billNo;
	}
	
	/**
	 * billType has package-private access, so other classes in this package can read or change it
	 * without going through these accessors.
	 */
	public short getBillType() {
		return billType;
	}
	
	public void setBillType(short billType) {
		this.billType = billType;
	}
	
	/**
	 * Holds one of the codes 0 to 4 listed in the field note. The setter accepts any short.
	 */
	public short getOnlineBillType() {
		return onlineBillType;
	}
	
	public void setOnlineBillType(short onlineBillType) {
		this.onlineBillType = onlineBillType;
	}
	
	public String getTotaoPayId() {
		return totaoPayId;
	}

	public void setTotaoPayId(String totaoPayId) {
		this.totaoPayId = totaoPayId;
	}

	/**
	 * The amount is held as a double in yuan. refundFee uses the same type.
	 */
	public double getFee() {
		return fee;
	}

	public void setFee(double fee) {
		this.fee = fee;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public short getStatus() {
		return status;
	}

	/**
	 * Accepts any short, including values outside the codes 0 to 5 listed in the field note.
	 */
	public void setStatus(short status) {
		this.status = status;
	}

	public String getOnlineBillCode() {
		return onlineBillCode;
	}

	public void setOnlineBillCode(String onlineBillCode) {
		this.onlineBillCode = onlineBillCode;
	}

	public String getTradeNo() {
		return tradeNo;
	}

	public void setTradeNo(String tradeNo) {
		this.tradeNo = tradeNo;
	}

	public double getRefundFee() {
		return refundFee;
	}

	/**
	 * Nothing in this class keeps refundFee at or below fee.
	 */
	public void setRefundFee(double refundFee) {
		this.refundFee = refundFee;
	}

	/**
	 * The query status codes are a separate scale from the bill codes held in status. For example,
	 * 3 means a successful refund here but a partial refund in status.
	 */
	public short getQueryStatus() {
		return queryStatus;
	}

	public void setQueryStatus(short queryStatus) {
		this.queryStatus = queryStatus;
	}

	public String getTransBillId() {
		return transBillId;
	}

	public void setTransBillId(String transBillId) {
		this.transBillId = transBillId;
	}

	public String getSourceId() {
		return sourceId;
	}

	public void setSourceId(String sourceId) {
		this.sourceId = sourceId;
	}

	public String getFetureCode() {
		return fetureCode;
	}

	public void setFetureCode(String fetureCode) {
		this.fetureCode = fetureCode;
	}

	public String getOrderTime() {
		return orderTime;
	}

	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}

	public String getQueryTradeNo() {
		return queryTradeNo;
	}

	public void setQueryTradeNo(String queryTradeNo) {
		this.queryTradeNo = queryTradeNo;
	}
}
