package com.elnolin.card.presentation.user;

import android.view.View;

import com.elnolin.card.library.router.CardRouter;

/**
 * The action bar title of GetCardActivity shows the city; a tap opens the city list.
 */
class GetCardTitleClickListener implements View.OnClickListener {

    private final GetCardActivity activity;

    GetCardTitleClickListener(GetCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CardRouter.build("CityListActivity").start(activity);
    }
}
