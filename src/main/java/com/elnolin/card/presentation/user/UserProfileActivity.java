/*
 * Hosts the user profile fragment in R.id.container, sets a custom action bar with a back button
 * once views are ready, and forwards successful activity results to that fragment.
 */
package com.elnolin.card.presentation.user;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elnolin.card.R;
import com.elnolin.card.presentation.common.BaseActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_user_profile)
public class UserProfileActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A recreated activity gets its fragment back from the fragment manager, so adding only on
		// first creation avoids a second copy.
		if (savedInstanceState == null) {
			getFragmentManager().beginTransaction()
					.add(R.id.container, UserProfileFragment_.builder().build()).commit();
		}
	}

	
	@AfterViews
	void initViews(){
		setupActionBar();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK is forwarded; cancelled or other result codes stop here.
		if (resultCode == RESULT_OK) {
			getFragmentManager().findFragmentById(R.id.container).onActivityResult(requestCode, RESULT_OK, data);
		}
	}

	/**
	 * Init actionbar with custom view.
	 */
	private void setupActionBar() {
		ActionBar bar = getActionBar();
		if (bar != null) {
			bar.setCustomView(R.layout.actionbar_normal);
			bar.setDisplayHomeAsUpEnabled(false);
			// DISPLAY_SHOW_CUSTOM as the only option hides the default title and home views,
			// leaving the custom layout.
			bar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
			setActionBarTitle(getString(R.string.title_activity_user_profile));

			setLeftButton(
					null,
					getResources().getDrawable(
							R.drawable.ic_common_top_back),
					new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							onBackPressed();
						}
					});
		}
	}
}
