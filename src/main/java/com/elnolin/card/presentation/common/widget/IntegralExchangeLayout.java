/*
 * A points-exchange quantity picker: it inflates its own layout, lets callers add a header and a
 * content view, and shows a count with plus and minus buttons, the cost (count times unit points)
 * against the points held, and a confirm button. setExchangeData stores unit points, held points
 * and unit type, then redraws everything through refreshDisplay. The plus and minus handlers step
 * currentCount between minCount and maxCount, swap button images at the edges, report the new
 * count to their listeners and call refreshCount. refreshCount edits the number part of the shared
 * numText builder in place, so it depends on refreshDisplay having built that text first.
 */
package com.elnolin.card.presentation.common.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnolin.card.R;
import com.elnolin.card.module.base.utils.ToastUtils;
import com.elnolin.card.utils.ClickFilter;

/**
 * 积分兑换view
 *
 */

public class IntegralExchangeLayout extends FrameLayout {
    @BindView(R.id.integral_exchange_header_layout)
    FrameLayout mHeaderView;
    @BindView(R.id.integral_exchange_content_layout)
    FrameLayout mContentView;
    @BindView(R.id.integral_exchange_add)
    ImageView mAddIV;
    @BindView(R.id.integral_exchange_sub)
    ImageView mSubIV;
    @BindView(R.id.integral_exchange_num_txt)
    TextView mNumTV;
    @BindView(R.id.integral_exchange_own_points_txt)
    TextView mOwnPointsTV;
    @BindView(R.id.integral_exchange_cost_points_txt)
    TextView mCostPointsTV;
    @BindView(R.id.integral_exchange_confirm_btn)
    TextView mConfirmTV;
    private Context context;
    /**
     * Holds the count followed by the unit suffix; refreshDisplay builds it and refreshCount
     * rewrites all but its last character.
     */
    private SpannableStringBuilder numText;
    private final int minCount = 1;//最小数量
    private final int stepSize = 10;//步长
    /**
     * Capped at 99 by setExchangeMaxNum; plus greys out once the count reaches it.
     */
    private int maxCount = 99;//最大数量
    private int currentCount = minCount;//当前数量
    private int unitPoints;//单位积分
    private int ownPoints;//持有积分
    private int costPoints;//兑换积分
    /**
     * 1 appends the R.string.spread suffix, 10 the R.string.portion suffix, and any other value
     * appends none.
     */
    private int unitType=1;//单位类型
    private ConfirmClickListener confirmListener;
    private SubClickListener subListener ;
    private AddClickListener addListener;

    public IntegralExchangeLayout(Context context) {
        super(context);
        init(context);
    }

