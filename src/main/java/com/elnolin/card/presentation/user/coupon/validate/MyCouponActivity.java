/*
 * Shows the user's current coupons by placing a CouponFragment into the base layout's container
 * under the my-privilege title. The launching intent's extras are handed to the fragment as they
 * are.
 */
package com.elnolin.card.presentation.user.coupon.validate;

import android.os.Bundle;

import com.elnolin.card.R;
import com.elnolin.card.library.router.annotation.Route;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseActivity;
import com.elnolin.card.presentation.user.coupon.common.CouponFragment;

@Route("MyCouponActivity")
@LayoutId(layoutId = R.layout.activity_base)
public class MyCouponActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBarTitle(getString(R.string.my_privilege));
        addFragment();
    }

    /**
     * add fragment.
     */
    private void addFragment() {
        // The fragment is added only when the container is empty: a restored fragment survives
        // recreation without being duplicated. commitAllowingStateLoss tolerates a commit after
        // state was saved.
        if (getFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            getFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragment_container, CouponFragment.newInstance(getIntent().getExtras()))
                    .commitAllowingStateLoss();
        }
    }

}
