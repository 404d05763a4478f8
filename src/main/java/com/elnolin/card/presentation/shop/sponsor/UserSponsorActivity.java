/*
 * Hosts the sponsor screens in one container. It starts with UserSponsorFragment and swaps in
 * SponsorRankFragment when a SponsorNaviEvent arrives over the Otto bus. Back from the rank screen
 * swaps a user fragment back in instead of closing, and back from any other state leaves the
 * activity. start and startWithFlags launch it by intent.
 */
package com.elnolin.card.presentation.shop.sponsor;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.squareup.otto.Subscribe;
import com.elnolin.card.R;
import com.elnolin.card.event.SponsorBackEvent;
import com.elnolin.card.event.SponsorNaviEvent;
import com.elnolin.card.library.router.annotation.Route;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseActivity;

@LayoutId(layoutId = R.layout.activity_sponsor_user)
@Route("UserSponsorActivity")
public class UserSponsorActivity extends BaseActivity {

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on first creation. After recreation the fragment manager restores the existing
        // fragment, and adding another would stack a second one.
        if (savedInstanceState == null) {
            UserSponsorFragment sponsorFragment = new UserSponsorFragment();
            getFragmentManager().beginTransaction()
                    .add(R.id.sponsor_container, sponsorFragment, "userSponsorFragment")
                    .commit();
        }
    }

    /**
     * Otto calls this for each posted SponsorNaviEvent while this activity is registered with the
     * bus.
     */
    @Subscribe public void onSponsorNaviEvent(SponsorNaviEvent event) {
        switchFragment(event, "sponsorRankFragment");
    }

    /**
     * Replaces whatever the container holds. Nothing happens once the activity is finishing.
     */
    public void switchFragment(Object event, String fragmentTag) {
        if (!isFinishing()) {
            getFragmentManager().beginTransaction().replace(
                    R.id.sponsor_container, createFragment(event), fragmentTag).commit();
        }
    }

    /**
     * Only a SponsorNaviEvent leads to the rank list. Any other event, such as SponsorBackEvent,
     * yields a new user fragment.
     */
    private android.app.Fragment createFragment(Object event) {
        if (event instanceof SponsorNaviEvent) {
            return new SponsorRankFragment();
        }
        return new UserSponsorFragment();
    }

    @Override public void onBackPressed() {
        Fragment f = getFragmentManager().findFragmentById(R.id.sponsor_container);
        if (f != null) {
            if (f instanceof SponsorRankFragment) {
                // Goes back by replacing the rank list with a new user fragment, tagged with an
                // empty string.
                switchFragment(new SponsorBackEvent(), "");
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    public static void startWithFlags(Context context, int flags) {
        Intent intent = new Intent(context, UserSponsorActivity.class);
        // A flags value of 0 leaves the intent's flags untouched, which is what start relies on.
        if (flags != 0) {
            intent.setFlags(flags);
        }
        context.startActivity(intent);
    }

    public static void start(Context context) {
        startWithFlags(context, 0);
    }
}
