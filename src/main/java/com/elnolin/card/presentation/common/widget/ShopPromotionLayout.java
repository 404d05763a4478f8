/*
 * Renders a vertical list of shop promotion rows inside an inflated container. setPromotions
 * clears the container and, for each ShopProActivityVo, inflates a row that shows its title and
 * minimum pay amount. It puts a thin divider between consecutive rows. Every row's "see" link
 * opens the campaign detail screen for the single activityId passed to setPromotions. initView
 * must run first, because all rows are added to the container it finds.
 */
package com.elnolin.card.presentation.common.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.privilege.ShopProActivityVo;
import com.elnolin.card.presentation.shop.privilege.activitydetail.CampaignDetailActivity;
import com.elnolin.card.utils.CollectionUtils;
import com.elnolin.card.utils.CommonUtils;

import java.util.List;

public class ShopPromotionLayout extends LinearLayout {

    /**
     * Child of the inflated layout that holds the rows and dividers; set once in initView.
     */
    ViewGroup promotionContainer;

    public ShopPromotionLayout(Context context) {
        this(context, null);
    }

    public ShopPromotionLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShopPromotionLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    private void initView() {
        // Attaches the layout to this view, so the returned view is this layout itself and the
        // container is found inside it.
        View parentView = inflate(getContext(), R.layout.layout_shop_promotion, this);
        promotionContainer = (ViewGroup) parentView.findViewById(R.id.promotion_container);
    }

    public void setPromotions(final String activityId, List<ShopProActivityVo> proActivities) {
        // A null or empty list returns before anything is cleared, so the rows shown before stay
        // on screen.
        if (CollectionUtils.isEmpty(proActivities)) {
            return;
        }

        if (promotionContainer.getChildCount() > 0) {
            promotionContainer.removeAllViews();
        }

        // Dividers go only between rows: 3 entries give row, divider, row, divider, row, which is
        // 5 children.
        for (int i = 0; i < proActivities.size(); i++) {
            ShopProActivityVo shopProActivityVo = proActivities.get(i);
            addPromotionItem(activityId, shopProActivityVo);
            if (i < proActivities.size() - 1) {
                addDivider();
            }
        }
    }

    private void addPromotionItem(final String activityId, ShopProActivityVo activityVo) {
        // Inflated against this view to get layout params but not attached here; it is added to
        // the container further down.
        View parentView = LayoutInflater.from(getContext())
                .inflate(R.layout.item_shop_promotion, this, false);
        TextView title = (TextView) parentView.findViewById(R.id.promotion_title);
        TextView subtitleTv = (TextView) parentView.findViewById(R.id.promotion_subtitle);
        TextView seeTv = (TextView) parentView.findViewById(R.id.promotion_to_see);

        title.setText(activityVo.getTitle());
        // The subtitle shows the minimum pay amount exactly as the getter returns it.
        subtitleTv.setText(activityVo.getMinPayMoney());
        seeTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the activityId shared by every row, not a value from this row's entry, and
                // an empty string as the third argument.
                CampaignDetailActivity.start(getContext(), activityId, "");
            }
        });

        promotionContainer.addView(parentView);

    }

    private void addDivider() {
        View view = new View(getContext());
        MarginLayoutParams lp = new MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                CommonUtils.dpToPx(getContext(), 1f));
        view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.black85transparent));
        lp.leftMargin = CommonUtils.dpToPx(getContext(), 10f);
        lp.rightMargin = CommonUtils.dpToPx(getContext(), 10f);
        promotionContainer.addView(view, lp);
    }
}
