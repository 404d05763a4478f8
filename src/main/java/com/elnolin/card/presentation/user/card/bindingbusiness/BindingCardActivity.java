/*
 * Hosts the card-binding screen. It sets the action bar title and places a single
 * BindingCardFragment in the container, and that fragment does all the form work. Callers pass the
 * enterprise id as an intent extra under ENTERPRISE_ID, and the fragment reads it from this
 * activity's intent.
 */
package com.elnolin.card.presentation.user.card.bindingbusiness;

import android.os.Bundle;

import com.elnolin.card.R;
import com.elnolin.card.library.router.annotation.Route;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseActivity;

@LayoutId(layoutId = R.layout.activity_bingding_card)
@Route("BindingCardActivity")
public class BindingCardActivity extends BaseActivity {
    private BindingCardFragment mFragment;

    public final static String ENTERPRISE_ID = "enterpriseId";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActionBar(getString(R.string.binding_card_title));
        // After recreation the fragment manager restores the earlier fragment under this tag, so
        // adding one only when none is found keeps a single instance.
        mFragment = (BindingCardFragment) getFragmentManager().findFragmentByTag(BindingCardFragment.class.getSimpleName());
        if (mFragment == null) {
            mFragment = new BindingCardFragment();
            getFragmentManager()
                    .beginTransaction()
                    .add(R.id.container, mFragment, BindingCardFragment.class.getSimpleName())
                    .commitAllowingStateLoss();
        }
    }

}
