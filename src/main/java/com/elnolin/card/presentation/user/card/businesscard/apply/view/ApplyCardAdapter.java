/*
 * Lays out the business card application list as one header row for entering a company, then one
 * row per shop, then a load-more footer row last. The adapter creates the header holder itself and
 * keeps it in a field. That lets updateData push new companies and the shop total into it
 * directly, while shops and the footer state are read during binding. The presenter passed in is
 * handed to the header, which uses it to search for companies and to submit.
 */
package com.elnolin.card.presentation.user.card.businesscard.apply.view;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.businesscard.EnterpriseVo;
import com.elnolin.card.data.entity.findshops.FindShopVo;
import com.elnolin.card.presentation.common.widget.shopitem.ShopItemView;
import com.elnolin.card.presentation.common.widget.swiperefresh.FooterViewHolder;
import com.elnolin.card.presentation.common.widget.swiperefresh.LoadMoreStatus;
import com.elnolin.card.presentation.user.card.businesscard.apply.contract.ApplyContract;

import java.util.List;

/**
 * description:申请商务卡
 */
public class ApplyCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes; getItemViewType picks them only by position, so these values only need to
     * differ from each other.
     */
    private static final int TYPE_FOOTER = 1;
    private static final int TYPE_ITEM = 2;
    private static final int TYPE_HEADER = 3;
    private Context context;
    /**
     * Set when the header row is inflated; it stays null until the list has created that row.
     */
    private CompanyHeaderHolder headerHolder;
    private List<FindShopVo> shops;
    private List<EnterpriseVo> enterprises;
    private LoadMoreStatus loadMoreState;
    private ApplyContract.Presenter listener;
    /**
     * Kept here so that a later full rebind redraws the header with the latest total rather than
     * an older one.
     */
    private int totalShopCount;

    public ApplyCardAdapter(Context context, List<EnterpriseVo> companies, List<FindShopVo> shops, ApplyContract.Presenter listener) {
        this.context = context;
        this.shops = shops;
        this.enterprises = companies;
        this.listener = listener;
    }

    public void setLoadMoreState(LoadMoreStatus loadMoreState) {
        this.loadMoreState = loadMoreState;
        // Only the last row, the footer, is redrawn with the new state; header and shop rows are
        // not rebound.
        notifyItemChanged(getItemCount() - 1);
    }

    /**
     * A null or empty shop list keeps the previous shops, but the count is always stored. New
     * shops trigger a full rebind, which also refreshes the header with the new count. Companies,
     * even an empty list, push straight into the header, so the header row must already have been
     * created. A null company list keeps the previous companies.
     */
    public void updateData(List<FindShopVo> list, List<EnterpriseVo> companies, int totalShopCount) {
        this.totalShopCount = totalShopCount;
        if (list != null && !list.isEmpty()) {
            this.shops = list;
            notifyDataSetChanged();
        }
        if (companies != null) {
            this.enterprises = companies;
            headerHolder.bindData(enterprises, this.totalShopCount);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_FOOTER:
                View footerView = LayoutInflater.from(context).inflate(R.layout.loading_more, parent, false);
                viewHolder = new FooterViewHolder(footerView);
                ((FooterViewHolder) viewHolder).setInfoTextColor(ContextCompat.getColor(context, R.color.content_common));
                break;
            case TYPE_ITEM:
                viewHolder = new ShopItemHolder(new ShopItemView(context));
                break;
            case TYPE_HEADER:
                View view = LayoutInflater.from(context).inflate(R.layout.layout_apply_fire_card_edit_header, parent, false);
                // The context must be an Activity, because the header needs one to watch the soft
                // keyboard; any other Context fails this cast.
                headerHolder = new CompanyHeaderHolder(view, listener, (Activity) context);
                viewHolder = headerHolder;
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder viewHolder = (FooterViewHolder) holder;
            viewHolder.setStatus(loadMoreState);
        } else if (holder instanceof CompanyHeaderHolder) {
            ((CompanyHeaderHolder) holder).bindData(enterprises, this.totalShopCount);
        } else if (holder instanceof ShopItemHolder) {
            ShopItemHolder shopItemHolder = (ShopItemHolder) holder;
            // Position 0 is the header, so shop i sits at position i + 1; with three shops,
            // positions 1 to 3 read indexes 0 to 2.
            shopItemHolder.bindShop(shops.get(position - 1));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The header test runs first, so with no shops the two rows are the header at 0 and the
        // footer at 1.
        if (position == 0) {
            return TYPE_HEADER;
        } else if (position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }

        return TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        int count;
        // Header and footer are always counted, so a null or empty list still gives 2 rows, and
        // three shops give 5.
        if (shops == null || shops.isEmpty()) {
            count = 2;
        } else {
            count = shops.size() + 2;
        }
        return count;
    }
}
