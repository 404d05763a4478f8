/*
 * Renders PaybackVo records as rows of item_my_payback, with a single view type for every
 * position. Each row shows the shop name and order size, the applied amount, and a state label
 * colored by PaybackVo.state; the approved amount appears only for passed records. Rows that share
 * a formatted expense time are grouped, with the time header shown only on the first row of each
 * run. Tapping a row routes to "PaybackDetailActivity" with the state label and the order id.
 */
package com.elnolin.card.presentation.user.order.payback;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.order.PaybackVo;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.utils.NumberUtils;

import java.util.ArrayList;

/**
 * 退款单列表adapter
 */
public class PaybackAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Starts empty, so getItemCount is 0 before any data arrives; later it is the very list last
     * given to setPaybacks, not a copy.
     */
    private ArrayList<PaybackVo> paybacks;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder is the only source of holders here.
        bindHolder((PaybackViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public PaybackAdapter(Context context) {
        this.context = context;
        this.paybacks = new ArrayList<>();
    }

    public void setPaybacks(ArrayList<PaybackVo> paybacks) {
        this.paybacks = paybacks;
        // A full rebind of all visible rows; no per-item change is reported.
        notifyDataSetChanged();
    }

    /**
     * The argument named pos actually receives the view type from onCreateViewHolder, and it is
     * unused.
     */
    public PaybackViewHolder createHolder(ViewGroup parent, int pos) {
        return new PaybackViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_payback, parent, false));
    }

    public void bindHolder(PaybackViewHolder holder, int pos) {
        // With an empty list nothing is bound.
        if (paybacks.size() == 0) return;
        final PaybackVo payback = paybacks.get(pos);
        // A header shows when the row starts a new time group: times A, A, B put headers on rows 0
        // and 2 only. Visibility is set both ways because recycled holders carry the state of
        // their previous row, and TextUtils.equals counts two nulls as equal.
        if (pos == 0 || !TextUtils.equals(payback.getExpenseFormatTime(), paybacks.get(pos - 1).getExpenseFormatTime())) {
            holder.orderTime.setVisibility(View.VISIBLE);
            holder.orderTime.setText(payback.getExpenseFormatTime());
        } else {
            holder.orderTime.setVisibility(View.GONE);
        }

        holder.orderCount.setText(String.format(context.getString(R.string.applies_title),
                payback.getShopName(),
                payback.getOrderSize()));

        // The applied amount is formatted by NumberUtils.formatCents2Long and joined after two
        // label strings.
        holder.countText.setText(context.getString(R.string.payback_apply_money_num) + context.getString(R.string.order_wipe_yuan) + NumberUtils.formatCents2Long(payback.getApplyAmount()));

        // Stays empty for any state outside the three branches below, and those branches then set
        // neither the color nor the money line.
        String state = "";

        if (payback.getState() == PaybackVo.state.applying) {

            state = context.getString(R.string.payback_passing);
            holder.stateText.setTextColor(ContextCompat.getColor(context, R.color.binding_status_yellow));
            // Hidden explicitly because a recycled holder may still show the approved amount from
            // a passed row.
            holder.moneyText.setVisibility(View.GONE);

        } else if (payback.getState() == PaybackVo.state.pass) {

            state = context.getString(R.string.payback_pass);
            holder.stateText.setTextColor(ContextCompat.getColor(context, R.color.binding_status_green));
            holder.moneyText.setVisibility(View.VISIBLE);
            holder.moneyText.setText(context.getString(R.string.payback_apply_money_reality) + context.getString(R.string.order_wipe_yuan) + NumberUtils.formatCents2Long(payback.getApproveAmount()));

        } else if (payback.getState() == PaybackVo.state.fail) {

            state = context.getString(R.string.payback_unpass);
            holder.stateText.setTextColor(ContextCompat.getColor(context, R.color.binding_status_red));
            holder.moneyText.setVisibility(View.GONE);

        }

        holder.stateText.setText(state);
        // Copied into a final local so the listener can capture it; the detail screen receives the
        // localized label text, not the state value.
        final String finalState = state;
        holder.itemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CardRouter
                        .build("PaybackDetailActivity")
                        .putExtra("paybackStatus", finalState)
                        .putExtra("orderId", payback.getOrderId())
                        .start(context);
            }
        });
    }

    @Override
    public int getItemCount() {
        return paybacks.size();
    }

    /**
     * Looks up the row's child views once per inflated row, so binding repeats no lookups.
     */
    public class PaybackViewHolder extends RecyclerView.ViewHolder {
        TextView orderTime;
        TextView orderCount;
        TextView stateText;
        TextView countText;
        TextView moneyText;
        LinearLayout itemContainer;

        public PaybackViewHolder(View itemView) {
            super(itemView);
            orderTime = (TextView) itemView.findViewById(R.id.payback_order_time);
            orderCount = (TextView) itemView.findViewById(R.id.payback_order_count_all);
            stateText = (TextView) itemView.findViewById(R.id.payback_order_state);
            countText = (TextView) itemView.findViewById(R.id.my_payback_count);
            moneyText = (TextView) itemView.findViewById(R.id.my_payback_money);
            itemContainer = (LinearLayout) itemView.findViewById(R.id.item_payback_container);
        }
    }
}
