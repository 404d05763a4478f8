/*
 * Forwards a click on the action bar's back button to ChangePswActivity.onBackPressed, the same
 * path the system back key takes.
 */
package com.elnolin.card.presentation.user;

import android.view.View;

/**
 * Back button of ChangePswActivity's action bar.
 */
class ChangePswBackListener implements View.OnClickListener {

    private final ChangePswActivity activity;

    ChangePswBackListener(ChangePswActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
