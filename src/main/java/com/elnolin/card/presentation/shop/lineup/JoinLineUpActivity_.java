/*
 * Launches the join-line-up screen and connects its views. The nested builder puts entity id, user
 * name and phone into an Intent, and loadExtras copies whichever are present into the parent's
 * fields. onCreate makes this instance's notifier current while init_ creates the DataManager,
 * registers for view changes and reads the extras. It then runs the parent's onCreate, restores
 * the notifier and sets the layout. Setting the layout triggers onViewChanged, which looks up the
 * text views, container and button, attaches the minus, plus and join click handlers, and then
 * calls initViews.
 */
package com.elnolin.card.presentation.shop.lineup;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.elnolin.card.R;
import com.elnolin.card.data.DataManager;
import com.elnolin.card.event.ErrorEvent;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class JoinLineUpActivity_ extends JoinLineUpActivity
        implements HasViews, OnViewChangedListener {

    public static final String ENTITY_ID = "entityId";
    public static final String USER_NAME = "userName";
    public static final String PHONE = "phone";

    /**
     * Per-instance notifier that collects the listener registered in init_ and calls it whenever
     * content is set.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps this notifier in as the current one and keeps the old one for the restore below.
        // Registration in init_ only reaches this instance while the swap is in place.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This single call both inflates the layout and, through the notifier, binds the view
        // fields. Parent code running in onCreate must not rely on those fields being assigned
        // here.
        setContentView(R.layout.activity_join_line_up);
    }

    private void init_(Bundle savedInstanceState) {
        // The DataManager is built with this activity before super.onCreate, so it already exists
        // during the parent's setup.
        dataManager = new DataManager(this);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Extras are loaded before the layout is set, so entityId, userName and phone are in place
        // by the time initViews runs.
        loadExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Each setContentView overload notifies after the parent inflates, so the views are
        // rebound and initViews repeats on every call.
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static JoinLineUpActivity_.JoinLineUpIntentBuilder intentBuilder(Context context) {
        return new JoinLineUpActivity_.JoinLineUpIntentBuilder(context);
    }

    public static JoinLineUpActivity_.JoinLineUpIntentBuilder intentBuilder(Fragment supportFragment) {
        return new JoinLineUpActivity_.JoinLineUpIntentBuilder(supportFragment);
    }

    public static JoinLineUpActivity_.JoinLineUpIntentBuilder supportIntentBuilder(android.support.v4.app.Fragment fragment) {
        return new JoinLineUpActivity_.JoinLineUpIntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(final int keyCode, KeyEvent event) {
        // Before API level 5 the platform does not call onBackPressed. An initial back press is
        // sent there by hand, then still passed to super.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // findViewById returns null for ids missing from the current layout. The casts accept
        // null, so a field can end up null without an error, while a view of another type throws
        // ClassCastException.
        subCountText = (TextView) hasViews.findViewById(R.id.pay_sub_count_txt);
        userInfoText = ((TextView) hasViews.findViewById(R.id.join_lineup_user_info));
        deskInfoContainer = (LinearLayout) hasViews.findViewById(R.id.join_lineup_desk_info_container);
        titleText = (TextView) hasViews.findViewById(R.id.join_lineup_title);
        // joinButton and the join click handler below use the same id, so they refer to the same
        // view.
        joinButton = ((Button) hasViews.findViewById(R.id.join_lineup_button));
        View view = hasViews.findViewById(R.id.pay_sub_count_reduce_btn);
        // A handler is attached only when its view exists. Each handler forwards to a parent
        // method: reduceCount, joinLineUp or addCount.
        if (view!= null) {
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // The qualified this is the activity, not the anonymous listener.
                    JoinLineUpActivity_.this.reduceCount();
                }
            });
        }
        View view1 = hasViews.findViewById(R.id.join_lineup_button);
        if (view1!= null) {
            view1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    JoinLineUpActivity_.this.joinLineUp();
                }
            });
        }
        View view2 = hasViews.findViewById(R.id.pay_sub_count_add_btn);
        if (view2!= null) {
            view2.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    JoinLineUpActivity_.this.addCount();
                }
            });
        }
        // Called after all lookups and listeners are in place, so initViews can use every field
        // bound above.
        initViews();
    }
    
    private void loadExtras() {
        // A field changes only when its key is present. For example, an Intent carrying just phone
        // updates phone and leaves entityId and userName as they were; a null bundle changes
        // nothing.
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(ENTITY_ID)) {
                entityId = extras_.getString(ENTITY_ID);
            }
            if (extras_.containsKey(USER_NAME)) {
            	userName = extras_.getString(USER_NAME);
            }

            if (extras_.containsKey(PHONE)) {
            	phone = extras_.getString(PHONE);
            }
        }
    }

	@Override
	public void setIntent(Intent newIntent) {
		// The parent call comes first so getIntent returns newIntent when loadExtras reads it.
		super.setIntent(newIntent);
		loadExtras();
	}

	@Override
	@Subscribe
	public void onErrorEvent(ErrorEvent event) {
		super.onErrorEvent(event);
	}

    /**
     * Builds one Intent aimed at JoinLineUpActivity_ and remembers which fragment or context
     * created it, so the result goes back to that caller.
     */
    public static class JoinLineUpIntentBuilder {
        private final Intent intent;
        private Context context;
        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public JoinLineUpIntentBuilder(Context context) {
            this.context = context;
            intent = new Intent(context, JoinLineUpActivity_.class);
        }

        public JoinLineUpIntentBuilder(Fragment fragment) {
            this.fragment = fragment;
            // Needs an attached fragment: a null activity would leave the Intent constructor
            // without a Context.
            context = fragment.getActivity();
            intent = new Intent(context, JoinLineUpActivity_.class);
        }

        public JoinLineUpIntentBuilder(android.support.v4.app.Fragment fragment) {
            supportFragment = fragment;
            context = fragment.getActivity();
            intent = new Intent(context, JoinLineUpActivity_.class);
        }

        public Intent getIntent() {
            return intent;
        }

        public JoinLineUpIntentBuilder setFlags(int flags) {
            // Replaces every flag on the Intent; to combine flags, OR them before calling.
            intent.setFlags(flags);
            return this;            
        }

        public void start() {
            // Uses the stored context whatever created the builder, so no result is requested.
            context.startActivity(intent);
        }

        public void startForResult(int requestCode) {
            // The support fragment comes first, then the platform fragment, then an Activity
            // context, so onActivityResult reaches the builder's creator.
            if (supportFragment!= null) {
            	supportFragment.startActivityForResult(intent, requestCode);
            } else if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ((Activity) context).startActivityForResult(intent, requestCode);
                } else {
                    // This path gives up the result: requestCode is ignored because a plain
                    // Context cannot receive one.
                    context.startActivity(intent);
                }
            }
        }

        /**
         * Setters return the builder for chaining. A null string still stores the key, so
         * loadExtras would then set the field to null.
         */
        public JoinLineUpIntentBuilder setEntityId(String entityId) {
            intent.putExtra(ENTITY_ID, entityId);
            return this;
        }

        public JoinLineUpIntentBuilder setUserName(String userName) {
            intent.putExtra(USER_NAME, userName);
            return this;
        }

        public JoinLineUpIntentBuilder setPhone(String phone) {
            intent.putExtra(PHONE, phone);
            return this;
        }

    }

}
