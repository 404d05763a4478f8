/*
 * Starts and prepares the template menu list screen. A static intentBuilder returns a builder that
 * stores a template name, a diner count and a shop template id as extras, and readIntentExtras
 * copies them into the parent's fields. In onCreate the extras are read before the parent's
 * onCreate, then the layout is set, and each setContentView call reaches initViews through
 * viewHooks_ and onViewChanged. Results for request code 1 are passed to the parent's
 * handleResult, and bus events and early-API back presses are forwarded to the parent.
 */
package com.elnolin.card.presentation.shop.template;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Build.VERSION_CODES;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.elnolin.card.R;
import com.elnolin.card.event.ErrorEvent;
import com.elnolin.card.event.UpdateEvent;
import com.squareup.otto.Subscribe;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TemplateMenuListActivity_
    extends TemplateMenuListActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * The builder's with* methods and readIntentExtras must use these same keys, or a value is
     * silently not delivered.
     */
    public static final String TEMPLATE_NAME = "templateName";
    public static final String DINER_COUNT = "dinerCount";
    public static final String SHOP_TEMPLATE_ID = "shopTemplateId";
    /**
     * This notifier belongs to this instance and is installed as the current notifier only for the
     * length of onCreate.
     */
    private final OnViewChangedNotifier viewHooks_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier that was displaced is kept so it can be restored once the parent's onCreate
        // has finished.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewHooks_);
        // Fields are filled and this activity is registered with viewHooks_ before the parent's
        // onCreate runs, so the parent can read the fields.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout notifies viewHooks_, and through onViewChanged the parent's initViews
        // runs after every extra is in place.
        setContentView(R.layout.activity_template_menu_list);
    }

    private void init_(Bundle savedInstanceState) {
        readIntentExtras();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies, so a second content change runs initViews again.
        viewHooks_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewHooks_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewHooks_.notifyViewChanged(this);
    }

    /**
     * The overload used decides whether startForResult reports back to an Activity, a platform
     * fragment or a support fragment.
     */
    public static TemplateMenuListIntentBuilder intentBuilder(Context context) {
        return new TemplateMenuListIntentBuilder(context);
    }

    public static TemplateMenuListIntentBuilder intentBuilder(Fragment fragment) {
        return new TemplateMenuListIntentBuilder(fragment);
    }

    public static TemplateMenuListIntentBuilder intentBuilder(android.support.v4.app.Fragment supportFragment) {
        return new TemplateMenuListIntentBuilder(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API level 5 the back key is routed to onBackPressed() by hand
        if (SdkVersionHelper.getSdkInt() < VERSION_CODES.ECLAIR) {
            // Only the first press counts because of the repeat-count check, and the key event
            // still reaches the parent.
            if ((keyCode == KeyEvent.KEYCODE_BACK)&& (event.getRepeatCount() == 0)) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void readIntentExtras() {
        // For example, withDinerCount(4) arrives here as dinerCount = 4. If the key is absent,
        // dinerCount is not reset to 0 and keeps its current value, and a null extras bundle
        // changes no field.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(TEMPLATE_NAME)) {
                templateName = extras_.getString(TEMPLATE_NAME);
            }
            if (extras_.containsKey(DINER_COUNT)) {
                dinerCount = extras_.getInt(DINER_COUNT);
            }
            if (extras_.containsKey(SHOP_TEMPLATE_ID)) {
                shopTemplateId = extras_.getString(SHOP_TEMPLATE_ID);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // The fields follow a replacement intent only for the keys that intent carries; the others
        // keep their earlier values.
        readIntentExtras();
    }

    @Override
    @Subscribe
    public void onUpdateEvent(UpdateEvent event) {
        super.onUpdateEvent(event);
    }

    @Override
    @Subscribe
    public void onErrorEvent(ErrorEvent event) {
        super.onErrorEvent(event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled, and handleResult gets the result code but not the
        // returned data; every other code goes only to the parent's onActivityResult.
        switch (requestCode) {
            case  1 :
                handleResult(resultCode);
                break;
        }
    }

    @Override
    public void onViewChanged(HasViews view) {
        // viewHooks_ calls this after each content change, and view setup is left entirely to the
        // parent's initViews.
        initViews();
    }

    /**
     * Wraps one Intent aimed at this activity; the with* methods add extras to it and return the
     * builder for chaining.
     */
    public static class TemplateMenuListIntentBuilder {

        private Context context_;
        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;
        private final Intent intent_;

        public TemplateMenuListIntentBuilder(Context context) {
            context_ = context;
            intent_ = new Intent(context, TemplateMenuListActivity_.class);
        }

        public TemplateMenuListIntentBuilder(Fragment fragment) {
            fragment_ = fragment;
            // The context is taken from the fragment's host activity, so the fragment must already
            // be attached.
            context_ = fragment.getActivity();
            intent_ = new Intent(context_, TemplateMenuListActivity_.class);
        }

        public TemplateMenuListIntentBuilder(android.support.v4.app.Fragment fragment) {
            fragmentSupport_ = fragment;
            context_ = fragment.getActivity();
            intent_ = new Intent(context_, TemplateMenuListActivity_.class);
        }

        public Intent getIntent() {
            // This returns the Intent the builder keeps writing into, so later with* calls still
            // affect it.
            return intent_;
        }

        public TemplateMenuListIntentBuilder withFlags(int flags) {
            // Any flags set before are replaced, not combined.
            intent_.setFlags(flags);
            return this;
        }

        public void start() {
            // Launches through the context whatever the builder was made from, with no result.
            context_.startActivity(intent_);
        }

        public void startForResult(int requestCode) {
            // The first available launcher wins: support fragment, then platform fragment, then an
            // Activity context. With a non-Activity Context the activity starts without a result
            // and requestCode is ignored.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent_, requestCode);
            } else {
                if (fragment_!= null) {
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

        public TemplateMenuListIntentBuilder withTemplateName(String templateName) {
            intent_.putExtra(TEMPLATE_NAME, templateName);
            return this;
        }

        public TemplateMenuListIntentBuilder withDinerCount(int dinerCount) {
            // An int extra, read back with getInt under the same key.
            intent_.putExtra(DINER_COUNT, dinerCount);
            return this;
        }

        public TemplateMenuListIntentBuilder withShopTemplateId(String shopTemplateId) {
            intent_.putExtra(SHOP_TEMPLATE_ID, shopTemplateId);
            return this;
        }

    }

}
