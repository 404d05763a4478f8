/*
 * Shows a list of FoodMapVo items in a RecyclerView and hides the whole view when there is nothing
 * to show. Each constructor ends in initView, which sets up the list once with a linear layout
 * manager, 8dp spacing and nested scrolling turned off. setData then toggles visibility. It
 * creates the adapter on the first non-empty list and passes later lists to that same adapter.
 */
package com.elnolin.card.presentation.home.focus.view;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.FoodMapVo;
import com.elnolin.card.presentation.common.widget.SpacingItemDecoration;
import com.elnolin.card.presentation.home.focus.FoodMapListAdapter;
import com.elnolin.card.utils.CommonUtils;

import java.util.List;

public class DishMapView extends FrameLayout {

    private FoodMapListAdapter adapter;

    RecyclerView recyclerView;

    public DishMapView(@NonNull Context context) {
        this(context, null);
    }

    public DishMapView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DishMapView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // inflate attaches the layout to this FrameLayout and returns it, so the list id is looked
        // up inside this view.
        View view = inflate(getContext(), R.layout.layout_home_food_map, this);
        recyclerView = (RecyclerView) view.findViewById(R.id.dish_map_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setAutoMeasureEnabled(true);

        // 8dp is converted to pixels for the current screen density and used for both spacing
        // arguments of the decoration.
        int spacing = CommonUtils.dpToPx(context, 8.0F);
        SpacingItemDecoration itemDecoration = new SpacingItemDecoration(spacing, spacing);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(linearLayoutManager);
        // With nested scrolling off, the list does not start nested scrolls with a scrolling
        // parent.
        recyclerView.setNestedScrollingEnabled(false);
    }

    public void setData(List<FoodMapVo> voList, Activity activity) {
        // A null or empty list only hides the view; any existing adapter keeps its old rows.
        if (voList == null || voList.isEmpty()) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            // The activity argument is only used when the adapter is first created; it is ignored
            // on later calls.
            if (adapter == null) {
                adapter = new FoodMapListAdapter(activity, voList);
                recyclerView.setAdapter(adapter);
            } else {
                adapter.setData(voList);
            }
        }
    }
}
