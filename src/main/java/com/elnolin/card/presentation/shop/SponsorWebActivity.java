/*
 * Activity that shows one SponsorFragment built from its five intent extras, and lets that
 * fragment handle back presses before the activity does.
 */
package com.elnolin.card.presentation.shop;

import com.elnolin.card.R;
import com.elnolin.card.presentation.common.BaseActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

@EActivity(R.layout.activity_sponsor)
public class SponsorWebActivity extends BaseActivity {
    @Extra
    String orderId;

    @Extra
    String entityId;

    @Extra
    String source;

    @Extra
    boolean rule;

    @Extra
    String shopName;

    private SponsorFragment fragment;

    @AfterViews
    void showFragment() {
        // Looking the fragment up by tag first reuses one the FragmentManager restored after the
        // activity was recreated, so a second copy is not stacked into the container.
        fragment = (SponsorFragment) getFragmentManager().findFragmentByTag("sponsorFragment");
        if (fragment == null) {
            fragment = SponsorFragment_.builder().entityId(entityId).orderId(orderId).source(source).shopName(shopName).rule(rule).build();
            getFragmentManager().beginTransaction().add(R.id.sponsor_container, fragment, "sponsorFragment").commit();
        }
    }

    /**
     * Needs showFragment to have run first, since fragment is only assigned there.
     */
    @Override
    public void onBackPressed() {
        // the fragment consumes the back press while it can handle it itself
        if (!fragment.handleBackPressed()) {
            super.onBackPressed();
        }
    }
}
