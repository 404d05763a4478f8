/*
 * Wires MenuGroupActivity into the view-change and intent-extra plumbing. At creation it copies
 * known Intent extras into inherited fields, sets the layout, and through the view-change notifier
 * calls afterViews once content is set. onCreate makes callbackHelper the current notifier while
 * super.onCreate runs, so this activity registers itself with its own helper, and then it puts the
 * previous notifier back. Every setContentView overload reports to callbackHelper, which calls
 * onViewChanged. The nested IntentBuilder writes the same extra keys that populateExtras reads, so
 * the key constants must stay identical on both sides.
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
import com.elnolin.card.data.entity.UserCartBean;
import com.elnolin.card.data.entity.carts.CartVo;
import com.elnolin.card.data.entity.order.QrResult;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MenuGroupActivity_
    extends MenuGroupActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Extra keys shared by the IntentBuilder setters and populateExtras. Every read is guarded by
     * containsKey, so renaming a key on one side only makes the value silently absent instead of
     * raising an error.
     */
    public static final String EXTRA_QR_RESULT = "qrResult";
    public static final String EXTRA_IS_PREPAY_ENABLED = "isPrepayEnabled";
    public static final String EXTRA_ENTITY_ID = "entityId";
    public static final String EXTRA_IS_MULTI = "isMulti";
    public static final String EXTRA_USER_CART_BEAN = "userCartBean";
    public static final String EXTRA_SHOW_PIC = "showPic";
    public static final String EXTRA_MENU_ID = "menuId";
    public static final String EXTRA_CART_VO = "cartVo";
    /**
     * Notifier owned by this instance. The listener registered in initCallbacks lands here because
     * onCreate makes this notifier the current one first.
     */
    private final OnViewChangedNotifier callbackHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Extras are read and the listener is registered before super.onCreate, so the fields are
        // filled when the parent's onCreate runs. The swap is undone before setContentView, so
        // only callbackHelper reports this activity's view change.
        OnViewChangedNotifier previousCallbackHelper = OnViewChangedNotifier.replaceNotifier(callbackHelper);
        initCallbacks(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousCallbackHelper);
        // Goes through the setContentView override below, which calls notifyViewChanged and so
        // afterViews. Because this comes after super.onCreate, afterViews sees the extras already
        // read.
        setContentView(R.layout.activity_feed_setting);
    }

    /**
     * Must run while callbackHelper is the current notifier, because registerOnViewChangedListener
     * adds to whichever notifier is current at that moment.
     */
    private void initCallbacks(Bundle savedInstanceState) {
        populateExtras();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Notifying after inflation lets afterViews run against the new view tree. Each overload
        // does this, so setting content twice calls afterViews twice.
        super.setContentView(layoutResID);
        callbackHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        callbackHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        callbackHelper.notifyViewChanged(this);
    }

    public static MenuGroupActivity_.IntentBuilder createIntentBuilder(Context context) {
        return new MenuGroupActivity_.IntentBuilder(context);
    }

    public static MenuGroupActivity_.IntentBuilder createIntentBuilder(Fragment fragment) {
        return new MenuGroupActivity_.IntentBuilder(fragment);
    }

    /**
     * For support-library fragments; startForResult then launches through that fragment so the
     * result returns to it.
     */
    public static MenuGroupActivity_.IntentBuilder createSupportIntentBuilder(android.support.v4.app.Fragment fragment) {
        return new MenuGroupActivity_.IntentBuilder(fragment);
    }

    /**
     * Only the first press of key code 4 is handled (repeat count 0), not a held key. The event is
     * still passed on to super after onBackPressed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Platforms before API 5 do not route the back key to onBackPressed
        if (((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == 4))&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A field is overwritten only when its key is present; absent keys leave the field as it was,
     * and a null extras bundle changes nothing. Object values are read with getSerializable and
     * cast, so a value of another type under the right key throws ClassCastException.
     */
    private void populateExtras() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(EXTRA_IS_MULTI)) {
                isMulti = extras_.getBoolean(EXTRA_IS_MULTI);
            }
            if (extras_.containsKey(EXTRA_USER_CART_BEAN)) {
                userCartBean = ((UserCartBean) extras_.getSerializable(EXTRA_USER_CART_BEAN));
            }
            if (extras_.containsKey(EXTRA_SHOW_PIC)) {
                showPic = extras_.getBoolean(EXTRA_SHOW_PIC);
            }
            if (extras_.containsKey(EXTRA_MENU_ID)) {
                menuId = extras_.getString(EXTRA_MENU_ID);
            }
            if (extras_.containsKey(EXTRA_CART_VO)) {
                cartVo = ((CartVo) extras_.getSerializable(EXTRA_CART_VO));
            }
            if (extras_.containsKey(EXTRA_QR_RESULT)) {
                qrResult = ((QrResult) extras_.getSerializable(EXTRA_QR_RESULT));
            }
            if (extras_.containsKey(EXTRA_IS_PREPAY_ENABLED)) {
                isPrepayEnabled = extras_.getBoolean(EXTRA_IS_PREPAY_ENABLED);
            }
            if (extras_.containsKey(EXTRA_ENTITY_ID)) {
                entityId = extras_.getString(EXTRA_ENTITY_ID);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reading after the intent is replaced updates fields from the new extras, but a key
        // missing from the new intent keeps the value taken from the earlier one.
        super.setIntent(newIntent);
        populateExtras();
    }

    @Override
    @Subscribe
    public void onErrorEvent(ErrorEvent event) {
        super.onErrorEvent(event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Super runs first, then only request code 3 reaches handleActivityResult. For example, a
        // child started with startForResult(3) that returns RESULT_OK arrives there with that
        // result code and its data; any other code is handled by super alone.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 3:
                handleActivityResult(resultCode, data);
                break;
            default:
                break;
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Called by callbackHelper after each setContentView and hands off to afterViews.
        afterViews();
    }

    /**
     * Builds the launch Intent for this activity. Setters return the builder for chaining, and
     * each putExtra replaces any earlier value under the same key.
     */
    public static class IntentBuilder {

        private final Intent intent;
        private Context context;
        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            this.context = context;
            intent = new Intent(context, MenuGroupActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            this.fragment = fragment;
            // The context comes from the fragment's host activity, so the fragment must be
            // attached when the builder is made.
            context = fragment.getActivity();
            intent = new Intent(context, MenuGroupActivity_.class);
        }

        public IntentBuilder(android.support.v4.app.Fragment fragment) {
            this.supportFragment = fragment;
            context = fragment.getActivity();
            intent = new Intent(context, MenuGroupActivity_.class);
        }

        public Intent getIntent() {
            return intent;
        }

        public MenuGroupActivity_.IntentBuilder setFlags(int flags) {
            intent.setFlags(flags);
            return this;
        }

        /**
         * Launches from the stored context without a request code, so no result comes back even
         * when the builder was made from a fragment.
         */
        public void start() {
            context.startActivity(intent);
        }

        /**
         * Picks the launcher in this order: support fragment, platform fragment, then an Activity
         * context. Each constructor sets at most one fragment field. A non-Activity context, such
         * as an application context, falls back to startActivity, and then no onActivityResult
         * receives a result.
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

        public MenuGroupActivity_.IntentBuilder setMulti(boolean isMulti) {
            intent.putExtra(EXTRA_IS_MULTI, isMulti);
            return this;
        }

        public MenuGroupActivity_.IntentBuilder setUserCartBean(UserCartBean userCartBean) {
            // Read back through getSerializable and a cast to UserCartBean, so the value must
            // arrive as a Serializable extra.
            intent.putExtra(EXTRA_USER_CART_BEAN, userCartBean);
            return this;
        }

        public MenuGroupActivity_.IntentBuilder setShowPic(boolean isShowPic) {
            intent.putExtra(EXTRA_SHOW_PIC, isShowPic);
            return this;
        }

        public MenuGroupActivity_.IntentBuilder setMenuId(String menuId) {
            intent.putExtra(EXTRA_MENU_ID, menuId);
            return this;
        }

        public MenuGroupActivity_.IntentBuilder setCartVo(CartVo cartVo) {
            intent.putExtra(EXTRA_CART_VO, cartVo);
            return this;
        }

        public MenuGroupActivity_.IntentBuilder setQrResult(QrResult qrResult) {
            intent.putExtra(EXTRA_QR_RESULT, qrResult);
            return this;
        }

        public MenuGroupActivity_.IntentBuilder setPrepayEnabled(boolean isPrepayEnabled) {
            intent.putExtra(EXTRA_IS_PREPAY_ENABLED, isPrepayEnabled);
            return this;
        }

        public MenuGroupActivity_.IntentBuilder setEntityId(String entityId) {
            intent.putExtra(EXTRA_ENTITY_ID, entityId);
            return this;
        }

    }

}
