/*
 * Binds one shop visit row of the timeline: an optional year header, the date, shop logo, name and
 * address, and a connecting bottom line hidden on the last row.
 */
package com.elnolin.card.presentation.home.foodrecord.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elnolin.card.R;
import com.elnolin.card.data.entity.foodrecord.TimeLineItemVo;

class TimeLineHolder extends RecyclerView.ViewHolder {

    TextView yearText;
    TextView dateText;
    SimpleDraweeView logoView;
    TextView shopNameText;
    TextView addressText;
    View bottomLine;
    View yearContainer;

    public TimeLineHolder(View itemView) {
        super(itemView);
        yearContainer = itemView.findViewById(R.id.ll_year_container);
        yearText = (TextView) itemView.findViewById(R.id.time_line_year);
        dateText = (TextView) itemView.findViewById(R.id.time_line_date);
        logoView = (SimpleDraweeView) itemView.findViewById(R.id.time_line_shop_logo);
        shopNameText = (TextView) itemView.findViewById(R.id.time_line_shop_name);
        addressText = (TextView) itemView.findViewById(R.id.time_line_shop_address);
        bottomLine = itemView.findViewById(R.id.time_bottom_line);
    }

    public void bind(TimeLineItemVo record, boolean isLastItem) {
        if (record != null) {
            //年份控制是否显示，日期每条必须显示
            yearContainer.setVisibility(record.isShowYear() ? View.VISIBLE : View.GONE);
            yearText.setText(record.getYear());
            dateText.setText(record.getDate());
            // The logo is loaded by Fresco's SimpleDraweeView from the string returned by getLogo.
            logoView.setImageURI(record.getLogo());
            shopNameText.setText(record.getEntityName());
            addressText.setText(record.getAddress());
            // Hiding the line on the last row ends the timeline there; rows added by a later
            // load-more are rebound, so the line comes back on the old last row.
            bottomLine.setVisibility(isLastItem ? View.GONE : View.VISIBLE);
        }
    }

}
