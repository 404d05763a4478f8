/*
 * Hosts the order-wipe selection screen: on creation it sets the action bar title and attaches one
 * OrderWipeFragment to R.id.container. It first looks the fragment up by the tag
 * "OrderWipeFragment", so a fragment the framework restored after recreation is reused instead of
 * being added a second time.
 */
package com.elnolin.card.presentation.user.order.wipe;

import android.app.FragmentTransaction;
import android.os.Bundle;

import com.elnolin.card.R;
import com.elnolin.card.library.router.annotation.Route;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseActivity;

@LayoutId(layoutId = R.layout.activity_order_wipe)
@Route("OrderWipeFragment")
public class OrderWipeActivity extends BaseActivity {

    private OrderWipeFragment     orderWipeFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActionBar(getString(R.string.choose_wipe_orders));
        addFragment();
    }

    private void addFragment() {
        orderWipeFragment = (OrderWipeFragment) getFragmentManager().findFragmentByTag("OrderWipeFragment");
        if (orderWipeFragment == null) {
            orderWipeFragment = OrderWipeFragment.newInstance();
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.add(R.id.container, orderWipeFragment, "OrderWipeFragment");
            // Commits even if the activity's state has already been saved, accepting that this add
            // may not survive a later restore.
            transaction.commitAllowingStateLoss();
        }
    }


}
