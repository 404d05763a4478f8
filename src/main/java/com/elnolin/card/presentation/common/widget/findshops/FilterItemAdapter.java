/*
 * Holds one filter's contents and a parallel array of pending checked flags, seeded from the
 * contents in setData. Chip taps write only to that array; resetChecked clears it and
 * commitChecked writes it back onto the contents. For example, contents A (checked) and B give
 * [true, false]; tapping B makes [true, true]; resetChecked makes [false, false], and the contents
 * keep their own flags until commitChecked sets both to false.
 */
package com.elnolin.card.presentation.common.widget.findshops;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.elnolin.card.data.entity.findshops.SearchConditionVo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Chips of one filter's contents. Taps change a pending state only; commitChecked copies it onto
 * the contents.
 */
public class FilterItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private List<SearchConditionVo.TypeContent> items = new ArrayList<>();
    /**
     * Always the same length as items, since setData rebuilds both together.
     */
    private boolean[] checkedStates = new boolean[0];

    public FilterItemAdapter(Context context) {
        this.context = context;
    }

    /**
     * Shows the contents and seeds the pending state from their flags.
     */
    public void setData(List<SearchConditionVo.TypeContent> contents) {
        items = contents == null ? new ArrayList<SearchConditionVo.TypeContent>() : contents;
        checkedStates = new boolean[items.size()];
        for (int i = 0; i < items.size(); i++) {
            checkedStates[i] = items.get(i).isChecked();
        }
        notifyDataSetChanged();
    }

    /**
     * Clears only the pending state; the contents keep their flags until commitChecked.
     */
    public void resetChecked() {
        Arrays.fill(checkedStates, false);
        notifyDataSetChanged();
    }

    public void commitChecked() {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setChecked(checkedStates[i]);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new CheckedView(context)) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        CheckedView view = (CheckedView) holder.itemView;
        view.setCheckedText(items.get(position).getName());
        view.setChecked(checkedStates[position]);
        view.setOnCheckedListener(new CheckedView.OnCheckedListener() {
            @Override
            public void onCheckedChanged(View v, boolean checked) {
                // Uses the holder's current adapter position rather than the bound position, so
                // the write lands on the right slot even after the holder is reused for another
                // row.
                checkedStates[holder.getAdapterPosition()] = checked;
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
