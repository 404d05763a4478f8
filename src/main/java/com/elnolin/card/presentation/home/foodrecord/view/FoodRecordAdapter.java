/*
 * Lays out the food record list as one header row, an optional row holding all meal records, then
 * one row per timeline item. The fragment pushes data in through updateData, and position-to-type
 * mapping, item count and timeline index all depend on whether the meal record list is empty. The
 * loadingMore flag is kept here for the fragment's scroll listener to read and set.
 */
package com.elnolin.card.presentation.home.foodrecord.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.foodrecord.FoodRecordFireVo;
import com.elnolin.card.data.entity.foodrecord.FoodRecordItemVo;
import com.elnolin.card.data.entity.foodrecord.TimeLineItemVo;
import com.elnolin.card.library.router.CardRouter;

import java.util.List;

public class FoodRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types; getItemViewType picks one from the position and the meal record list.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_CONTAINER = 1;
    private static final int TYPE_TIMELINE = 2;
    private FoodRecordFireVo fireRecord;
    private List<FoodRecordItemVo> recordItems;
    private List<TimeLineItemVo> timeLineItems;
    private LayoutInflater inflater;
    private Context context;
    private FoodRecordFragment fragment;
    /**
     * Set by the fragment when a load-more starts and cleared when a timeline arrives, so
     * scrolling does not fire duplicate requests.
     */
    private boolean loadingMore;

    public FoodRecordAdapter(FoodRecordFragment fragment) {
        this.fragment = fragment;
        this.context = this.fragment.getActivity();
        inflater = LayoutInflater.from(context);
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    public void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
    }

    /**
     * 更新数据
     */
    public void updateData(FoodRecordFireVo fireRecord, List<FoodRecordItemVo> recordItems, List<TimeLineItemVo> timeLineItems) {
        // A null argument keeps the previously held data, so a list can be replaced but never
        // cleared through this method.
        if (fireRecord != null) {
            this.fireRecord = fireRecord;
        }
        if (recordItems != null) {
            this.recordItems = recordItems;
        }
        if (timeLineItems != null) {
            this.timeLineItems = timeLineItems;
        }
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any other view type returns null; getItemViewType only yields the three known types.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_HEADER:
                holder = new FoodRecordHeaderHolder(inflater.inflate(R.layout.item_food_record_header, parent, false));
                break;
            case TYPE_CONTAINER:
                holder = new FoodRecordContainerHolder(inflater.inflate(R.layout.item_food_record_container, parent, false));
                break;
            case TYPE_TIMELINE:
                holder = new TimeLineHolder(inflater.inflate(R.layout.item_time_line, parent, false));
                break;
            default:
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each holder is picked by its class, so binding follows whatever type onCreateViewHolder
        // produced for the position.
        if (holder instanceof FoodRecordHeaderHolder) {
            ((FoodRecordHeaderHolder) holder).bind(fragment, fireRecord);
        } else if (holder instanceof FoodRecordContainerHolder) {
            ((FoodRecordContainerHolder) holder).bind(context, recordItems);
        } else if (holder instanceof TimeLineHolder) {
            // Example: with meal records, position 2 maps to timeline index 0; without them,
            // position 1 maps to index 0.
            int timeLinePos;
            //有消费记录时，时间轴前面多一行消费记录
            if (recordItems == null || recordItems.isEmpty()) {
                timeLinePos = position - 1;
            } else {
                timeLinePos = position - 2;
            }
            if (timeLineItems != null) {
                // The last timeline item is flagged so its holder hides the connecting bottom
                // line.
                final TimeLineItemVo item = timeLineItems.get(timeLinePos);
                ((TimeLineHolder) holder).bind(item, timeLinePos == timeLineItems.size() - 1);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item != null) {
                            // Opens the route "CartRootActivity" with the visited shop's entityId
                            // as an extra.
                            CardRouter.build("CartRootActivity").putExtra("entityId", item.getEntityId()).start(context);
                        }
                    }
                });
            }
        }
    }

    /**
     * Position 0 is always the header; position 1 is the meal record row only when that list is
     * non-empty, and every later position is timeline.
     */
    @Override
    public int getItemViewType(int position) {
        //先显示header, 紧接着显示消费记录, 最后显示时间轴
        int viewType = TYPE_CONTAINER;
        if (position == 0) {
            viewType = TYPE_HEADER;
        } else if (position == 1 && recordItems != null && !recordItems.isEmpty()) {
            viewType = TYPE_CONTAINER;
        } else {
            viewType = TYPE_TIMELINE;
        }
        return viewType;
    }

    @Override
    public int getItemCount() {
        // Example: header, a non-empty meal record list and 3 timeline items give 1 + 1 + 3 = 5
        // rows.
        int count = 1;
        //消费记录为空则不显示这一条
        if (recordItems != null && !recordItems.isEmpty()) {
            count++;
        }
        if (timeLineItems != null) {
            count += timeLineItems.size();
        }
        return count;
    }
}
