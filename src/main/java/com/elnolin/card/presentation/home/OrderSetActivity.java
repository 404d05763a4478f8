/*
 * Screen that hosts the order list settings fragment under a custom action bar, whose back button
 * is handled by OrderSetBackClickListener.
 */
package com.elnolin.card.presentation.home;

import android.app.ActionBar;

import com.elnolin.card.R;
import com.elnolin.card.presentation.common.BaseActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_feed_setting)
public class OrderSetActivity extends BaseActivity {

    @AfterViews
    void initViews() {
        setupActionBar();
        OrderListSetFragment orderListSetFragment = OrderListSetFragmentProvider.builder().build();
        // Adds the fragment only when the container is empty, so an activity recreated with a
        // restored fragment does not get a second copy; in that case the instance built above is
        // left unused.
        if (getFragmentManager().findFragmentById(R.id.container) == null) {
            getFragmentManager().beginTransaction().add(R.id.container, orderListSetFragment, "orderListSetFragment").commit();
        }
    }

    private void setupActionBar() {
        final ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setCustomView(R.layout.actionbar_normal);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayOptions(16);
            setActionBarTitle("我的订单");
            setLeftButton(null, getResources().getDrawable(R.drawable.ic_common_top_back), new OrderSetBackClickListener(this));
        }
    }
}
