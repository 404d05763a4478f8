/*
 * Shows a routed screen whose content comes only from its layout annotation. The code just sets up
 * the action bar with a custom view, a fixed title string and a back icon that acts like the
 * system back key.
 */
package com.elnolin.card.presentation.user.card.businesscard;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;

import com.elnolin.card.R;
import com.elnolin.card.library.router.annotation.Route;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseActivity;

@LayoutId(layoutId = R.layout.activity_huotong_card_desc)
@Route("HuoCardCardDescActivity")
public class HuoCardCardDescActivity extends BaseActivity {
    public static final String TAG = "HuoCardCardDescActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so the support action bar exists. If getSupportActionBar
        // returns null, no title or back control is set.
        initActionBar();
    }

    private void initActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setCustomView(R.layout.module_base_actionbar_normal);
            actionBar.setDisplayHomeAsUpEnabled(false);
            // Replaces all display options with the custom-view flag alone, which turns off the
            // default title and the home-up arrow.
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            setActionBarTitle(getString(R.string.huotong_service_desc_title));
            setActionBarLeftCallBack(null, getResources().getDrawable(R.drawable.module_base_ic_common_top_back), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }
}
