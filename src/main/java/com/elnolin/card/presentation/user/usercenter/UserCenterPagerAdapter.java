/*
 * Supplies a two-page ViewPager with meal statistics kept in a map keyed by record type. Page 0
 * shows types 2, 1 and 5, and page 1 shows types 3 and 4. A type without a value shows "0".
 * setMealRecords merges new counts and triggers a refresh that rebuilds both pages from the map.
 */
package com.elnolin.card.presentation.user.usercenter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.user.MealRecordVo;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class UserCenterPagerAdapter extends PagerAdapter {
    /**
     * The array length is the page count, and the index is the page position passed to
     * instantiateItem.
     */
    private static final int[] LAYOUTS = {R.layout.item_usercenter_top_1, R.layout.item_usercenter_top_2};
    private Context context;
    // Meal record type -> total count shown on the pages
    private Map<Integer,String> statValues;

    public UserCenterPagerAdapter(Context context){
        statValues = new LinkedHashMap<>();
        this.context = context;
    }

    @Override
    public int getCount() {
        return LAYOUTS.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(LAYOUTS[position], container, false);
        // Example: after records {type 2, "12"}, page 0 shows 12 spent and 0 for shops and
        // savings, and page 1 shows 0 for both durations.
        if(position==0){
            ((TextView)view.findViewById(R.id.tv_spent)).setText(TextUtils.isEmpty(statValues.get(2))?"0":statValues.get(2));
            ((TextView)view.findViewById(R.id.tv_has_gone_shop)).setText(TextUtils.isEmpty(statValues.get(1))?"0":statValues.get(1));
            ((TextView)view.findViewById(R.id.tv_save_money)).setText(TextUtils.isEmpty(statValues.get(5))?"0":statValues.get(5));
        }else{
            ((TextView)view.findViewById(R.id.tv_eat_duration)).setText(TextUtils.isEmpty(statValues.get(3))?"0":statValues.get(3));
            ((TextView)view.findViewById(R.id.tv_line_up_save_duration)).setText(TextUtils.isEmpty(statValues.get(4))?"0":statValues.get(4));
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged destroy and re-create both pages, which is how
        // new statistics reach views already filled in instantiateItem.
        return POSITION_NONE;
    }

    /**
     * Null input is ignored and no refresh happens. Records merge into the existing map, so a
     * repeated type keeps the last count seen and types absent from the new list keep their old
     * values.
     */
    public void setMealRecords(List<MealRecordVo> mealRecords) {
        if(mealRecords != null){
            for (MealRecordVo vo : mealRecords) {
                statValues.put(vo.getType(),vo.getPersonTotalNum());
            }
            notifyDataSetChanged();
        }

    }
}
