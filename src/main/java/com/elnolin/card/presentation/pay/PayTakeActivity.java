/*
 * Hosts the payment fragment under the tag PayTakeFragment and gets its pay URL and supported pay
 * types in one of two ways. With the ___FROM_OUTSIDE___ flag set, it requests a bill URL from the
 * order repository using the host, params, entityId and billType extras, and adds the fragment
 * only when that call succeeds. Otherwise it reads the URL and types straight from the extras and
 * adds the fragment in onCreate. A back press can first open CartRootActivity on its
 * received-order view.
 */
package com.elnolin.card.presentation.pay;

import android.content.Intent;
import android.os.Bundle;

import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.api.PaymentApi;
import com.elnolin.card.data.entity.pay.GetBillUrlVo;
import com.elnolin.card.library.router.annotation.Route;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseActivity;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.presentation.shop.CartRootActivity;
import com.elnolin.card.utils.ParamUtils;

import java.util.ArrayList;

@Route("PayTakeFragment")
@LayoutId(layoutId = R.layout.activity_pay_take)
public class PayTakeActivity extends BaseActivity {

	/**
	 * The first four keys feed the outside-launch bill request. EXTRA_PAY_URL and
	 * EXTRA_SUPPORT_PAY_TYPES are also the fragment's argument keys.
	 */
	public final static String EXTRA_ENTITY_ID = "entityId";
	public final static String EXTRA_BILL_TYPE = "billType";
	public final static String EXTRA_HOST = "host";
	public final static String EXTRA_PARAMS = "params";
	public static final String EXTRA_PAY_URL = "payUrl";
	public static final String EXTRA_SUPPORT_PAY_TYPES = "supportPayTypes";
	// 返回时是否跳转到收货单
	public static final String EXTRA_BACK_RECEIVE_ORDER = "backReceiveOrder";

	private String payUrl;
	private ArrayList<Integer> supportPayTypes;
	/**
	 * Read only in the non-outside branch, so it stays false for outside launches.
	 */
	private boolean backReceiveOrder;
	/**
	 * 是否由外部唤起
	 */
	private boolean fromOutside;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must run before the check below, because it sets fromOutside, payUrl and
		// supportPayTypes.
		readIntentExtras();

		setupActionBar(getString(R.string.title_pay_activity));

		// Outside launches add the fragment from the bill callback instead. The savedInstanceState
		// check avoids adding a second copy when the system restores the existing fragment.
		if (!fromOutside) {
			if (savedInstanceState == null) {
				showPayFragment();
			}
		}

	}


	@Override
	public void onBackPressed() {
		// The cart screen opens and super then still finishes this activity, so back leads to the
		// received-order view.
		if (backReceiveOrder) {
			Intent intent = new Intent(this, CartRootActivity.class);
			intent.putExtra("bundle_take_out", true);
			intent.putExtra(CartRootActivity.ENTER_RECEIVED_ORDER_EXTRA, true);
			startActivity(intent);
		}
		super.onBackPressed();
	}

	private void showPayFragment() {
		PayTakeFragment payFragment =
				PayTakeFragment.newInstance(this.payUrl, this.supportPayTypes);
		// commitAllowingStateLoss lets this run from the asynchronous bill callback even after the
		// activity state was saved, where a plain commit would throw.
		getFragmentManager().beginTransaction()
				.add(R.id.pay_take_container, payFragment, "PayTakeFragment")
				.commitAllowingStateLoss();
	}

	private void readIntentExtras() {
		Bundle extras = getIntent().getExtras();
		// A null extras bundle skips everything, leaving payUrl and supportPayTypes null and both
		// flags false.
		if (extras != null) {
			this.fromOutside = extras.getBoolean("___FROM_OUTSIDE___");
			if (fromOutside) {
				// On recreation the restored fragment already holds the bill URL.
				if (getFragmentManager().findFragmentByTag("PayTakeFragment") != null) {
					return;
				}
				String host = extras.getString(EXTRA_HOST);
				String params = extras.getString(EXTRA_PARAMS);
				String entityId = extras.getString(EXTRA_ENTITY_ID);
				String billType = extras.getString(EXTRA_BILL_TYPE);
				// params goes through ParamUtils.encodeParams before it is sent with the request.
				String param_utf = ParamUtils.encodeParams(params);

				showBaseLoadingProgressDialog();
				RepositoryFactory.createOrderRepository().getAppBillUrl(entityId, billType, host, param_utf, new PaymentApi.BillUrlCallback() {

					@Override
					public void onSuccess(GetBillUrlVo result) {
						// The loading dialog is removed before the isActive() check, so it is
						// dismissed on either outcome even when no UI work follows.
						removePrevDialog();
						if (isActive()) {
							// A null result carries no URL to show, so it is handled as a generic
							// error: toast, then close.
							if (result != null) {
								payUrl = result.getGrant2BillUrl();
								supportPayTypes = result.getSupportPayTypes();
								showPayFragment();
							} else {
								showToast(getString(R.string.error_genernal));
								finish();
							}
						}

					}

					@Override
					public void onFailed(ErrorInfo errorInfo) {
						removePrevDialog();
						if (isActive()) {
							// On failure the server message is shown and the activity closes
							// without adding the fragment.
							showErrorToast(errorInfo.getMessage());
							finish();
						}

					}
				});
			} else {
				this.payUrl = extras.getString(EXTRA_PAY_URL);
				this.backReceiveOrder = extras.getBoolean(EXTRA_BACK_RECEIVE_ORDER);
				this.supportPayTypes = extras.getIntegerArrayList(EXTRA_SUPPORT_PAY_TYPES);
			}
		}

	}
}
