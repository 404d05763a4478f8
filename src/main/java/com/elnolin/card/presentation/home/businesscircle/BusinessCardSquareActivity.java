/*
 * Hosts BusinessCircleFragment under a custom action bar whose title comes from a string resource
 * and whose back icon acts as the back key. onCreate sets up the action bar first, then adds the
 * fragment.
 */
package com.elnolin.card.presentation.home.businesscircle;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;

import com.elnolin.card.R;
import com.elnolin.card.library.router.annotation.Route;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseActivity;

@LayoutId(value = R.layout.activity_base)
@Deprecated
@Route(BusinessCardSquareActivity.ACTIVITY_NAME)
public class BusinessCardSquareActivity extends BaseActivity {

    public static final String ACTIVITY_NAME = "BusinessCardSquareActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActionBar();
        addFragment();
    }

    private void addFragment() {
        // After recreation the fragment manager has already restored the fragment into the
        // container, so adding again only when it is empty avoids a duplicate.
        if (getFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            BusinessCircleFragment businessCircleFragment = BusinessCircleFragment.newInstance();
            // commitAllowingStateLoss does not throw if state was already saved, but the
            // transaction may then be lost.
            getFragmentManager().beginTransaction().add(R.id.fragment_container, businessCircleFragment, "BusinessCircleFragment").commitAllowingStateLoss();
        }
    }

    private void initActionBar() {
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar; the setup is skipped
        // then.
        if (null != actionBar) {
            actionBar.setCustomView(R.layout.module_base_actionbar_normal);
            actionBar.setDisplayHomeAsUpEnabled(false);
            // DISPLAY_SHOW_CUSTOM alone replaces any other display options, so only the custom
            // view is shown.
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            setActionBarTitle(getString(R.string.huotong_discount_text));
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
