/*
 * Starts and prepares the detail screen for one template menu. A static intentBuilder returns a
 * builder that stores the entity id, menu id list, single flag, menu name and a TemplateMenuData
 * under fixed extra keys. readIntentExtras copies the same keys back into the parent's fields. In
 * onCreate the extras are read before the parent's onCreate runs, and only then is the layout set.
 * Each setContentView call notifies viewHooks_, which calls onViewChanged and so the parent's
 * initViews, while bus events and early-API back presses are forwarded to the parent.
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
import com.elnolin.card.data.entity.template.TemplateMenuData;
import com.elnolin.card.event.ErrorEvent;
import com.elnolin.card.event.UpdateEvent;
import com.squareup.otto.Subscribe;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TemplateMenuDetailActivity_
    extends TemplateMenuDetailActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * These keys are shared by the builder's with* methods and readIntentExtras; if one side is
     * renamed alone, that value quietly stops arriving.
     */
    public static final String ENTITY_ID = "entityId";
    public static final String MENU_ID_LIST = "menuIdList";
    public static final String SINGLE = "single";
    public static final String MENU_NAME = "menuName";
    public static final String TEMPLATE_MENU_DATA = "templateMenuData";
    /**
     * This notifier belongs to this instance and is the current notifier only while onCreate runs,
     * so the registration in init_ attaches this activity to it.
     */
    private final OnViewChangedNotifier viewHooks_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier installs viewHooks_ and returns the notifier it displaced, which is put
        // back once the parent's onCreate has returned.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewHooks_);
        // This runs before super.onCreate, so the parent's onCreate already sees the fields filled
        // from the intent.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the old notifier is restored, but the override below still
        // notifies viewHooks_, so initViews runs here with every extra already read.
        setContentView(R.layout.activity_template_menu_detail);
    }

    private void init_(Bundle savedInstanceState) {
        readIntentExtras();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every overload notifies, so setting the content a second time also runs onViewChanged
        // and initViews a second time.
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
     * Three overloads choose the builder constructor for a Context, a platform fragment or a
     * support fragment, and that choice decides who receives the result of startForResult.
     */
    public static TemplateMenuDetailIntentBuilder intentBuilder(Context context) {
        return new TemplateMenuDetailIntentBuilder(context);
    }

    public static TemplateMenuDetailIntentBuilder intentBuilder(Fragment fragment) {
        return new TemplateMenuDetailIntentBuilder(fragment);
    }

    public static TemplateMenuDetailIntentBuilder intentBuilder(android.support.v4.app.Fragment supportFragment) {
        return new TemplateMenuDetailIntentBuilder(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API level 5 the back key is routed to onBackPressed() by hand
        if (SdkVersionHelper.getSdkInt() < VERSION_CODES.ECLAIR) {
            // A repeat count of 0 limits this to the first press, not a held key, and the event is
            // still passed to the parent afterwards.
            if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void readIntentExtras() {
        // With no extras nothing changes; each key overwrites its field only when present, so an
        // absent key leaves that field at its current value.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(ENTITY_ID)) {
                entityId = extras_.getString(ENTITY_ID);
            }
            if (extras_.containsKey(MENU_ID_LIST)) {
                menuIdList = extras_.getString(MENU_ID_LIST);
            }
            if (extras_.containsKey(SINGLE)) {
                single = extras_.getBoolean(SINGLE);
            }
            if (extras_.containsKey(MENU_NAME)) {
                menuName = extras_.getString(MENU_NAME);
            }
            if (extras_.containsKey(TEMPLATE_MENU_DATA)) {
                // The cast throws ClassCastException if a value of another type was stored under
                // this key.
                templateMenuData = ((TemplateMenuData) extras_.getSerializable(TEMPLATE_MENU_DATA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reading keeps the fields in step with a replacement intent, but any field whose key
        // is missing from the new intent keeps its old value.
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
    public void onViewChanged(HasViews view) {
        // viewHooks_ calls this after each content change, and all view setup for this screen is
        // left to the parent's initViews.
        initViews();
    }

    /**
     * Holds one Intent aimed at this activity; each with* call writes into that same Intent and
     * returns the builder, so calls can be chained.
     */
    public static class TemplateMenuDetailIntentBuilder {

        private Context context_;
        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;
        private final Intent intent_;

        public TemplateMenuDetailIntentBuilder(Context context) {
            context_ = context;
            intent_ = new Intent(context, TemplateMenuDetailActivity_.class);
        }

        public TemplateMenuDetailIntentBuilder(Fragment fragment) {
            fragment_ = fragment;
            // The context is the fragment's host activity, so the fragment must be attached when
            // the builder is created.
            context_ = fragment.getActivity();
            intent_ = new Intent(context_, TemplateMenuDetailActivity_.class);
        }

        public TemplateMenuDetailIntentBuilder(android.support.v4.app.Fragment fragment) {
            fragmentSupport_ = fragment;
            context_ = fragment.getActivity();
            intent_ = new Intent(context_, TemplateMenuDetailActivity_.class);
        }

        public Intent getIntent() {
            // This returns the builder's own Intent, so with* calls made later still change it.
            return intent_;
        }

        public TemplateMenuDetailIntentBuilder withFlags(int flags) {
            // setFlags replaces any flags set earlier instead of adding to them.
            intent_.setFlags(flags);
            return this;
        }

        public void start() {
            // This always launches through the context, even for a fragment-made builder, and no
            // result comes back.
            context_.startActivity(intent_);
        }

        public void startForResult(int requestCode) {
            // The launcher is tried in order: support fragment, then platform fragment, then an
            // Activity context. For example, a builder made from an Activity with requestCode 1
            // makes the result reach that activity's onActivityResult with code 1. With a plain
            // Context the requestCode is dropped and no result returns.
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

        public TemplateMenuDetailIntentBuilder withEntityId(String entityId) {
            intent_.putExtra(ENTITY_ID, entityId);
            return this;
        }

        public TemplateMenuDetailIntentBuilder withMenuIdList(String menuIdList) {
            intent_.putExtra(MENU_ID_LIST, menuIdList);
            return this;
        }

        public TemplateMenuDetailIntentBuilder withSingle(boolean single) {
            intent_.putExtra(SINGLE, single);
            return this;
        }

        public TemplateMenuDetailIntentBuilder withMenuName(String menuName) {
            intent_.putExtra(MENU_NAME, menuName);
            return this;
        }

        public TemplateMenuDetailIntentBuilder withTemplateMenuData(TemplateMenuData templateMenuData) {
            // The value is stored as a Serializable and comes back through getSerializable and the
            // cast in readIntentExtras.
            intent_.putExtra(TEMPLATE_MENU_DATA, templateMenuData);
            return this;
        }

    }

}
