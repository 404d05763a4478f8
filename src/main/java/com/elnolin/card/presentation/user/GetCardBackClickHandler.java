package com.elnolin.card.presentation.user;

import android.view.View;

/**
 * Click on actionbar_back_btn bound by GetCardActivity_; runs the @Click method onBackClicked.
 */
class GetCardBackClickHandler implements View.OnClickListener {

    private final GetCardActivity_ activity;

    GetCardBackClickHandler(GetCardActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackClicked();
    }
}
