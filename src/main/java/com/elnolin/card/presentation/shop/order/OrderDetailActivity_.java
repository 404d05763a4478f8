/*
 * Starts and prepares OrderDetailActivity. IntentBuilder stores a Reserve under RESERVE, and init
 * reads it back into the reserve field before the parent's onCreate hands it to the fragment.
 * onCreate makes viewHelper the current notifier while this activity registers on it, restores the
 * previous notifier, and then sets the layout. Each setContentView overload notifies viewHelper,
 * which calls onViewChanged and through it afterViews to set up the action bar.
 */
package com.elnolin.card.presentation.shop.order;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import com.squareup.otto.Subscribe;
import com.elnolin.card.R;
import com.elnolin.card.event.ErrorEvent;
import com.elnolin.card.event.UpdateEvent;
import com.elnolin.card.data.entity.order.Reserve;

public final class OrderDetailActivity_ extends com.elnolin.card.presentation.shop.order.OrderDetailActivity
        implements HasViews, OnViewChangedListener {

    public static final String RESERVE = "reserve";
    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewHelper);
        init(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Comes after super.onCreate, so the fragment add queued there runs once this layout and
        // its container are in place.
        setContentView(R.layout.activity_order_detail);
    }

    private void init(Bundle savedInstanceState) {
        // reserve must be loaded before super.onCreate, because OrderDetailActivity passes it to
        // the new fragment there. Here it is loaded before OnViewChangedNotifier.registerOnViewChangedListener(this), the reverse of
        // OrderCompleteActivity_.
        loadReserveExtra();
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every layout change reruns afterViews and so sets up the action bar again.
        viewHelper.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewHelper.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewHelper.notifyViewChanged((HasViews) this);
    }

    public static IntentBuilder builder(Context context) {
        return new IntentBuilder(context);
    }

    public static IntentBuilder builder(Fragment fragment) {
        return new IntentBuilder(fragment);
    }

    public static IntentBuilder supportBuilder(android.support.v4.app.Fragment fragment) {
        return new IntentBuilder(fragment);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A missing extras bundle or a missing key leaves reserve unchanged. On a first start without
     * the extra, the fragment is therefore built with null.
     */
    private void loadReserveExtra() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!=null) {
            // The literal must stay equal to RESERVE, the key that setReserve writes.
            if (extras_.containsKey("reserve")) {
                this.reserve = ((Reserve) extras_.getSerializable("reserve"));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Reloads reserve only. Nothing here rebuilds the fragment, so the screen is not updated
        // by this call.
        super.setIntent(newIntent);
        loadReserveExtra();
    }

    @Override
    @Subscribe
    public void onErrorEvent(ErrorEvent Event) {
        // Declared again with @Subscribe on this class, and the event is forwarded to the parent
        // unchanged.
        super.onErrorEvent(Event);
    }

    @Override
    @Subscribe
    public void onUpdateEvent(UpdateEvent Event) {
        super.onUpdateEvent(Event);
    }

    @Override
    public void onViewChanged(HasViews hasViewChanged) {
        // No views are bound here. The only work is the action bar setup in afterViews.
        this.afterViews();
    }

    /**
     * Builds one Intent aimed at OrderDetailActivity_. setReserve fills the only extra this screen
     * reads.
     */
    public static class IntentBuilder {

        private final Intent intent;
        private Context context;
        private android.support.v4.app.Fragment supportFragment;
        private Fragment fragment;

        public IntentBuilder(Context context) {
            this.context = context;
            intent = new Intent(context, OrderDetailActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            this.fragment = fragment;
            // getActivity() supplies the context, so the fragment must already be attached to its
            // host activity.
            context = fragment.getActivity();
            intent = new Intent(context, OrderDetailActivity_.class);
        }

        public IntentBuilder(android.support.v4.app.Fragment fragment) {
            this.supportFragment = fragment;
            context = fragment.getActivity();
            intent = new Intent(context, OrderDetailActivity_.class);
        }

        public Intent getIntent() {
            return intent;
        }

        public IntentBuilder setFlags(int flags) {
            intent.setFlags(flags);
            return this;
        }

        public void start() {
            context.startActivity(intent);
        }

        public void startForResult(int requestCode) {
            // The result goes to the support fragment, then the platform fragment, then an
            // Activity context. Any other context starts without a result and ignores requestCode.
            if (supportFragment!=null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else if (fragment!=null) {
                fragment.startActivityForResult(intent, requestCode);
            } else if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }
        }

        public IntentBuilder setReserve(Reserve reserve) {
            // Reserve is put as a Serializable, which loadReserveExtra reads back with
            // getSerializable.
            intent.putExtra(RESERVE, reserve);
            return this;
        }

    }

}
