/*
 * Builds and reads the launch data for a child menu item detail screen. The nested IntentBuilder
 * packs cart, menu, order and count values into an Intent under the EXTRA_ key names, and
 * readExtras copies any keys that are present back into the inherited fields, both at creation and
 * whenever setIntent replaces the intent. During onCreate the activity makes its own
 * OnViewChangedNotifier current, reads extras and registers itself as a listener before the
 * superclass onCreate runs, then restores the previous notifier. Each setContentView overload then
 * notifies that notifier, which calls onViewChanged and so initViews, once the content view
 * exists.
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

import com.elnolin.card.R;
import com.elnolin.card.data.entity.carts.Cart;
import com.elnolin.card.data.entity.carts.CartVo;
import com.elnolin.card.data.entity.carts.Menu;
import com.elnolin.card.event.ErrorEvent;
import com.squareup.otto.Subscribe;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ChildMenuItemDetailActivity_ extends ChildMenuItemDetailActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Key names shared by the IntentBuilder put methods and readExtras; readExtras spells the same
     * strings out literally, so renaming a key means changing both places.
     */
    public static final String EXTRA_CART = "cart";
    public static final String EXTRA_CART_VO = "cartVo";
    public static final String EXTRA_CURRENT_COUNT = "currentCount";
    public static final String EXTRA_IS_REQUIRED = "isRequired";
    public static final String EXTRA_MAKE_ID = "makeId";
    public static final String EXTRA_MAX_NUM = "maxNum";
    public static final String EXTRA_MENU = "menu";
    public static final String EXTRA_NUM = "num";
    public static final String EXTRA_ORDER_ID = "orderId";
    public static final String EXTRA_SEAT_CODE = "seatCode";
    public static final String EXTRA_SUIT_MENU_DETAIL_ID = "suitMenuDetailId";
    public static final String EXTRA_TITLE = "title";
    /**
     * Per-activity notifier: current only while onCreate injects, and told about every later
     * content view change.
     */
    private final OnViewChangedNotifier injectionScope = new OnViewChangedNotifier();

    /**
     * The Context form suits any caller; the two Fragment forms also record the fragment so
     * startForResult can deliver the result back to that fragment.
     */
    public static com.elnolin.card.presentation.shop.ChildMenuItemDetailActivity_.IntentBuilder intentBuilder(Context context)
    {
        return new com.elnolin.card.presentation.shop.ChildMenuItemDetailActivity_.IntentBuilder(context);
    }

    public static com.elnolin.card.presentation.shop.ChildMenuItemDetailActivity_.IntentBuilder intentBuilder(Fragment fragment)
    {
        return new com.elnolin.card.presentation.shop.ChildMenuItemDetailActivity_.IntentBuilder(fragment);
    }

    public static com.elnolin.card.presentation.shop.ChildMenuItemDetailActivity_.IntentBuilder supportIntentBuilder(android.support.v4.app.Fragment fragment)
    {
        return new com.elnolin.card.presentation.shop.ChildMenuItemDetailActivity_.IntentBuilder(fragment);
    }

    /**
     * The saved-state bundle is not consulted; fields come only from intent extras.
     * registerOnViewChangedListener attaches to whichever notifier is current, which onCreate
     * arranges to be injectionScope.
     */
    private void initInjection(Bundle bundle)
    {
        readExtras();
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    /**
     * Each field is assigned only when its key is present, so an absent extra leaves the field at
     * its prior value instead of resetting it; an intent carrying only num=2 changes num and
     * nothing else. A null extras bundle changes nothing at all.
     */
    private void readExtras()
    {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null)
        {
            if (bundle.containsKey("currentCount"))
            {
                currentCount = bundle.getInt("currentCount");
            }
            if (bundle.containsKey("orderId"))
            {
                orderId = bundle.getString("orderId");
            }
            if (bundle.containsKey("isRequired"))
            {
                isRequired = bundle.getBoolean("isRequired");
            }
            if (bundle.containsKey("suitMenuDetailId"))
            {
                suitMenuDetailId = bundle.getString("suitMenuDetailId");
            }
            if (bundle.containsKey("menu"))
            {
                // Serializable extras are cast to the field type; a value of another type stored
                // under this key throws ClassCastException at this line.
                menu = (Menu)bundle.getSerializable("menu");
            }
            if (bundle.containsKey("cart"))
            {
                cart = (Cart)bundle.getSerializable("cart");
            }
            if (bundle.containsKey("seatCode"))
            {
                seatCode = bundle.getString("seatCode");
            }
            if (bundle.containsKey("title"))
            {
                title = bundle.getString("title");
            }
            if (bundle.containsKey("maxNum"))
            {
                maxNum = bundle.getInt("maxNum");
            }
            if (bundle.containsKey("num"))
            {
                num = bundle.getInt("num");
            }
            if (bundle.containsKey("makeId"))
            {
                makeId = bundle.getString("makeId");
            }
            if (bundle.containsKey("cartVo"))
            {
                cartVo = (CartVo)bundle.getSerializable("cartVo");
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        // Swap in this activity's notifier first so the registration in initInjection, and
        // anything registered during super.onCreate, binds to injectionScope; reading extras
        // before super.onCreate lets the superclass already see the values.
        OnViewChangedNotifier previousScope = OnViewChangedNotifier.replaceNotifier(injectionScope);
        initInjection(bundle);
        super.onCreate(bundle);
        // Restore the previous notifier so registrations made later by other components are not
        // captured by this activity.
        OnViewChangedNotifier.replaceNotifier(previousScope);
        // Runs after the notifier is restored, but the overridden setContentView notifies
        // injectionScope directly, which reaches onViewChanged and initViews.
        setContentView(R.layout.activity_feed_setting);
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyevent)
    {
        // Keycode 4 is KEYCODE_BACK. Only the first press (repeat count 0) calls onBackPressed,
        // and only when SdkVersionHelper.getSdkInt() returns less than 5. The event still goes on to
        // super.onKeyDown afterwards.
        if (SdkVersionHelper.getSdkInt() < 5 && i == 4 && keyevent.getRepeatCount() == 0)
        {
            onBackPressed();
        }
        return super.onKeyDown(i, keyevent);
    }

    @Override
    public final void onViewChanged(HasViews views)
    {
        // Reached through injectionScope after any setContentView, so initViews runs again if
        // content is set more than once.
        initViews();
    }

    @Override
    public final void setContentView(int i)
    {
        super.setContentView(i);
        // Notify only after super.setContentView so listeners find the views already in place.
        injectionScope.notifyViewChanged((HasViews) this);
    }

    @Override
    public final void setContentView(View view)
    {
        // Same notification for both View overloads, so every way of setting content triggers view
        // setup.
        super.setContentView(view);
        injectionScope.notifyViewChanged((HasViews) this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        injectionScope.notifyViewChanged((HasViews) this);
    }

    @Override
    public final void setIntent(Intent intent)
    {
        super.setIntent(intent);
        // Re-read so values in a newly delivered intent overwrite the fields; keys missing from
        // the new intent keep their current values.
        readExtras();
    }

    @Override
    @Subscribe
    public final void onErrorEvent(ErrorEvent errorevent)
    {
        // Re-declared with @Subscribe so the event bus sees a handler on this class; the handling
        // itself is the superclass's.
        super.onErrorEvent(errorevent);
    }


    /**
     * Put methods and setFlags return this for chaining; getIntent hands out the same Intent
     * object, so changes made through it also affect start and startForResult.
     */
    public static class IntentBuilder
    {

        private final Intent intent;
        private Context context;
        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder(Context context)
        {
            this.context = context;
            intent = new Intent(this.context, ChildMenuItemDetailActivity_.class);
        }

        /**
         * The context comes from getActivity(), so the fragment must be attached to an activity
         * when the builder is created.
         */
        public IntentBuilder(Fragment fragment1)
        {
            fragment = fragment1;
            context = fragment1.getActivity();
            intent = new Intent(context, ChildMenuItemDetailActivity_.class);
        }

        public IntentBuilder(android.support.v4.app.Fragment fragment1)
        {
            supportFragment = fragment1;
            context = fragment1.getActivity();
            intent = new Intent(context, ChildMenuItemDetailActivity_.class);
        }

        public Intent getIntent()
        {
            return intent;
        }

        public com.elnolin.card.presentation.shop.ChildMenuItemDetailActivity_.IntentBuilder setFlags(int i)
        {
            // Intent.setFlags replaces any flags set earlier rather than adding to them.
            intent.setFlags(i);
            return this;
        }

        public void start()
        {
            // Starts from the stored context with no request code; from a non-Activity context
            // Android requires FLAG_ACTIVITY_NEW_TASK, which setFlags can supply.
            context.startActivity(intent);
        }

        public void startForResult(int i)
        {
            // Chooses the starter by precedence: support fragment, then framework fragment, then
            // an Activity context; any other context falls back to a plain start, so no result
            // ever comes back.
            if (supportFragment != null)
            {
                supportFragment.startActivityForResult(intent, i);
            } else
            if (fragment != null)
            {
                fragment.startActivityForResult(intent, i);
            } else
            if (context instanceof Activity)
            {
                ((Activity)context).startActivityForResult(intent, i);
            } else
            {
                context.startActivity(intent);
            }
        }

        public com.elnolin.card.presentation.shop.ChildMenuItemDetailActivity_.IntentBuilder putCart(Cart cart)
        {
            // Read back with getSerializable in readExtras, so the stored object must survive that
            // round trip as a Cart.
            intent.putExtra("cart", cart);
            return this;
        }

        public com.elnolin.card.presentation.shop.ChildMenuItemDetailActivity_.IntentBuilder putCartVo(CartVo cartvo)
        {
            intent.putExtra("cartVo", cartvo);
            return this;
        }

        public com.elnolin.card.presentation.shop.ChildMenuItemDetailActivity_.IntentBuilder putCurrentCount(int i)
        {
            // Read back with getInt; if never put, readExtras leaves currentCount at its existing
            // value.
            intent.putExtra("currentCount", i);
            return this;
        }

        public com.elnolin.card.presentation.shop.ChildMenuItemDetailActivity_.IntentBuilder putIsRequired(boolean flag)
        {
            intent.putExtra("isRequired", flag);
            return this;
        }

        public com.elnolin.card.presentation.shop.ChildMenuItemDetailActivity_.IntentBuilder putMakeId(String s)
        {
            intent.putExtra("makeId", s);
            return this;
        }

        public com.elnolin.card.presentation.shop.ChildMenuItemDetailActivity_.IntentBuilder putMaxNum(int i)
        {
            intent.putExtra("maxNum", i);
            return this;
        }

        public com.elnolin.card.presentation.shop.ChildMenuItemDetailActivity_.IntentBuilder putMenu(Menu menu)
        {
            intent.putExtra("menu", menu);
            return this;
        }

        public com.elnolin.card.presentation.shop.ChildMenuItemDetailActivity_.IntentBuilder putNum(int i)
        {
            intent.putExtra("num", i);
            return this;
        }

        public com.elnolin.card.presentation.shop.ChildMenuItemDetailActivity_.IntentBuilder putOrderId(String s)
        {
            intent.putExtra("orderId", s);
            return this;
        }

        public com.elnolin.card.presentation.shop.ChildMenuItemDetailActivity_.IntentBuilder putSeatCode(String s)
        {
            intent.putExtra("seatCode", s);
            return this;
        }

        public com.elnolin.card.presentation.shop.ChildMenuItemDetailActivity_.IntentBuilder putSuitMenuDetailId(String s)
        {
            intent.putExtra("suitMenuDetailId", s);
            return this;
        }

        public com.elnolin.card.presentation.shop.ChildMenuItemDetailActivity_.IntentBuilder putTitle(String s)
        {
            intent.putExtra("title", s);
            return this;
        }
    }

}
