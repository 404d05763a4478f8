/*
 * Wraps a Message so it can be parceled: writeToParcel flattens it to an int and a string, and
 * CREATOR rebuilds a new Message from them.
 */
package com.elnolin.card.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A push message handed to the home screen: its type and its JSON data.
 */
public class JpushMessager implements Parcelable {

    public static class Message {
        private final int type;
        private final String data;

        public Message(int type, String data) {
            this.type = type;
            this.data = data;
        }

        public int getType() {
            return type;
        }

        public String getData() {
            return data;
        }
    }

    private final Message message;

    public JpushMessager(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order, type then data, must match the read order in createFromParcel; message
        // must be set, as its getters are called here.
        dest.writeInt(message.getType());
        // writeString accepts null and readString gives null back, so a message without data
        // survives the round trip.
        dest.writeString(message.getData());
    }

    public static final Creator<JpushMessager> CREATOR = new Creator<JpushMessager>() {
        @Override
        public JpushMessager createFromParcel(Parcel source) {
            return new JpushMessager(new Message(source.readInt(), source.readString()));
        }

        @Override
        public JpushMessager[] newArray(int size) {
            return new JpushMessager[size];
        }
    };
}
