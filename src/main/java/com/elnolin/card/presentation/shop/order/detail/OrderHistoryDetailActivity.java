/*
 * Hosts the order-history detail fragment. start packs the order keys into intent extras, and
 * onCreate passes those extras unchanged as the fragment's arguments. The key strings used here
 * must match the ones OrderHistoryDetailFragment.initData reads.
 */
package com.elnolin.card.presentation.shop.order.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elnolin.card.R;
import com.elnolin.card.library.router.annotation.Route;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseActivity;

/**
 * 历史订单详情
 */
@LayoutId(layoutId = R.layout.activity_order_history_detail)
@Route(value = "OrderHistoryDetailActivity")
public class OrderHistoryDetailActivity extends BaseActivity {


    /**
     * Stays null when the activity is launched without extras, and the fragment then gets null
     * arguments and leaves its request fields unset.
     */
    private Bundle extras;

    public static void start(Context context,
                             String entityId, String entityName, String orderId, String orderType, boolean enterpriseCardPay, int expenseStatus) {
        Intent intent = new Intent(context, OrderHistoryDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("entityId", entityId);
        bundle.putString("entityName", entityName);
        bundle.putString("orderId", orderId);
        bundle.putString("orderType", orderType);
        bundle.putBoolean("enterpriseCardPay", enterpriseCardPay);
        // This method always puts expenseStatus, so the fragment's -1 default applies only when
        // the activity is started some other way.
        bundle.putInt("expenseStatus", expenseStatus);
        intent.putExtras(bundle);
        context.startActivity(intent);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readExtras();
        // Skipped on recreation because the fragment manager restores the existing fragment, and
        // adding again would stack a duplicate under the same tag.
        if (savedInstanceState == null) {
            String tag = "orderHistoryDetailFragment";
            OrderHistoryDetailFragment fragment = OrderHistoryDetailFragment.newInstance(extras);

            getFragmentManager().beginTransaction()
                    .add(R.id.order_history_detail_container, fragment, tag)
                    .commit();
        }

    }

    private void readExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            extras = intent.getExtras();
        }
    }

}
