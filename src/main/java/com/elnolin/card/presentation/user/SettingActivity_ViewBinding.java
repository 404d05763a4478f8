/*
 * Binds SettingActivity's annotated fields and click methods. The constructor finds each required
 * view by ID, assigns the four field views into the activity, and attaches debouncing click
 * listeners that call the activity's handler methods. It keeps its own reference to every clicked
 * view so that unbind can remove the listeners and drop the activity's view fields. Construction
 * has to happen on the UI thread after the content view is set, and unbind may run only once.
 */
package com.elnolin.card.presentation.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and then used to detect a second unbind call.
   */
  private SettingActivity target;

  /**
   * The eight View fields exist only so unbind can remove the listeners it attached.
   */
  private View changeSkinView;

  private View feedbackView;

  private View clearCacheView;

  private View selectLanguageView;

  private View secretProtocolView;

  private View userProtocolView;

  private View aboutView;

  private View logoutView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the search root, so IDs are looked up across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The ButterKnife lookup throws if the ID is missing or the view has the wrong type. The
    // quoted text names the field in that error message.
    target.mCacheSizeTxt = Utils.findRequiredViewAsType(source, R.id.item_setting_cache_size, "field 'mCacheSizeTxt'", TextView.class);
    target.mSettingLanguageTv = Utils.findRequiredViewAsType(source, R.id.item_setting_language, "field 'mSettingLanguageTv'", TextView.class);
    // This item is both a field and a click target, so it is found once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.item_setting_change_skin, "field 'mChangeSkin' and method 'onChangeSkin'");
    target.mChangeSkin = Utils.castView(view, R.id.item_setting_change_skin, "field 'mChangeSkin'", TextView.class);
    changeSkinView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previously accepted
    // click has reset it. A quick double tap therefore does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeSkin();
      }
    });
    // The root layout is bound only as a field and has no click handler.
    target.mSttingRoot = Utils.findRequiredViewAsType(source, R.id.setting_root, "field 'mSttingRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.item_setting_feedback, "method 'onFeedBackClick'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFeedBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_setting_clear_cache, "method 'onClearCacheClick'");
    clearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearCacheClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_select_language, "method 'selectLanguageClick'");
    selectLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectLanguageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_setting_secret_protocol, "method 'onSecretProtocolClick'");
    secretProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSecretProtocolClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_setting_user_protocol, "method 'onUSERProtocolClick'");
    userProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUSERProtocolClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_setting_about, "method 'onAboutClick'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAboutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_setting_logout, "method 'onSignOutClick'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignOutClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second call fails here instead of touching references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw.
    this.target = null;

    // Removes the activity's references to the views so it holds none after unbinding.
    target.mCacheSizeTxt = null;
    target.mSettingLanguageTv = null;
    target.mChangeSkin = null;
    target.mSttingRoot = null;

    // Each listener captures target, so removing it stops the views from keeping the activity
    // reachable.
    changeSkinView.setOnClickListener(null);
    changeSkinView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    selectLanguageView.setOnClickListener(null);
    selectLanguageView = null;
    secretProtocolView.setOnClickListener(null);
    secretProtocolView = null;
    userProtocolView.setOnClickListener(null);
    userProtocolView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
