/*
 * Screen that hosts the coupon detail fragment in the base layout under the coupon_detail title,
 * handing the launching intent's extras to the fragment as its arguments.
 */
package com.elnolin.card.presentation.user.coupon.detail;

import android.os.Bundle;

import com.elnolin.card.R;
import com.elnolin.card.library.router.annotation.Route;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseActivity;

@LayoutId(layoutId = R.layout.activity_base)
@Route("CouponDetailNewActivity")
public class CouponDetailNewActivity extends BaseActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActionBar(getString(R.string.coupon_detail));
        // After recreation the fragment manager restores the existing fragment, so adding it only
        // on a fresh start avoids a second copy.
        if (savedInstanceState == null) {
        getFragmentManager().beginTransaction()
                .add(R.id.fragment_container, CouponDetailNewFragment.newInstance(getIntent().getExtras()),
                        CouponDetailNewFragment.class.getSimpleName())
                .commitAllowingStateLoss();
        }
    }
}
