/*
 * Hosts the food record screen: titles the action bar and adds a single FoodRecordFragment, tagged
 * "FoodRecordFragment", to its container.
 */
package com.elnolin.card.presentation.home.foodrecord.view;

import android.os.Bundle;

import com.elnolin.card.R;
import com.elnolin.card.library.router.annotation.Route;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseActivity;

@LayoutId(layoutId = R.layout.activity_food_record)
@Route("/profile/track")
public class FoodRecordActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setupActionBar(getString(R.string.my_food_record));
		// The tag check keeps a recreated activity, whose fragment manager restores the old
		// fragment, from adding a second copy.
		if (getFragmentManager().findFragmentByTag("FoodRecordFragment") == null) {
			getFragmentManager().beginTransaction()
			               .add(R.id.food_record_container, FoodRecordFragment.newInstance(), "FoodRecordFragment")
			               .commitAllowingStateLoss();
		}
	}
}
