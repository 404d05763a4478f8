/*
 * Shows the feed settings screen for the signed-in user. onCreate captures the current user's id.
 * Once the views are bound, it sets up an action bar with only a back action and adds a
 * FeedSettingFragment built with that id.
 */
package com.elnolin.card.presentation.feeds;

import android.app.ActionBar;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.elnolin.card.AppServices;
import com.elnolin.card.CardApp;
import com.elnolin.card.R;
import com.elnolin.card.module.base.data.entity.UserBean;
import com.elnolin.card.presentation.common.BaseActivity;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_feed_setting)
public class FeedsSettingActivity extends BaseActivity {

    @App
    CardApp cardApp;

    /**
     * Stays null when no user is signed in at creation, and the fragment is then built with a null
     * id.
     */
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserBean userBean = AppServices.getInstance().getCurrentUser();
        if (userBean != null) {
            userId = userBean.getId();
        }
    }

    @AfterViews
    void showSettingFragment() {
        setupActionBar();
        FeedSettingFragment feedSettingFragment = FeedSettingFragments.builder().setUserId(userId).build();
        // A fragment is built on every call but added only when the container is empty, so
        // repeated view changes or a restored state keep the existing one.
        if (getFragmentManager().findFragmentById(R.id.container) == null) {
            getFragmentManager().beginTransaction().add(R.id.container, feedSettingFragment, "feedSettingFragment").commit();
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

            setActionBarTitle(getString(R.string.title_activity_feeds_setting));

            // Left
            Drawable drawableLeft = getResources().getDrawable(R.drawable.ic_common_top_back);
            setLeftAction(null, drawableLeft, new FeedSettingBackClickListener(this));
        }
    }
}
