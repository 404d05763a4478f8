/*
 * Screen for smart ordering. start packs entityId, orderId and seatCode into the intent. onCreate
 * reads them back into fields, sets the title, and adds a SmartOrderFragment built from the same
 * three values under the tag "SmartOrderFragment", the same tag used to find it again.
 */
package com.elnolin.card.presentation.shop.smart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elnolin.card.R;
import com.elnolin.card.library.router.annotation.Route;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseActivity;

@Route("SmartOrderActivity")
@LayoutId(layoutId = R.layout.activity_smart_order)
public class SmartOrderActivity extends BaseActivity {

	private String entityId;
	private String orderId;
	private String seatCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// readExtras must run before setupContent, because the fragment is built from these
		// fields. Without extras, all three stay null.
		readExtras();
		setupContent();
	}

	private void setupContent() {
		setupActionBar(getString(R.string.smart_order_title));
		// After recreation the fragment already added under this tag is kept, so a new one is made
		// only when none is found.
		if (getFragmentManager().findFragmentByTag("SmartOrderFragment") == null) {
			SmartOrderFragment fragment = SmartOrderFragment.newInstance(entityId, orderId, seatCode);
			getFragmentManager().beginTransaction().add(R.id.smart_container, fragment, "SmartOrderFragment").commit();
		}
	}

	private void readExtras() {
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			entityId = extras.getString("entityId");
			orderId = extras.getString("orderId");
			seatCode = extras.getString("seatCode");
		}
	}

	public static void start(Context context, String entityId, String orderId, String seatCode) {
		// With a null context nothing is started.
		if (context != null) {
			Intent intent = new Intent(context, SmartOrderActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("entityId", entityId);
			bundle.putString("orderId", orderId);
			bundle.putString("seatCode", seatCode);
			intent.putExtras(bundle);
			context.startActivity(intent);
		}
	}
}
