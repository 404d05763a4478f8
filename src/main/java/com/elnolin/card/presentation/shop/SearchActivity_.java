/*
 * Extends SearchActivity to load the search's launch extras into the parent's fields, bind the
 * search bar views, and build intents that start it. onCreate reads the extras before the parent's
 * onCreate runs. setContentView then fires onViewChanged, which binds the edit text and delete
 * button, hooks up the clear listener and calls afterViews. setIntent re-reads the extras, and
 * IntentBuilder writes the same four keys that initActionBar reads.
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
import android.widget.EditText;
import android.widget.ImageView;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.carts.Cart;
import com.elnolin.card.event.ErrorEvent;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SearchActivity_ extends com.elnolin.card.presentation.shop.SearchActivity implements HasViews, OnViewChangedListener {

    /**
     * IntentBuilder writes these keys and initActionBar reads them, so changing one side alone
     * leaves the field at its old value.
     */
    public static final String EXTRA_ENTITY_ID = "entityId";
    public static final String EXTRA_IS_MENU = "isMenu";
    public static final String EXTRA_KEYWORD = "keyword";
    public static final String EXTRA_CARTS = "carts";
    private final OnViewChangedNotifier helper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes helper the current notifier so that the registration in inject lands in helper;
        // the previous notifier is restored after the parent's onCreate.
        OnViewChangedNotifier __previousValue = OnViewChangedNotifier.replaceNotifier(helper);
        inject(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(__previousValue);
        // Setting the layout triggers onViewChanged and afterViews here, when the extras are
        // already in the fields.
        setContentView(R.layout.activity_search);
    }

    private void inject(Bundle icicle) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        initActionBar();
    }

    @Override
    public void setContentView(int layoutResId) {
        // Each overload notifies only after the parent has set the layout, so findViewById in
        // onViewChanged sees the new views.
        super.setContentView(layoutResId);
        helper.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        helper.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        helper.notifyViewChanged((HasViews) this);
    }

    public static IntentBuilder intent(Context context) {
        return new IntentBuilder(context);
    }

    public static IntentBuilder intent(Fragment fragment) {
        return new IntentBuilder(fragment);
    }

    public static IntentBuilder intent(android.support.v4.app.Fragment fragment) {
        return new IntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before API level 5, a first, non-repeated Back press is routed to onBackPressed here,
        // and the key still goes on to the parent.
        if (SdkVersionHelper.getSdkInt() < 5 && (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        searchEdit = (EditText) hasViews.findViewById(R.id.search_bar_edit);
        deleteButton = (ImageView) hasViews.findViewById(R.id.search_bar_delete);
        // If the layout has no delete button, deleteButton stays null and no clear listener is
        // attached.
        View view = hasViews.findViewById(R.id.search_bar_delete);
        if (view != null) {
            view.setOnClickListener(new ClearClickListener(this));
        }
        afterViews();
    }

    /**
     * Copies each extra that is present. An absent key keeps the field's current value, and a null
     * bundle changes nothing.
     */
    private void initActionBar() {
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            if (extras.containsKey(EXTRA_ENTITY_ID)) {
                searchId = ((String) extras.getString(EXTRA_ENTITY_ID));
            }
            if (extras.containsKey(EXTRA_IS_MENU)) {
                isDishSearch = ((boolean) extras.getBoolean(EXTRA_IS_MENU));
            }
            if (extras.containsKey(EXTRA_KEYWORD)) {
                searchText = ((String) extras.getString(EXTRA_KEYWORD));
            }
            if (extras.containsKey(EXTRA_CARTS)) {
                carts = ((ArrayList<Cart>) extras.getSerializable(EXTRA_CARTS));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A key missing from the new intent keeps the value read from the older one.
        initActionBar();
    }

    @Subscribe
    @Override
    public void onErrorEvent(ErrorEvent event) {
        super.onErrorEvent(event);
    }

    public static class IntentBuilder {

        private final Intent intent;
        private android.support.v4.app.Fragment supportFragment;
        private Fragment fragment;
        private Context context;

        public IntentBuilder(Context context) {
            this.context = context;
            intent = new Intent(context, com.elnolin.card.presentation.shop.SearchActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            this.fragment = fragment;
            // The fragment must be attached, since its host activity becomes the context.
            context = fragment.getActivity();
            intent = new Intent(context, com.elnolin.card.presentation.shop.SearchActivity_.class);
        }

        public IntentBuilder(android.support.v4.app.Fragment supportFragment) {
            this.supportFragment = supportFragment;
            context = supportFragment.getActivity();
            intent = new Intent(context, com.elnolin.card.presentation.shop.SearchActivity_.class);
        }

        public Intent getIntent() {
            return intent;
        }

        public IntentBuilder withFlags(int flags) {
            // setFlags replaces any flags already on the intent.
            intent.setFlags(flags);
            return this;
        }

        /**
         * Starts through the context, so no result comes back, even when the builder was made from
         * a fragment.
         */
        public void start() {
            context.startActivity(intent);
        }

        public void startForResult(int requestCode) {
            // Tries a support fragment first, then a framework fragment, so the result reaches
            // that fragment's onActivityResult. Next it tries an Activity context; any other
            // context starts with no result and ignores requestCode.
            if (supportFragment != null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }
        }

        public IntentBuilder withEntityId(String entityId) {
            intent.putExtra(EXTRA_ENTITY_ID, entityId);
            return this;
        }

        public IntentBuilder withIsMenu(boolean isMenu) {
            intent.putExtra(EXTRA_IS_MENU, isMenu);
            return this;
        }

        public IntentBuilder withKeyword(String keyword) {
            intent.putExtra(EXTRA_KEYWORD, keyword);
            return this;
        }

        /**
         * Stored as a Serializable extra to match the getSerializable read in initActionBar.
         */
        public IntentBuilder withCarts(ArrayList<Cart> carts) {
            intent.putExtra(EXTRA_CARTS, carts);
            return this;
        }
    }
}
