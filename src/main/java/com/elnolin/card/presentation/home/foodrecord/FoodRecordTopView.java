/*
 * Shows the user's fire-level progress: labels for the previous, current and next level around a
 * row of circles and lines, VIP status, weekly fire seeds and an achievement line. setData fills
 * the texts from FoodRecordFireVo and shows or hides the left part of the progress row. After
 * every layout pass, onLayout centres the first and third labels under the first and fourth
 * circles.
 */
package com.elnolin.card.presentation.home.foodrecord;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.foodrecord.FoodRecordFireVo;
import com.elnolin.card.module.base.mvp.view.BaseView;

public class FoodRecordTopView extends LinearLayout {

    @BindView(R.id.user_center_line1)
    ImageView line1;
    @BindView(R.id.user_center_circle1)
    ImageView circle1;
    @BindView(R.id.user_center_text1)
    TextView text1;
    @BindView(R.id.user_center_line2)
    ImageView line2;
    @BindView(R.id.user_center_circle2)
    ImageView circle2;
    @BindView(R.id.user_center_text2)
    TextView text2;
    @BindView(R.id.user_center_circle3)
    ImageView circle3;
    @BindView(R.id.user_center_text3)
    TextView text3;
    @BindView(R.id.user_center_circle4)
    ImageView circle4;
    @BindView(R.id.user_is_vip)
    TextView mVipTv;
    @BindView(R.id.user_center_fire_num)
    TextView mFireNumTv;
    @BindView(R.id.user_center_achieve)
    TextView mAchieveTv;

    private BaseView baseView;

    public FoodRecordTopView(Context context) {
        this(context, null);
    }

    public FoodRecordTopView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FoodRecordTopView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.food_record_top, this);
        ButterKnife.bind(this);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The parent lays out the children first; the positions read below depend on that pass.
        super.onLayout(changed, l, t, r, b);

        int circle1Left = circle1.getLeft();
        int circle1Width = circle1.getWidth();
        int text1Width = text1.getWidth();
        // This centres text1 on circle1. With circle left 100, width 20 and text width 60, the
        // result is 100 + 10 - 30 = 80. setLeft moves only the left edge, so the label's right
        // edge stays where it was.
        text1.setLeft(circle1Left + circle1Width / 2 - text1Width / 2);

        int circle4Left = circle4.getLeft();
        int circle4Width = circle4.getWidth();
        int text3Width = text3.getWidth();
        // text3 is centred on circle4 rather than circle3, using the same formula.
        text3.setLeft(circle4Left + circle4Width / 2 - text3Width / 2);

    }

    public void setData(FoodRecordFireVo vo) {
        if (vo != null) {
            // A grade below 2 hides the left line, circle and label and the second line. INVISIBLE
            // keeps their space, so the other circles do not shift.
            if (vo.getFireGrade() < 2) {
                hideProgress();
            } else {
                showProgress();
            }
            // Grade 5 produces the level label plus 4 here, "5" in the middle and the level label
            // plus 6 on the right; these texts are set even when the left label is hidden.
            text1.setText(getResources().getString(R.string.next_level) + (vo.getFireGrade() - 1));
            text2.setText(String.valueOf(vo.getFireGrade()));
            text3.setText(getResources().getString(R.string.next_level) + (vo.getFireGrade() + 1));

            if (vo.isVip()) {
                mVipTv.setText(getResources().getString(R.string.vip_text));
            } else {
                mVipTv.setText(getResources().getString(R.string.not_vip_text));
            }
            // fire_num is formatted with the weekly seed count and the seeds still needed for the
            // next level.
            mFireNumTv.setText(getResources().getString(R.string.fire_num, vo.getWeekFireSeed(), vo.getFireSeedToNext()));

            // A null or empty achievement name hides the line.
            if (TextUtils.isEmpty(vo.getAchievingName())) {
                mAchieveTv.setVisibility(GONE);
            } else {
                // A count below 2 uses the one_achieve format with only the name. A count of 2 or
                // more uses achieve with the name and the count. Both are parsed with
                // Html.fromHtml, so the resources may contain markup.
                if (vo.getFireAchievingNum() < 2) {
                    mAchieveTv.setVisibility(VISIBLE);
                    mAchieveTv.setText(Html.fromHtml(getResources().getString(R.string.one_achieve, vo.getAchievingName())));
                } else {
                    mAchieveTv.setVisibility(VISIBLE);
                    mAchieveTv.setText(Html.fromHtml(getResources().getString(R.string.achieve, vo.getAchievingName(), vo.getFireAchievingNum())));
                }
            }
        }
    }

    public void setBaseView(BaseView baseView) {
        this.baseView = baseView;
    }

    private void hideProgress() {
        line1.setVisibility(INVISIBLE);
        circle1.setVisibility(INVISIBLE);
        text1.setVisibility(INVISIBLE);
        line2.setVisibility(INVISIBLE);
    }

    private void showProgress() {
        line1.setVisibility(VISIBLE);
        circle1.setVisibility(VISIBLE);
        text1.setVisibility(VISIBLE);
        line2.setVisibility(VISIBLE);
    }


}
