/*
 * Renders orders as checkable rows in a RecyclerView, keeping one checked flag per row in a
 * boolean array that runs parallel to the order list. setData must supply both together before
 * rows bind, since binding reads checkedStates by position. getItemViewType groups consecutive
 * orders of the same open month, so each row knows whether it starts, continues or ends a run, or
 * stands alone. Tapping a row flips its flag, redraws the check and reports the new state to the
 * registered listener; setAllChecked overwrites every flag at once.
 */
package com.elnolin.card.presentation.user.order.wipe;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.order.OrderWipeInfo;
import com.elnolin.card.presentation.common.widget.order.OrderWipeItemView;
import com.elnolin.card.utils.NumberUtils;

import java.util.Arrays;
import java.util.List;

public class OrderWipeAdapter extends RecyclerView.Adapter<OrderWipeAdapter.OrderWipeViewHolder> {

    private Context context;
    private List<OrderWipeInfo> orders;
    /**
     * Indexed in step with orders; it is the caller's array itself, so toggles made here are seen
     * by whoever passed it to setData.
     */
    private boolean[] checkedStates;
    private OnItemCheckListener listener;

    public OrderWipeAdapter(Context context) {
        this.context = context;
    }

    public OrderWipeViewHolder createItemView(ViewGroup parent, int viewType) {
        OrderWipeItemView view = new OrderWipeItemView(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new OrderWipeViewHolder(view);
    }

    public void bindItemView(final OrderWipeViewHolder holder, final int position) {
        final int type = getItemViewType(position);
        holder.wipeItemView.setChecked(checkedStates[position]);
        holder.wipeItemView.setType(type);
        // Title, time line, shop and amount all come from the order at this position; the amount
        // is a currency label from resources followed by the paid amount formatted by
        // NumberUtils.formatCents2Long.
        holder.wipeItemView.setTitle(context.getString(R.string.which_month, orders.get(position).getOpenMonth()));
        holder.wipeItemView.setOrderTime(orders.get(position).getOpenFormatDate() + " " + orders.get(position).getOpenWeek() + " " + orders.get(position).getOpenFormatTime());
        holder.wipeItemView.setShopName(context.getString(R.string.deal_shop, orders.get(position).getShopName()));
        holder.wipeItemView.setAmount(context.getString(R.string.order_wipe_yuan) + NumberUtils.formatCents2Long(orders.get(position).getPaidAmount()));
        holder.wipeItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one captured at bind time; the flag is flipped in the shared
                // array first, so the view and the listener both see the new value.
                checkedStates[position] = !checkedStates[position];
                holder.wipeItemView.setChecked(checkedStates[position]);
                if (listener != null) {
                    listener.onItemChecked(position, checkedStates[position]);
                }
            }
        });
    }

    /**
     * 按同月订单分组：0 单独一项，1 组首，2 组中，3 组尾
     */
    @Override
    public int getItemViewType(final int position) {
        // Only adjacent rows are compared, so same-month orders must already sit next to each
        // other. Example with months 3,3,3,4,5,5: the types are 1,2,3,0,1,3, where the lone 4 gets
        // 0 and the last 5 gets 3 because no row follows it.
        if (position == 0) {
            // The position + 1 != getItemCount() test keeps the last row from reading past the end
            // of the list.
            if (position + 1 != getItemCount() && orders.get(position + 1).getOpenMonth() == orders.get(position).getOpenMonth()) {
                return 1;
            } else {
                return 0;
            }
        } else {
            if (orders.get(position).getOpenMonth() == orders.get(position - 1).getOpenMonth()) {
                if (position + 1 != getItemCount() && orders.get(position + 1).getOpenMonth() == orders.get(position).getOpenMonth()) {
                    return 2;
                } else {
                    return 3;
                }
            } else {
                if (position + 1 != getItemCount() && orders.get(position + 1).getOpenMonth() == orders.get(position).getOpenMonth()) {
                    return 1;
                } else {
                    return 0;
                }
            }
        }
    }

    @Override
    public OrderWipeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemView(parent, viewType);
    }

    @Override
    public void onBindViewHolder(OrderWipeViewHolder holder, int position) {
        bindItemView(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setData is called.
        return orders == null ? 0 : orders.size();
    }

    /**
     * The array length must match orders.size(), because binding and clicks index it with list
     * positions.
     */
    public void setData(List<OrderWipeInfo> orders, boolean[] checkedStates) {
        this.checkedStates = checkedStates;
        this.orders = orders;
        notifyDataSetChanged();
    }

    /**
     * 全部选中/取消选中
     *
     * @param isSelect 是否选中
     */
    public void setAllChecked(boolean isSelect) {
        // Does nothing before setData has supplied an array; otherwise every row, bound or not,
        // gets the same flag and all rows rebind.
        if (checkedStates != null) {
            Arrays.fill(checkedStates, isSelect);
            notifyDataSetChanged();
        }
    }

    public void setItemCheckListener(OnItemCheckListener listener) {
        this.listener = listener;
    }

    public interface OnItemCheckListener {
        void onItemChecked(int position, boolean isChecked);
    }

    static class OrderWipeViewHolder extends RecyclerView.ViewHolder {

        OrderWipeItemView wipeItemView;

        public OrderWipeViewHolder(View view) {
            super(view);
            // Any other view type leaves wipeItemView null; createItemView always supplies an
            // OrderWipeItemView.
            if (view instanceof OrderWipeItemView) {
                wipeItemView = (OrderWipeItemView) view;
            }
        }
    }
}