    public IntegralExchangeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public IntegralExchangeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public IntegralExchangeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        numText = new SpannableStringBuilder();
        // Binding must happen here, before setButtonsEnabled, because every other method
        // dereferences the bound views.
        ButterKnife.bind(LayoutInflater.from(context).inflate(R.layout.layout_integral_exchange, this));
        // Sub, add and confirm start disabled, so no click can reach refreshCount before
        // setExchangeData has built numText.
        setButtonsEnabled(false, false);
    }

    /**
     * 对外暴露
     *
     * @param unitPints   单位积分
     * @param ownPoints   持有积分
     * @param first_limit 份数或分数 1：分   10：份
     */
    public void setExchangeData(int unitPints, int ownPoints, int first_limit) {
        this.unitPoints = unitPints;
        this.ownPoints = ownPoints;
        this.unitType = first_limit;
        refreshDisplay();
    }

    /**
     * 设置按钮的enable状态
     *
     * @param subAdd     加减号按钮的enable状态
     * @param confirmBtn 确定按钮的enable状态
     */
    private void setButtonsEnabled(boolean subAdd, boolean confirmBtn) {
        mSubIV.setEnabled(subAdd);
        mAddIV.setEnabled(subAdd);
        mConfirmTV.setEnabled(confirmBtn);
    }

    /**
     * 刷新外观
     */
    private void refreshDisplay() {
        // For example, count 3 at 50 unit points costs 150; confirm is enabled only when that is
        // at most ownPoints.
        costPoints = currentCount * unitPoints;
        boolean isConfirmBtnEnable = costPoints <= ownPoints;  //确定按钮是否可点击
        setButtonsEnabled(true, isConfirmBtnEnable);
        mCostPointsTV.setText(context.getString(R.string.comment_grade, String.valueOf(costPoints)));
        mOwnPointsTV.setText(context.getString(R.string.comment_grade, String.valueOf(ownPoints)));

        // Clearing text and spans keeps repeated calls from stacking suffixes or size spans.
        numText.clear();
        numText.clearSpans();
        numText.append(String.valueOf(currentCount));
        // The digits get 14dp, e.g. count 12 spans characters 0 to 2.
        numText.setSpan(new AbsoluteSizeSpan(14, true), 0, String.valueOf(currentCount).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        if (unitType == 1) { //分
            numText.append(context.getString(R.string.spread));
        } else if (unitType == 10) {//份
            numText.append(context.getString(R.string.portion));
        }
        // Shrinks the final character to 10dp, which is the suffix when one was appended.
        numText.setSpan(new AbsoluteSizeSpan(10, true), numText.length() - 1, numText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mNumTV.setText(numText);
        //最小数量不允许减
        mSubIV.setEnabled(false);
        mSubIV.setImageResource(R.drawable.menu_item_sub_grey);
    }

    /**
     * 设置兑换最大值
     *
     * @param max 最大值
     */
    public void setExchangeMaxNum(int max) {
        // Values above 99 become 99 (150 gives 99); smaller values pass through unchanged and the
        // count already shown is not adjusted.
        this.maxCount = max > 99 ? 99 : max;

    }


    /**
     * 添加HeaderView
     * @param view view
     */
    public void addHeaderView(View view) {
        if (view != null) {
            mHeaderView.addView(view);
        }
    }

    /**
     * 添加ContentView
     * @param view view
     */
    public void addContentView(View view) {
        if (view != null) {
            mContentView.addView(view);
            // The content container becomes visible only once a view is added; the header
            // container keeps its laid-out visibility.
            mContentView.setVisibility(VISIBLE);
        }

    }

    /**
     * 点减click事件
     */
    @OnClick(R.id.integral_exchange_sub)
    public void onSubClick() {
        // Checked before decrementing: at count 2 this click lands on 1, so minus greys out now.
        if (currentCount <= minCount + 1) {
            mSubIV.setEnabled(false);
            mSubIV.setImageResource(R.drawable.menu_item_sub_grey);
        }
        // Leaving the maximum makes plus usable again.
        if (currentCount == maxCount) {
            mAddIV.setEnabled(true);
            mAddIV.setImageResource(R.drawable.menu_item_add_white);
        }
        currentCount--;
        if (subListener!=null) {
            subListener.onChanged(currentCount);
        }

        refreshCount();
    }

    /**
     * 点加click事件
     */
    @OnClick(R.id.integral_exchange_add)
    public void onAddClick() {
        // Checked before incrementing: with maxCount 99 and count 98 this click reaches 99 and
        // greys out plus; the remaining-amount toast shows only when the limit was lowered below
        // 99.
        if (currentCount >= maxCount - 1) {
            if (maxCount < 99) {
                ToastUtils.show(context.getString(R.string.product_residue_num, maxCount));
            }
            mAddIV.setEnabled(false);
            mAddIV.setImageResource(R.drawable.menu_item_add_grey);
        }
        // Leaving the minimum makes minus usable again.
        if (currentCount == minCount) {
            mSubIV.setEnabled(true);
            mSubIV.setImageResource(R.drawable.menu_item_sub_white);
        }
        currentCount++;
        if (addListener!=null) {
            addListener.onChanged(currentCount);
        }
        refreshCount();
    }

    /**
     * 确认兑换
     */
    @OnClick(R.id.integral_exchange_confirm_btn)
    public void onFirmClick() {
        if (confirmListener!=null) {
            // The fast-click check, keyed by the button id, runs only when a listener is set.
            if (ClickFilter.isFastClick(R.id.integral_exchange_confirm_btn)) {
                return;
            }
            confirmListener.onChanged(currentCount);
        }
    }

    /**
     * 刷新数量、兑换积分和确定按钮状态
     */
    private void refreshCount() {
        // Replaces everything except the last character so the suffix survives, e.g. 9 plus suffix
        // becomes 10 plus suffix; the new digits then need their 14dp span again.
        numText.replace(0, numText.length() - 1, String.valueOf(currentCount));
        numText.setSpan(new AbsoluteSizeSpan(14, true), 0, String.valueOf(currentCount).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mNumTV.setText(numText);
        costPoints = currentCount * unitPoints;
        mCostPointsTV.setText(context.getString(R.string.comment_grade, String.valueOf(costPoints)));
        // Over budget, the button shows the not-enough text and is disabled; otherwise it shows
        // the confirm text and is enabled.
        if (costPoints > ownPoints) {
            mConfirmTV.setText(R.string.integral_not_enough);
            mConfirmTV.setEnabled(false);
        } else {
            mConfirmTV.setText(R.string.confirm_exchange);
            mConfirmTV.setEnabled(true);
        }
    }

    /**
     * Each listener receives the count after the change; confirm receives the count to exchange.
     */
    public interface SubClickListener{
        void onChanged(int count);
    }

    public interface AddClickListener{
        void onChanged(int count);
    }
    public interface ConfirmClickListener{
        void onChanged(int count);
    }



    public void setSubOnClickListener(SubClickListener listener){
        this.subListener = listener;
    }

    public void setAddOnClickListener(AddClickListener listener){
        this.addListener = listener;
    }

    public void setConfirmOnClickListener(ConfirmClickListener listener){
        this.confirmListener = listener;
    }
}
