/*
 * Plain holder for rows built by an ItemDelegate; getView returns the row view for binding.
 */
package com.elnolin.card.presentation.common.recyclerview.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Holder of a delegate's row view.
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    public ViewHolder(View itemView) {
        super(itemView);
    }

    public View getView() {
        return itemView;
    }
}
