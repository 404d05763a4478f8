/*
 * Hosts OrderHistoryFragment and puts the shop's name in the action bar title. start packs the
 * order context, including a QrResult and a ShopBean, into extras. onCreate reads those extras,
 * hands the whole bundle to the fragment as its arguments and sets the title. The keys must stay
 * in step with OrderHistoryFragment.initData.
 */
package com.elnolin.card.presentation.shop.order.history;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.ShopBean;
import com.elnolin.card.data.entity.order.QrResult;
import com.elnolin.card.library.router.annotation.Route;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseActivity;
import com.elnolin.card.utils.CommonUtils;

@LayoutId(layoutId = R.layout.activity_order_history)
@Route(value = "OrderHistoryActivity")
public class OrderHistoryActivity extends BaseActivity {
    Bundle extras;
    /**
     * Null when the extras lack "shopBean", in which case the title is empty.
     */
    ShopBean shop;

    public static void start(Activity activity,
                             String orderId, boolean isMulti,
                             String seatCode,
                             boolean isPrepay, String entityId,
                             QrResult qrResult, ShopBean shop) {
        Intent intent = new Intent(activity, OrderHistoryActivity.class);

        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        bundle.putBoolean("isMulti", isMulti);
        bundle.putString("seatCode", seatCode);
        bundle.putBoolean("isPrepay", isPrepay);
        bundle.putString("entityId", entityId);
        // Both objects must be Serializable, and they are read back by the same keys with a cast.
        bundle.putSerializable("qrResult", qrResult);
        bundle.putSerializable("shopBean", shop);
        intent.putExtras(bundle);

        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readExtras();
        // On recreation the fragment manager restores the fragment itself, so only a first launch
        // adds one.
        if (savedInstanceState == null) {
            OrderHistoryFragment fragment = OrderHistoryFragment.newInstance(extras);

            getFragmentManager().beginTransaction()
                    .add(R.id.order_history_container, fragment, "OrderHistoryFragment")
                    .commit();
        }

        // Runs on every create, recreation included, so the title is set each time.
        refresh();
    }

    private void readExtras() {
        Intent intent = getIntent();
        if (null != intent) {
            extras = intent.getExtras();

            if (null != extras) {
                shop = (ShopBean) extras.get("shopBean");
            }
        }
    }

    void refresh() {
        setupTitle();
    }

    private void setupTitle() {
        // A null shop gives an empty title instead of a call on null.
        setupActionBar(shop == null ? "" : shop.getName(), CommonUtils.getString(R.string.menu), null);
    }

}
