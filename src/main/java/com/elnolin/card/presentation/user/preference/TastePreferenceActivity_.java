/*
 * Extends TastePreferenceActivity with view-change wiring and a Builder that launches this class.
 * During onCreate it makes its own notifier current, registers itself, lets the parent create,
 * restores the earlier notifier, and then sets the taste preference layout. Every setContentView
 * overload fires that notifier, which calls onViewChanged and through it afterViews. No extras are
 * read. The Otto handlers are redeclared with @Subscribe and only forward to the parent.
 */
package com.elnolin.card.presentation.user.preference;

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
import com.elnolin.card.event.UpdateEvent;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TastePreferenceActivity_
    extends TastePreferenceActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-activity notifier; it collects the listener registered in injectDependencies and is
     * fired by each setContentView override.
     */
    private final OnViewChangedNotifier componentHolder_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in componentHolder_ before registration ties this activity's listener to its
        // own notifier; the earlier notifier is restored right after the parent onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(componentHolder_);
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after the parent onCreate, so afterViews runs on the inflated layout through the
        // overridden setContentView.
        setContentView(R.layout.activity_taste_preference);
    }

    private void injectDependencies(Bundle savedInstanceState) {
        // Only registers with the notifier made current in onCreate; calling this outside that
        // window would attach to a different notifier.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies on each call, so replacing the content runs afterViews again.
        componentHolder_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        componentHolder_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        componentHolder_.notifyViewChanged(this);
    }

    @SuppressWarnings({
        "UnusedDeclaration"
    })
    public static TastePreferenceActivity_.Builder newBuilder(Context context) {
        return new TastePreferenceActivity_.Builder(context);
    }

    @SuppressWarnings({
        "UnusedDeclaration"
    })
    public static TastePreferenceActivity_.Builder newBuilderFromFragment(Fragment fragment) {
        return new TastePreferenceActivity_.Builder(fragment);
    }

    @SuppressWarnings({
        "UnusedDeclaration"
    })
    public static TastePreferenceActivity_.Builder newBuilderFromSupportFragment(android.support.v4.app.Fragment fragment) {
        return new TastePreferenceActivity_.Builder(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Bridges the notifier to the parent's afterViews; the changed HasViews argument is not
        // used.
        afterViews();
    }

    @SuppressWarnings({
        "UnusedDeclaration"
    })
    public static class Builder {

        private final Intent intent;
        private Fragment fragment;
        private Context context;
        private android.support.v4.app.Fragment supportFragment;

        // Context-based Builder: start and the final startForResult branches go through this
        // context.
        public Builder(Context context) {
            this.context = context;
            intent = new Intent(context, TastePreferenceActivity_.class);
        }

        public Builder(Fragment fragment) {
            this.fragment = fragment;
            // Takes the host activity from the fragment, which must therefore be attached when the
            // Builder is built.
            context = fragment.getActivity();
            intent = new Intent(context, TastePreferenceActivity_.class);
        }

        public Builder(android.support.v4.app.Fragment fragment) {
            supportFragment = fragment;
            context = fragment.getActivity();
            intent = new Intent(context, TastePreferenceActivity_.class);
        }

        public Intent getIntent() {
            return intent;
        }

        public TastePreferenceActivity_.Builder withFlags(int flags) {
            // Overwrites all earlier flags on the intent; OR flags together before passing them.
            intent.setFlags(flags);
            return this;
        }

        public void start() {
            context.startActivity(intent);
        }

        public void startForResult(int requestCode) {
            // Prefers the support fragment, then the framework fragment, then an Activity context.
            // With a non-Activity context the launch goes through startActivity, so the request
            // code is dropped and no result returns.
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

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before API 5 the back key does not call onBackPressed by itself
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        // Default handling still runs after the manual back press.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    @Subscribe
    public void onUpdateEvent(UpdateEvent value) {
        // Marked with @Subscribe for the event bus; only delegates to the parent.
        super.onUpdateEvent(value);
    }

    @Override
    @Subscribe
    public void onErrorEvent(ErrorEvent value) {
        super.onErrorEvent(value);
    }

}
