/*
 * Hosts a customer-count fragment in R.id.container and passes it the order context sent by the
 * caller. Both start overloads write the same nine extras and launch for a result with the
 * caller's request code. onCreate reads the extras back through readIntentExtras and builds the
 * fragment from them. The extra keys must match between start and readIntentExtras.
 */
package com.elnolin.card.presentation.shop;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.order.QrResult;
import com.elnolin.card.library.router.annotation.Route;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseActivity;

@LayoutId(layoutId= R.layout.activity_feed_setting)
@Route(value = "CustomerCountActivity")
public class CustomerCountActivity extends BaseActivity {

    /**
     * Copies of the intent extras; if the intent has no extras, they keep their defaults of null,
     * 0 and false.
     */
    String memo;
    int people;
    Boolean isFirst;
    String entityId;
    String seatCode;
    QrResult qrResult;
    boolean showMemoLabel;
    boolean isTakeout;
    int cartType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntentExtras();
        // After re-creation, the framework restores the existing fragment into the container, so a
        // new one is added only on first creation to avoid a duplicate.
        if (getFragmentManager().findFragmentById(R.id.container) == null) {
            // The newInstance arguments take isTakeout before cartType, while both start overloads
            // take cartType before isTakeout, so the order must be kept straight when editing
            // either.
            CustomerCountFragment fragment = CustomerCountFragment.newInstance(people, memo,entityId,
                    seatCode, "", qrResult, "", showMemoLabel, isTakeout, cartType);
            getFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        }
    }

    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            people = extras.getInt("people");
            memo = extras.getString("memo");
            isFirst = extras.getBoolean("isFirst");
            entityId = extras.getString("entityId");
            seatCode = extras.getString("seatCode");
            // getSerializable returns null if the extra is missing; the cast then passes the null
            // through.
            qrResult = (QrResult) extras.getSerializable("qrResult");
            showMemoLabel = extras.getBoolean("showMemoLabel");
            isTakeout = extras.getBoolean("isTakeout");
            cartType = extras.getInt("cartType");
        }
    }

    /**
     * Does nothing when fragment is null; the result goes back to that fragment's onActivityResult
     * with requestCode.
     */
    public static void start(Fragment fragment, int people, String memo, boolean isFirst, String entityId, String seatCode, QrResult qrResult, boolean showMemoLabel, int cartType, boolean isTakeout, int requestCode) {
        if (fragment != null) {
            Intent intent = new Intent(fragment.getActivity(), CustomerCountActivity.class);
            intent.putExtra("people", people);
            intent.putExtra("memo", memo);
            intent.putExtra("isFirst", isFirst);
            intent.putExtra("entityId", entityId);
            intent.putExtra("seatCode", seatCode);
            intent.putExtra("qrResult", qrResult);
            intent.putExtra("showMemoLabel", showMemoLabel);
            intent.putExtra("isTakeout", isTakeout);
            intent.putExtra("cartType", cartType);
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Does nothing when activity is null. It does the same as the fragment overload, but the
     * result goes to the activity.
     */
    public static void start(Activity activity, int people, String memo, boolean isFirst, String entityId, String seatCode, QrResult qrResult, boolean showMemoLabel, int cartType, boolean isTakeout, int requestCode) {
        if (activity != null) {
            Intent intent = new Intent(activity, CustomerCountActivity.class);
            intent.putExtra("people", people);
            intent.putExtra("memo", memo);
            intent.putExtra("isFirst", isFirst);
            intent.putExtra("entityId", entityId);
            intent.putExtra("seatCode", seatCode);
            intent.putExtra("qrResult", qrResult);
            intent.putExtra("showMemoLabel", showMemoLabel);
            intent.putExtra("isTakeout", isTakeout);
            intent.putExtra("cartType", cartType);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
