package com.elnolin.card.presentation.feeds;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.elnolin.card.CardApp_;
import com.elnolin.card.R;
import com.elnolin.card.event.ErrorEvent;

/**
 * The concrete class that actually starts; its IntentBuilder always targets FeedsSettingActivity_.
 */
public final class FeedsSettingActivity_
        extends FeedsSettingActivity
        implements b.a.b.c.a_2, b.a.b.c.b_2 {

    private final b.a.b.c.c_2 lifecycleHelper_ = new b.a.b.c.c_2();

    @Override
    public void onCreate(Bundle bundle) {
        // make this activity's notifier current while the fields are injected
        b.a.b.c.c_2 previous = b.a.b.c.c_2.a(lifecycleHelper_);
        // cardApp is assigned before super.onCreate, so FeedsSettingActivity.onCreate can already
        // use it.
        initInjection(bundle);
        super.onCreate(bundle);
        b.a.b.c.c_2.a(previous);
        // Runs after super.onCreate, so userId is read before the setting fragment gets built.
        setContentView(R.layout.activity_feed_setting);
    }

    private void initInjection(Bundle bundle) {
        cardApp = CardApp_.getInstance();
        b.a.b.c.c_2.a((b.a.b.c.b_2) this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView overload hands this activity to lifecycleHelper_ once the layout is
        // applied.
        lifecycleHelper_.a((b.a.b.c.a_2) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        lifecycleHelper_.a((b.a.b.c.a_2) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        lifecycleHelper_.a((b.a.b.c.a_2) this);
    }

    public static class IntentBuilder {

        private Context context_;
        private final Intent intent_;
        private android.app.Fragment fragment_;

        private android.support.v4.app.Fragment supportFragment_;

        public IntentBuilder(Context context) {
            context_ = context;
            intent_ = new Intent(context, FeedsSettingActivity_.class);
        }

        public IntentBuilder(android.app.Fragment fragment) {
            fragment_ = fragment;
            // Needs an attached fragment; a null getActivity() leaves no context to build the
            // Intent from.
            context_ = fragment.getActivity();
            intent_ = new Intent(context_, FeedsSettingActivity_.class);
        }

        public IntentBuilder(android.support.v4.app.Fragment fragment) {
            supportFragment_ = fragment;
            context_ = fragment.getActivity();
            intent_ = new Intent(context_, FeedsSettingActivity_.class);
        }

        public Intent getIntent() {
            return intent_;
        }

        public IntentBuilder setFlags(int flags) {
            intent_.setFlags(flags);
            return this;
        }

        public void start() {
            context_.startActivity(intent_);
        }

        /**
         * Order is support fragment, platform fragment, Activity context; from a non-Activity
         * context it falls back to a plain start and no result comes back.
         */
        public void startForResult(int requestCode) {
            if (supportFragment_ != null) {
                supportFragment_.startActivityForResult(intent_, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent_, requestCode);
                } else {
						if (context_ instanceof Activity) {
							Activity a = (Activity) context_;
							a.startActivityForResult(intent_, requestCode);
						} else {
						context_.startActivity(intent_);
						}
                }
            }
        }



    }

    public static FeedsSettingActivity_.IntentBuilder intentBuilder(Context context) {
        return new FeedsSettingActivity_.IntentBuilder(context);
    }

    public static FeedsSettingActivity_.IntentBuilder intentBuilder(android.app.Fragment fragment) {
        return new FeedsSettingActivity_.IntentBuilder(fragment);
    }

    public static FeedsSettingActivity_.IntentBuilder intentBuilder2(android.support.v4.app.Fragment supportFragment) {
        return new FeedsSettingActivity_.IntentBuilder(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When b.a.b.c_2.a() is below 5, a first BACK press calls onBackPressed; super.onKeyDown
        // still runs afterwards.
        if (b.a.b.c_2.a() < 5 && (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    @com.d.a.k
    public void onErrorEvent(ErrorEvent event) {
        super.onErrorEvent(event);
    }

    @Override
    public void a(b.a.b.c.a_2 hasViews) {
        showSettingFragment();
    }

}
