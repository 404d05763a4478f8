/*
 * Finds the fragment's list, its two buttons and its empty container in the root view and assigns
 * them to its fields. It wires the buttons to changeAllMenuClick and addAllToCart through
 * Butterknife's debouncing click listener. The button views are kept so that unbind can detach
 * their listeners. unbind clears every bound field and works once; a second call throws.
 */
package com.elnolin.card.presentation.shop.template;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnolin.card.R;
import com.elnolin.card.presentation.common.widget.PinnedHeaderListView;

public class TemplateMenuListFragment_ViewBinding implements Unbinder {
  private TemplateMenuListFragment target;

  private View changeAllListener;
  private View addCartListener;

  @UiThread
  public TemplateMenuListFragment_ViewBinding(final TemplateMenuListFragment target,
      View source) {
    this.target = target;

    // If a required view is missing or has the wrong type, binding fails, and the quoted
    // description names the field in the error message.
    target.menuListView = Utils.findRequiredViewAsType(source, R.id.template_menu_list, "field 'menuListView'",
        PinnedHeaderListView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.template_menu_change_all,
        "field 'changeAllButtonImg' and method 'changeAllMenuClick'");
    target.changeAllButtonImg = Utils.castView(view, R.id.template_menu_change_all,
        "field 'changeAllButtonImg'", Button.class);
    changeAllListener = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // dispatched, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeAllMenuClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.template_menu_add_cart,
        "field 'addCartButtonImg' and method 'addAllToCart'");
    target.addCartButtonImg = Utils.castView(view, R.id.template_menu_add_cart, "field 'addCartButtonImg'",
        Button.class);
    addCartListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addAllToCart();
      }
    });
    target.menuEmptyContainer = Utils.findRequiredViewAsType(source, R.id.template_menu_empty_container,
        "field 'menuEmptyContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TemplateMenuListFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes any later unbind call hit the exception above.
    this.target = null;

    target.menuListView = null;
    target.changeAllButtonImg = null;
    target.addCartButtonImg = null;
    target.menuEmptyContainer = null;

    // Detaching the listeners drops their references back to the fragment.
    changeAllListener.setOnClickListener(null);
    changeAllListener = null;
    addCartListener.setOnClickListener(null);
    addCartListener = null;
  }
}
