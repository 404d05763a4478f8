/*
 * Hosts the menu ranking screen. start() packs order, seat, shop entity and QR result details into
 * intent extras under fixed keys; onCreate reads them back and, on a fresh launch only, adds a
 * MenuRankFragment built from the same values to the container. The action bar shows the ranking
 * title, and its button behaves like the back key.
 */
package com.elnolin.card.presentation.shop.rank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.order.QrResult;
import com.elnolin.card.library.router.annotation.Route;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseActivity;

@Route("MenuRankActivity")
@LayoutId(layoutId = R.layout.activity_menu_rank)
public class MenuRankActivity extends BaseActivity {

    /**
     * These mirror the intent extras and keep their default values (false or null) when the intent
     * has no extras.
     */
    private boolean isMulti;
    private String orderId;
    private String seatCode;
    private boolean isPrepay;
    private String entityId;
    private QrResult qrResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntentExtras();
        // After recreation the FragmentManager restores the existing fragment, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            MenuRankFragment fragment = MenuRankFragment.newInstance(orderId, isMulti,
                    seatCode, isPrepay, entityId, qrResult);
            getFragmentManager().beginTransaction().add(R.id.container, fragment, "MenuRankFragment").commit();
        }
        setupToolbar();
    }

    private void setupToolbar() {
        setupActionBar(getResources().getString(R.string.title_shop_rank), getString(R.string.menu), new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action bar button takes the same path as the system back key.
                onBackPressed();
            }
        });
    }

    private void readIntentExtras() {
        Bundle intentBundle = getIntent().getExtras();
        // Without extras the fields keep their defaults, and the fragment is still created from
        // those defaults.
        if (intentBundle != null) {
            orderId = intentBundle.getString("orderId");
            isMulti = intentBundle.getBoolean("isMulti");
            seatCode = intentBundle.getString("seatCode");
            isPrepay = intentBundle.getBoolean("isPrepay");
            entityId = intentBundle.getString("entityId");
            // The extra must hold a QrResult or nothing; any other Serializable makes this cast
            // throw ClassCastException.
            qrResult = (QrResult) intentBundle.getSerializable("qrResult");
        }
    }

    /**
     * Silently does nothing for a null context; the keys written here must match readIntentExtras.
     */
    public static void start(Context context, String orderId, boolean isMulti, String seatCode, boolean isPrepay, String
            entityId, QrResult qrResult) {
        if (context != null) {
            Intent intent = new Intent(context, MenuRankActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("orderId", orderId);
            bundle.putBoolean("isMulti", isMulti);
            bundle.putString("seatCode", seatCode);
            bundle.putBoolean("isPrepay", isPrepay);
            bundle.putString("entityId", entityId);
            bundle.putSerializable("qrResult", qrResult);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }
}
