/*
 * Shows an evaluation form for an order and submits it. setupViews, run after view binding, fills
 * waiter details from the comment extra, installs rating and radio listeners, shows the payment
 * line and resets every rating to five stars. The ratings live in taste, speed, environment,
 * serviceQuality and the two comment status fields; isSubmittable checks them, requiring the
 * waiter fields only when comment.isWaiterOrderExit() is true, and submitComment packs them into a
 * CommentForm sent as JSON. With isSkipped set the stored comment is also queried by order id, and
 * leaving the screen does not open OrderCompleteActivity_.
 */
package com.elnolin.card.presentation.shop;

import android.app.ActionBar;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.elnolin.card.AppServices;
import com.elnolin.card.CardApp;
import com.elnolin.card.data.SubmitCallback;
import com.elnolin.card.data.entity.Comment;
import com.elnolin.card.data.entity.CommentForm;
import com.elnolin.card.data.entity.order.CommentInfo;
import com.elnolin.card.data.service.CommentService;
import com.elnolin.card.presentation.common.BaseActivity;
import com.elnolin.card.presentation.common.widget.RatingBarView;
import com.elnolin.card.utils.ImageUtils;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(com.elnolin.card.R.layout.activity_evaluation)
public class EvaluationActivity extends BaseActivity
{

    CommentInfo commentInfo;
    /**
     * Rebuilt on every submit; only the latest form is kept.
     */
    private CommentForm commentForm;
    private CommentService commentService;
    /**
     * Null until setupViews sets 5 for an order with a waiter; staying null is allowed by
     * isSubmittable only when there is no waiter.
     */
    Integer serviceQuality;
    Boolean waiterCommentStatus;
    /**
     * Starts true from the constructor, so the shop status check passes unless something sets it
     * to null.
     */
    Boolean shopCommentStatus;
    /**
     * Star counts 1 to 5 that double as indexes into the label arrays; 0 means unrated and blocks
     * submission.
     */
    int taste;
    int speed;
    int environment;
    /**
     * Index 0 is empty so a star count picks its label directly, for example 3 stars uses index 3;
     * all four arrays hold the same six entries.
     */
    final String serviceLabels[] = {
        "", "\u7CDF\u7CD5", "\u51D1\u5408", "\u4E00\u822C", "\u4E0D\u9519", "\u771F\u68D2"
    };
    final String tasteLabels[] = {
        "", "\u7CDF\u7CD5", "\u51D1\u5408", "\u4E00\u822C", "\u4E0D\u9519", "\u771F\u68D2"
    };
    final String speedLabels[] = {
        "", "\u7CDF\u7CD5", "\u51D1\u5408", "\u4E00\u822C", "\u4E0D\u9519", "\u771F\u68D2"
    };
    final String environmentLabels[] = {
        "", "\u7CDF\u7CD5", "\u51D1\u5408", "\u4E00\u822C", "\u4E0D\u9519", "\u771F\u68D2"
    };
    /**
     * Launch values; comment must be non-null because setupViews and isSubmittable call methods on
     * it without a check.
     */
    @Extra
    double payAmount;
    @Extra
    double couponAmount;
    @Extra
    int peopleCount;
    @Extra
    String orderId;
    @Extra
    String entityId;
    @Extra
    boolean isSkipped;
    @Extra
    Comment comment;
    @App
    CardApp cardApp;
    @ViewById(com.elnolin.card.R.id.evaluation_service_layout)
    LinearLayout waiterLayout;
    @ViewById(com.elnolin.card.R.id.evaluation_service_radiogroup)
    RadioGroup serviceRadioGroup;
    @ViewById(com.elnolin.card.R.id.evaluation_service_zan)
    RadioButton serviceGoodButton;
    @ViewById(com.elnolin.card.R.id.evaluation_service_cha)
    RadioButton serviceBadButton;
    @ViewById(com.elnolin.card.R.id.evaluation_service_ratingbar)
    RatingBarView serviceRatingBar;
    @ViewById(com.elnolin.card.R.id.evaluation_service_eva)
    TextView serviceEvaText;
    @ViewById(com.elnolin.card.R.id.evaluation_waiter_ico)
    SimpleDraweeView waiterIcon;
    @ViewById(com.elnolin.card.R.id.evaluation_submit)
    Button submitButton;
    @ViewById(com.elnolin.card.R.id.evaluation_waiter_name)
    TextView waiterName;
    @ViewById(com.elnolin.card.R.id.evaluation_shop_radiogroup)
    RadioGroup shopRadioGroup;
    @ViewById(com.elnolin.card.R.id.evaluation_shop_zan)
    RadioButton shopGoodButton;
    @ViewById(com.elnolin.card.R.id.evaluation_shop_cha)
    RadioButton shopBadButton;
    @ViewById(com.elnolin.card.R.id.evaluation_taste_ratingbar)
    RatingBarView tasteRatingBar;
    @ViewById(com.elnolin.card.R.id.evaluation_taste_eva)
    TextView tasteEvaText;
    @ViewById(com.elnolin.card.R.id.evaluation_speed_ratingbar)
    RatingBarView speedRatingBar;
    @ViewById(com.elnolin.card.R.id.evaluation_speed_eva)
    TextView speedEvaText;
    @ViewById(com.elnolin.card.R.id.evaluation_environment_ratingbar)
    RatingBarView environmentRatingBar;
    @ViewById(com.elnolin.card.R.id.evaluation_environment_eva)
    TextView environmentEvaText;
    @ViewById(com.elnolin.card.R.id.evaluation_waiter_status)
    TextView waiterStatus;
    @ViewById(com.elnolin.card.R.id.evaluation_shop_status)
    TextView shopStatus;
    @ViewById(com.elnolin.card.R.id.evaluation_service_feedback)
    EditText serviceFeedback;
    @ViewById(com.elnolin.card.R.id.evaluation_shop_feedback)
    EditText shopFeedback;
    @ViewById(com.elnolin.card.R.id.evaluation_payinfo_title)
    TextView payInfoTitle;
    @ViewById(com.elnolin.card.R.id.evaluation_payinfo_text)
    TextView payInfoText;
    @ViewById(com.elnolin.card.R.id.evaluation_blank_view)
    View blankView;

