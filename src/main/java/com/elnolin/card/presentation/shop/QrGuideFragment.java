/*
 * A guide screen showing how many items are in the cart and how many are ordered, with buttons
 * that post navigation events on the app bus to open the cart, ordered, menu or shop screens.
 * newInstance stores a multi flag and three counts in the arguments, initData reads them back, and
 * initViews hides or labels the buttons from them. The click handlers only post a CartNaviEvent
 * naming the target screen; subscribers on the bus perform the navigation.
 */
package com.elnolin.card.presentation.shop;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnolin.card.R;
import com.elnolin.card.event.CartNaviEvent;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.event.BusProvider;
import com.elnolin.card.module.base.mvp.view.BaseFragment;

@LayoutId(layoutId = R.layout.activity_qr_guide)
public class QrGuideFragment extends BaseFragment {

  /**
   * When false the order and pay buttons are hidden and the cart count comes from ownCount instead
   * of allCount.
   */
  private boolean isMulti;

  private int allCount;

  private int orderCount;

  private int ownCount;

  @BindView(R.id.qr_guide_cart)
  Button mCartView;

  @BindView(R.id.qr_guide_order)
  Button mOrderView;

  @BindView(R.id.qr_guide_pay)
  Button mPayView;

  
  @Override
  protected void initData() {
    Bundle bundle = getArguments();
    if (bundle != null) {
      isMulti = bundle.getBoolean("isMulti");
      ownCount = bundle.getInt("ownCount");
      allCount = bundle.getInt("allCount");
      orderCount = bundle.getInt("orderCount");
    }
  }

  
  @Override
  protected void initViews(View rootView, Bundle savedInstanceState) {
    // Reloads the action bar before setting it up with no title argument.
    reloadActionBar();
    setupActionBar(null);
    if (!isMulti) {
      mOrderView.setVisibility(View.GONE);
      mPayView.setVisibility(View.GONE);
    }
    // Example: isMulti true, allCount 3, ownCount 1 gives 3; with isMulti false it gives 1, and a
    // result of 0 hides the cart button.
    int cartCount = isMulti ? allCount : ownCount;
    if (cartCount == 0) {
      mCartView.setVisibility(View.GONE);
    } else {
      String html = getString(R.string.qr_guide_str_01, isMulti ? allCount : ownCount);
      // The label is the action text on one line and the formatted count on the next.
      CharSequence sequence = getString(R.string.go_to_ordered) + "\n" + Html.fromHtml(html);
      mCartView.setText(sequence);
    }
    // A zero order count hides order and pay even when isMulti is true; mOrderView keeps its
    // layout text, and only mPayView gets the count label.
    if (orderCount == 0) {
      mOrderView.setVisibility(View.GONE);
      mPayView.setVisibility(View.GONE);
    } else {
      String html = getString(R.string.qr_guide_str_02, orderCount);
      CharSequence sequence = getString(R.string.go_to_payment) + "\n" + Html.fromHtml(html);
      mPayView.setText(sequence);
    }
  }

  @OnClick(R.id.qr_guide_cart)
  public void onCartClick() {
    BusProvider.getBus().post(new CartNaviEvent("naviCartFragment"));
  }

  /**
   * The order and pay buttons share this handler and both open the ordered list.
   */
  @OnClick({R.id.qr_guide_order, R.id.qr_guide_pay })
  public void onOrderClick() {
    BusProvider.getBus().post(new CartNaviEvent("naviOrderedFragment"));
  }

  /**
   * The menu and shop buttons are not bound as fields; only their clicks are handled.
   */
  @OnClick(R.id.qr_guide_menu)
  public void onMenuClick() {
    BusProvider.getBus().post(new CartNaviEvent("naviMenuFragment"));
  }

  @OnClick(R.id.qr_guide_shop)
  public void onShopClick() {
    BusProvider.getBus().post(new CartNaviEvent("naviShopFragment"));
  }

  public static QrGuideFragment newInstance(boolean isMulti, int allCount, int orderCount,
                                            int ownCount) {
    QrGuideFragment fragment = new QrGuideFragment();
    Bundle bundle = new Bundle();
    bundle.putBoolean("isMulti", isMulti);
    bundle.putInt("allCount", allCount);
    bundle.putInt("orderCount", orderCount);
    bundle.putInt("ownCount", ownCount);
    fragment.setArguments(bundle);
    return fragment;
  }
}
