/*
 * Shows every meal record inside one list row by filling a LinearLayout with a FoodRecordItemView
 * per non-null item each time the row is bound.
 */
package com.elnolin.card.presentation.home.foodrecord.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.foodrecord.FoodRecordItemVo;
import com.elnolin.card.presentation.home.foodrecord.FoodRecordItemView;

import java.util.List;

class FoodRecordContainerHolder extends RecyclerView.ViewHolder {
    private LinearLayout recordContainer;

    public FoodRecordContainerHolder(View itemView) {
        super(itemView);
        recordContainer = (LinearLayout) itemView.findViewById(R.id.ll_record_container);
    }

    public void bind(Context context, List<FoodRecordItemVo> recordList) {
        if (recordList != null) {
            // Existing children are removed first because a recycled holder still holds the views
            // from its previous bind.
            recordContainer.removeAllViews();
            for (FoodRecordItemVo foodRecordItem : recordList) {
                // Null entries are skipped, so the row may show fewer views than the list has
                // entries.
                if (foodRecordItem != null) {
                    FoodRecordItemView foodRecordItemView = new FoodRecordItemView(context);
                    foodRecordItemView.setData(foodRecordItem);
                    recordContainer.addView(foodRecordItemView);
                }
            }
        }
    }

}