    /**
     * Shop ratings start at the top value 5, while the waiter status stays null until setupViews
     * decides whether a waiter exists.
     */
    public EvaluationActivity()
    {
        waiterCommentStatus = null;
        shopCommentStatus = true;
        taste = 5;
        speed = 5;
        environment = 5;
    }

    /**
     * Progress is shown before the query; the callback receives this activity to handle the
     * result.
     */
    private void loadComment()
    {
        showProgress();
        commentService.queryComment(orderId, new EvaluationCommentLoadCallback(this));
    }

    /**
     * Forces both radio groups to their first button and every star bar and label to 5. It runs
     * last in setupViews, after listeners are installed, so a check that changes state can notify
     * the RadioGroup listeners.
     */
    private void resetRatings()
    {
        serviceGoodButton.setChecked(true);
        shopGoodButton.setChecked(true);
        serviceRatingBar.setStar(5);
        serviceEvaText.setText(serviceLabels[5]);
        tasteRatingBar.setStar(5);
        tasteEvaText.setText(tasteLabels[5]);
        speedRatingBar.setStar(5);
        speedEvaText.setText(tasteLabels[5]);
        environmentRatingBar.setStar(5);
        environmentEvaText.setText(tasteLabels[5]);
    }

    private void setupActionBar()
    {
        // Nothing is set up when the window has no action bar; 16 is
        // ActionBar.DISPLAY_SHOW_CUSTOM, so the custom layout is shown with a back icon on the
        // left and an empty right action.
        ActionBar actionbar = getActionBar();
        if (actionbar != null)
        {
            actionbar.setCustomView(com.elnolin.card.R.layout.actionbar_normal);
            actionbar.setDisplayHomeAsUpEnabled(false);
            actionbar.setDisplayOptions(16);
            setActionBarTitle("\u7528\u6237\u8bc4\u4ef7");
            setLeftAction(null, getResources().getDrawable(com.elnolin.card.R.drawable.ic_common_top_back), new EvaluationBackClickListener(this));
            setRightAction(null, null, null);
        }
    }

    private void submitComment()
    {
        commentForm = new CommentForm();
        commentForm.setOrderId(orderId);
        // The customer id comes from the signed-in account at submit time.
        commentForm.setCustomerId(AppServices.getAccountService().getCurrentUser().getId());
        commentForm.setEntityId(entityId);
        com.elnolin.card.data.entity.CommentForm.ShopComment shopcomment = new com.elnolin.card.data.entity.CommentForm.ShopComment();
        shopcomment.setCommentStatus(shopCommentStatus);
        shopcomment.setEnvironment(environment);
        shopcomment.setSpeed(speed);
        shopcomment.setTaste(taste);
        shopcomment.setComment(shopFeedback.getText().toString());
        commentForm.setShopComment(shopcomment);
        // The waiter section is added only when the order has a waiter, the same condition
        // isSubmittable uses for the waiter fields.
        if (comment.isWaiterOrderExit())
        {
            com.elnolin.card.data.entity.CommentForm.WaiterComment waitercomment = new com.elnolin.card.data.entity.CommentForm.WaiterComment();
            waitercomment.setCommentStatus(waiterCommentStatus);
            waitercomment.setServiceQuality(serviceQuality);
            waitercomment.setComment(serviceFeedback.getText().toString());
            commentForm.setWaiterComment(waitercomment);
        }
        Gson gson = new Gson();
        showProgress();
        // Submission goes through the feedback service as a Gson JSON string, not through
        // commentService, with progress shown first.
        AppServices.getFeedbackService().submitComment(gson.toJson(commentForm), createCallback());
    }

