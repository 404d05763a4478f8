package com.elnolin.card.presentation.feeds;

import android.view.View;

/**
 * The feed settings screen's left action: back.
 */
public class FeedSettingBackClickListener implements View.OnClickListener {

    private final FeedsSettingActivity activity;

    public FeedSettingBackClickListener(FeedsSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
