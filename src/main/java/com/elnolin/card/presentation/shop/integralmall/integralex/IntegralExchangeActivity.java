/*
 * Hosts one of two exchange fragments, chosen by a route path that arrives in the intent extras
 * together with three ids. onCreate reads the extras, sets the title and a loading dialog, and on
 * a fresh start adds the fragment that createFragment picks into R.id.container. The static
 * start() builds the same extras from a fragment and launches this activity for a result.
 */
package com.elnolin.card.presentation.shop.integralmall.integralex;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import com.elnolin.card.R;
import com.elnolin.card.library.router.annotation.Route;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseActivity;
import com.elnolin.card.module.base.mvp.view.BaseFragment;

@LayoutId(layoutId = R.layout.activity_integral_exchange)
@Route({"IntegralExCardFragment", "IntegralExCouponFragment"})
public class IntegralExchangeActivity extends BaseActivity {
    private static final int REQUEST_CODE = 1;
    public static final String KEY_ENTITY_ID = "entityId";
    public static final String KEY_MALL_ENTITY_ID = "mallEntityId";
    public static final String KEY_INTEGRAL_ID = "integralId";

    private String entityId;
    private String mallEntityId;
    private String integralId;
    private String routePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before createFragment, which switches on routePath and passes the ids on.
        parseIntent();
        initToolbar();
        // After recreation the fragment manager restores the existing fragment, so adding one only
        // when there is no saved state avoids a second copy.
        if (savedInstanceState == null) {
            // commitAllowingStateLoss avoids an exception if state has already been saved, at the
            // cost that this commit may be lost.
            getFragmentManager().beginTransaction().add(R.id.container, createFragment(), "IntegralExchangeFragment").commitAllowingStateLoss();
        }
    }

    private BaseFragment createFragment() {
        BaseFragment fragment = null;
        // The case labels equal the @Route values, so each path the router delivers selects a
        // fragment.
        switch (routePath) {
            case "IntegralExCardFragment":
                fragment = IntegralExCardFragment.newInstance(entityId, mallEntityId, integralId);
                break;
            case "IntegralExCouponFragment":
                fragment = IntegralExCouponFragment.newInstance(entityId, mallEntityId, integralId);
                break;
        }
        return fragment;
    }

    private void initToolbar() {
        setupActionBar(this.getString(R.string.integral_mall));
        // The presenters' load callbacks call removePrevDialog once data or an error arrives.
        showBaseLoadingProgressDialog();
    }

    private void parseIntent() {

        Bundle data = getIntent().getExtras();
        if (data != null) {
            if (data.containsKey(KEY_ENTITY_ID)) {
                entityId = data.getString(KEY_ENTITY_ID);
            }
            if (data.containsKey(KEY_MALL_ENTITY_ID)) {
                mallEntityId = data.getString(KEY_MALL_ENTITY_ID);
            }
            if (data.containsKey(KEY_INTEGRAL_ID)) {
                integralId = data.getString(KEY_INTEGRAL_ID);
            }
            // route path set by the router or by start()
            if (data.containsKey("___PATH___")) {
                routePath = data.getString("___PATH___");
            }
        }
    }

    /**
     * 兑换卡券入口. routePath is one of the @Route values and picks the screen, as the router does.
     */
    public static void start(Fragment fragment, String routePath, String entityId, String mallEntityId, String integralId, int requestCode) {
        // Returns without launching anything when the fragment is missing or has no activity.
        if (fragment == null || fragment.getActivity() == null) {
            return;
        }

        Intent intent = new Intent(fragment.getActivity(), IntegralExchangeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ENTITY_ID, entityId);
        bundle.putString(KEY_MALL_ENTITY_ID, mallEntityId);
        bundle.putString(KEY_INTEGRAL_ID, integralId);
        // Uses the same key that parseIntent reads, so the value picks the fragment just as a
        // router launch would.
        bundle.putString("___PATH___", routePath);
        intent.putExtras(bundle);
        // Started from the fragment, so the result comes back to that fragment's onActivityResult
        // with requestCode.
        fragment.startActivityForResult(intent, requestCode);
    }
}
