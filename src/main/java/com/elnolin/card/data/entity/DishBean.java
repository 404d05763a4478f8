/*
 * Plain data holder for one dish. It carries double price fields, int flags, timestamps and
 * identifiers, menu-kind references, attachment and media locations, display strings for name,
 * price and count, and an optional array of Make entries. Every field is private and is reached
 * only through a matching getter and setter. None of them validate or convert, and the only
 * defaults are Java's zero, false and null. Flags are stored as int rather than boolean, so
 * callers decide which values count as set.
 */
package com.elnolin.card.data.entity;

public class DishBean {
	/**
	 * The is* int fields pass through unchanged; nothing here limits them to 0 or 1, so any int
	 * value set is the value read back.
	 */
	private int isPrint;//是否打印
	private int isUseSpec;//是否使用规格
	/**
	 * Kept as text; this class never parses it as a number.
	 */
	private String buyAccount;
	private int isTwoAccount; //是否为多份菜品
	private int isInclude;//是否算包含于消费
	private String spell;//缩写号
	/**
	 * The double price fields start at 0.0 when unset, so through the getters a zero price cannot
	 * be told apart from one that was never set.
	 */
	private double price;
	private double timePrice;//临时价格
	private double memberPrice; //会员价格
	private double specialPrice;  //设置特价
	private int isSpecial; //是否是特价
	private int isGive; //是否赠送
	private int isSelf;
	private int isStyle;
	private int isRatio;
	private int isReserveRatio;//是否预留比例
	/**
	 * Stored as a String, unlike the double price fields, so callers must parse it before doing
	 * arithmetic.
	 */
	private String serviceFee;//服务费
	private int isConfirm;
	private int isChangePrice; //是否变价商品
	private int consume;//消费积分
	private double deduct; //抵扣金额
	private int deductKind; //抵扣种类
	private int balanceMode;
	private int serviceFeeMode; //服务费模式
	/**
	 * A double, so fractional quantities such as 0.5 are representable.
	 */
	private double defaultNum; //默认数量
	private String spell2;//缩写号2
	private int isAdditional;//是否是附加单品
	private String entityId;
	/**
	 * Held as a raw long; no unit or conversion is applied here, and it reads 0 until set, as does
	 * opTime.
	 */
	private long createTime;
	/**
	 * Null until setId is called; nothing here generates an identifier.
	 */
	private String id;
	private int lastVer;
	private int isValid;
	private long opTime;
	private String introduce;
	private String memo;
	private String kindMenuId;
	private String kindMenuName;

	/**
	 * Null until setMakes is called, and setMakes keeps the caller's array reference. Later
	 * changes to that array therefore show through getMakes.
	 */
	private Make[] makes;

	/**
	 * Static nested value type, so a Make can be built without any DishBean. Each entry pairs a
	 * display price string, an int count and a title. The constructor sets all three, and the
	 * setters can change them afterward.
	 */
	public static class Make {
		private String singlePrice;
		private int count;
		private String title;

		/**
		 * Stores the three values as given without checks; a null title or a negative count is
		 * kept as is.
		 */
		public Make(String singlePrice,int count,String title){
			this.singlePrice = singlePrice;
			this.count = count;
			this.title = title;
		}

		public String getSinglePrice() {
			return singlePrice;
		}

		public void setSinglePrice(String singlePrice) {
			this.singlePrice = singlePrice;
		}

		public int getCount() {
			return count;
		}

		public void setCount(int count) {
			this.count = count;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}
	}

	private String name;
	/**
	 * Separate from the double price field, and nothing in this class keeps the two in step.
	 * Setting one leaves the other unchanged.
	 */
	private String singlePrice;//价格
	/**
	 * 份数（显示的时候带“份”字）
	 */
	private String count;//份数
	/**
	 * Set independently rather than derived from makes, so it can be true while getMakes returns
	 * null, or false while makes holds entries.
	 */
	private boolean hasMultiMake; //是否存在多份做法
	private String attachmentId;
	/**
	 * filePath, path and server are three separate strings; no method here joins server and path
	 * into one location.
	 */
	private String filePath;
	/**
	 * Its getter is isHaveVideo, following the boolean is-prefix pattern also used by isHasBinded
	 * and isHasMultiMake.
	 */
	private boolean haveVideo;
	private String path;
	private String server;
	private boolean hasBinded;//是否绑定

	public int getServiceFeeMode() {
		return serviceFeeMode;
	}

	public void setServiceFeeMode(int serviceFeeMode) {
		this.serviceFeeMode = serviceFeeMode;
	}

	public String getServiceFee() {
		return serviceFee;
	}

	public void setServiceFee(String serviceFee) {
		this.serviceFee = serviceFee;
	}

	public String getAttachmentId() {
		return attachmentId;
	}

