/*
 * Describes one seat type in a shop's queue: whether it is limited, the minimum and maximum party
 * size, the queue length, the type name and the estimated wait. It implements Parcelable so it can
 * be nested inside QueueVo. writeToParcel and the Parcel constructor must list the fields in the
 * same order. A public no-argument constructor allows building instances through setters.
 */
package com.elnolin.card.data.entity.lineUp;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopQueueSeatInfo implements Parcelable {

    /**
     * 是否支持排队，false:表示座位之间不重复，即同一个单据，每个座位只能绑定1个排队，如果一个单子有a,b,c3个座位，其中a座位已经绑定了排队，不能选择b或者c座位排队
     */
    private boolean limit;

    /**
     * 座位最大数（2,3,4,5,6）
     */
    private int max;

    /**
     * 座位最小数（2,3,4,5,6）
     */
    private int min;

    /**
     * 排队长度
     */
    private int queueLen;

    /**
     * 座位类型名称（小桌）
     */
    private String seatTypeName;

    /**
     * 预计排队等待时间
     */
    private String waitingTime;

    public boolean isLimit() {
        return limit;
    }

    public void setLimit(boolean limit) {
        this.limit = limit;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getQueueLen() {
        return queueLen;
    }

    public void setQueueLen(int queueLen) {
        this.queueLen = queueLen;
    }

    public String getSeatTypeName() {
        return seatTypeName;
    }

    public void setSeatTypeName(String seatTypeName) {
        this.seatTypeName = seatTypeName;
    }

    public String getWaitingTime() {
        return waitingTime;
    }

    public void setWaitingTime(String waitingTime) {
        this.waitingTime = waitingTime;
    }

    /**
     * Returns 0 because only plain values and strings are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean limit is stored as byte 1 or 0 and read back as true for any non-zero byte.
        dest.writeByte((byte) (this.limit ? 1 : 0));
        dest.writeInt(this.max);
        dest.writeInt(this.min);
        dest.writeInt(this.queueLen);
        dest.writeString(this.seatTypeName);
        dest.writeString(this.waitingTime);
    }

    /**
     * Declared explicitly because adding the Parcel constructor removes Java's default no-argument
     * constructor.
     */
    public ShopQueueSeatInfo() {
    }

    /**
     * Reads a byte, three ints and two strings, in the same order writeToParcel writes them;
     * changing one side alone corrupts every value after the change.
     */
    protected ShopQueueSeatInfo(Parcel in) {
        this.limit = in.readByte() != 0;
        this.max = in.readInt();
        this.min = in.readInt();
        this.queueLen = in.readInt();
        this.seatTypeName = in.readString();
        this.waitingTime = in.readString();
    }

    /**
     * QueueVo's readParcelable finds this field through the class loader it passes, so its name
     * and static modifier must stay as they are.
     */
    public static final Parcelable.Creator<ShopQueueSeatInfo> CREATOR = new Parcelable.Creator<ShopQueueSeatInfo>() {
        @Override
        public ShopQueueSeatInfo createFromParcel(Parcel source) {
            return new ShopQueueSeatInfo(source);
        }

        @Override
        public ShopQueueSeatInfo[] newArray(int size) {
            return new ShopQueueSeatInfo[size];
        }
    };
}
