/*
 * Shows the feed list for one shop. onCreate places a feeds fragment, built with the shop's
 * entityId, into the container; once the views exist, the action bar gets a custom layout with the
 * shop name and a back button.
 */
package com.elnolin.card.presentation.shop;

import android.app.ActionBar;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import com.elnolin.card.R;
import com.elnolin.card.presentation.common.BaseActivity;
import com.elnolin.card.presentation.feeds.FeedsFragments;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

@EActivity(R.layout.activity_feed_setting)
public class FeedsOfShopActivity extends BaseActivity {

    /**
     * FeedsOfShopActivity_ fills this from the intent extras before this class's onCreate runs, so
     * entityId is ready when the fragment is built.
     */
    @Extra
    String entityId;

    @Extra
    String shopName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After the activity is recreated, the fragment manager already holds the restored
        // fragment; adding only when the container is empty avoids a second copy.
        if (getFragmentManager().findFragmentById(R.id.container) == null) {
            getFragmentManager().beginTransaction().add(
                    R.id.container,
                    FeedsFragments.builder().entityId(entityId).fromShop(true)
                            .build()).commit();
        }
    }

    @AfterViews
    void initActionBar() {
        setupActionBar();
    }

    private void setupActionBar() {
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setCustomView(R.layout.actionbar_normal);
            actionBar.setDisplayHomeAsUpEnabled(false);
            // setDisplayOptions replaces every display flag, so only the custom view is shown.
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

            setActionBarTitle(shopName);
            Drawable drawable = getResources().getDrawable(R.drawable.ic_common_top_back);

            setLeftButton(null, drawable, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FeedsOfShopActivity.this.onBackPressed();
                }
            });

        }
    }

}
