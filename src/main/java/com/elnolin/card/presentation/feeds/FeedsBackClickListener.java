package com.elnolin.card.presentation.feeds;

import android.view.View;

/**
 * The feeds screen's left action: back.
 */
public class FeedsBackClickListener implements View.OnClickListener {

    private final FeedsActivity activity;

    public FeedsBackClickListener(FeedsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