	public void setAttachmentId(String attachmentId) {
		this.attachmentId = attachmentId;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getServer() {
		return server;
	}

	public void setServer(String server) {
		this.server = server;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public boolean isHaveVideo() {
		return haveVideo;
	}

	public void setHaveVideo(boolean haveVideo) {
		this.haveVideo = haveVideo;
	}

	public boolean isHasBinded() {
		return hasBinded;
	}

	public void setHasBinded(boolean hasBinded) {
		this.hasBinded = hasBinded;
	}

	public String getKindMenuName() {
		return kindMenuName;
	}

	public void setKindMenuName( String kindMenuName ) {
		this.kindMenuName = kindMenuName;
	}

	public double getTimePrice() {
		return timePrice;
	}

	public void setTimePrice( double timePrice ) {
		this.timePrice = timePrice;
	}

	public String getSpell() {
		return spell;
	}

	public void setSpell( String spell ) {
		this.spell = spell;
	}

	public String getBuyAccount() {
		return buyAccount;
	}

	public void setBuyAccount( String buyAccount ) {
		this.buyAccount = buyAccount;
	}

	public int getIsTwoAccount() {
		return isTwoAccount;
	}

	public void setIsTwoAccount( int isTwoAccount ) {
		this.isTwoAccount = isTwoAccount;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public int getIsInclude() {
		return isInclude;
	}

	public void setIsInclude(int isInclude) {
		this.isInclude = isInclude;
	}

	public int getIsStyle() {
		return isStyle;
	}

	public void setIsStyle( int isStyle ) {
		this.isStyle = isStyle;
	}

	public int getIsRatio() {
		return isRatio;
	}

	public void setIsRatio( int isRatio ) {
		this.isRatio = isRatio;
	}

	public int getIsConfirm() {
		return isConfirm;
	}

	public void setIsConfirm( int isConfirm ) {
		this.isConfirm = isConfirm;
	}

	public int getConsume() {
		return consume;
	}

	public void setConsume( int consume ) {
		this.consume = consume;
	}

	public double getDeduct() {
		return deduct;
	}

	public void setDeduct(double deduct) {
		this.deduct = deduct;
	}

	public int getBalanceMode() {
		return balanceMode;
	}

	public void setBalanceMode(int balanceMode) {
		this.balanceMode = balanceMode;
	}

	public String getSpell2() {
		return spell2;
	}

	public void setSpell2( String spell2 ) {
		this.spell2 = spell2;
	}

	public int getIsUseSpec() {
		return isUseSpec;
	}

	public void setIsUseSpec( int isUseSpec ) {
		this.isUseSpec = isUseSpec;
	}


	public int getIsPrint() {
		return isPrint;
	}

	public void setIsPrint( int isPrint ) {
		this.isPrint = isPrint;
	}

	public int getDeductKind() {
		return deductKind;
	}

	public void setDeductKind(int deductKind) {
		this.deductKind = deductKind;
	}

	public double getDefaultNum() {
		return defaultNum;
	}

	public void setDefaultNum(double defaultNum) {
		this.defaultNum = defaultNum;
	}

	public int getIsReserveRatio() {
		return isReserveRatio;
	}

	public void setIsReserveRatio( int isReserveRatio ) {
		this.isReserveRatio = isReserveRatio;
	}

	/**
	 * Reads sortCode, which is declared further down the class; Java lets methods use a field
	 * declared after them.
	 */
	public int getSortCode() {
		return sortCode;
	}

	public void setSortCode( int sortCode ) {
		this.sortCode = sortCode;
	}

	public double getSpecialPrice() {
		return specialPrice;
	}

	public void setSpecialPrice( double specialPrice ) {
		this.specialPrice = specialPrice;
	}

	public int getIsSpecial() {
		return isSpecial;
	}

	public void setIsSpecial( int isSpecial ) {
		this.isSpecial = isSpecial;
	}

	public int getIsGive() {
		return isGive;
	}

	public void setIsGive( int isGive ) {
		this.isGive = isGive;
	}

	public int getIsSelf() {
		return isSelf;
	}

	public void setIsSelf( int isSelf ) {
		this.isSelf = isSelf;
	}

	public int getIsChangePrice() {
		return isChangePrice;
	}

	public void setIsChangePrice( int isChangePrice ) {
		this.isChangePrice = isChangePrice;
	}

	/**
	 * Defaults to 0 when never set, so every bean left unset shares the same sort key.
	 */
	private int sortCode;



	public String getKindMenuId() {
		return kindMenuId;
	}

	public void setKindMenuId( String kindMenuId ) {
		this.kindMenuId = kindMenuId;
	}

	/**
	 * Reads isBackAuth, declared just below; like the other int flags it is returned exactly as
	 * stored.
	 */
	public int getIsBackAuth() {
		return isBackAuth;
	}

	public void setIsBackAuth( int isBackAuth ) {
		this.isBackAuth = isBackAuth;
	}

	private int isBackAuth;
	public double getMemberPrice() {
		return memberPrice;
	}

	public void setMemberPrice(double memberPrice) {
		this.memberPrice = memberPrice;
	}

	public int getIsAdditional() {
		return isAdditional;
	}

	public void setIsAdditional(int isAdditional) {
		this.isAdditional = isAdditional;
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

	/**
	 * Returns the stored array itself, not a copy, so callers can replace entries in place and the
	 * bean sees the change.
	 */
	public Make[] getMakes() {
		return makes;
	}

	public void setMakes(Make[] makes) {
		this.makes = makes;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSinglePrice() {
		return singlePrice;
	}

	public void setSinglePrice(String singlePrice) {
		this.singlePrice = singlePrice;
	}

	/**
	 * This String count belongs to the dish and is separate from Make.getCount, which returns an
	 * int per make entry.
	 */
	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public boolean isHasMultiMake() {
		return hasMultiMake;
	}

	public void setHasMultiMake(boolean hasMultiMake) {
		this.hasMultiMake = hasMultiMake;
	}

	public String getIntroduce() {
		return introduce;
	}

	public void setIntroduce(String introduce) {
		this.introduce = introduce;
	}
}
