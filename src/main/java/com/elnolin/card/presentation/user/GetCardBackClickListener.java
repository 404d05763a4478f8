package com.elnolin.card.presentation.user;

import android.view.View;

/**
 * Back button of GetCardActivity's action bar.
 */
class GetCardBackClickListener implements View.OnClickListener {

    private final GetCardActivity activity;

    GetCardBackClickListener(GetCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
