/*
 * Carries two string identifiers attached to a message and implements Parcelable so the object can
 * be passed through an Android Parcel. writeToParcel and the Parcel constructor must keep the same
 * order, entityId then queueId, because a Parcel is read back in the order it was written.
 */
package com.elnolin.card.data.entity.message;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 消息扩展bean
 *
 */
public class ExtBean implements Parcelable {

    private String entityId;  //实体ID
    private String queueId;   //排队队列ID

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public String getQueueId() {
        return queueId;
    }

    public void setQueueId(String queueId) {
        this.queueId = queueId;
    }

    /**
     * Required by Parcelable; createFromParcel hands the Parcel to the protected constructor, and
     * newArray only allocates an empty array.
     */
    public static final Creator<ExtBean> CREATOR = new Creator<ExtBean>() {
        @Override
        public ExtBean createFromParcel(Parcel in) {
            return new ExtBean(in);
        }

        @Override
        public ExtBean[] newArray(int size) {
            return new ExtBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(entityId);
        dest.writeString(queueId);
    }

    /**
     * This is the only declared constructor, so the class has no no-argument constructor, and code
     * outside the package and its subclasses gets instances only through CREATOR.
     */
    protected ExtBean(Parcel in) {
        this.entityId = in.readString();
        this.queueId = in.readString();
    }
}
