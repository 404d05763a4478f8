/*
 * Lets CardActivity be launched with a user id extra and have afterViews() run once its layout is
 * set. A caller builds the Intent with intent(...).setMUid(...) and then calls start or
 * startForResult. onCreate copies the extra into mUid before the parent's onCreate, then sets
 * activity_card, whose setContentView override fires the notifier and so onViewChanged. setIntent
 * re-reads the extra when the intent is replaced.
 */
package com.elnolin.card.presentation.user.card;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.elnolin.card.R;
import com.elnolin.card.event.ErrorEvent;
import com.elnolin.card.event.UpdateEvent;
import com.squareup.otto.Subscribe;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Launchable subclass of CardActivity. Its only extra is mUid, under the "UID" key that CardActivity
 * and its CardListFragment read. It binds no view fields before afterViews().
 */
public final class CardActivity_
    extends CardActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this activity; the setContentView overloads fire it and onViewChanged
     * listens on it.
     */
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
    public static final String EXTRA_MUID = "UID";

    public CardActivity_() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this activity's notifier so the registration made in init_ attaches here, then
        // restores the old one after the parent's onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating activity_card through the override below is what starts afterViews(), so the
        // parent's onCreate runs before any view setup.
        setContentView(R.layout.activity_card);
    }

    private void init_(Bundle savedInstanceState) {
        // Extras are read first, then this activity registers; both happen before super.onCreate,
        // so the parent already sees mUid and the registration lands on this activity's notifier.
        initExtras_();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies only after the superclass has installed the layout, so afterViews() sees real
        // views.
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        notifier.notifyViewChanged(this);
    }

    public static CardActivity_.CardIntentBuilder intent(Context context) {
        return new CardActivity_.CardIntentBuilder(context);
    }

    public static CardActivity_.CardIntentBuilder intent(android.app.Fragment fragment) {
        return new CardActivity_.CardIntentBuilder(fragment);
    }

    public static CardActivity_.CardIntentBuilder intent(android.support.v4.app.Fragment supportFragment) {
        return new CardActivity_.CardIntentBuilder(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before API 5 there is no automatic onBackPressed dispatch.
        if ((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            // super.onKeyDown still runs afterwards, so the event is not swallowed; only the first
            // press of a held back key triggers this.
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initExtras_() {
        Intent intent_ = getIntent();
        Bundle extras_ = intent_.getExtras();
        // With no extras or no "UID" key, mUid keeps the value it already had.
        if (extras_!= null) {
            if (extras_.containsKey(EXTRA_MUID)) {
                mUid = extras_.getString(EXTRA_MUID);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the extra so mUid matches the new intent.
        initExtras_();
    }

    @Override
    @Subscribe
    public void onUpdateEvent(UpdateEvent event) {
        // Otto finds @Subscribe methods on the registered object's own class, so this
        // redeclaration lets the inherited handler receive UpdateEvent posts.
        super.onUpdateEvent(event);
    }

    @Override
    @Subscribe
    public void onErrorEvent(ErrorEvent event) {
        // Same redeclaration for ErrorEvent posts.
        super.onErrorEvent(event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // No fields are bound here, so running afterViews() is the whole reaction to the layout
        // being set.
        afterViews();
    }

    /**
     * Builds one Intent aimed at this class; setMUid and flags return the builder for chaining
     * before start or startForResult.
     */
    public static class CardIntentBuilder {

        private Context context;
        private android.app.Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;
        private final Intent intent;

        public CardIntentBuilder(Context context) {
            this.context = context;
            intent = new Intent(context, CardActivity_.class);
        }

        public CardIntentBuilder(android.app.Fragment fragment) {
            this.fragment = fragment;
            // Requires an attached fragment, because its host activity supplies the Context for
            // the Intent and for start().
            context = fragment.getActivity();
            intent = new Intent(context, CardActivity_.class);
        }

        public CardIntentBuilder(android.support.v4.app.Fragment supportFragment) {
            this.supportFragment = supportFragment;
            context = supportFragment.getActivity();
            intent = new Intent(context, CardActivity_.class);
        }

        public Intent getIntent() {
            return intent;
        }

        public CardActivity_.CardIntentBuilder setMUid(String mUid) {
            intent.putExtra(EXTRA_MUID, mUid);
            return this;
        }

        public CardActivity_.CardIntentBuilder flags(int flags) {
            // Replaces any previously set flags rather than combining with them.
            intent.setFlags(flags);
            return this;
        }

        public void start() {
            context.startActivity(intent);
        }

        /**
         * The support fragment wins, then the framework fragment, then an Activity context, so the
         * result returns to whichever started it.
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
                        // A non-Activity Context cannot take a result, so requestCode is ignored
                        // here.
                        context.startActivity(intent);
                    }
                }
            }
        }

    }

}
