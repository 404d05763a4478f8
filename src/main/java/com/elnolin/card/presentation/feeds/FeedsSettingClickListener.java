package com.elnolin.card.presentation.feeds;

import android.view.View;

/**
 * The feeds screen's right action: opens the feed settings.
 */
public class FeedsSettingClickListener implements View.OnClickListener {

    private final FeedsActivity activity;

    public FeedsSettingClickListener(FeedsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FeedsSettingActivity_.intentBuilder(activity).start();
    }
}
