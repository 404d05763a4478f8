/*
 * Hosts the feeds screen. Once the views are bound, it sets up a custom action bar with a settings
 * action on the right and a back action on the left. It then adds one FeedsFragment to the
 * container, unless a fragment tagged feedsFragment is already there.
 */
package com.elnolin.card.presentation.feeds;

import android.app.ActionBar;
import android.graphics.drawable.Drawable;

import com.elnolin.card.R;
import com.elnolin.card.presentation.common.BaseActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_card)
public class FeedsActivity extends BaseActivity {

    @AfterViews
    void showFeedsFragment() {
        setupActionBar();
        // The tag check stops the fragment from being added twice, because this method runs on
        // every content-view change and the fragment manager restores the fragment itself after
        // recreation.
        if (getFragmentManager().findFragmentByTag("feedsFragment") == null) {
            FeedsFragment feedsFragment = FeedsFragments.builder().build();
            getFragmentManager().beginTransaction().add(R.id.container, feedsFragment, "feedsFragment").commit();
        }
    }

    private void setupActionBar() {
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            // 自定义ActionBar
            actionBar.setCustomView(R.layout.actionbar_normal);
            actionBar.setDisplayHomeAsUpEnabled(false);
            // 使自定义的普通View能显示
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

            setActionBarTitle(getString(R.string.tab_life));

            // right
            Drawable drawableRight = getResources().getDrawable(R.drawable.icon_feed_setting);
            setRightAction(null, drawableRight, new FeedsSettingClickListener(this));

            Drawable drawableLeft = getResources().getDrawable(R.drawable.ic_common_top_back);
            setLeftAction(null, drawableLeft, new FeedsBackClickListener(this));
        }
    }

}
