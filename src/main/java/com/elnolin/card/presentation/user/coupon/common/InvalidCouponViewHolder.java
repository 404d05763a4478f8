/*
 * Holds a list row whose invalidate_coupon_text view forwards its clicks to a listener that can be
 * set or replaced after the holder is built.
 */
package com.elnolin.card.presentation.user.coupon.common;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elnolin.card.R;

public class InvalidCouponViewHolder extends RecyclerView.ViewHolder {

    private View.OnClickListener clickListener;

    public InvalidCouponViewHolder(View itemView) {
        super(itemView);
        TextView tv = (TextView) itemView.findViewById(R.id.invalidate_coupon_text);
        // The listener is read at click time, so setClickListener can be called when the row is
        // bound; while it is null, clicks do nothing.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            }
        });
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
