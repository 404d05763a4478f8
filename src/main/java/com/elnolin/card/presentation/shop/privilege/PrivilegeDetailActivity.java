/*
 * Hosts the privilege detail screen. start() puts the entity id and takeout flag into the intent.
 * onCreate reads them back and places a PrivilegeListFragment built from them into the privilege
 * container.
 */
package com.elnolin.card.presentation.shop.privilege;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elnolin.card.R;
import com.elnolin.card.library.router.annotation.Route;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseActivity;

@LayoutId(layoutId = R.layout.activity_privilege_detail)
@Route("PrivilegeDetailActivity")
public class PrivilegeDetailActivity extends BaseActivity {
	String entityId;
	boolean takeout;

	public static void start(Context context, String entityId, boolean takeout) {
		Intent intent = new Intent(context, PrivilegeDetailActivity.class);
		intent.putExtra("entityId", entityId);
		intent.putExtra("isTakeout", takeout);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// readIntent must run first, because setupContent builds the fragment from the fields it
		// fills.
		readIntent();
		setupContent();
	}

	private void readIntent() {
		Intent intent = getIntent();
		if (intent != null) {
			entityId = intent.getStringExtra("entityId");
			// The takeout flag falls back to false when the extra is missing.
			takeout = intent.getBooleanExtra("isTakeout", false);
		}
	}

	void setupContent() {
		setupActionBar(getString(R.string.privilege_title));
		// The fragment is built on every call, but it is used only when the container is empty.
		// After a recreation the existing fragment is kept.
		PrivilegeListFragment fragment = PrivilegeListFragment.newInstance(entityId, takeout);

		// only add the fragment if the container is still empty
		if (getFragmentManager().findFragmentById(R.id.privilege_container) == null) {
			getFragmentManager().beginTransaction().add(R.id.privilege_container, fragment, "PrivilegeDetailFragment").commit();
		}
	}
}
