/*
 * Draws one row of a recharge amount list and reports taps on its select icon and coupon text.
 * bind stores the row position as the view's tag, fills the amount text, and shows a gift line for
 * each nonzero credit or coupon amount. It hides the whole tips area and centres the amount when
 * neither is present, then applies one of six background shapes. Both click listeners read the
 * position back from the tag, so bind has to run before any tap reaches a listener. setSelect
 * keeps a selected flag separate from the platform's own selected state and swaps the check icon
 * to match.
 */
package com.elnolin.card.presentation.common.widget;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.card.MoneyRulePojo;
import com.elnolin.card.utils.NumberUtils;
import com.elnolin.card.utils.SoldOutUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CardRechargeItemView extends FrameLayout {
    /**
     * Background shapes that pick the row's drawable in setBackground: first, middle or last in a
     * group, or a single row that is both first and last. Some have transparent variants.
     */
    public static final int BG_TYPE_FIRST = 0;
    public static final int BG_TYPE_NORMAL = 1;
    public static final int BG_TYPE_NORMAL_TRANSPARENT = 2;
    public static final int BG_TYPE_LAST = 3;
    public static final int BG_TYPE_LAST_TRANSPARENT = 4;
    public static final int BG_TYPE_FIRST_LAST = 5;
    @IntDef(value = {
            BG_TYPE_FIRST,
            BG_TYPE_NORMAL,
            BG_TYPE_NORMAL_TRANSPARENT,
            BG_TYPE_LAST,
            BG_TYPE_LAST_TRANSPARENT,
            BG_TYPE_FIRST_LAST
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface ItemBgType {
    }

    private View contentView;

    private TextView moneyText;

    private TextView integrationText;

    private TextView couponText;

    private ImageView selectIcon;

    private View giveTipsView;

    private OnSelectListener onSelectListener;

    private OnCouponClickListener onCouponClickListener;

    /**
     * Only setSelect changes this flag, and isSelected reads it instead of the platform's
     * selection state.
     */
    private boolean selected;

    public CardRechargeItemView(@NonNull Context context) {
        this(context, null);
    }

    public CardRechargeItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardRechargeItemView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
        bindClickListeners();
    }

    private void initViews(Context context) {
        contentView = LayoutInflater.from(context).inflate(R.layout.item_recharge_money, this, true);
        moneyText = (TextView) contentView.findViewById(R.id.tv_recharge_money);
        integrationText = (TextView) contentView.findViewById(R.id.tv_recharge_integration);
        couponText = (TextView) contentView.findViewById(R.id.tv_recharge_coupon);
        selectIcon = (ImageView) contentView.findViewById(R.id.iv_select);
        giveTipsView = contentView.findViewById(R.id.tv_give_tips);
    }

    /**
     * Each tap unboxes the Integer tag set in bind, so a tap on a row that was never bound finds
     * no tag and cannot be delivered.
     */
    private void bindClickListeners() {
        selectIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelectListener != null) {
                    onSelectListener.onSelect((Integer) getTag());
                }
            }
        });

        couponText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCouponClickListener != null) {
                    onCouponClickListener.onCouponClick((Integer) getTag());
                }
            }
        });
    }

    public void bind(int position, MoneyRulePojo moneyRule, @ItemBgType int backgroundType) {
        setTag(position);
        // The condition and the rule amount are each divided by 100 before formatting, so 5000 and
        // 500 arrive as 50.0 and 5.0.
        moneyText.setText(SoldOutUtils.buildRechargeText(getContext(), moneyRule.getCondition() / 100.00d, moneyRule.getRule() / 100.00d, true));

        boolean hasCreditTips, hasCouponTips;  //是否有赠送的积分或者赠券
        // The gift amounts are formatted first and then tested as text, so the hide test depends
        // on what formatWholeAmount returns for zero.
        String creditText = NumberUtils.formatWholeAmount(moneyRule.getGiftDegree());
        // This local shadows the couponText field, which is why the view below is reached through
        // this.couponText.
        String couponText = NumberUtils.formatWholeAmount(moneyRule.getGiveCouponCount());
        // An empty result or exactly "0" hides the credit line; any other text fills the format
        // string and shows it.
        if (TextUtils.isEmpty(creditText) || "0".equals(creditText)) {
            integrationText.setVisibility(View.GONE);
            hasCreditTips = false;
        } else {
            integrationText.setVisibility(View.VISIBLE);
            integrationText.setText(String.format(getResources().getString(R.string.format_recharge_give_integration), creditText));
            hasCreditTips = true;
        }

        if (TextUtils.isEmpty(couponText) || "0".equals(couponText)) {
            this.couponText.setVisibility(View.GONE);
            hasCouponTips = false;
        } else {
            this.couponText.setVisibility(View.VISIBLE);
            this.couponText.setText(String.format(getResources().getString(R.string.format_recharge_give_coupon), couponText));
            hasCouponTips = true;
        }

        //是否隐藏给tips
        if (!hasCreditTips && !hasCouponTips) {
            giveTipsView.setVisibility(View.GONE);
            // The cast only holds if moneyText sits directly inside a RelativeLayout in
            // item_recharge_money.
            RelativeLayout.LayoutParams moneyParams = (RelativeLayout.LayoutParams) moneyText.getLayoutParams();
            moneyParams.addRule(RelativeLayout.CENTER_VERTICAL);
            moneyText.setLayoutParams(moneyParams);
        } else {
            giveTipsView.setVisibility(View.VISIBLE);
        }

        // Runs last, so the background is applied after visibility and layout rules are set.
        setBackground(backgroundType);
    }

    public void setSelect(boolean select) {
        selected = select;
        selectIcon.setImageResource(select ? R.drawable.single_check_yes : R.drawable.single_check_no);
    }

    /**
     * Overrides View.isSelected, so callers asking this view see the flag from setSelect and not
     * the state set through setSelected.
     */
    @Override
    public boolean isSelected() {
        return selected;
    }

    public void setBackground(@ItemBgType int backgroundType) {
        switch (backgroundType) {
            case BG_TYPE_FIRST:
                contentView.setBackgroundResource(R.drawable.bg_recharge_first_item_white);
                break;

            case BG_TYPE_NORMAL:
                contentView.setBackgroundResource(R.drawable.bg_recharge_item_white);
                break;

            case BG_TYPE_NORMAL_TRANSPARENT:
                contentView.setBackgroundResource(R.drawable.bg_recharge_item_transparent);
                break;

            case BG_TYPE_LAST:
                contentView.setBackgroundResource(R.drawable.bg_recharge_last_item_white);
                break;

            case BG_TYPE_LAST_TRANSPARENT:
                contentView.setBackgroundResource(R.drawable.bg_recharge_last_item_transparent);
                break;

            case BG_TYPE_FIRST_LAST:
                contentView.setBackgroundResource(R.drawable.bg_recharge_first_last_item_white);
                break;

            // An unlisted type leaves the background as it was.
            default:
                break;
        }
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }

    public void setOnCouponClickListener(OnCouponClickListener listener) {
        this.onCouponClickListener = listener;
    }

    /**
     * Receives the position stored by the most recent bind.
     */
    public interface OnSelectListener {
        void onSelect(int position);
    }

    public interface OnCouponClickListener {
        void onCouponClick(int position);
    }
}
