/*
 * Shows the order evaluation screen. Two static starters pack order and shop ids, an optional
 * comment and flags into an intent, and onCreate reads them back into fields and adds an
 * EvaluationFragment once. Back navigation branches on isFromMyOrder. When it is true and the
 * fragment reports a submitted comment, the order id is returned with RESULT_OK. When it is false,
 * the shop's cart screen is reopened and this screen closes.
 */
package com.elnolin.card.presentation.shop.evaluation;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.Comment;
import com.elnolin.card.library.router.annotation.Route;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseActivity;
import com.elnolin.card.presentation.shop.CartRootActivity;

@Route("EvaluationActivity")
@LayoutId(layoutId = R.layout.activity_evaluation)
public class EvaluationActivity extends BaseActivity {
	private static final String FRAGMENT_TAG = "EvaluationFragment";

    /**
     * Neither starter puts a "finalFee" extra, so this reads as 0 unless the launching intent sets
     * one.
     */
    double finalFee;
    String orderId;
    String entityId;
    Comment comment;
	boolean isPrepay;
	boolean isTakeout;
    boolean isFromMyOrder;

	/**
	 * 从Activity启动
	 */
	public static void startFromActivity(Activity activity, String orderId, String entityId,
	                                     Comment comment, boolean isPrepay, boolean isTakeout, boolean isFromMyOrder) {
		if (activity != null) {
			Intent intent = new Intent(activity, EvaluationActivity.class);
			intent.putExtra("orderId", orderId);
			intent.putExtra("entityId", entityId);
			intent.putExtra("isPrepay", isPrepay);
			// The extra is added only for a non-null comment; getSerializableExtra then returns
			// null for it.
			if (comment != null) {
				intent.putExtra("comment", comment);
			}
			intent.putExtra("isTakeout", isTakeout);
			intent.putExtra("isFromMyOrder", isFromMyOrder);
			activity.startActivity(intent);
		}
	}

	/**
	 * 从Fragment启动
	 */
	public static void startFromFragment(Fragment fragment, String orderId, String entityId,
	                                     Comment comment, boolean isFromMyOrder, int requestCode) {
		if (fragment != null) {
			Intent intent = new Intent(fragment.getActivity(), EvaluationActivity.class);
			intent.putExtra("orderId", orderId);
			intent.putExtra("entityId", entityId);
			if (comment != null) {
				intent.putExtra("comment", comment);
			}
			// isPrepay and isTakeout are not put here, so the activity reads both as false.
			intent.putExtra("isFromMyOrder", isFromMyOrder);
			fragment.startActivityForResult(intent, requestCode);
		}
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loadIntentExtras();
        setupToolbar();

        // Only on first creation; after recreation the tagged fragment is restored, and adding it
        // again would stack a second one.
        if (savedInstanceState == null) {
			EvaluationFragment fragment = EvaluationFragment.newInstance(finalFee, orderId, entityId, comment, isPrepay);
            getFragmentManager().beginTransaction().add(R.id.container, fragment, FRAGMENT_TAG).commit();
        }
    }

    private void loadIntentExtras() {
        Intent intent = getIntent();

        // Missing extras fall back to 0, null or false.
        if (intent != null) {
            finalFee = intent.getDoubleExtra("finalFee", 0);
            orderId = intent.getStringExtra("orderId");
            entityId = intent.getStringExtra("entityId");
            comment = (Comment) intent.getSerializableExtra("comment");
	        isPrepay = intent.getBooleanExtra("isPrepay", false);
			isTakeout = intent.getBooleanExtra("isTakeout", false);
			isFromMyOrder = intent.getBooleanExtra("isFromMyOrder", false);
        }
    }

    void setupToolbar() {
	    setupActionBar(getString(R.string.user_evaluate));
    }

    public void setRightButton(String text, View.OnClickListener listener) {
	    setActionBarRightCallBack(text,  null, listener);
    }

    public View getContainer() {
        return findViewById(R.id.container);
    }

	@Override
	public void onBackPressed() {
		if (isFromMyOrder) {
			// The cast assumes the fragment added under FRAGMENT_TAG is present.
			EvaluationFragment maybeFragment = (EvaluationFragment) getFragmentManager().findFragmentByTag(FRAGMENT_TAG);
            // Without a submitted comment no result is set, and only the default back handling
            // runs.
            if (maybeFragment.isCommentSubmitted()) {
                Intent intent = new Intent();
                intent.putExtra("orderId", orderId);
                setResult(RESULT_OK, intent);

                finish();
            }
			super.onBackPressed();
		} else {
			// Opens the cart screen for entityId with the takeout flag, false and the
			// "naviOrderedFragment" name, then closes this activity instead of going back.
			CartRootActivity.start(this, entityId, isTakeout, false, "naviOrderedFragment");
			finish();
		}
	}
}
