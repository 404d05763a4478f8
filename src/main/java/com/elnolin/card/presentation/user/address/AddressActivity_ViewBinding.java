/*
 * Binds AddressActivity's add button with ButterKnife: the constructor finds the required view
 * under the given root and routes debounced clicks to OnAddButtonClick, and unbind detaches the
 * listener and drops both references.
 */
package com.elnolin.card.presentation.user.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  private View addAddressButton;

  @UiThread
  public AddressActivity_ViewBinding(AddressActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.add_address_btn, "method 'OnAddButtonClick'");
    addAddressButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnAddButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind fails fast instead of touching a view that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    addAddressButton.setOnClickListener(null);
    addAddressButton = null;
  }
}
