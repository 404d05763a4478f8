/*
 * Hosts UserProfileFragment in the container view and passes two things on to it: successful
 * activity results, and ProfileRefreshEvent deliveries received through an Otto @Subscribe method.
 * The static start helpers launch this screen, the fragment one for a result. Both do nothing when
 * there is no activity to launch from.
 */
package com.elnolin.card.presentation.user.profile.view;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import com.squareup.otto.Subscribe;
import com.elnolin.card.R;
import com.elnolin.card.event.ProfileRefreshEvent;
import com.elnolin.card.library.router.annotation.Route;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseActivity;

@LayoutId(layoutId = R.layout.activity_user_profile)
@Route("UserProfileActivity")
public class UserProfileActivity extends BaseActivity {
    private UserProfileFragment profileFragment;

    /**
     * Launching through the fragment returns the result to that fragment's onActivityResult under
     * the given request code.
     */
    public static void startForResult(Fragment fragment, int requestCode){
        Activity activity = fragment.getActivity();
        if(activity != null) {
            fragment.startActivityForResult(new Intent(activity, UserProfileActivity.class), requestCode);
        }
    }

    public static void start(Activity activity){
        if (activity != null){
            activity.startActivity(new Intent(activity, UserProfileActivity.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActionBar(getString(R.string.title_activity_user_profile));
        // Check if we're being restored from a previous state and then don't add the fragment
        // again.
        if (savedInstanceState == null) {
            // Created only on first creation. After a restore the field is taken from the
            // restored fragment in the container.
            profileFragment = new UserProfileFragment();
            getFragmentManager().beginTransaction().add(R.id.container, profileFragment).commit();
        } else {
            // The cast expects the restored container to still hold a UserProfileFragment.
            profileFragment = (UserProfileFragment) getFragmentManager().findFragmentById(R.id.container);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results reach the fragment; other results stop after the base handling.
        if (resultCode == RESULT_OK){
            getFragmentManager().findFragmentById(R.id.container).onActivityResult(requestCode, RESULT_OK, data);
        }
    }

    @Subscribe
    public void onUpdateUserPrefer(ProfileRefreshEvent event) {
        // The event is dropped when the fragment is missing or the activity is not active.
        if (profileFragment != null && this.isActive()) {
               profileFragment.onProfileRefresh(event);
        }
    }
}
