/*
 * Subclass of LoginActivity that sets its injected fields, binds the login layout's views and
 * click handlers, reads the token-invalid extra, and moves login onto a background thread.
 * onCreate installs this instance's notifier while it injects the data manager, the extra and the
 * app. It then runs LoginActivity's onCreate and sets the layout, so onViewChanged assigns every
 * view field, attaches the click listeners and finally calls initViews. The intent builder lets
 * callers set the token-invalid extra and flags before starting the screen.
 */
package com.elnolin.card.presentation.home;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.elnolin.card.CardApp_;
import com.elnolin.card.R;
import com.elnolin.card.data.DataManager;
import com.elnolin.card.event.ErrorEvent;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoginActivity_ extends LoginActivity implements HasViews, OnViewChangedListener {
  /**
   * Extra key that withIsTokenInvalid writes and injectExtras reads into tokenInvalid.
   */
  public static final String EXTRA_IS_TOKEN_INVALID = "isTokenInvalid";

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Injections run with this activity's notifier installed, then the previous one is restored
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    // Runs before LoginActivity.onCreate, so tokenInvalid, dataManager and cardApp are already set
    // there while the view fields are still null.
    initInjections(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // The layout set here triggers onViewChanged through the overridden setContentView, so
    // initViews runs inside this call, after LoginActivity.onCreate has fetched the user service.
    setContentView(R.layout.activity_login);
  }

  private void initInjections(Bundle savedInstanceState) {
    // Fills the @Pref field with a DataManager built on this activity.
    dataManager = new DataManager(LoginActivity_.this);
    OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    injectExtras();
    cardApp = CardApp_.getInstance();
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Every overload notifies after the layout is in place, so setting any content view reassigns
    // the fields and reattaches the listeners.
    onViewChangedNotifier_.notifyViewChanged((HasViews) this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    onViewChangedNotifier_.notifyViewChanged((HasViews) this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    onViewChangedNotifier_.notifyViewChanged((HasViews) this);
  }

  public static LoginActivity_.LoginActivityIntentBuilder intent(Context context) {
    return new LoginActivity_.LoginActivityIntentBuilder(context);
  }

  public static LoginActivity_.LoginActivityIntentBuilder intent(Fragment fragment) {
    return new LoginActivity_.LoginActivityIntentBuilder(fragment);
  }

  public static LoginActivity_.LoginActivityIntentBuilder intent(android.support.v4.app.Fragment supportFragment) {
    return new LoginActivity_.LoginActivityIntentBuilder(supportFragment);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Devices below API level 5 do not route the back key to onBackPressed themselves
    if (SdkVersionHelper.getSdkInt() < 5) {
      switch (keyCode) {
        case KeyEvent.KEYCODE_BACK: {
          if (event.getRepeatCount() == 0) {
            onBackPressed();
          }
          break;
        }
        default:
      }
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // initViews at the end of this method uses mobileLoginContainer, mobileEdit and passwordEdit,
    // so those ids must exist in the layout.
    mobileContainer = ((RelativeLayout) hasViews.findViewById(R.id.login_mobile_container));
    passwordEdit = ((EditText) hasViews.findViewById(R.id.login_password));
    passwordContainer = ((RelativeLayout) hasViews.findViewById(R.id.login_psw_container));
    registerTipView = ((TextView) hasViews.findViewById(R.id.register_tip_view));
    switcherText = ((TextView) hasViews.findViewById(R.id.login_switcher_txt));
    mobileEdit = ((EditText) hasViews.findViewById(R.id.login_mobile_edit));
    mobileLoginContainer = ((ScrollView) hasViews.findViewById(R.id.mobile_login_container));
    wxLoginButton = ((TextView) hasViews.findViewById(R.id.wx_login_btn));
    mobileDelButton = hasViews.findViewById(R.id.login_moblie_del_btn);
    passwordDelButton = hasViews.findViewById(R.id.login_psw_del_btn);
    loginButton = ((Button) hasViews.findViewById(R.id.login_btn));
    View view_login_switcher_txt = hasViews.findViewById(R.id.login_switcher_txt);
    if (view_login_switcher_txt != null) {
      // Each click listener receives this activity and is attached only when its view exists.
      view_login_switcher_txt.setOnClickListener(new SwitcherClickListener(this));
    }
    View view_login_psw_del_btn = hasViews.findViewById(R.id.login_psw_del_btn);
    if (view_login_psw_del_btn != null) {
      view_login_psw_del_btn.setOnClickListener(new PasswordDelClickListener(this));
    }
    View view_login_btn = hasViews.findViewById(R.id.login_btn);
    if (view_login_btn != null) {
      view_login_btn.setOnClickListener(new LoginClickListener(this));
    }
    View view_login_moblie_del_btn = hasViews.findViewById(R.id.login_moblie_del_btn);
    if (view_login_moblie_del_btn != null) {
      view_login_moblie_del_btn.setOnClickListener(new MobileDelClickListener(this));
    }
    View view_wx_login_btn = hasViews.findViewById(R.id.wx_login_btn);
    if (view_wx_login_btn != null) {
      view_wx_login_btn.setOnClickListener(new WxLoginClickListener(this));
    }
    // Runs last, so the @AfterViews work sees all fields and listeners in place.
    initViews();
  }

  private void injectExtras() {
    // An absent key keeps tokenInvalid at its current value, which is false for a new instance.
    Bundle extras_ = getIntent().getExtras();
    if (extras_ != null) {
      if (extras_.containsKey(LoginActivity_.EXTRA_IS_TOKEN_INVALID)) {
        tokenInvalid = extras_.getBoolean(EXTRA_IS_TOKEN_INVALID);
      }
    }
  }

  @Override
  public void setIntent(Intent intent) {
    super.setIntent(intent);
    // Rereads the extras so tokenInvalid follows the latest intent passed to setIntent.
    injectExtras();
  }

  @Override
  @Subscribe
  public void onErrorEvent(ErrorEvent event) {
    // Marked @Subscribe on this class and passed on unchanged to LoginActivity's handler.
    super.onErrorEvent(event);
  }

  @Override
  public void login(final String mobile, final String password) {
    // Queues LoginActivity.login on BackgroundExecutor, so the user service call runs off the UI
    // thread and attemptLogin returns immediately.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
      @Override
      public void execute() {
        LoginActivity_.super.login(mobile, password);
      }
    });
  }

  /**
   * Fluent builder for intents aimed at LoginActivity_. It keeps the creating fragment or context,
   * so startForResult can return the result there.
   */
  public static class LoginActivityIntentBuilder {
    private final Intent intent_;

    private Context context_;

    private Fragment fragment_;

    private android.support.v4.app.Fragment supportFragment_;

    public LoginActivityIntentBuilder(Context context) {
      context_ = context;
      intent_ = new Intent(context, LoginActivity_.class);
    }

    public LoginActivityIntentBuilder(Fragment fragment) {
      fragment_ = fragment;
      context_ = fragment.getActivity();
      intent_ = new Intent(context_, LoginActivity_.class);
    }

    public LoginActivityIntentBuilder(android.support.v4.app.Fragment fragment) {
      supportFragment_ = fragment;
      context_ = fragment.getActivity();
      intent_ = new Intent(context_, LoginActivity_.class);
    }

    public Intent getIntent() {
      return intent_;
    }

    public LoginActivityIntentBuilder withFlags(int flags) {
      // Replaces any earlier flags rather than combining with them.
      intent_.setFlags(flags);
      return this;
    }

    public void start() {
      context_.startActivity(intent_);
    }

    public void startForResult(int requestCode) {
      // The result target is chosen in this order: support fragment, then framework fragment, then
      // an Activity context. Any other context just starts the screen, with no result.
      if (supportFragment_ != null) {
        supportFragment_.startActivityForResult(intent_, requestCode);
      } else {
        if (fragment_ != null) {
          fragment_.startActivityForResult(intent_, requestCode);
        } else {
          if (context_ instanceof Activity) {
            ((Activity) context_).startActivityForResult(intent_, requestCode);
          } else {
            context_.startActivity(intent_);
          }
        }
      }
    }

    /**
     * Pairs with LoginActivity.onBackPressed: a true value there makes Back go to the home screen
     * as a logout.
     */
    public LoginActivityIntentBuilder withIsTokenInvalid(boolean isTokenInvalid) {
      intent_.putExtra(EXTRA_IS_TOKEN_INVALID, isTokenInvalid);
      return this;
    }
  }
}
