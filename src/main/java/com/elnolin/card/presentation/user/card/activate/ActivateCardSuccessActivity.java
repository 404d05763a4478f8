/*
 * Shows the card activation success screen, which the router can open under ROUTE_NAME. onCreate
 * reads the enterprise id, name and staff count from the intent, sets the action bar title and
 * back arrow, and then adds one ActivatedCardSuccessFragment that carries the same values under
 * the same keys. That order matters because the fragment is built from fields that
 * readIntentExtras has already filled.
 */
package com.elnolin.card.presentation.user.card.activate;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;

import com.elnolin.card.R;
import com.elnolin.card.library.router.annotation.Route;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseActivity;

@LayoutId(
        value = R.layout.activity_base
)
@Route(ActivateCardSuccessActivity.ROUTE_NAME)
public class ActivateCardSuccessActivity extends BaseActivity {
    public static final String ROUTE_NAME = "ActivateCardSuccessActivity";
    private String enterpriseId;
    private String enterpriseName;
    private int staffCount;
    /**
     * These keys serve both the intent extras read here and the arguments of
     * ActivatedCardSuccessFragment.
     */
    public static final String ENTERPRISE_ID_KEY = "enterpriseId";
    public static final String ENTERPRISE_NAME_KEY = "enterpriseName";
    public static final String STAFF_COUNT_KEY = "staffCount";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntentExtras();
        initActionBar();
        showSuccessFragment();
    }

    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        // Each value is read only when its key is present, so a missing key leaves enterpriseId or
        // enterpriseName null and staffCount 0.
        if (extras != null) {
            if (extras.containsKey(ENTERPRISE_ID_KEY)) {
                enterpriseId = extras.getString(ENTERPRISE_ID_KEY);
            }
            if (extras.containsKey(ENTERPRISE_NAME_KEY)) {
                enterpriseName = extras.getString(ENTERPRISE_NAME_KEY);
            }
            if (extras.containsKey(STAFF_COUNT_KEY)) {
                staffCount = extras.getInt(STAFF_COUNT_KEY);
            }
        }
    }


    private void showSuccessFragment() {
        // The fragment is added only when the container is empty, so a re-created activity keeps
        // the restored fragment. commitAllowingStateLoss lets the add go through even after the
        // state has been saved, but the add may then be missing if the activity is later restored.
        if (getFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            ActivatedCardSuccessFragment fragment = ActivatedCardSuccessFragment.newInstance(enterpriseId, enterpriseName,
                    staffCount);
            getFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, fragment, "ActivatedCardSuccessFragment")
                    .commitAllowingStateLoss();
        }
    }

    private void initActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setCustomView(R.layout.module_base_actionbar_normal);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            setActionBarTitle(getString(R.string.activate_success_title));
            // The back arrow calls onBackPressed, so it behaves the same as the system back key.
            setActionBarLeftCallBack(null, getResources().getDrawable(R.drawable.module_base_ic_common_top_back),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onBackPressed();
                        }
                    });
        }
    }
}
