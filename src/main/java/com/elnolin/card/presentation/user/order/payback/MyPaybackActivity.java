/*
 * Hosts the refund list screen: it sets the action bar title, then attaches one MyPaybackFragment
 * into R.id.container under the tag "MyPaybackFragment" so that later lookups can find it again.
 */
package com.elnolin.card.presentation.user.order.payback;

import android.os.Bundle;

import com.elnolin.card.R;
import com.elnolin.card.library.router.annotation.Route;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseActivity;

/**
 * 我的退款列表
 */
@Route("MyPaybackFragment")
@LayoutId(layoutId = R.layout.activity_my_payback)
public class MyPaybackActivity extends BaseActivity {

    private MyPaybackFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActionBar(getString(R.string.my_pay_back_list));
        addFragment();
    }

    /**
     * 添加fragment视图
     */
    private void addFragment() {
        // Looking up the tag first keeps a fragment that was restored after recreation from
        // getting a second copy stacked on top of it.
        fragment = (MyPaybackFragment) getFragmentManager().findFragmentByTag("MyPaybackFragment");
        if (fragment == null) {
            fragment = new MyPaybackFragment();
            // commitAllowingStateLoss lets the add go through even after state was saved, but such
            // an add can then be lost if the activity is restored.
            getFragmentManager().beginTransaction().add(R.id.container, fragment, "MyPaybackFragment").commitAllowingStateLoss();
        }
    }
}
