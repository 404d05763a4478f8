/*
 * Connects QrGuideFragment's three button fields to views under the given root and sends clicks on
 * five views to its handlers, with order and pay both going to onOrderClick. Each clickable view
 * is kept in its own field so unbind can remove its listener. unbind also nulls the button fields
 * and throws if it is called a second time.
 */
package com.elnolin.card.presentation.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class QrGuideFragment_ViewBinding implements Unbinder {
  private QrGuideFragment target;

  private View viewCart;

  private View viewPay;

  private View viewOrder;

  /**
   * The menu and shop views have no target field, so these references are the only handle for
   * removing their listeners.
   */
  private View viewMenu;

  private View viewShop;

  @UiThread
  public QrGuideFragment_ViewBinding(final QrGuideFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the handler, so a missing view reports what needed
    // it.
    view = Utils.findRequiredView(source, R.id.qr_guide_cart, "field 'mCartView' and method 'onCartClick'");
    target.mCartView = Utils.castView(view, R.id.qr_guide_cart, "field 'mCartView'", Button.class);
    viewCart = view;
    // The debouncing listener ignores a click that follows another too closely, so a double tap
    // posts one event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCartClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.qr_guide_pay, "field 'mPayView' and method 'onOrderClick'");
    target.mPayView = Utils.castView(view, R.id.qr_guide_pay, "field 'mPayView'", Button.class);
    viewPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOrderClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.qr_guide_order, "field 'mOrderView' and method 'onOrderClick'");
    target.mOrderView = Utils.castView(view, R.id.qr_guide_order, "field 'mOrderView'", Button.class);
    viewOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOrderClick();
      }
    });
    // Looked up only to attach the click listener; the lookup still fails if the layout lacks this
    // id.
    view = Utils.findRequiredView(source, R.id.qr_guide_menu, "method 'onMenuClick'");
    viewMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenuClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.qr_guide_shop, "method 'onShopClick'");
    viewShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShopClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QrGuideFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so any later call hits the guard above.
    this.target = null;

    target.mCartView = null;
    target.mPayView = null;
    target.mOrderView = null;

    // Each listener is removed so the views no longer point back at the fragment.
    viewCart.setOnClickListener(null);
    viewCart = null;
    viewPay.setOnClickListener(null);
    viewPay = null;
    viewOrder.setOnClickListener(null);
    viewOrder = null;
    viewMenu.setOnClickListener(null);
    viewMenu = null;
    viewShop.setOnClickListener(null);
    viewShop = null;
  }
}
