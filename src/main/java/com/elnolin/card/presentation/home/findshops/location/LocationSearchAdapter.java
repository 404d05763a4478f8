/*
 * Lists AMap input tips in a RecyclerView and reports taps to an OnTipClickListener. While the tip
 * list is null or empty, it shows one footer row from query_tips_layout. Otherwise each position
 * is a tip row showing the tip's name and address, with the Tip stored as the row's tag for the
 * click handler.
 */
package com.elnolin.card.presentation.home.findshops.location;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.services.help.Tip;
import com.elnolin.card.R;

import java.util.List;

public class LocationSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Held by reference and replaced as a whole by setTips, which redraws every row.
     */
    private List<Tip> tips;
    private Context context;
    private LayoutInflater inflater;
    private OnTipClickListener listener;

    public LocationSearchAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    public void setTips(List<Tip> tips) {
        this.tips = tips;
        notifyDataSetChanged();
    }

    private enum ViewType {
        ITEM,//正常的条目view
        FOOTER,//footer
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on whether any tips exist, not on position, so tip rows and the
        // footer never appear together.
        if (tips != null && !tips.isEmpty()) {
            return ViewType.ITEM.ordinal();
        }

        return ViewType.FOOTER.ordinal();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        if (viewType == ViewType.ITEM.ordinal()) {
            View view = inflater.inflate(R.layout.item_address_query, parent, false);
            // Only tip rows get the adapter as their click listener; the footer row does not.
            view.setOnClickListener(this);
            viewHolder = new SearchViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.query_tips_layout, parent, false);
            viewHolder = new FooterViewHolder(view);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SearchViewHolder) {
            SearchViewHolder searchViewHolder = (SearchViewHolder) holder;
            searchViewHolder.mTitleTV.setText(tips.get(position).getName());
            searchViewHolder.mSubTitleTV.setText(tips.get(position).getAddress());
            // The tag is set again on every bind because recycled rows move between positions.
            searchViewHolder.itemView.setTag(tips.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Counts one footer row when there are no tips; for example, 5 tips give 5 rows and none
        // gives 1.
        return tips != null && !tips.isEmpty() ? tips.size() : 1;
    }

    static class SearchViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.address_title_tv)
        TextView mTitleTV;
        @BindView(R.id.address_detail_tv)
        TextView mSubTitleTV;

        public SearchViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public void onClick(View v) {
        // Without a listener, taps are ignored.
        if (listener != null) {
            Tip tip = (Tip) v.getTag();
            listener.onTipClick(v, tip);
        }
    }

    public interface OnTipClickListener {
        void onTipClick(View view, Tip tip);
    }

    public void setOnTipClickListener(OnTipClickListener listener) {
        this.listener = listener;
    }
}
