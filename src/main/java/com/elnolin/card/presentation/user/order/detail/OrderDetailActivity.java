/*
 * Hosts the order-detail fragment, and gives a static launcher that puts the order id into the
 * intent extras and optionally sets intent flags.
 */
package com.elnolin.card.presentation.user.order.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elnolin.card.R;
import com.elnolin.card.library.router.annotation.Route;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseActivity;

@LayoutId(layoutId= R.layout.activity_order_detail)
@Route(value = "OrderDetailActivity")
public class OrderDetailActivity extends BaseActivity {

  /**
   * 启动入口
   */
  public static void launch(Context context, String orderId, int flag) {
    if (context != null) {
      Intent intent = new Intent(context, OrderDetailActivity.class);
      Bundle bundle = new Bundle();
      bundle.putSerializable("orderId", orderId);
      intent.putExtras(bundle);
      // A flag of 0 keeps the default flags. Any other value replaces all flags through
      // `setFlags`, rather than adding to them.
      if (flag != 0) {
        intent.setFlags(flag);
      }
      context.startActivity(intent);
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setupActionBar(getString(R.string.qrcode_order));

    // The fragment is added only on first creation. After recreation the FragmentManager restores
    // it, so adding again would stack a second copy.
    if (savedInstanceState == null) {
      OrderDetialFragment fragment = new OrderDetialFragment();
      // The extras are passed through unchanged, so the fragment reads the same "orderId" key.
      fragment.setArguments(getIntent().getExtras());
      getFragmentManager().beginTransaction().add(R.id.activity_main_container, fragment).commit();
    }
  }
}
