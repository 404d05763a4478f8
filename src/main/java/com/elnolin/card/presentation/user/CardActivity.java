/*
 * Shows one card's details in a CardFragment built from the cardId extra, beneath a custom action
 * bar with a back button.
 */
package com.elnolin.card.presentation.user;

import android.app.ActionBar;

import com.elnolin.card.R;
import com.elnolin.card.presentation.common.BaseActivity;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

/**
 * 会员卡详情界面
 */
@EActivity(R.layout.activity_card)
public class CardActivity
    extends BaseActivity
{

    @Extra
    String cardId;

    @AfterViews
    void loadCardList() {
        // The action bar is set up before the tag check. A recreated activity therefore still gets
        // its title and back button, even though its restored fragment is not added again.
        this.setupActionBar();
        if (getFragmentManager().findFragmentByTag("cardFm") != null) {
            return;
        }
        // cardId is null when the extra was not supplied, and it is handed to the builder as it
        // is.
        CardFragment cardFragment = CardFragmentBuilder.create().cardId(cardId).build();
        getFragmentManager().beginTransaction().add(R.id.container, cardFragment, "cardFm")
            .commit();
    }

    private void setupActionBar() {
        ActionBar actionBar = this.getActionBar();
        if (actionBar!= null) {
            actionBar.setCustomView(R.layout.actionbar_normal);
            actionBar.setDisplayHomeAsUpEnabled(false);
            // 16 is ActionBar.DISPLAY_SHOW_CUSTOM, so only the custom actionbar_normal view is
            // displayed.
            actionBar.setDisplayOptions(16);
            setActionBarTitle(getString(R.string.title_activity_card));
            setActionBarLeftButton(null, getResources().getDrawable(R.drawable.ic_common_top_back), new CardBackListener(this));
        }
    }

}
