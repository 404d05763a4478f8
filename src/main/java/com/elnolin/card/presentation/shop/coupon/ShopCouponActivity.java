/*
 * Hosts the shared coupon fragment in the base layout's container under a coupon title, handing it
 * the launching intent's extras unchanged.
 */
package com.elnolin.card.presentation.shop.coupon;

import android.app.Fragment;
import android.os.Bundle;

import com.elnolin.card.R;
import com.elnolin.card.library.router.annotation.Route;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseActivity;
import com.elnolin.card.presentation.user.coupon.common.CouponFragment;

@Route("ShopCouponActivity")
@LayoutId(layoutId = R.layout.activity_base)
public class ShopCouponActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setActionBarTitle(getString(R.string.coupon));
		addCouponFragment();
	}

	private void addCouponFragment() {
		// After recreation the fragment manager restores the earlier fragment, so one is added
		// only when the container is empty, which avoids duplicates.
		Fragment fragment = getFragmentManager().findFragmentById(R.id.fragment_container);
		if (fragment == null) {
			// commitAllowingStateLoss lets the add go through even after state was saved, at the
			// cost of the add being lost on restore.
			getFragmentManager().beginTransaction().add(R.id.fragment_container, CouponFragment.newInstance(getIntent().getExtras())).commitAllowingStateLoss();
		}
	}
}
