/*
 * Shows one Reserve. The reserve extra is handed to a new OrderDetailFragment_ placed in the
 * container, and once the views exist the action bar is switched to a custom layout with a back
 * control that closes the screen.
 */
package com.elnolin.card.presentation.shop.order;

import android.app.ActionBar;
import android.os.Bundle;
import android.view.View;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.order.Reserve;
import com.elnolin.card.presentation.common.BaseActivity;

@EActivity(R.layout.activity_order_detail)
public class OrderDetailActivity extends BaseActivity {

    @Extra
    Reserve reserve;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adds the fragment only on a fresh start, because after recreation the fragment manager
        // restores the earlier fragment and adding again would stack a copy. commit() only
        // schedules the add, so the container comes from the layout that the subclass sets right
        // after this.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .add(R.id.activity_main_container, OrderDetailFragment_.builder().reserve(reserve).build())
                    .commit();
        }
    }

    @AfterViews
    void afterViews() {
        setupActionBar();
    }

    private void setupActionBar() {
        final ActionBar actionBar = getActionBar();
        // With no action bar, the whole setup is skipped.
        if (actionBar != null) {

            actionBar.setCustomView(R.layout.actionbar_normal);
            actionBar.setDisplayHomeAsUpEnabled(false);
            // Using DISPLAY_SHOW_CUSTOM alone clears the other display options, so only the custom
            // view is shown.
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            setActionBarTitle("扫码单");
            setLeftAction(null, getResources().getDrawable(R.drawable.ic_common_top_back), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();

                }
            });
        }
    }
}
