/*
 * Shows one statistics row: an icon, a title holding the user's total, and two lines giving the
 * network-wide average and maximum, each followed by a unit. The record type, from 1 to 5, selects
 * the icon, the title format and the unit string. ButterKnife binds the four views after the
 * layout is inflated, and setData fills them through setTexts.
 */
package com.elnolin.card.presentation.home.foodrecord;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.foodrecord.FoodRecordItemVo;

public class FoodRecordItemView extends FrameLayout {

    @BindView(R.id.food_record_item_title)
    TextView mRecordTitleTv;
    @BindView(R.id.all_network_average)
    TextView mAllNetworkAverageTv;
    @BindView(R.id.all_network_max)
    TextView mAllNetworkMaxTv;
    @BindView(R.id.iv_item_image)
    ImageView mItemImageIV;

    /**
     * This array is indexed by type minus one, so type 1 gets the first icon and type 5 the fifth;
     * its five entries cover types 1 to 5.
     */
    private static final int[] iconResIds = new int[]{R.drawable.ic_food_record_has_gone_shop, R.drawable.ic_food_record_consume_total, R.drawable.ic_food_recored_time_total,
            R.drawable.ic_food_record_save_time, R.drawable.ic_food_record_save_money_total};

    /**
     * Kept from the constructor for the resource lookups in setData and setTexts.
     */
    private Context context;

    public FoodRecordItemView(Context context) {
        this(context, null);
    }

    public FoodRecordItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FoodRecordItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_food_record, this);
        // Binding must follow inflation so the ids exist in this view.
        ButterKnife.bind(this);
    }

    public void setData(FoodRecordItemVo vo) {
        if (vo != null) {
            int type = vo.getType();
            // A type of 0 or below leaves the icon and all texts as they were.
            if (type > 0) {
                // The icon is indexed before the switch, so the type must be at most 5 to stay
                // within the array; type 3, for example, picks the third icon.
                mItemImageIV.setImageResource(iconResIds[type - 1]);
                // Each case formats its title with getPersonTotalNum and appends one unit to both
                // the average and the maximum. Types 2 and 5 share the recharge_tips_2 unit, and
                // types 3 and 4 share days. For type 3 with an average of 12, the average text
                // becomes "12" followed by the days string.
                switch (type) {
                    case 1:
                        String total1 = context.getResources().getString(R.string.record_item_2, vo.getPersonTotalNum());
                        String unit1 = context.getResources().getString(R.string.unit_jia);
                        setTexts(total1, vo.getWholeNetAverage() + unit1, vo.getHighestOfWholeNet() + unit1);
                        break;
                    case 2:
                        String total2 = context.getResources().getString(R.string.record_item_3, vo.getPersonTotalNum());
                        String unit2 = context.getResources().getString(R.string.recharge_tips_2);
                        setTexts(total2, vo.getWholeNetAverage() + unit2, vo.getHighestOfWholeNet() + unit2);
                        break;
                    case 3:
                        String total3 = context.getResources().getString(R.string.record_item_5, vo.getPersonTotalNum());
                        String unit3 = context.getResources().getString(R.string.days);
                        setTexts(total3, vo.getWholeNetAverage() + unit3, vo.getHighestOfWholeNet() + unit3);
                        break;
                    case 4:
                        String total4 = context.getResources().getString(R.string.record_item_6, vo.getPersonTotalNum());
                        String unit4 = context.getResources().getString(R.string.days);
                        setTexts(total4, vo.getWholeNetAverage() + unit4, vo.getHighestOfWholeNet() + unit4);
                        break;
                    case 5:
                        String total5 = context.getResources().getString(R.string.record_item_4, vo.getPersonTotalNum());
                        String unit5 = context.getResources().getString(R.string.recharge_tips_2);
                        setTexts(total5, vo.getWholeNetAverage() + unit5, vo.getHighestOfWholeNet() + unit5);
                        break;
                }
            }
        }
    }

    /**
     * The average and maximum strings are prefixed with their label resources, giving the label,
     * then the value, then the unit.
     */
    private void setTexts(String total, String av, String max) {
        mRecordTitleTv.setText(total);
        mAllNetworkAverageTv.setText(context.getResources().getString(R.string.network_average) + av);
        mAllNetworkMaxTv.setText(context.getResources().getString(R.string.network_max) + max);
    }
}
