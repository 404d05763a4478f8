/*
 * Lists address search tips in a RecyclerView, followed by one extra footer row. getItemCount adds
 * that row, getItemViewType marks the last position as the footer, and onCreateViewHolder inflates
 * either a clickable item layout or the plain footer layout. Tapping an item hands its Tip, stored
 * as a view tag during binding, to the registered OnTipClickListener.
 */
package com.elnolin.card.presentation.user.address;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.services.help.Tip;
import com.elnolin.card.R;

import java.util.List;

public class AddressQueryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    public static final int TYPE_ITEM = 0;
    public static final int TYPE_TIPS = 1;

    private List<Tip> tips;

    public AddressQueryAdapter(List<Tip> tips) {
        this.tips = tips;
    }

    /**
     * Replacing the list redraws every row; there are no per-item change notifications.
     */
    public void setTips(List<Tip> tips) {
        this.tips = tips;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_TIPS) {
            View view = inflater.inflate(R.layout.query_tips_layout, parent, false);
            holder = new TipsViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_address_query, parent, false);
            // Only item rows get this adapter as their click listener, so the footer row is not
            // clickable.
            view.setOnClickListener(this);
            holder = new TipViewHolder(view);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 tips the count is 4, so positions 0–2 are items and position 3 is the footer.
        // Because of the position > 0 test, an empty list (count 1) shows its single row as an
        // item rather than a footer.
        if (position > 0 && position == getItemCount() - 1) {
            return TYPE_TIPS;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = holder.getItemViewType();
        if (type == TYPE_ITEM) {
            // These guards leave a row unbound when the list is empty or the position is past the
            // last tip.
            if (tips == null || tips.size() < 1) {
                return;
            }
            if (tips.size() <= position) {
                return;
            }
            Tip tip = tips.get(position);
            if (tip != null) {
                TipViewHolder vh = (TipViewHolder) holder;
                vh.titleView.setText(tip.getName());
                vh.detailView.setText(tip.getAddress());
                // The Tip is stored as a tag so that onClick can read it back without needing the
                // position.
                vh.itemLayout.setTag(tip);
            }

        }
    }

    @Override
    public int getItemCount() {
        if (tips == null) {
            return 0;
        } else {
            // The +1 is the footer row. A null list shows nothing at all, not even the footer.
            return tips.size() + 1;
        }
    }

    @Override
    public void onClick(View v) {
        if (tipClickListener != null) {
            // The tag is cast to Tip as it is, and nothing happens when no listener is set.
            tipClickListener.onTipClick(v, (Tip) v.getTag());
        }

    }

    private OnTipClickListener tipClickListener = null;

    public void setOnTipClickListener(OnTipClickListener tipClickListener) {
        this.tipClickListener = tipClickListener;
    }

    public static class TipViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        TextView detailView;
        View itemLayout;

        public TipViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.address_title_tv);
            detailView = (TextView) itemView.findViewById(R.id.address_detail_tv);
            itemLayout = itemView.findViewById(R.id.address_query_item);
        }
    }

    public static class TipsViewHolder extends RecyclerView.ViewHolder {

        public TipsViewHolder(View itemView) {
            super(itemView);
        }
    }

    interface OnTipClickListener {
        void onTipClick(View view, Tip tip);
    }
}
