/*
 * Fills a card slot with one of three states. With no data it shows an error panel. When the apply
 * status is NOT_APPLY it shows a clickable apply picture. Otherwise it shows a BusinessCardView
 * bound to the CompanyCardBean. Two containers from the inflated layout share the space, and each
 * show method makes one visible and hides the other. The apply and card paths clear the content
 * container before adding their view, so it holds one child at a time. setData chooses the state
 * and requests a new layout for non-null data.
 */
package com.elnolin.card.presentation.home.focus.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.businesscard.BusinessCardStatus;
import com.elnolin.card.data.entity.card.CompanyCardBean;
import com.elnolin.card.module.base.utils.EventUtils;
import com.elnolin.card.presentation.common.widget.card.BusinessCardView;
import com.elnolin.card.presentation.hybrid.router.HybridRouter;
import com.elnolin.card.utils.CommonUtils;

public class FocusHuoTongView extends LinearLayout {

    /**
     * Holds either the card view or the apply picture.
     */
    private ViewGroup container;

    private ViewGroup errorContainer;

    public FocusHuoTongView(@NonNull Context context) {
        this(context, null);
    }

    public FocusHuoTongView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FocusHuoTongView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View view = inflate(getContext(), R.layout.fragment_home_focus_huotong_card, this);
        container = (ViewGroup) view.findViewById(R.id.huotong_container);
        errorContainer = (ViewGroup) view.findViewById(R.id.huotong_error_container);

    }

    public void setData(CompanyCardBean vo) {
        // Null data shows the error panel; the content container keeps its old child but is
        // hidden.
        if (vo == null) {
            showError();
        } else {
            if (vo.getApplyStatus() == BusinessCardStatus.NOT_APPLY) {
                showApplyPic();
            } else {
                showCard(vo);
            }
            // This runs after the content swap so the slot is measured again with its new child.
            // The error path skips it.
            requestLayout();
        }
    }

    void showCard(CompanyCardBean vo) {
        if (vo != null) {
            View view = container.getChildAt(0);
            // A new card view is built on every call; its corner radius is 8dp converted to
            // pixels.
            BusinessCardView cardView = new BusinessCardView(getContext());
            cardView.setRoundedCornerRadius(CommonUtils.dpToPx(getContext(), 8.0F));
            cardView.bindCompanyCard(vo);
            // Clearing before adding keeps exactly one child, the card, in the container.
            container.removeAllViews();
            container.addView(cardView);

            container.setVisibility(VISIBLE);
            errorContainer.setVisibility(GONE);
        }
    }

    void showError() {
        container.setVisibility(GONE);
        errorContainer.setVisibility(VISIBLE);
    }

    void showApplyPic() {
        // Inflating with a null parent means the root's layout attributes are not applied; addView
        // gives the view default params instead.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.focus_huo_tong_apply_pic, null);
        container.removeAllViews();
        container.addView(view);

        container.setVisibility(VISIBLE);
        errorContainer.setVisibility(GONE);
        // A tap anywhere on the picture opens the apply page and logs the "FireCard" event.
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                HybridRouter.getInstance().gotoHybrid(getContext(), HybridRouter.getInstance().getHuoTongApplyEmbedUrlObject());
                EventUtils.onEvent("FireCard");
            }
        });
        // The question text has its own listener, so its taps open the explanation page instead of
        // the picture's apply page.
        view.findViewById(R.id.huo_tong_question_tv).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                HybridRouter.getInstance().gotoHybrid(getContext(), HybridRouter.getInstance().getBaseAuthEmbedUrlObject("explain"));
            }
        });

        // The existing params are changed in place; the requestLayout issued by setData after this
        // call makes the new height take effect.
        container.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }
}
