/*
 * Subclass of HomeActivity that fills in its injected fields, binds the home screen's views and
 * click listeners, reads the logout extra, and offers an intent builder for starting the screen.
 * In onCreate the data manager, the extras and the app instance are set before HomeActivity's
 * onCreate runs. The content view is set afterwards, and each setContentView overload then
 * notifies the listener, so onViewChanged looks up the views, attaches the click handlers and
 * finally calls initPanel. Bus event handlers are declared here with @Subscribe and pass each
 * event unchanged to HomeActivity. Callers get a builder from intent(...), may add the logout
 * extra and intent flags, then call start or startForResult.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.squareup.otto.Subscribe;
import com.elnolin.card.CardApp_;
import com.elnolin.card.R;
import com.elnolin.card.data.DataManager;
import com.elnolin.card.event.ErrorEvent;
import com.elnolin.card.event.GenericEvent;
import com.elnolin.card.event.JpushEvent;
import com.elnolin.card.event.LoginSuccessEvent;
import com.elnolin.card.event.LogoutEvent;
import com.elnolin.card.event.TokenInvalidEvent;
import com.elnolin.card.event.UserProfileEvent;
import com.elnolin.card.presentation.common.widget.ResideLayout;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HomeActivity_ extends HomeActivity implements HasViews, OnViewChangedListener {
  /**
   * Intent extra key that injectExtras reads into fromGuide and that
   * HomeActivityIntentBuilder.withIsLogout writes, so both sides always use this one key.
   */
  public static final String EXTRA_IS_LOGOUT = "isLogout";

  /**
   * Per-instance notifier that drives onViewChanged each time a content view is set on this
   * activity.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Injections run with this activity's notifier installed, then the previous one is restored
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    // Runs before super.onCreate, so HomeActivity's onCreate already sees dataRepository, app and
    // the extra, while the view fields are still unassigned at that point.
    initInjections(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Setting the layout here, after the previous notifier is restored, goes through the
    // overridden setContentView and so triggers onViewChanged, which binds the views and calls
    // initPanel inside this call.
    setContentView(R.layout.activity_home);
  }

  private void initInjections(Bundle savedInstanceState) {
    dataRepository = new DataManager(HomeActivity_.this);
    // Registers with whichever notifier is installed at the moment, which onCreate has just made
    // this instance's own notifier; that is why initInjections must run inside the replaceNotifier
    // window.
    OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    injectExtras();
    app = CardApp_.getInstance();
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Notifying only after the layout is in place lets onViewChanged find the views; all three
    // overloads do this, so any way of setting content reassigns the fields and reattaches the
    // listeners.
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

  public static HomeActivity_.HomeActivityIntentBuilder intent(Context context) {
    return new HomeActivity_.HomeActivityIntentBuilder(context);
  }

  public static HomeActivity_.HomeActivityIntentBuilder intent(Fragment fragment) {
    return new HomeActivity_.HomeActivityIntentBuilder(fragment);
  }

  public static HomeActivity_.HomeActivityIntentBuilder intent(android.support.v4.app.Fragment supportFragment) {
    return new HomeActivity_.HomeActivityIntentBuilder(supportFragment);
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
    // Each field is assigned from the current layout by id, and an id absent from it leaves that
    // field null; the click listeners below are attached only when their view exists.
    userMobile = ((TextView) hasViews.findViewById(R.id.index_user_mobile));
    userName = ((TextView) hasViews.findViewById(R.id.index_user_name));
    myLineUpIndicator = ((ImageView) hasViews.findViewById(R.id.my_line_up_indicator));
    resideLayout = ((ResideLayout) hasViews.findViewById(R.id.reside_layout));
    rootLayout = ((FrameLayout) hasViews.findViewById(R.id.root_layout));
    userAvatar = ((SimpleDraweeView) hasViews.findViewById(R.id.index_user_avatar));
    View view_user_index_header = hasViews.findViewById(R.id.user_index_header);
    if (view_user_index_header != null) {
      view_user_index_header.setOnClickListener(new UserHeaderClickListener(this));
    }
    View view_user_index_order = hasViews.findViewById(R.id.user_index_order);
    if (view_user_index_order != null) {
      view_user_index_order.setOnClickListener(new UserOrderClickListener(this));
    }
    View view_my_coupon = hasViews.findViewById(R.id.my_coupon);
    if (view_my_coupon != null) {
      view_my_coupon.setOnClickListener(new MyCouponClickListener(this));
    }
    View view_my_line_up = hasViews.findViewById(R.id.my_line_up);
    if (view_my_line_up != null) {
      view_my_line_up.setOnClickListener(new MyLineUpClickListener(this));
    }
    View view_user_index_setting = hasViews.findViewById(R.id.user_index_setting);
    if (view_user_index_setting != null) {
      view_user_index_setting.setOnClickListener(new UserSettingClickListener(this));
    }
    View view_user_index_address = hasViews.findViewById(R.id.user_index_address);
    if (view_user_index_address != null) {
      view_user_index_address.setOnClickListener(new UserAddressClickListener(this));
    }
    // initPanel runs last, so it can rely on every field and listener above being in place.
    initPanel();
  }

  private void injectExtras() {
    // A key absent from the extras leaves fromGuide at its current value, which is false for a new
    // instance.
    Bundle extras_ = getIntent().getExtras();
    if (extras_ != null) {
      if (extras_.containsKey(HomeActivity_.EXTRA_IS_LOGOUT)) {
        fromGuide = extras_.getBoolean(EXTRA_IS_LOGOUT);
      }
    }
  }

  @Override
  public void setIntent(Intent intent) {
    super.setIntent(intent);
    // Rereading after super.setIntent makes fromGuide follow whichever intent was last passed to
    // setIntent, not only the launching one.
    injectExtras();
  }

  @Override
  @Subscribe
  public void onErrorEvent(ErrorEvent event) {
    // Each handler below is marked @Subscribe on this class and forwards its event unchanged to
    // HomeActivity's implementation.
    super.onErrorEvent(event);
  }

  @Override
  @Subscribe
  public void onJpushEvent(JpushEvent event) {
    super.onJpushEvent(event);
  }

  @Override
  @Subscribe
  public void onLoginSuccess(LoginSuccessEvent event) {
    super.onLoginSuccess(event);
  }

  @Override
  @Subscribe
  public void onUserProfileEvent(UserProfileEvent event) {
    super.onUserProfileEvent(event);
  }

  @Override
  @Subscribe
  public void OnReceiveLogoutEvent(LogoutEvent event) {
    super.OnReceiveLogoutEvent(event);
  }

  @Override
  @Subscribe
  public void onEvent(GenericEvent event) {
    super.onEvent(event);
  }

  @Override
  @Subscribe
  public void onTokenInvalid(TokenInvalidEvent event) {
    super.onTokenInvalid(event);
  }

  /**
   * Fluent builder for intents aimed at HomeActivity_. It remembers which kind of caller created
   * it, so startForResult can deliver the result back to that caller.
   */
  public static class HomeActivityIntentBuilder {
    private final Intent intent_;

    private Context context_;

    private Fragment fragment_;

    private android.support.v4.app.Fragment supportFragment_;

    public HomeActivityIntentBuilder(Context context) {
      context_ = context;
      intent_ = new Intent(context, HomeActivity_.class);
    }

    public HomeActivityIntentBuilder(Fragment fragment) {
      fragment_ = fragment;
      // The fragment's host activity supplies the context used both for the intent and for start.
      context_ = fragment.getActivity();
      intent_ = new Intent(context_, HomeActivity_.class);
    }

    public HomeActivityIntentBuilder(android.support.v4.app.Fragment fragment) {
      supportFragment_ = fragment;
      context_ = fragment.getActivity();
      intent_ = new Intent(context_, HomeActivity_.class);
    }

    public Intent getIntent() {
      return intent_;
    }

    public HomeActivityIntentBuilder withFlags(int flags) {
      // setFlags replaces any flags set earlier rather than adding to them: for example,
      // withFlags(A) followed by withFlags(B) leaves only B.
      intent_.setFlags(flags);
      return this;
    }

    public void start() {
      // Starts without a result, whichever constructor was used.
      context_.startActivity(intent_);
    }

    public void startForResult(int requestCode) {
      // The result target is chosen in this order: support fragment, then framework fragment, then
      // an Activity context. A context that is not an Activity falls back to startActivity, and no
      // result comes back.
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

    public HomeActivity_.HomeActivityIntentBuilder withIsLogout(boolean isLogout) {
      // Written under EXTRA_IS_LOGOUT, which HomeActivity_ reads into fromGuide on creation.
      intent_.putExtra(EXTRA_IS_LOGOUT, isLogout);
      return this;
    }
  }
}
