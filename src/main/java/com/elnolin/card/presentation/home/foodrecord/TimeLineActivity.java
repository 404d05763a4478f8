/*
 * Hosts TimeLineFragment in time_line_container and sets up a custom action bar with a title and a
 * back button. The router reaches it through TIME_LINE_ROUTE, the constant that FoodRecordFragment
 * uses to open it.
 */
package com.elnolin.card.presentation.home.foodrecord;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;

import com.elnolin.card.R;
import com.elnolin.card.library.router.annotation.Route;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseActivity;

@LayoutId(value = R.layout.activity_time_line)
@Route(TimeLineActivity.TIME_LINE_ROUTE)
public class TimeLineActivity extends BaseActivity {

    public static final String TIME_LINE_ROUTE = "TimeLineActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fragment is added only on first creation. After recreation the fragment manager
        // restores it, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .add(R.id.time_line_container, TimeLineFragment.newInstance(), "TimeLineFragment")
                    .commitAllowingStateLoss();
        }

        initViews();
    }

    void initViews() {
        initActionBar();
    }

    /**
     * 初始化actionBar
     */
    private void initActionBar() {
        ActionBar actionBar = getSupportActionBar();
        // Without an action bar the title and back button are skipped and the activity still shows
        // its fragment.
        if (actionBar != null) {
            actionBar.setCustomView(R.layout.module_base_actionbar_normal);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

            setActionBarTitle(getString(R.string.time_line_title));
            // The back button runs onBackPressed, so it acts the same as the system back key.
            setNavigationButton(null,
                    getResources().getDrawable(R.drawable.module_base_ic_common_top_back),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onBackPressed();
                        }
                    });
        }
    }

}
