/*
 * Subclass of CardPayActivity that does its wiring at run time: it copies Intent extras into
 * fields, finds views, attaches click handlers and offers an Intent builder. In onCreate, this
 * activity's notifier is made current and the activity registers with it. Extras are read before
 * super.onCreate, and the previous notifier is restored afterwards. setContentView then fires
 * onViewChanged, which binds every view and ends by calling onViewsReady. So the first pay-code
 * request starts with cardNo, cardId and all views in place.
 */
package com.elnolin.card.presentation.user.card;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.elnolin.card.R;
import com.elnolin.card.event.ErrorEvent;
import com.elnolin.card.event.UpdateEvent;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CardPayActivity_ extends CardPayActivity
        implements HasViews, OnViewChangedListener {

    /**
     * The "code" extra is copied into cardNo, not payCode.
     */
    public static final String EXTRA_CODE = "code";
    public static final String EXTRA_CARD_ID = "cardId";
    /**
     * Each activity has its own notifier, so only this activity's onViewChanged runs when its
     * content view is set.
     */
    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier it replaced, and registration in initInjection goes
        // to whichever notifier is current.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(viewInjector);
        this.initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
        // Runs after super.onCreate, so the action bar is set before the views are bound.
        this.setContentView(R.layout.activity_card_pay);
    }

    private void initInjection(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        // Reading extras here, before super.onCreate, means the fields are set before any view
        // callback can use them.
        this.injectExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView overload notifies, so replacing the content binds the views again
        // and calls onViewsReady, which sends another pay-code request.
        this.viewInjector.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.viewInjector.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.viewInjector.notifyViewChanged((HasViews) this);
    }

    public static CardPayActivity_.CardPayIntentBuilder createIntentBuilder(Context context) {
        return new CardPayActivity_.CardPayIntentBuilder(context);
    }

    public static CardPayActivity_.CardPayIntentBuilder createIntentBuilder(Fragment fragment) {
        return new CardPayActivity_.CardPayIntentBuilder(fragment);
    }

    public static CardPayActivity_.CardPayIntentBuilder createSupportIntentBuilder(android.support.v4.app.Fragment fragment) {
        return new CardPayActivity_.CardPayIntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below ECLAIR, the first back key press calls onBackPressed. The key is still passed to
        // super in every case.
        if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR
                && keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0)
        {
            this.onBackPressed();
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews rootView) {
        // A view id missing from the current layout leaves its field null.
        this.errorContainer = (FrameLayout) rootView.findViewById(R.id.card_pay_error_container);
        this.qrCodeView = (ImageView) rootView.findViewById(R.id.card_pay_2DCode_iv);
        this.bigBarcodeView = (ImageView) rootView.findViewById(R.id.card_pay_big_barcode_iv);
        this.refreshView = (TextView) rootView.findViewById(R.id.card_pay_refresh);
        this.bottomText = (TextView) rootView.findViewById(R.id.card_pay_bottom_tv);
        this.barcodeView = (ImageView) rootView.findViewById(R.id.card_pay_barcode_iv);
        this.contentContainer = (RelativeLayout) rootView.findViewById(R.id.card_pay_content_container);
        this.qrCodeContainer = (LinearLayout) rootView.findViewById(R.id.card_pay_2DCode);
        // Click handlers are attached only to views that exist, so a missing id leaves that tap
        // without effect.
        View view = rootView.findViewById(R.id.card_pay_refresh);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                                        public void onClick(View view) {
                                            CardPayActivity_.this.onRefreshClick();
                                        }
                                    }
            );
        }
        View view_ = rootView.findViewById(R.id.card_pay_barcode_iv);
        if (view_ != null) {
            view_.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    CardPayActivity_.this.showBigBarcode();
                }
            });
        }
        View view1 = rootView.findViewById(R.id.card_pay_big_barcode_iv);
        if (view1 != null) {
            view1.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    CardPayActivity_.this.showQrCode();
                }
            });
        }
        // Called last so that requestPayCode, and later showCode, see every field already bound.
        this.onViewsReady();
    }

    private void injectExtras() {
        // getExtras returns null when the Intent carries no extras, and then no field is changed.
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_ != null) {
            // An absent key leaves the field as it was, while a key present with a null value sets
            // it to null.
            if (extras_.containsKey("code")) {
                this.cardNo = extras_.getString("code");
            }

            if (extras_.containsKey("cardId")) {
                this.cardId = extras_.getString("cardId");
            }
        }

    }

    @Override
    public void setIntent(Intent newIntent) {
        // Copies the new extras into the fields, but sends no new request by itself.
        super.setIntent(newIntent);
        this.injectExtras();
    }

    @Override
    @Subscribe
    public void onUpdateEvent(UpdateEvent event) {
        super.onUpdateEvent(event);
    }

    @Override
    @Subscribe
    public void onErrorEvent(ErrorEvent event) {
        super.onErrorEvent(event);
    }

    /**
     * Builds the Intent that opens this activity. The with methods put extras under the same keys
     * that injectExtras reads.
     */
    public static class CardPayIntentBuilder {
        private final Intent intent;
        private Fragment fragment;
        private Context context;
        private android.support.v4.app.Fragment supportFragment;

        public CardPayIntentBuilder(Context context) {
            this.context = context;
            this.intent = new Intent(context, CardPayActivity_.class);
        }

        public CardPayIntentBuilder(Fragment fragment) {
            this.fragment = fragment;
            // Takes its context from the fragment's activity, so the fragment should be attached
            // when the builder is made.
            this.context = fragment.getActivity();
            this.intent = new Intent(this.context, CardPayActivity_.class);
        }

        public CardPayIntentBuilder(android.support.v4.app.Fragment fragment) {
            this.supportFragment = fragment;
            this.context = fragment.getActivity();
            this.intent = new Intent(this.context, CardPayActivity_.class);
        }

        public Intent getIntent() {
            return this.intent;
        }

        public CardPayIntentBuilder setFlags(int flags) {
            this.intent.setFlags(flags);
            return this;
        }

        public void start() {
            this.context.startActivity(this.intent);
        }

        /**
         * Checks in order: support fragment, plain fragment, then an activity context. A result
         * can come back only through one of those.
         */
        public void startForResult(int requestCode) {
            if (this.supportFragment != null) {
                this.supportFragment.startActivityForResult(this.intent, requestCode);
            } else if (this.fragment != null) {
                this.fragment.startActivityForResult(this.intent, requestCode);
            } else if (this.context instanceof Activity) {
                ((Activity) this.context).startActivityForResult(this.intent, requestCode);
            } else {
                // A context that is not an activity starts the screen without asking for a result,
                // so requestCode is ignored.
                this.context.startActivity(this.intent);
            }

        }

        public CardPayIntentBuilder withCode(String code) {
            this.intent.putExtra("code", code);
            return this;
        }

        public CardPayIntentBuilder withCardId(String cardId) {
            this.intent.putExtra("cardId", cardId);
            return this;
        }
    }
}
