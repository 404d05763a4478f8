/*
 * Adds the AndroidAnnotations wiring behind ChangePswActivity. onCreate registers for view-change
 * notification, fetches the application instance, runs the parent, then sets the password layout.
 * Setting the layout fires onViewChanged, which binds the three input fields, attaches the submit
 * handler and calls afterViews. The screen takes no extras, so nothing is read from the intent and
 * setIntent is not overridden. The nested IntentBuilder only sets flags and launches.
 */
package com.elnolin.card.presentation.user;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;

import com.squareup.otto.Subscribe;
import com.elnolin.card.CardApp_;
import com.elnolin.card.R;
import com.elnolin.card.event.ErrorEvent;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ChangePswActivity_
    extends ChangePswActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * One notifier per activity, fired by every setContentView overload below.
     */
    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The registration in initInjections goes to whichever notifier is installed, so this one
        // is swapped in first. The previous one is restored once the parent's onCreate has run.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
        initInjections(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
        // Must follow the registration in initInjections, because this call is what fires
        // onViewChanged.
        this.setContentView(R.layout.activity_change_psw);
    }

    private void initInjections(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.app = (CardApp_.getInstance());
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every overload notifies, so a new content view rebinds the fields and runs afterViews
        // again.
        onViewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        onViewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier.notifyViewChanged(this);
    }

    public static ChangePswActivity_.IntentBuilder intentBuilder(Context context) {
        return new ChangePswActivity_.IntentBuilder(context);
    }

    public static ChangePswActivity_.IntentBuilder intentBuilder(Fragment fragment) {
        return new ChangePswActivity_.IntentBuilder(fragment);
    }

    public static ChangePswActivity_.IntentBuilder intentBuilderSupport(android.support.v4.app.Fragment supportFragment) {
        return new ChangePswActivity_.IntentBuilder(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Platforms before API 5 do not route the back key to onBackPressed()
        if ((SdkVersionHelper.getSdkInt() <Build.VERSION_CODES.ECLAIR)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            // Only the first back press on pre-ECLAIR platforms is forwarded here. super still
            // handles the key afterwards.
            this.onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The fields are filled before afterViews runs and before any submit can read them. A
        // missing id leaves its field null.
        this.confirmPswView = ((EditText) hasViews.findViewById(R.id.edit_txt_new_psw_confirm));
        this.newPswView = ((EditText) hasViews.findViewById(R.id.edit_txt_new_psw));
        this.originPswView = ((EditText) hasViews.findViewById(R.id.edit_txt_origin_psw));
        {
            // The submit button gets a listener only if the layout contains it.
            View view = hasViews.findViewById(R.id.button_setting_change_psw);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {


                    public void onClick(View view) {
                        ChangePswActivity_.this.onSubmitClicked();
                    }

                });
            }
        }
        // Called last, so the action bar is set up after the views are bound.
        this.afterViews();
    }

    // Re-declared here so the event bus finds the subscriber on this class
    @Override
    @Subscribe
    public void onErrorEvent(ErrorEvent errorEvent) {
        super.onErrorEvent(errorEvent);
    }
    /**
     * Has no extra setters, only flags. It can be created from a context, a platform fragment or a
     * support fragment; the last two use their host activity as the context.
     */
    public static class IntentBuilder {

        private final Intent intent;
        private android.support.v4.app.Fragment supportFragment;
        private Context context;
        private Fragment fragment;

        public IntentBuilder(Context context) {
            this.context = context;
            intent = new Intent(context, ChangePswActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            this.fragment = fragment;
            context = fragment.getActivity();
            intent = new Intent(context, ChangePswActivity_.class);
        }

        public IntentBuilder(android.support.v4.app.Fragment fragment) {
            supportFragment = fragment;
            context = fragment.getActivity();
            intent = new Intent(context, ChangePswActivity_.class);
        }

        public Intent getIntent() {
            return intent;
        }

        public ChangePswActivity_.IntentBuilder setFlags(int flags) {
            intent.setFlags(flags);
            return this;
        }

        public void start() {
            context.startActivity(intent);
        }

        /**
         * The result goes to the support fragment first, then the platform fragment, then an
         * Activity context. From any other Context the screen starts without a result.
         */
        public void startForResult(int requestCode) {
            if (supportFragment != null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment != null) {
                    fragment.startActivityForResult(intent, requestCode);
                } else {
                    if (context instanceof Activity) {
                        Activity originalActivity = ((Activity) context);
                        originalActivity.startActivityForResult(intent, requestCode);
                    } else {
                        context.startActivity(intent);
                    }
                }
            }
        }

    }

}
