/*
 * Hosts a coupon list fragment for a shop or for the signed-in user's own coupons. onCreate
 * records the current user's id when someone is signed in; after view injection showCouponList
 * sets up the action bar and adds the fragment built from the launch extras and that id.
 */
package com.elnolin.card.presentation.shop.coupon;

import android.app.ActionBar;
import android.os.Bundle;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

import com.elnolin.card.AppServices;
import com.elnolin.card.CardApp;
import com.elnolin.card.R;
import com.elnolin.card.presentation.common.BaseActivity;

@EActivity(R.layout.activity_feed_setting)
public class CouponListActivity extends BaseActivity{
	@Extra
	String title;
	@Extra
	String entityId;
	@Extra
	String shopId;
	@Extra
	boolean isMyList;
	@App
	CardApp app;

	private String userId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// With no user, userId stays null and is still passed to the fragment builder.
		if(AppServices.getUserService().getCurrentUser() != null) {
			userId = AppServices.getUserService().getCurrentUser().getId();
		}
	}

	@AfterViews
    void showCouponList() {
		setupActionBar();
		CouponListFragment fragment = CouponFragmentBuilder.builder().entityId(entityId).shopId(shopId).userId(userId).isMyList(isMyList).build();
		// The fragment is added only when the container is empty, so a recreated activity keeps
		// the restored one and the newly built instance is dropped.
		if(getFragmentManager().findFragmentById(R.id.container) == null) {
			getFragmentManager().beginTransaction().add(R.id.container, fragment, "couponListFragment").commit();
		}
    }

	private void setupActionBar() {
		final ActionBar actionBar = getActionBar();
		if(actionBar != null) {
			actionBar.setCustomView(R.layout.actionbar_normal);
			actionBar.setDisplayHomeAsUpEnabled(false);
			actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
			// Own-list mode uses a fixed "my coupons" title instead of the title extra.
			setActionBarTitle(isMyList ? "我的红包" : title);
			setActionBarLeftButton(null, getResources().getDrawable(R.drawable.ic_common_top_back), new CouponListBackListener(this));
		}
	}
}
