package com.elnolin.card.data.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The diner count, memo and memo labels chosen for a cart, kept until the cart is sent.
 */
public class PeopleMemoBean implements Serializable {
    private int people;
    private String memo;
    private ArrayList<String> memoLabels;

    public PeopleMemoBean(int people, String memo, ArrayList<String> memoLabels) {
        this.people = people;
        this.memo = memo;
        this.memoLabels = memoLabels;
    }

    public int getPeople() { return people; }
    public String getMemo() { return memo; }

    /**
     * The memo labels and then the memo, joined with commas, as an order memo is sent.
     */
    public String getSplitMemo() {
        StringBuilder builder = new StringBuilder();
        if (memoLabels != null) {
            for (String label : memoLabels) {
                if (!TextUtils.isEmpty(label)) {
                    builder.append(builder.length() > 0 ? "," : "").append(label);
                }
            }
        }
        if (!TextUtils.isEmpty(memo)) {
            builder.append(builder.length() > 0 ? "," : "").append(memo);
        }
        return builder.toString();
    }
}
