/*
 * Binds the views of an evaluation fragment's layout to that fragment's fields and clears them
 * again. The constructor looks up each id in the source view and casts it to the declared widget
 * type. The lookups are all required, so a missing id or a wrong widget type stops binding with an
 * error that names the field. unbind nulls the same fields so the fragment no longer holds the
 * views, and it may run only once per binding object.
 */
package com.elnolin.card.presentation.shop.evaluation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elnolin.card.R;
import com.elnolin.card.presentation.common.widget.LimitEditText;
import com.elnolin.card.presentation.common.widget.RatingBarView;
import com.elnolin.card.presentation.shop.rights.MemberRightsGridView;

public class EvaluationFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null here is how a second unbind is detected.
     */
    private EvaluationFragment target;

    /**
     * Must run on the UI thread, as the annotation states. The layout inside source must contain
     * all 27 ids looked up below.
     */
    @UiThread
    public EvaluationFragment_ViewBinding(EvaluationFragment target, View source) {
        this.target = target;

        // The quoted text is only used in the error message when a lookup fails, so keep it
        // matching the field name.
        target.payinfoTitle = Utils.findRequiredViewAsType(source, R.id.evaluation_payinfo_title, "field 'payinfoTitle'", TextView.class);
        target.payinfoText = Utils.findRequiredViewAsType(source, R.id.evaluation_payinfo_text, "field 'payinfoText'", TextView.class);
        // Fields up to serviceFeedback belong to the waiter service section; the shop summary,
        // ratings, feedback box and image grid follow.
        target.serviceLayout = Utils.findRequiredViewAsType(source, R.id.evaluation_service_layout, "field 'serviceLayout'", LinearLayout.class);
        target.warterIcoImg = Utils.findRequiredViewAsType(source, R.id.evaluation_waiter_ico, "field 'warterIcoImg'", SimpleDraweeView.class);
        target.waiterName = Utils.findRequiredViewAsType(source, R.id.evaluation_waiter_name, "field 'waiterName'", TextView.class);
        target.serviceRadioGroup = Utils.findRequiredViewAsType(source, R.id.evaluation_waiter_summary_group, "field 'serviceRadioGroup'", RadioGroup.class);
        target.serviceZanRadiobutton = Utils.findRequiredViewAsType(source, R.id.evaluation_service_yes, "field 'serviceZanRadiobutton'", RadioButton.class);
        target.serviceChaRadiobutton = Utils.findRequiredViewAsType(source, R.id.evaluation_service_no, "field 'serviceChaRadiobutton'", RadioButton.class);
        target.serviceRatingbar = Utils.findRequiredViewAsType(source, R.id.evaluation_waiter_quality_ratingbar, "field 'serviceRatingbar'", RatingBarView.class);
        target.serviceEvaText = Utils.findRequiredViewAsType(source, R.id.evaluation_waiter_quality_eva, "field 'serviceEvaText'", TextView.class);
        target.waiterSumEvaText = Utils.findRequiredViewAsType(source, R.id.evaluation_waiter_summary_eva, "field 'waiterSumEvaText'", TextView.class);
        target.serviceFeedbackTv = Utils.findRequiredViewAsType(source, R.id.evaluation_service_feedback_tv, "field 'serviceFeedbackTv'", TextView.class);
        target.serviceFeedback = Utils.findRequiredViewAsType(source, R.id.evaluation_service_feedback, "field 'serviceFeedback'", EditText.class);
        target.shopRadioGroup = Utils.findRequiredViewAsType(source, R.id.evaluation_summary_group, "field 'shopRadioGroup'", RadioGroup.class);
        target.shopZanRadiobutton = Utils.findRequiredViewAsType(source, R.id.evaluation_summary_yes, "field 'shopZanRadiobutton'", RadioButton.class);
        target.shopChaRadiobutton = Utils.findRequiredViewAsType(source, R.id.evaluation_summary_no, "field 'shopChaRadiobutton'", RadioButton.class);
        target.tasteRatingbar = Utils.findRequiredViewAsType(source, R.id.evaluation_taste_ratingbar, "field 'tasteRatingbar'", RatingBarView.class);
        // The ids mix evaluation_ and comment_ prefixes, so a rename in the layout must be matched
        // here one id at a time.
        target.tasteEvaText = Utils.findRequiredViewAsType(source, R.id.comment_dish_taste_av, "field 'tasteEvaText'", TextView.class);
        target.speedRatingbar = Utils.findRequiredViewAsType(source, R.id.comment_dish_speed_ratingbar, "field 'speedRatingbar'", RatingBarView.class);
        target.speedEvaText = Utils.findRequiredViewAsType(source, R.id.evaluation_speed_eva, "field 'speedEvaText'", TextView.class);
        target.summaryEvaTxet = Utils.findRequiredViewAsType(source, R.id.evaluation_summary_eva, "field 'summaryEvaTxet'", TextView.class);
        target.environmentRatingbar = Utils.findRequiredViewAsType(source, R.id.comment_dish_env_ratingbar, "field 'environmentRatingbar'", RatingBarView.class);
        target.environmentEvaText = Utils.findRequiredViewAsType(source, R.id.comment_dish_env_eva, "field 'environmentEvaText'", TextView.class);
        target.commentSummaryLay = Utils.findRequiredViewAsType(source, R.id.comment_summary, "field 'commentSummaryLay'", LinearLayout.class);
        target.mEvaluationContentTv = Utils.findRequiredViewAsType(source, R.id.evaluation_content, "field 'mEvaluationContentTv'", TextView.class);
        // Cast to the project's own LimitEditText, so the layout must declare this id with that
        // class or a subclass of it.
        target.shopFeedback = Utils.findRequiredViewAsType(source, R.id.evaluation_shop_feedback, "field 'shopFeedback'", LimitEditText.class);
        // The image grid is bound as MemberRightsGridView; the layout element for this id must be
        // of that type or the cast fails.
        target.gridView = Utils.findRequiredViewAsType(source, R.id.evaluation_gridview, "field 'gridView'", MemberRightsGridView.class);
    }

    /**
     * The CallSuper annotation means any subclass that overrides this must still call it, or the
     * fields below stay set.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Reads target into a local before clearing the field, so the check and the nulling below
        // work on the same reference.
        EvaluationFragment target = this.target;
        // A second call finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field bound in the constructor is nulled here. A field added above must also be
        // added here, or the fragment keeps that view after unbind.
        target.payinfoTitle = null;
        target.payinfoText = null;
        target.serviceLayout = null;
        target.warterIcoImg = null;
        target.waiterName = null;
        target.serviceRadioGroup = null;
        target.serviceZanRadiobutton = null;
        target.serviceChaRadiobutton = null;
        target.serviceRatingbar = null;
        target.serviceEvaText = null;
        target.waiterSumEvaText = null;
        target.serviceFeedbackTv = null;
        target.serviceFeedback = null;
        target.shopRadioGroup = null;
        target.shopZanRadiobutton = null;
        target.shopChaRadiobutton = null;
        target.tasteRatingbar = null;
        target.tasteEvaText = null;
        target.speedRatingbar = null;
        target.speedEvaText = null;
        target.summaryEvaTxet = null;
        target.environmentRatingbar = null;
        target.environmentEvaText = null;
        target.commentSummaryLay = null;
        target.mEvaluationContentTv = null;
        target.shopFeedback = null;
        target.gridView = null;
    }
}
