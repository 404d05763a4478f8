/*
 * Describes one queue ticket (diner count, shop name, address, phone and location, the chosen seat
 * type, ticket id, number and status, contact phone, time taken and a tip message) and can travel
 * between Android components as a Parcelable. writeToParcel writes the fields in a fixed order,
 * and the Parcel constructor reads them back in exactly that order. The nested ShopQueueSeatInfo
 * is written as its own Parcelable. CREATOR is the hook Android uses to rebuild instances, and it
 * delegates to that constructor.
 */
package com.elnolin.card.data.entity.lineUp;

import android.os.Parcel;
import android.os.Parcelable;

public class QueueVo implements Parcelable {

    /**
     * 用餐人数
     */
    private int customerNum;

    /**
     * 商家地址
     */
    private String entityAddress;

    /**
     * 实体id
     */
    private String entityId;

    /**
     * 商家名称
     */
    private String entityName;

    /**
     * 商家电话
     */
    private String entityPhone;

    /**
     * 商家座位信息
     */
    private ShopQueueSeatInfo entitySeatInfo;

    /**
     * 纬度
     */
    private double latitude;

    /**
     * 经度
     */
    private double longitude;

    /**
     * 排队id
     */
    private String queueId;

    /**
     * 排队号码
     */
    private String queueNo;

    /**
     * 排队状态
     */
    private String queueStatus;

    /**
     * 是否显示编辑按钮
     */
    private boolean showEditBtn;

    /**
     * 取号电话
     */
    private String takeNoPhone;

    /**
     * 取号时间
     */
    private String takeNoTime;

    /**
     * 提醒内容
     */
    private String tips;

    public int getCustomerNum() {
        return customerNum;
    }

    public void setCustomerNum(int customerNum) {
        this.customerNum = customerNum;
    }

    public String getEntityAddress() {
        return entityAddress;
    }

    public void setEntityAddress(String entityAddress) {
        this.entityAddress = entityAddress;
    }

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public String getEntityPhone() {
        return entityPhone;
    }

    public void setEntityPhone(String entityPhone) {
        this.entityPhone = entityPhone;
    }

    public void setEntitySeatInfo(ShopQueueSeatInfo entitySeatInfo) {
        this.entitySeatInfo = entitySeatInfo;
    }

    public ShopQueueSeatInfo getEntitySeatInfo() {
        return entitySeatInfo;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getQueueId() {
        return queueId;
    }

    public void setQueueId(String queueId) {
        this.queueId = queueId;
    }

    public String getQueueNo() {
        return queueNo;
    }

    public void setQueueNo(String queueNo) {
        this.queueNo = queueNo;
    }

    public String getQueueStatus() {
        return queueStatus;
    }

    public void setQueueStatus(String queueStatus) {
        this.queueStatus = queueStatus;
    }

    public void setShowEditBtn(boolean showEditBtn) {
        this.showEditBtn = showEditBtn;
    }

    public boolean isShowEditBtn() {
        return showEditBtn;
    }

    public String getTakeNoPhone() {
        return takeNoPhone;
    }

    public void setTakeNoPhone(String takeNoPhone) {
        this.takeNoPhone = takeNoPhone;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setTakeNoTime(String takeNoTime) {
        this.takeNoTime = takeNoTime;
    }

    public String getTakeNoTime() {
        return takeNoTime;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the wire format: the Parcel constructor must read the same types in
     * the same order. Add, remove or reorder a field in both places at once, or every later field
     * will be read from the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.customerNum);
        dest.writeString(this.entityAddress);
        dest.writeString(this.entityId);
        dest.writeString(this.entityName);
        dest.writeString(this.entityPhone);
        // Writes the seat info as a nested Parcelable and passes the same flags through; the
        // reader rebuilds it through ShopQueueSeatInfo.CREATOR.
        dest.writeParcelable(this.entitySeatInfo, flags);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeString(this.queueId);
        dest.writeString(this.queueNo);
        dest.writeString(this.queueStatus);
        // A Parcel here is written with no boolean method, so true is stored as byte 1 and false
        // as 0; the constructor maps any non-zero byte back to true.
        dest.writeByte((byte) (this.showEditBtn ? 1 : 0));
        dest.writeString(this.takeNoPhone);
        dest.writeString(this.takeNoTime);
        dest.writeString(this.tips);
    }

    /**
     * Mirrors writeToParcel step by step: an int, four strings, the nested Parcelable, two
     * doubles, three strings, a byte, then three strings. It is protected, so outside code
     * normally rebuilds instances through CREATOR.
     */
    protected QueueVo(Parcel in) {
        this.customerNum = in.readInt();
        this.entityAddress = in.readString();
        this.entityId = in.readString();
        this.entityName = in.readString();
        this.entityPhone = in.readString();
        // Passes ShopQueueSeatInfo's class loader so the parcel can find that class's CREATOR; a
        // null written value reads back as null.
        this.entitySeatInfo = in.readParcelable(ShopQueueSeatInfo.class.getClassLoader());
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.queueId = in.readString();
        this.queueNo = in.readString();
        this.queueStatus = in.readString();
        // Any non-zero byte is read as true, matching the 1 or 0 written for showEditBtn.
        this.showEditBtn = in.readByte() != 0;
        this.takeNoPhone = in.readString();
        this.takeNoTime = in.readString();
        this.tips = in.readString();
    }

    /**
     * Android looks up this public static field by name to rebuild QueueVo objects from a parcel,
     * so its name and modifiers must stay as they are.
     */
    public static final Parcelable.Creator<QueueVo> CREATOR = new Parcelable.Creator<QueueVo>() {
        @Override
        public QueueVo createFromParcel(Parcel source) {
            return new QueueVo(source);
        }

        @Override
        public QueueVo[] newArray(int size) {
            // Only allocates an array of the given size; every element starts out null.
            return new QueueVo[size];
        }
    };
}
