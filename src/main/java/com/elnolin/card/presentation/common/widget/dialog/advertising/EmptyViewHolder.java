/*
 * Holder for AdvertisingAdapter's footer slot when there are no coupons; it only wraps the
 * inflated view.
 */
package com.elnolin.card.presentation.common.widget.dialog.advertising;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class EmptyViewHolder extends RecyclerView.ViewHolder {

    public EmptyViewHolder(View itemView) {
        super(itemView);
    }
}
