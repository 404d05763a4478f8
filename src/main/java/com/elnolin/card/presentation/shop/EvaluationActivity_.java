/*
 * Subclass of EvaluationActivity that fills the base class's fields from the launch intent, binds
 * its layout views and wires the submit click, plus a builder that packs those extras into an
 * Intent. During onCreate the activity registers itself and loads extras before the base onCreate
 * runs, then sets the evaluation layout. Each setContentView variant notifies onViewChanged, which
 * looks up every view by id, attaches the submit listener and finally calls setupViews. A caller
 * builds the launch Intent with intent(...) and the typed setters, whose keys are the same EXTRA_
 * constants that resetRatings reads back.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.squareup.otto.Subscribe;
import com.elnolin.card.CardApp_;
import com.elnolin.card.R;
import com.elnolin.card.data.entity.Comment;
import com.elnolin.card.event.ErrorEvent;
import com.elnolin.card.presentation.common.widget.RatingBarView;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EvaluationActivity_ extends com.elnolin.card.presentation.shop.EvaluationActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * These keys are written by IntentBuilder_ and read back by resetRatings, so both sides always
     * agree; an intent put together elsewhere with other key strings is ignored by the reader.
     */
    public final static String EXTRA_COMMENT = "comment";
    public final static String EXTRA_FINAL_FEE = "finalFee";
    public final static String EXTRA_ORDER_ID = "orderId";
    public final static String EXTRA_ENTITY_ID = "entityId";
    /**
     * Per-instance notifier: only listeners registered while it is the current notifier, which is
     * inside onCreate, are told when the content view changes.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    public final static String EXTRA_IS_PREPAY = "isPrepay";
    public final static String EXTRA_TYPE = "type";
    public final static String EXTRA_COUPON_PAY = "couponPay";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this activity's notifier the current one so the registerOnViewChangedListener call
        // in init_ attaches to it; the previous notifier is put back right after super.onCreate,
        // so later registrations elsewhere do not land here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so the extras fields and cardApp are already set when the
        // base class's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout fires notifyViewChanged, which calls onViewChanged below; the view
        // fields stay null until this line has run.
        setContentView(R.layout.activity_evaluation);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        resetRatings();
        cardApp = CardApp_.getInstance();
    }

    /**
     * All three setContentView overloads notify after the super call, so onViewChanged sees the
     * newly set views; replacing the content later rebinds every field and attaches a fresh submit
     * listener.
     */
    @Override
    public void setContentView(int layoutResID) {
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

    /**
     * Pick the overload that matches the caller, so startForResult can deliver the result to that
     * fragment or activity.
     */
    public static EvaluationActivity_.IntentBuilder_ intent(Context context) {
        return new EvaluationActivity_.IntentBuilder_(context);
    }

    public static EvaluationActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new EvaluationActivity_.IntentBuilder_(fragment);
    }

    public static EvaluationActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new EvaluationActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // From SDK 5 on this only delegates; below that, a first, non-repeated back press calls
        // onBackPressed, and the event still goes on to super.onKeyDown either way.
        switch (keyCode) {
            default:
                // Handle the back key manually on SDK versions below 5
                if (SdkVersionHelper.getSdkInt() < 5) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK:
                            if (event.getRepeatCount() == 0) {
                                onBackPressed();
                            }
                            break;
                    }
                }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup yields null if the current layout has no view with that id, and a cast
        // throws ClassCastException if the view with that id has a different type.
        serviceEvaText = ((TextView) hasViews.findViewById(R.id.evaluation_service_eva));
        shopRadioGroup = ((RadioGroup) hasViews.findViewById(R.id.evaluation_shop_radiogroup));
        serviceRatingBar = ((RatingBarView) hasViews.findViewById(R.id.evaluation_service_ratingbar));
        submitButton = ((Button) hasViews.findViewById(R.id.evaluation_submit));
        environmentEvaText = ((TextView) hasViews.findViewById(R.id.evaluation_environment_eva));
        waiterName = ((TextView) hasViews.findViewById(R.id.evaluation_waiter_name));
        waiterLayout = ((LinearLayout) hasViews.findViewById(R.id.evaluation_service_layout));
        tasteEvaText = ((TextView) hasViews.findViewById(R.id.evaluation_taste_eva));
        shopBadButton = ((RadioButton) hasViews.findViewById(R.id.evaluation_shop_cha));
        waiterStatus = ((TextView) hasViews.findViewById(R.id.evaluation_waiter_status));
        environmentRatingBar = ((RatingBarView) hasViews.findViewById(R.id.evaluation_environment_ratingbar));
        shopStatus = ((TextView) hasViews.findViewById(R.id.evaluation_shop_status));
        serviceBadButton = ((RadioButton) hasViews.findViewById(R.id.evaluation_service_cha));
        payInfoText = ((TextView) hasViews.findViewById(R.id.evaluation_payinfo_text));
        serviceRadioGroup = ((RadioGroup) hasViews.findViewById(R.id.evaluation_service_radiogroup));
        payInfoTitle = ((TextView) hasViews.findViewById(R.id.evaluation_payinfo_title));
        shopFeedback = ((EditText) hasViews.findViewById(R.id.evaluation_shop_feedback));
        shopGoodButton = ((RadioButton) hasViews.findViewById(R.id.evaluation_shop_zan));
        blankView = hasViews.findViewById(R.id.evaluation_blank_view);
        waiterIcon = ((SimpleDraweeView) hasViews.findViewById(R.id.evaluation_waiter_ico));
        serviceFeedback = ((EditText) hasViews.findViewById(R.id.evaluation_service_feedback));
        serviceGoodButton = ((RadioButton) hasViews.findViewById(R.id.evaluation_service_zan));
        tasteRatingBar = ((RatingBarView) hasViews.findViewById(R.id.evaluation_taste_ratingbar));
        speedRatingBar = ((RatingBarView) hasViews.findViewById(R.id.evaluation_speed_ratingbar));
        speedEvaText = ((TextView) hasViews.findViewById(R.id.evaluation_speed_eva));
        {
            // Looked up again instead of reusing submitButton; because of the null check, a layout
            // without this id just gets no submit handler.
            View view = hasViews.findViewById(R.id.evaluation_submit);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        EvaluationActivity_.this. submitEvaluation();
                    }

                }
                );
            }
        }
        // Called last, after every view field above is assigned, so setupViews can rely on them.
        setupViews();
    }

    // Copies the intent extras into the activity's fields.
    private void resetRatings() {

        // getExtras returns null when the intent carries no extras; in that case, and for any
        // missing key, the fields keep whatever values they already held.
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(EXTRA_TYPE)) {
                // The value written by IntentBuilder_.type lands in peopleCount; likewise finalFee
                // goes to payAmount and isPrepay goes to isSkipped below.
                peopleCount = extras_.getInt(EXTRA_TYPE);
            }
            if (extras_.containsKey(EXTRA_ENTITY_ID)) {
                entityId = extras_.getString(EXTRA_ENTITY_ID);
            }
            if (extras_.containsKey(EXTRA_COMMENT)) {
                comment = ((Comment) extras_.getSerializable(EXTRA_COMMENT));
            }
            if (extras_.containsKey(EXTRA_FINAL_FEE)) {
                payAmount = extras_.getDouble(EXTRA_FINAL_FEE);
            }
            if (extras_.containsKey(EXTRA_ORDER_ID)) {
                orderId = extras_.getString(EXTRA_ORDER_ID);
            }
            if (extras_.containsKey(EXTRA_IS_PREPAY)) {
                isSkipped = extras_.getBoolean(EXTRA_IS_PREPAY);
            }
            if (extras_.containsKey(EXTRA_COUPON_PAY)) {
                couponPay = extras_.getDouble(EXTRA_COUPON_PAY);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reads the extras so the fields match the replacement intent; setupViews is not called
        // again, so the views are not refreshed here.
        super.setIntent(newIntent);
        resetRatings();
    }

    @Override
    @Subscribe
    public void onErrorEvent(final ErrorEvent event) {
        super.onErrorEvent(event);
    }

    /**
     * Collects extras into one Intent aimed at EvaluationActivity_ and remembers which launcher it
     * was made from: a context, a platform fragment or a support fragment.
     */
    public static class IntentBuilder_ {

        private final Intent intent;
        private Context context;
        private android.support.v4.app.Fragment supportFragment;
        private Fragment fragment;

        public IntentBuilder_(Context context) {
            this.context = context;
            intent = new Intent(context, EvaluationActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            this.fragment = fragment;
            // The fragment's host activity becomes the context for the Intent and for start(), so
            // the fragment has to be attached when the builder is made.
            context = fragment.getActivity();
            intent = new Intent(context, EvaluationActivity_.class);
        }

        public IntentBuilder_(android.support.v4.app.Fragment supportFragment) {
            this.supportFragment = supportFragment;
            context = supportFragment.getActivity();
            intent = new Intent(context, EvaluationActivity_.class);
        }

        /**
         * Returns the live Intent, not a copy, so setter calls made after get() still change it.
         */
        public Intent get() {
            return intent;
        }

        public EvaluationActivity_.IntentBuilder_ flags(int flags) {
            // setFlags replaces any flags set earlier instead of adding to them.
            intent.setFlags(flags);
            return this;
        }

        /**
         * Always launches through the context, even for builders made from a fragment, and
         * requests no result.
         */
        public void start() {
            context.startActivity(intent);
        }

        /**
         * The order of preference is the support fragment, then the platform fragment, then an
         * Activity context. For example, a builder made from an application Context falls through
         * to plain startActivity, the requestCode is dropped and no result comes back.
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

        /**
         * Each setter stores one extra under its EXTRA_ key and returns this for chaining; setting
         * the same extra twice keeps the last value.
         */
        public EvaluationActivity_.IntentBuilder_ type(int type) {
            intent.putExtra(EXTRA_TYPE, type);
            return this;
        }

        public EvaluationActivity_.IntentBuilder_ entityId(String entityId) {
            intent.putExtra(EXTRA_ENTITY_ID, entityId);
            return this;
        }

        public EvaluationActivity_.IntentBuilder_ comment(Comment comment) {
            intent.putExtra(EXTRA_COMMENT, comment);
            return this;
        }

        public EvaluationActivity_.IntentBuilder_ finalFee(double finalFee) {
            intent.putExtra(EXTRA_FINAL_FEE, finalFee);
            return this;
        }

        public EvaluationActivity_.IntentBuilder_ orderId(String orderId) {
            intent.putExtra(EXTRA_ORDER_ID, orderId);
            return this;
        }

        public EvaluationActivity_.IntentBuilder_ isPrepay(boolean isPrepay) {
            intent.putExtra(EXTRA_IS_PREPAY, isPrepay);
            return this;
        }

        public EvaluationActivity_.IntentBuilder_ couponPay(double couponPay) {
            intent.putExtra(EXTRA_COUPON_PAY, couponPay);
            return this;
        }

    }

}
