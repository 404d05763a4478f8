/*
 * Screen that hosts the reimbursement detail fragment. onCreate reads the status and order id from
 * the launching intent, uses the status as the action-bar title, then attaches one fragment that
 * carries the order id. Reading the arguments has to come before the other two steps, because both
 * depend on the fields it fills.
 */
package com.elnolin.card.presentation.user.order.payback.detail;

import android.os.Bundle;
import android.text.TextUtils;

import com.elnolin.card.R;
import com.elnolin.card.library.router.annotation.Route;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseActivity;

/**
 * Description: 报销详情
 *
 */
@LayoutId(layoutId = R.layout.activity_payback_detail)
@Route("PaybackDetailActivity")
public class PaybackDetailActivity extends BaseActivity {
    /**
     * Intent extra keys that callers use to pass the status text and the order id when starting
     * this screen.
     */
    public final static String EXTRA_PAYBACK_STATUS = "paybackStatus";
    public final static String EXTRA_ORDER_ID = "orderId";

    private String paybackStatus;
    private String orderId;

    private PaybackDetailFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
        String title = "";
        // A null or empty status leaves the title as the empty string. Any other status text
        // becomes the title unchanged.
        if (TextUtils.isEmpty(paybackStatus)) {

        } else {
            title = paybackStatus;
        }
        setupActionBar(title);
        addFragment();
    }

    private void readArguments() {
        Bundle extras = getIntent().getExtras();
        // With no extras both fields stay null, so the title falls back to empty and the fragment
        // receives a null order id.
        if (null != extras) {
            this.paybackStatus = extras.getString(EXTRA_PAYBACK_STATUS);
            this.orderId = extras.getString(EXTRA_ORDER_ID);
        }
    }

    private void addFragment() {
        // Looking the fragment up by tag first means one already restored by the framework after
        // recreation is reused instead of added a second time.
        fragment = (PaybackDetailFragment) getFragmentManager().findFragmentByTag("PaybackDetailFragment");
        if (null == fragment) {
            fragment = new PaybackDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putString("orderId", orderId);
            fragment.setArguments(bundle);
            // commitAllowingStateLoss lets the add go through even after the activity state has
            // been saved.
            getFragmentManager().beginTransaction().add(R.id.container, fragment, "PaybackDetailFragment").commitAllowingStateLoss();
        }
    }
}
