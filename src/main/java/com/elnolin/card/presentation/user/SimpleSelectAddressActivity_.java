/*
 * Extends the address picker with wiring: before the parent onCreate it registers on its own
 * OnViewChangedNotifier and copies the type, province id and city id extras from the launching
 * intent into fields, then sets the list layout. Setting content calls onViewChanged, which binds
 * the current-address label and the list and then calls initViews. setIntent reads the extras
 * again. The nested builder writes the same three extras under the key constants and starts the
 * screen from a context or a fragment.
 */
package com.elnolin.card.presentation.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.elnolin.card.R;
import com.elnolin.card.event.ErrorEvent;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * 
 * 只支持三级联动，逐级加载数据
 * 
 */
public final class SimpleSelectAddressActivity_
    extends SimpleSelectAddressActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Extra keys; injectExtras reads the same literal strings, so a change here must be made there
     * too.
     */
    public static final String CITY_ID_EXTRA = "cityId";
    public static final String PROVINCE_ID_EXTRA = "provinceId";
    public static final String TYPE_EXTRA = "type";
    /**
     * Per-instance notifier; it reaches onViewChanged only through the registration done in
     * onCreate.
     */
    private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this instance's notifier current and keeps the previous one so it can be put back
        // after the parent onCreate.
        OnViewChangedNotifier injectionHelper = OnViewChangedNotifier.replaceNotifier(this.injectionHelper);
        // Extras are injected before the parent onCreate so type, provinceIdArg and cityIdArg
        // already hold the intent's values if it reads them.
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restoring the previous notifier keeps later registrations off this activity's notifier.
        OnViewChangedNotifier.replaceNotifier(injectionHelper);
        // Triggers onViewChanged, so views are bound only after the parent onCreate has run.
        setContentView(R.layout.activity_select_address_detail);

    }

    private void injectDependencies(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        injectExtras();
    }

    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every content change re-runs onViewChanged against the new view hierarchy.
        injectionHelper.notifyViewChanged(((HasViews) this));
    }

    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injectionHelper.notifyViewChanged(((HasViews) this));
    }

    public void setContentView(View view) {
        super.setContentView(view);
        injectionHelper.notifyViewChanged(((HasViews) this));
    }

    public static SimpleSelectAddressActivityIntentBuilder intentBuilder(Context context) {
        return new SimpleSelectAddressActivityIntentBuilder(context);
    }

    public static SimpleSelectAddressActivityIntentBuilder intentBuilder(android.app.Fragment fragment) {
        return new SimpleSelectAddressActivityIntentBuilder(fragment);
    }

    public static SimpleSelectAddressActivityIntentBuilder intentBuilder(android.support.v4.app.Fragment fragment) {
        return new SimpleSelectAddressActivityIntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API level 5 the platform does not call onBackPressed, so a first back press is
        // routed there and still passed on to super.
        if ((SdkVersionHelper.getSdkInt()) < 5) {
            if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Neither lookup is null-checked; initViews below sees null fields if the layout lacks
        // these ids.
        currentAddressView = ((TextView) hasViews.findViewById(R.id.select_address_current));
        listView = ((ListView) hasViews.findViewById(R.id.simple_listview));
        // Called after both fields are assigned, so it can use the label and the list.
        super.initViews();
    }

    private void injectExtras() {
        // With no extras bundle nothing is touched and the fields keep their current values.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // Each key is read only if present, so an absent extra leaves its field unchanged; an
            // intent carrying only type=1 updates type and keeps the old provinceIdArg and
            // cityIdArg.
            if (extras_.containsKey("type")) {
                type = extras_.getInt("type");
            }
            if (extras_.containsKey("provinceId")) {
                provinceIdArg = extras_.getString("provinceId");
            }
            if (extras_.containsKey("cityId")) {
                cityIdArg = extras_.getString("cityId");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads extras after the intent is swapped, so the fields follow the new intent; views
        // and lists are not refreshed here.
        injectExtras();
    }

    @Override
    @Subscribe
    public void onErrorEvent(ErrorEvent event) {
        // Redeclared with @Subscribe so the Otto bus finds a handler on this class; the parent
        // handles the event.
        super.onErrorEvent(event);
    }

    public static class SimpleSelectAddressActivityIntentBuilder {

        private final Intent intent;
        private Context context;
        private android.app.Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public SimpleSelectAddressActivityIntentBuilder(Context context) {
            this.context = context;
            intent = new Intent(context, SimpleSelectAddressActivity_.class);
        }

        public SimpleSelectAddressActivityIntentBuilder(android.app.Fragment fragment) {
            this.fragment = fragment;
            // The fragment must be attached, since its activity is the context used for the intent
            // and for start().
            context = fragment.getActivity();
            intent = new Intent(context, SimpleSelectAddressActivity_.class);
        }

        public SimpleSelectAddressActivityIntentBuilder(android.support.v4.app.Fragment fragment) {
            supportFragment = fragment;
            context = fragment.getActivity();
            intent = new Intent(context, SimpleSelectAddressActivity_.class);
        }

        public Intent getIntent() {
            return intent;
        }

        public SimpleSelectAddressActivity_.SimpleSelectAddressActivityIntentBuilder setFlags(int flags) {
            intent.setFlags(flags);
            return this;
        }

        public void start() {
            // Starts from the context even for fragment-built builders, so no result is delivered.
            context.startActivity(intent);
        }

        public void startForResult(int requestCode) {
            // Support fragment first, then platform fragment, then an Activity context; a
            // non-Activity context gets a plain start and requestCode is dropped.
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

        public SimpleSelectAddressActivity_.SimpleSelectAddressActivityIntentBuilder setType(int type) {
            // Stored under TYPE_EXTRA, which injectExtras reads back into type.
            intent.putExtra(TYPE_EXTRA, type);
            return this;
        }

        public SimpleSelectAddressActivity_.SimpleSelectAddressActivityIntentBuilder setProvinceId(String provinceId) {
            intent.putExtra(PROVINCE_ID_EXTRA, provinceId);
            return this;
        }

        public SimpleSelectAddressActivity_.SimpleSelectAddressActivityIntentBuilder setCityId(String cityId) {
            intent.putExtra(CITY_ID_EXTRA, cityId);
            return this;
        }

    }

}
