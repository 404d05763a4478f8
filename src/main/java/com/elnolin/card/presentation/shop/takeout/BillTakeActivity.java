/*
 * Hosts a BillTakeFragment. start packs an entity id, a people count and two memo strings into the
 * launching intent. onCreate reads them back and builds the fragment from them on first creation.
 * Activity results and address-change events received by the Otto @Subscribe handler are forwarded
 * to the fragment.
 */
package com.elnolin.card.presentation.shop.takeout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.squareup.otto.Subscribe;
import com.elnolin.card.R;
import com.elnolin.card.event.AddressChangeEvent;
import com.elnolin.card.library.router.annotation.Route;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseActivity;

@Route("BillTakeActivity")
@LayoutId(layoutId = R.layout.activity_take_bill)
public class BillTakeActivity extends BaseActivity {

    /**
     * Set in onCreate, either to the new fragment or to the one restored under its tag. It stays
     * null if no fragment with that tag is found.
     */
    private BillTakeFragment fragment;

    private String entityId;
    private int peopleCount;
    private String memo;
    private String memoAndLabels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readExtras();
        // The fragment is added only on first creation, since the fragment manager restores it
        // under its tag. On recreation the field is taken from the restored fragment.
        if (savedInstanceState == null) {
            fragment = BillTakeFragment.newInstance(entityId, peopleCount, memo, memoAndLabels);
            getFragmentManager().beginTransaction().add(R.id.bill_take_container,
                    fragment, "BillTakeFragment").commit();
        } else {
            fragment = (BillTakeFragment) getFragmentManager().findFragmentByTag("BillTakeFragment");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go to the fragment before the base class sees them. Nothing is forwarded if no
        // fragment was found.
        if (fragment != null) {
            fragment.handleActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe
    public void onAddressChosenEvent(AddressChangeEvent event) {
        // The event is dropped if the fragment is not set.
        if (fragment != null) {
            fragment.onAddressChanged(event);
        }
    }

    /**
     * When the intent has no extras, the fields stay at null and 0. A missing peopleCount also
     * reads as 0 through getInt.
     */
    private void readExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            this.entityId = bundle.getString("entityId");
            this.peopleCount = bundle.getInt("peopleCount");
            this.memo = bundle.getString("memo");
            this.memoAndLabels = bundle.getString("memoAndLabels");
            this.entityId = bundle.getString("entityId");
        }
    }

    /**
     * Does nothing for a null context. The extra keys used here must match those read in
     * readExtras.
     */
    public static void start(Context context, String entityId, int peopleCount, String memo,
                             String memoAndLabels) {
        if (context != null) {
            Intent intent = new Intent(context, BillTakeActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("entityId", entityId);
            bundle.putInt("peopleCount", peopleCount);
            bundle.putString("entityId", entityId);
            bundle.putString("memo", memo);
            bundle.putString("memoAndLabels", memoAndLabels);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }
}
