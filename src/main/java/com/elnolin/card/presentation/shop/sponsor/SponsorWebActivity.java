/*
 * Hosts the sponsor web page inside an activity. start packs the order, entity, source, rule flag
 * and shop name into intent extras, onCreate reads them back and adds a single SponsorWebFragment
 * to the sponsor container, and back presses go to the fragment's web history first. The extras
 * use the fragment's own key constants, so the intent extras and the fragment arguments stay in
 * step.
 */
package com.elnolin.card.presentation.shop.sponsor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elnolin.card.R;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseActivity;

@LayoutId(
        value = R.layout.activity_sponsor
)
public class SponsorWebActivity extends BaseActivity {

    private SponsorWebFragment sponsorFragment;

    private String orderId;
    private String entityId;
    private String source;
    private boolean rule;//区分赞助和是否是活动规则
    private String shopName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        readIntentExtras();
        addSponsorFragment();
    }

    private void addSponsorFragment() {
        // Looking the fragment up by tag first means that when the activity is re-created, the
        // fragment the framework restored is reused and no second one is stacked on top.
        sponsorFragment = (SponsorWebFragment) getFragmentManager().findFragmentByTag("sponsorFragment");
        if (sponsorFragment != null) {
            return;
        }
        sponsorFragment = SponsorWebFragment.newInstance(orderId,
                entityId, source,rule,shopName);

        getFragmentManager().beginTransaction()
                .add(R.id.sponsor_container, sponsorFragment, "sponsorFragment")
                .commit();
    }

    @Override
    public void onBackPressed() {
        // The fragment steps back one page in its WebView when it can, and the activity handles
        // the back press normally only when there is no page left to go back to.
        if (!sponsorFragment.handleBackPressed()) {
            super.onBackPressed();
        }
    }

    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();

        // With no extras, every field keeps its default: null strings and rule false, which the
        // fragment treats as the sponsor page rather than the rules page.
        if(extras != null){
            this.orderId = extras.getString(SponsorWebFragment.ORDER);
            this.entityId = extras.getString(SponsorWebFragment.ENTITY_ID);
            this.source = extras.getString(SponsorWebFragment.SOURCE);
            this.rule = extras.getBoolean(SponsorWebFragment.IS_RULE);
            this.shopName = extras.getString(SponsorWebFragment.SHOPNAME);
        }
    }

    public static void start(Context context, String orderId, String entityId, String source, boolean rule, String shopName) {
        // A null context starts nothing and reports nothing.
        if (context != null) {
            Intent intent = new Intent(context, SponsorWebActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString(SponsorWebFragment.ORDER, orderId);
            bundle.putString(SponsorWebFragment.ENTITY_ID, entityId);
            bundle.putString(SponsorWebFragment.SOURCE, source);
            bundle.putBoolean(SponsorWebFragment.IS_RULE, rule);
            bundle.putString(SponsorWebFragment.SHOPNAME, shopName);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }
}
