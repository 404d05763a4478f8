/*
 * Holder for AdvertisingAdapter's header slot when there is no card rule; it only wraps the
 * inflated view.
 */
package com.elnolin.card.presentation.common.widget.dialog.advertising;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class EmptyHeaderViewHolder extends RecyclerView.ViewHolder {

    public EmptyHeaderViewHolder(View itemView) {
        super(itemView);
    }

}
