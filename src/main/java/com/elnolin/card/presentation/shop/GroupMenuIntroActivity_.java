/*
 * Subclass of GroupMenuIntroActivity that fills imgPath, desc and title from the launch intent,
 * sets the activity_group_menu_intro layout and then runs initViews, plus a builder that writes
 * the same three extras. The extras are loaded and the activity registered as a view listener
 * before the base onCreate. The layout is set after it, and each setContentView overload triggers
 * onViewChanged, which calls initViews. The EXTRA_ constants are the contract between the builder
 * and loadExtras.
 */
package com.elnolin.card.presentation.shop;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.otto.Subscribe;
import com.elnolin.card.R;
import com.elnolin.card.event.ErrorEvent;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GroupMenuIntroActivity_ extends com.elnolin.card.presentation.shop.GroupMenuIntroActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * imgPath travels as a String array and is read back with getStringArray, so the builder's
     * imgPath(String[]) and this key must stay paired.
     */
    public final static String EXTRA_IMG_PATH = "imgPath";
    public final static String EXTRA_DESC = "desc";
    public final static String EXTRA_TITLE = "title";
    /**
     * Listeners registered during onCreate attach to this instance, and setContentView uses it to
     * reach onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this notifier current so the registration in init_ targets it; the prior notifier
        // is reinstated after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // initViews runs from this call, so the extras are already loaded by the time the views
        // are filled.
        setContentView(R.layout.activity_group_menu_intro);
    }

    private void init_(Bundle savedInstanceState) {
        loadExtras();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * All three overloads notify after the super call, so initViews sees the views just set;
     * setting the content again runs initViews again.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static GroupMenuIntroActivity_.IntentBuilder_ intent(Context context) {
        return new GroupMenuIntroActivity_.IntentBuilder_(context);
    }

    public static GroupMenuIntroActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new GroupMenuIntroActivity_.IntentBuilder_(fragment);
    }

    public static GroupMenuIntroActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new GroupMenuIntroActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK 5 a first back press calls onBackPressed; the key still reaches
        // super.onKeyDown afterwards.
        switch (keyCode) {
            default:
                // Handle the back key manually on SDK versions below 5
                if (SdkVersionHelper.getSdkInt() < 5) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK:
                            if (event.getRepeatCount() == 0) {
                                onBackPressed();
                            }
                            break;
                    }
                }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Runs once per content change; the extras fields are already set because loadExtras ran
        // before super.onCreate.
        initViews();
    }

    private void loadExtras() {
        // Missing extras or keys leave imgPath, desc and title as they were; a key that is present
        // with a null value sets its field to null.
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(EXTRA_IMG_PATH)) {
                imgPath = extras_.getStringArray(EXTRA_IMG_PATH);
            }
            if (extras_.containsKey(EXTRA_DESC)) {
                desc = extras_.getString(EXTRA_DESC);
            }
            if (extras_.containsKey(EXTRA_TITLE)) {
                title = extras_.getString(EXTRA_TITLE);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Only the fields are refreshed; initViews is not run again, so the screen keeps the
        // content taken from the earlier intent.
        super.setIntent(newIntent);
        loadExtras();
    }

    @Override
    @Subscribe
    public void onErrorEvent(final ErrorEvent event) {
        super.onErrorEvent(event);
    }

    public static class IntentBuilder_ {

        private final Intent intent;
        private Context context;
        private android.support.v4.app.Fragment supportFragment;
        private Fragment fragment;

        public IntentBuilder_(Context context) {
            this.context = context;
            intent = new Intent(context, GroupMenuIntroActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            this.fragment = fragment;
            context = fragment.getActivity();
            intent = new Intent(context, GroupMenuIntroActivity_.class);
        }

        public IntentBuilder_(android.support.v4.app.Fragment supportFragment) {
            this.supportFragment = supportFragment;
            context = supportFragment.getActivity();
            intent = new Intent(context, GroupMenuIntroActivity_.class);
        }

        public Intent get() {
            return intent;
        }

        public GroupMenuIntroActivity_.IntentBuilder_ flags(int flags) {
            intent.setFlags(flags);
            return this;
        }

        public void start() {
            context.startActivity(intent);
        }

        /**
         * Routes through the support fragment, then the platform fragment, then an Activity
         * context; with a non-Activity context the requestCode is ignored and no result is
         * returned.
         */
        public void startForResult(int requestCode) {
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode);
                } else {
                    if (context instanceof Activity) {
                        ((Activity) context).startActivityForResult(intent, requestCode);
                    } else {
                        context.startActivity(intent);
                    }
                }
            }
        }

        /**
         * Stores the array under EXTRA_IMG_PATH; for example, imgPath(new String[]{a, b}) gives a
         * two-element imgPath after loadExtras.
         */
        public GroupMenuIntroActivity_.IntentBuilder_ imgPath(String[] imgPath) {
            intent.putExtra(EXTRA_IMG_PATH, imgPath);
            return this;
        }

        public GroupMenuIntroActivity_.IntentBuilder_ desc(String desc) {
            intent.putExtra(EXTRA_DESC, desc);
            return this;
        }

        public GroupMenuIntroActivity_.IntentBuilder_ title(String title) {
            intent.putExtra(EXTRA_TITLE, title);
            return this;
        }

    }

}