    private SubmitCallback createCallback()
    {
        return new EvaluationSubmitCallback(this);
    }

    private boolean isSubmittable()
    {
        // Worked case: no waiter, shop status true and all three stars at 5 gives true; with a
        // waiter but serviceQuality still null gives false; any star at 0 also gives false.
        return (!comment.isWaiterOrderExit() || waiterCommentStatus != null) && (!comment.isWaiterOrderExit() || serviceQuality != null) && shopCommentStatus != null && taste != 0 && speed != 0 && environment != 0;
    }

    @Override
    public void onBackPressed()
    {
        // Unless opened in skipped mode, the order-complete screen is started with the same entity
        // and amounts before super finishes this one.
        if (!isSkipped)
        {
            OrderCompleteActivity_.intentBuilder(this).putEntityId(entityId).putCouponAmount(couponAmount).putPeopleCount(peopleCount).putPayAmount(payAmount).start();
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
    }

    @Click(2131493064)
    public void onSubmitClicked()
    {
        // Submits only when every required rating is set; otherwise a short toast (0 is
        // Toast.LENGTH_SHORT) appears and the form stays open.
        if (isSubmittable())
        {
            submitComment();
            return;
        } else
        {
            Toast.makeText(this, "\u672a\u8bc4\u4ef7\u5b8c", 0).show();
            return;
        }
    }

    @AfterViews
    void setupViews()
    {
        setupActionBar();
        // Assigned before loadComment runs at the end of this method, which depends on it.
        commentService = AppServices.getCommentService();
        if (comment.isWaiterOrderExit())
        {
            waiterName.setText(comment.getWaiterName());
            waiterIcon.setImageURI(ImageUtils.toUri(comment.getWaiterAvatar()));
            waiterLayout.setVisibility(0);
            // Waiter status and service quality default to good and five stars, so the form is
            // submittable without any change.
            waiterCommentStatus = true;
            serviceQuality = 5;
            serviceEvaText.setText(serviceLabels[serviceQuality.intValue()]);
        } else
        {
            waiterLayout.setVisibility(8);
        }
        // Orders already commented hide the submit button, so onSubmitClicked cannot be reached
        // from it.
        if (comment.isAlreadyCommented())
        {
            submitButton.setVisibility(8);
        }
        // Labels follow the constructor's star values, 5 each, so index 5 is shown.
        tasteEvaText.setText(tasteLabels[taste]);
        speedEvaText.setText(speedLabels[speed]);
        environmentEvaText.setText(environmentLabels[environment]);
        ImageUtils.init(this);
        // Waiter listeners are installed only when the waiter section is visible.
        if (comment.isWaiterOrderExit())
        {
            serviceRadioGroup.setOnCheckedChangeListener(new EvaluationServiceCheckListener(this));
            serviceRatingBar.setOnRatingListener(new EvaluationServiceRatingListener(this));
        }
        shopRadioGroup.setOnCheckedChangeListener(new EvaluationShopCheckListener(this));
        tasteRatingBar.setOnRatingListener(new EvaluationTasteRatingListener(this));
        speedRatingBar.setOnRatingListener(new EvaluationSpeedRatingListener(this));
        environmentRatingBar.setOnRatingListener(new EvaluationEnvironmentRatingListener(this));
        // An amount at or below 0.01 counts as nothing paid: the title is hidden and a fixed
        // message shown. Otherwise the text is a prefix plus the amount in Java's double
        // formatting, so 12.5 shows as 12.5 and 30 as 30.0.
        if (payAmount <= 0.01)
        {
            payInfoTitle.setVisibility(8);
            payInfoText.setText("\u5ba2\u5b98,\u60a8\u7684\u7ed3\u8d26\u8bf7\u6c42\u5df2\u7ecf\u53d1\u9001\u5230\u670d\u52a1\u5458\u5904\n\u7b49\u5f85\u7684\u65f6\u5019\u7ed9\u5c0f\u5e97\u4e00\u4e2a\u8bc4\u4ef7\u5427");
        } else
        {
            payInfoText.setText("\u5fae\u4fe1\u652f\u4ed8\uffe5" + payAmount);
            payInfoText.setBackgroundColor(Color.rgb(232, 81, 48));
        }
        // Only skipped mode queries the stored comment by order id.
        if (isSkipped)
        {
            loadComment();
        }
        // Called last so the reset overrides the defaults set above and runs with listeners
        // already attached.
        resetRatings();
    }

}
