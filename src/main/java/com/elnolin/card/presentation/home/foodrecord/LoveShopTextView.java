/*
 * Inflates a small layout and sends the user to search when the text with id
 * activity_food_record_text2 is tapped; ButterKnife wires that click. Inside HomeActivity it
 * navigates to the "SEARCH" section directly. In any other activity it sends a broadcast with
 * SEARCH_ACTION and then finishes that activity.
 */
package com.elnolin.card.presentation.home.foodrecord;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnolin.card.R;
import com.elnolin.card.presentation.home.home.HomeActivity;

public class LoveShopTextView extends LinearLayout {

    public LoveShopTextView(Context context) {
        this(context, null);
    }

    public LoveShopTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoveShopTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.love_shop_textview, this);
        ButterKnife.bind(this);
    }
    /**
     * The intent action for the search broadcast; a receiver must register this same string to get
     * it.
     */
    public static final String SEARCH_ACTION = "search.broadcast.action";
    @OnClick(R.id.activity_food_record_text2)
    void onLoveShopClick() {
        // HomeActivity is checked first because it is also an Activity and would otherwise take
        // the broadcast path.
        if(getContext() != null && getContext() instanceof HomeActivity) {
            ((HomeActivity)getContext()).navigateTo("SEARCH", null);
        } else if(getContext() instanceof Activity) {
            // The broadcast carries no extras. A context that is not an Activity matches neither
            // branch, so the tap does nothing there.
            Intent intent = new Intent(SEARCH_ACTION);
            getContext().sendBroadcast(intent);
            ((Activity)getContext()).finish();
        }
    }
}
