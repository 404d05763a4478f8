/*
 * Opens and hosts the member-rights screen for one shop. start() puts the shop id into the
 * "entityId" extra. onCreate passes that extra to MemberRightsFragment.newInstance and adds the
 * fragment to R.id.container.
 */
package com.elnolin.card.presentation.shop.rights;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elnolin.card.R;
import com.elnolin.card.library.router.annotation.Route;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseActivity;

/**
 * Hosts MemberRightsFragment for the shop given by the "entityId" extra.
 */
@Route("MemberRightsActivity")
@LayoutId(layoutId = R.layout.activity_member_rights)
public class MemberRightsActivity extends BaseActivity {

    public static void start(Context context, String entityId) {
        Intent intent = new Intent(context, MemberRightsActivity.class);
        intent.putExtra("entityId", entityId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActionBar(getString(R.string.right_web_str_01));
        // After recreation the FragmentManager restores the earlier fragment, and this null check
        // keeps a second copy from being added on top of it.
        if (getFragmentManager().findFragmentById(R.id.container) == null) {
            getFragmentManager().beginTransaction()
                    .add(R.id.container, MemberRightsFragment.newInstance(getIntent().getStringExtra("entityId")), "MemberRightsFragment")
                    .commit();
        }
    }
}
