/*
 * Activity that hosts ActivityDetailFragment under the sales promotion title. start packs entityId
 * and shopName into the intent extras, and onCreate passes those extras unchanged to the fragment
 * as its arguments.
 */
package com.elnolin.card.presentation.shop.privilege.activitydetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elnolin.card.R;
import com.elnolin.card.library.router.annotation.Route;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseActivity;

/**
 * 营销详情
 */

@LayoutId(layoutId = R.layout.activity_campaign_detail)
@Route("CampaignDetailActivity")
public class CampaignDetailActivity extends BaseActivity {

    Bundle arguments;

    /**
     * 走这个方法启动这个activity
     * 
     * @param context 启动用的context
     * @param entityId 店铺id
     * @param shopName 店铺名称
     */
    public static void start(Context context, String entityId, String shopName) {
        // The bundle keys must match the ones ActivityDetailFragment.initData reads.
        Intent intent = new Intent(context, CampaignDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("entityId", entityId);
        bundle.putString("shopName", shopName);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntentExtras();
        // The fragment is added only on first creation: after recreation the fragment manager
        // restores the existing one, and adding it again would create a second copy.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .add(R.id.campaign_detail_container, ActivityDetailFragment.newInstance(arguments),
                            "CampaignDetailFragment").commit();
        }
        initActionBar();
    }

    /**
     * arguments stays null when the intent carries no extras; the fragment's initData accepts null
     * arguments.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            arguments = intent.getExtras();
        }
    }

    void initActionBar() {
        setupActionBar(getString(R.string.sales_promotion));
    }

}
