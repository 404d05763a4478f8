/*
 * Hosts the order-confirmation screen. start packs cart, seat, QR and payment settings into intent
 * extras and launches this activity for a result. onCreate reads the extras back into fields and
 * passes them to ConfirmCartsFragment.newInstance. The fragment is added to
 * confirm_carts_container only when none is there, so after recreation the restored instance is
 * kept. Activity results are forwarded to it.
 */
package com.elnolin.card.presentation.shop.carts;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.carts.CloudCartVo;
import com.elnolin.card.data.entity.carts.OrderRemind;
import com.elnolin.card.data.entity.order.QrResult;
import com.elnolin.card.library.router.annotation.Route;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseActivity;

@LayoutId(layoutId = R.layout.activity_confirm_carts)
@Route("ConfirmCartsActivity")
public class ConfirmCartsActivity extends BaseActivity {

    private ConfirmCartsFragment fragment;

    /**
     * These fields mirror the intent extras. They stay at 0, false or null when the intent carries
     * no extras.
     */
    int qrType;
    String seatCode;
    String entityId;
    String orderId;
    boolean isMulti;
    String cartForms;
    QrResult qrResult;
    CloudCartVo cloudCartVo;
    OrderRemind orderRemind;
    boolean isSupportCardPay;
    boolean isPrepayEnabled;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras must be read before setupFragment, because newInstance takes its arguments from
        // these fields.
        readIntentExtras();
        setupFragment();
    }

    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Keys must match those written in start. The cartForm parameter there is stored under
            // "cartForms".
            qrType = extras.getInt("qrType");
            entityId = extras.getString("entityId");
            seatCode = extras.getString("seatCode");
            orderId = extras.getString("orderId");
            cartForms = extras.getString("cartForms");
            isMulti = extras.getBoolean("isMulti");
            cloudCartVo = (CloudCartVo) extras.getSerializable("cloudCartVo");
            qrResult = (QrResult) extras.getSerializable("qrResult");
            isPrepayEnabled = extras.getBoolean("isPrepayEnabled");
            isSupportCardPay = extras.getBoolean("isSupportCardPay");
            orderRemind = (OrderRemind) extras.getSerializable("orderRemind");
        }
    }

    void setupFragment() {
        setupActionBar(getString(R.string.order_confirm));

        // A new instance is built on every onCreate. When the container already holds a fragment,
        // this instance is dropped and the existing one is used instead.
        fragment = ConfirmCartsFragment.newInstance(qrType,
                entityId,
                seatCode,
                orderId,
                cartForms,
                isMulti,
                cloudCartVo,
                qrResult,
                isPrepayEnabled,
                isSupportCardPay,
                orderRemind);

        // After recreation the fragment manager has already restored the fragment into the
        // container, so this check stops a second one being added.
        if (getFragmentManager().findFragmentById(R.id.confirm_carts_container) == null) {
            getFragmentManager()
                    .beginTransaction()
                    .add(R.id.confirm_carts_container, fragment, "confirmCartsFragment")
                    .commit();
        } else {
            fragment = (ConfirmCartsFragment) getFragmentManager()
                    .findFragmentById(R.id.confirm_carts_container);
        }
    }

    /**
     * Does nothing when activity is null. reqCode comes back to the caller's onActivityResult when
     * this screen finishes.
     */
    public static void start(Activity activity, int reqCode, int qrType, String entityId, String seatCode, String orderId, String cartForm, boolean isMulti, CloudCartVo cloudCartVo, QrResult qrResult, boolean isPrepayEnabled, boolean isSupportCardPay, OrderRemind orderRemind) {
        if (activity != null) {
            Intent intent = new Intent(activity, ConfirmCartsActivity.class);
            intent.putExtra("qrType", qrType);
            intent.putExtra("entityId", entityId);
            intent.putExtra("seatCode", seatCode);
            intent.putExtra("orderId", orderId);
            intent.putExtra("cartForms", cartForm);
            intent.putExtra("isMulti", isMulti);
            // These three are read back with getSerializable and cast in readIntentExtras, so they
            // travel as Serializable extras.
            intent.putExtra("cloudCartVo", cloudCartVo);
            intent.putExtra("qrResult", qrResult);
            intent.putExtra("isPrepayEnabled", isPrepayEnabled);
            intent.putExtra("isSupportCardPay", isSupportCardPay);
            intent.putExtra("orderRemind", orderRemind);
            activity.startActivityForResult(intent, reqCode);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // onCreate always assigns fragment, so the super call runs only if a result arrives before
        // that.
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
