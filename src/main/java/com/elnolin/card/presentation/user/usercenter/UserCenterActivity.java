/*
 * Hosts UserCenterFragment and sets up an action bar whose click listener opens the user profile
 * screen; leaving with back plays a left-out exit animation.
 */
package com.elnolin.card.presentation.user.usercenter;

import android.os.Bundle;
import android.view.View;

import com.elnolin.card.R;
import com.elnolin.card.library.router.annotation.Route;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseActivity;
import com.elnolin.card.presentation.user.profile.view.UserProfileActivity;

@Route("UserCenterActivity")
@LayoutId(layoutId = R.layout.activity_user_center)
public class UserCenterActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fragment is added only on first creation, and commitAllowingStateLoss avoids an
        // exception if the state has already been saved.
        if (savedInstanceState == null) {
            getFragmentManager()
                    .beginTransaction()
                    .add(R.id.user_center_container, UserCenterFragment.newInstance(), "UserCenterFragment")
                    .commitAllowingStateLoss();
        }

        setupProfileAction();

    }

    void setupProfileAction() {
        setupActionBar(null, null, getString(R.string.user_center_title), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserProfileActivity.start(UserCenterActivity.this);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // This runs after super.onBackPressed has started closing the activity, so the exit
        // animation applies to this close; 0 means the revealed screen gets no enter animation.
        getActivity().overridePendingTransition(0 , R.anim.left_out);
    }

}
