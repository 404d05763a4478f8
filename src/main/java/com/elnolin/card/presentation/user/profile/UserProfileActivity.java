/*
 * Shows the user profile screen inside a support action bar styled with a custom view and a back
 * arrow, and hosts a single UserProfileFragment in R.id.container. onCreate adds a new fragment on
 * first creation; after recreation it reattaches the field to the fragment the fragment manager
 * restored. Results returned with RESULT_OK are passed on to the fragment in the container. Otto
 * UserPreferEvent posts reach the fragment only while the activity reports itself active, and two
 * static helpers start the screen, one of them from a fragment for a result.
 */
package com.elnolin.card.presentation.user.profile;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;

import com.squareup.otto.Subscribe;
import com.elnolin.card.R;
import com.elnolin.card.event.UserPreferEvent;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseActivity;

@LayoutId(R.layout.activity_user_profile)
public class UserProfileActivity extends BaseActivity {

    /**
     * Holds the hosted fragment so Otto events can reach it; onCreate sets it on both the fresh
     * and the restored path.
     */
    private UserProfileFragment fragment;

    public static void launchForResult(Fragment fragment, int requestCode) {
        // A fragment that is not attached has no context for the Intent, so nothing is launched;
        // the result is delivered to that fragment with the given requestCode.
        if (fragment.getActivity() != null) {
            fragment.startActivityForResult(new Intent(fragment.getActivity(), UserProfileActivity.class), requestCode);
        }
    }

    public static void launch(Activity activity) {
        if (activity != null) {
            activity.startActivity(new Intent(activity, UserProfileActivity.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActionBar();

        // The fragment is added only on first creation, because after a configuration change the
        // manager has already restored it and a second add would stack another copy in the
        // container.
        if (savedInstanceState == null) {
            fragment = new UserProfileFragment();
            getFragmentManager().beginTransaction()
                    .add(R.id.container, fragment)
                    .commit();
        } else {
            fragment = (UserProfileFragment) getFragmentManager().findFragmentById(R.id.container);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are passed on, and any other result code is dropped; the target
        // is looked up by container id rather than taken from the field.
        if (resultCode == RESULT_OK) {
            getFragmentManager().findFragmentById(R.id.container).onActivityResult(requestCode, RESULT_OK, data);
        }
    }

    /**
     * Sets up the action bar with its title and back button
     */
    private void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setCustomView(R.layout.module_base_actionbar_normal);
            actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.navigator_bg)));
            actionBar.setDisplayShowTitleEnabled(false);
            // setDisplayOptions with a single flag replaces every display option, so only the
            // custom view stays enabled.
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            setActionBarTitle(getString(R.string.title_activity_user_profile));
            setActionBarLeft(null, getResources().getDrawable(R.drawable.module_base_ic_common_top_back),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onBackPressed();
                        }
                    });
        }
    }

    @Subscribe
    public void onUpdateUserPrefer(UserPreferEvent event) {
        // Events are ignored when no fragment is attached yet or when isActive() reports false.
        if (fragment != null && isActive()) {
            fragment.updateUserPrefer(event);
        }
    }
}
