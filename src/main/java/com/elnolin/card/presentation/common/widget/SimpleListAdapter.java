/*
 * getView inflates a new row or reuses a recycled one, hands it to one holder shared by the whole
 * adapter and only then calls bindView, so getTextView reaches the row being filled. A null list
 * given to setData becomes an empty list.
 */
package com.elnolin.card.presentation.common.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over one row layout: subclasses name the row's views in getViewIds and fill them
 * in bindView through getTextView(index).
 */
public abstract class SimpleListAdapter<T> extends BaseAdapter {

    private final LayoutInflater inflater;
    private final int resId;
    /**
     * One holder serves every row; it is pointed at the current row inside getView before bindView
     * runs.
     */
    private final ViewHolder holder = new ViewHolder();
    private List<T> data = new ArrayList<>();

    public SimpleListAdapter(Context context, int resId) {
        this.inflater = LayoutInflater.from(context);
        this.resId = resId;
    }

    public void setData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids follow rows, not items, when the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated without attaching it to the parent and given to the holder with
        // the ids from getViewIds; a recycled row is given to the holder again.
        if (convertView == null) {
            convertView = holder.findViews(inflater.inflate(resId, parent, false), getViewIds());
        } else {
            holder.bindViews(convertView);
        }
        bindView(position, getItem(position));
        return convertView;
    }

    protected TextView getTextView(int index) {
        return holder.getTextView(index);
    }

    protected abstract int[] getViewIds();

    protected abstract void bindView(int position, T item);
}
