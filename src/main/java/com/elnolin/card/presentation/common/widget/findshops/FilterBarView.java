/*
 * Row of filter tabs, one FilterItemView per FilterConditionVo, each sized to an equal share of
 * the screen width. A tap on a tab lands in onClick. With an OnItemClickListener set, onClick
 * hands it the index; otherwise it drives a FilterPopWindow built lazily from the same condition
 * list. Tabs whose condition has no option contents skip the pop window and are confirmed at once
 * through the confirm listener. The bar keeps the list reference it was given, so the bar and the
 * pop window read the same condition objects.
 */
package com.elnolin.card.presentation.common.widget.findshops;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.elnolin.card.data.entity.findshops.FilterConditionVo;
import com.elnolin.card.module.base.utils.ScreenUtils;

import java.util.List;

public class FilterBarView extends LinearLayout implements View.OnClickListener {

    private List<FilterConditionVo> filterConditions;

    private OnItemClickListener itemClickListener;

    private FilterPopWindow.OnFilterConfirmListener confirmListener;

    private FilterPopWindow popWindow;

    public FilterBarView(Context context) {
        super(context);
    }

    public FilterBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FilterBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Null is ignored and keeps the previous list. Children are appended, not replaced, so a
     * second call adds more tabs. Each tab gets the screen width divided by the count: 1080 px and
     * 4 conditions give 270 px each. An empty list adds nothing and never divides. The tag holds
     * the index that onClick reads back.
     */
    public void setFilterConditions(List<FilterConditionVo> filterConditions) {
        if (filterConditions != null) {
            this.filterConditions = filterConditions;
            for (int i = 0; i < filterConditions.size(); i++) {
                FilterItemView filterItemView = new FilterItemView(getContext());
                filterItemView.setFilterItemText(filterConditions.get(i).getTypeName());
                filterItemView.setFilterItemImg(filterConditions.get(i).getTypeImgUrl());
                filterItemView.setFilterRipple(filterConditions.get(i).isChecked());
                filterItemView.setTag(i);
                filterItemView.setOnClickListener(this);
                LayoutParams params = new LayoutParams(ScreenUtils.getScreenWidth(getContext()) / filterConditions.size(), LayoutParams.MATCH_PARENT);
                filterItemView.setLayoutParams(params);
                addView(filterItemView);
            }
        }
    }

    public void setItemClickListener(OnItemClickListener listener) {
        // Only the first non-null listener is kept; once one is set, later calls are ignored.
        if (itemClickListener == null) {
            itemClickListener = listener;
        }
    }

    /**
     * Read only when the pop window is first created, so it has to be set before the first tab
     * click to reach the window.
     */
    public void setFilterConfirmListener(FilterPopWindow.OnFilterConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * Uses performClick, so the same onClick routing applies as for a real tap.
     */
    public void clickItem(int position) {
        getChildAt(position).performClick();
    }

    public void setItemChecked(int position, boolean checked) {
        View itemView = getChildAt(position);
        // Out-of-range positions and children that are not tabs are ignored.
        if(itemView != null && itemView instanceof FilterItemView){
            ((FilterItemView) itemView).setFilterRipple(checked);
        }
    }

    public void dismissPopWindow(){
        if(popWindow != null && popWindow.isShowing()){
            popWindow.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position);
        } else {
            // The window is created once and keeps the confirm listener that is current at that
            // moment.
            if (popWindow == null) {
                popWindow = new FilterPopWindow(getContext(), filterConditions);
                popWindow.setConfirmListener(confirmListener);
            }
            if (filterConditions.get(position).getTypeContents() != null && filterConditions.get(position).getTypeContents().size() > 0) {
                popWindow.show(v, position);
            } else {// 直接确定
                // With no options to choose from, the checked ids are recorded and the confirm is
                // reported straight away, closing any open window.
                filterConditions.get(position).updateCheckedIdList();
                confirmListener.onConfirm(position);
                popWindow.dismiss();
            }
        }
    }

    public interface OnItemClickListener {

        void onItemClick(int position);

    }

}
