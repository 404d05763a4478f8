/*
 * Extends UserProfileActivity with view-change wiring and a Builder that launches this class.
 * onCreate makes its own notifier current, registers itself as listener, runs the parent onCreate,
 * restores the earlier notifier, and then sets the user profile layout. Each setContentView
 * overload fires the notifier, leading to onViewChanged and afterViews. No intent extras are read.
 * Both Otto handlers carry @Subscribe and only forward to the parent.
 */
package com.elnolin.card.presentation.user.profile;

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

public final class UserProfileActivity_
    extends UserProfileActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Notifier belonging to this activity; setContentView fires it and the listener from
     * injectDependencies hangs on it.
     */
    private final OnViewChangedNotifier componentHolder_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // With componentHolder_ current, the registration in injectDependencies attaches here; the
        // prior notifier comes back once the parent onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(componentHolder_);
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Layout is set last; the override fires the notifier so afterViews sees the inflated
        // views.
        setContentView(R.layout.activity_user_profile);
    }

    private void injectDependencies(Bundle savedInstanceState) {
        // Must run while componentHolder_ is the current notifier, which onCreate arranges around
        // this call.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each call notifies, so a second setContentView reruns afterViews.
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
    public static UserProfileActivity_.Builder newBuilder(Context context) {
        return new UserProfileActivity_.Builder(context);
    }

    @SuppressWarnings({
        "UnusedDeclaration"
    })
    public static UserProfileActivity_.Builder newBuilderFromFragment(Fragment fragment) {
        return new UserProfileActivity_.Builder(fragment);
    }

    @SuppressWarnings({
        "UnusedDeclaration"
    })
    public static UserProfileActivity_.Builder newBuilderFromSupportFragment(android.support.v4.app.Fragment fragment) {
        return new UserProfileActivity_.Builder(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Forwards every view-change notice to the parent's afterViews; the argument is ignored.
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

        // start and the last startForResult branches use this context to launch.
        public Builder(Context context) {
            this.context = context;
            intent = new Intent(context, UserProfileActivity_.class);
        }

        public Builder(Fragment fragment) {
            this.fragment = fragment;
            // Depends on the fragment being attached, since its host activity becomes the context
            // for the intent.
            context = fragment.getActivity();
            intent = new Intent(context, UserProfileActivity_.class);
        }

        public Builder(android.support.v4.app.Fragment fragment) {
            supportFragment = fragment;
            context = fragment.getActivity();
            intent = new Intent(context, UserProfileActivity_.class);
        }

        public Intent getIntent() {
            return intent;
        }

        public UserProfileActivity_.Builder withFlags(int flags) {
            // Replaces rather than adds flags; combine values with | first.
            intent.setFlags(flags);
            return this;
        }

        public void start() {
            context.startActivity(intent);
        }

        public void startForResult(int requestCode) {
            // Launch order: support fragment, then framework fragment, then an Activity context. A
            // Builder from a service or application context reaches startActivity, so the request
            // code is lost and no result is delivered.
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
        // Default key handling still follows the manual back press.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    @Subscribe
    public void onUpdateEvent(UpdateEvent value) {
        // Annotated for the event bus so the handler is found on this class; it only delegates to
        // the parent.
        super.onUpdateEvent(value);
    }

    @Override
    @Subscribe
    public void onErrorEvent(ErrorEvent value) {
        super.onErrorEvent(value);
    }

}
