/*
 * Hosts one of three points-mall screens chosen by a routing path in the intent extras: the rules
 * page, the exchange-record list or, by default, the mall page. readArguments pulls the path, both
 * entity ids and the shop type, and onCreate then builds the matching fragment and adds it to the
 * container only on a fresh start.
 */
package com.elnolin.card.presentation.shop.integralmall;

import android.os.Bundle;
import android.util.Log;

import com.orhanobut.logger.Logger;
import com.elnolin.card.R;
import com.elnolin.card.library.router.annotation.Route;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseActivity;
import com.elnolin.card.module.base.mvp.view.BaseFragment;

@LayoutId(layoutId = R.layout.activity_integral_mall)
@Route({"IntegralMallFragment", "IntegralRuleFragment", "IntegralExchangeRecordFragment"})
public class IntegralMallActivity extends BaseActivity {

    public static final String SHOP_TYPE_KEY = "shopType";
    public static final String ENTITY_ID_KEY = "entityId";
    public static final String POINTS_MALL_ENTITY_ID_KEY = "pointsMallEntityId";

    private String path;
    private String entityId;
    private String pointsMallEntityId;
    private int shopType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        readArguments();
        setupActionBarTitle();

        BaseFragment targetFragment;
        // path must be non-null here, as a switch on a null String throws NullPointerException; an
        // unknown path falls through to the mall page.
        switch (path) {
            case "IntegralRuleFragment":
                targetFragment = IntegralRuleFragment.newInstance(entityId, pointsMallEntityId, shopType);
                break;
            case "IntegralExchangeRecordFragment":
                // The record list is keyed by the points-mall entity id, while the mall page uses
                // entityId.
                targetFragment = IntegralExchangeRecordFragment.newInstance(pointsMallEntityId);
                break;
            case "IntegralMallFragment":
            default:
                targetFragment = IntegralMallFragment.newInstance(entityId);
                break;
        }
        // After a recreation the fragment manager restores the earlier fragment, so the new one is
        // built but not added; every screen is added under the tag IntegralMallFragment.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .add(R.id.integral_mall_container, targetFragment, "IntegralMallFragment").commitAllowingStateLoss();
        }
    }

    private void readArguments() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            path = bundle.getString("___PATH___");
            entityId = bundle.getString(ENTITY_ID_KEY);
            pointsMallEntityId = bundle.getString(POINTS_MALL_ENTITY_ID_KEY);
            // 外部跳转时 shopType 以字符串传入
            if (bundle.getBoolean("___FROM_OUTSIDE___")) {
                String shopTypeStr = bundle.getString(SHOP_TYPE_KEY);
                try {
                    shopType = Integer.parseInt(shopTypeStr);
                } catch (NumberFormatException e) {
                    Logger.e(Log.getStackTraceString(e));
                }
            } else {
                shopType = bundle.getInt(SHOP_TYPE_KEY);
            }
            Logger.i("mChainType " + shopType);
        }
    }

    private void setupActionBarTitle() {
        setupActionBar(getResources().getString(R.string.integral_mall));
    }
}
