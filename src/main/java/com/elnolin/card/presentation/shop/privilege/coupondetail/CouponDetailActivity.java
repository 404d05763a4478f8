/*
 * Shows one coupon's detail screen by hosting a detail fragment and setting a custom action bar.
 * The static launch methods pack the coupon values into intent extras. onCreate reads those extras
 * and hands the same bundle to the fragment. The isMyCoupon flag only chooses the title.
 */
package com.elnolin.card.presentation.shop.privilege.coupondetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;

import com.elnolin.card.R;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseActivity;
import com.elnolin.card.presentation.user.coupon.detail.CouponDetailNewFragment;

@LayoutId(value = R.layout.activity_coupone_detail)
public class CouponDetailActivity extends BaseActivity {

    boolean           isMyCoupon;
    /**
     * The intent's extras, passed unchanged to the fragment; stays null when the intent has no
     * extras.
     */
    Bundle            arguments;

    /**
     * Stores the values under the keys the whole bundle carries to the fragment; for example,
     * userCouponId goes in as "entityId".
     */
    public static void launch(Context context, String userCouponId, boolean isMyCoupon, String dinnerShopId, String rechargeDiscountId) {
        Intent intent = new Intent(context, CouponDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("entityId", userCouponId);
        bundle.putBoolean("isMyCoupon", isMyCoupon);
        bundle.putString("promotionId", dinnerShopId);
        bundle.putString("RECHARGE_DISCOUNT_ID", rechargeDiscountId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Same as the longer launch, with a null recharge discount id.
     */
    public static void launch(Context context, String userCouponId, boolean isMyCoupon, String dinnerShopId) {
        launch(context, userCouponId, isMyCoupon, dinnerShopId, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 加载参数
        loadArguments();
        // The fragment is added only on first creation; on recreation the fragment manager
        // restores the tagged fragment, so adding it again would stack a second copy.
        if (null == savedInstanceState) {
            getFragmentManager()
                .beginTransaction()
                .add(R.id.coupon_detail_container, CouponDetailNewFragment.newInstance(arguments), "CouponDetailFragment")
                .commit();
        }
        // 设置View
        setup();
    }

    private void loadArguments() {
        Intent intent = getIntent();
        if (null != intent) {
            arguments = intent.getExtras();
            if (null != arguments) {
                // getBoolean returns false when the key is missing, so the title falls back to the
                // coupon string.
                isMyCoupon = arguments.getBoolean("isMyCoupon");
            }
        }
    }

    void setup() {
        setupActionBar();
    }

    private void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (null != actionBar) {
            // Only the custom view is shown and the system up arrow is turned off; the back arrow
            // comes from the left callback below.
            actionBar.setCustomView(R.layout.module_base_actionbar_normal);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            setActionBarTitle(isMyCoupon
                    ?
                    getString(R.string.my_privilege)
                    :
                    getString(R.string.coupon));
            // 返回箭头
            setActionBarLeftCallBack(null, getResources().getDrawable(R.drawable.module_base_ic_common_top_back),
              new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                      // The top back arrow acts the same as the device back button.
                      onBackPressed();
                  }
              });
        }
    }
}
