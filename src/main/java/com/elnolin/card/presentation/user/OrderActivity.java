/*
 * Shows the order screen. onCreate adds an OrderFragment for the uid extra directly into the
 * window's content area. initViews, which runs on each content view change, sets up a standard
 * action bar with a title and a back button.
 */
package com.elnolin.card.presentation.user;

import android.app.ActionBar;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;

import com.elnolin.card.R;
import com.elnolin.card.presentation.common.BaseActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

@EActivity(R.layout.activity_order)
public class OrderActivity
    extends BaseActivity
{

    @Extra
    String uid;

    @Extra
    boolean qrCodeMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checks the same id the fragment is added to. A recreated activity that already has its
        // restored fragment therefore does not get a second one.
        if (getFragmentManager().findFragmentById(android.R.id.content)==null) {
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            // Only uid is passed on to the fragment, and inActivity(true) is set on every launch.
            Fragment fragment = OrderFragment_.builder().inActivity(true).uid(uid).build();
            transaction.add(android.R.id.content, fragment).commit();
        }
    }

    @AfterViews
    void initViews() {
        setupActionBar();
    }

    private void setupActionBar() {
        ActionBar actionBar = getActionBar();
        if (actionBar!= null) {
            actionBar.setCustomView(R.layout.actionbar_normal);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            String title = getString(R.string.title_acitity_order);
            setActionBarTitle(title);
            setLeftButton(null, getResources().getDrawable(R.drawable.ic_common_top_back), new OrderBackClickListener(this));
        }
    }

}
