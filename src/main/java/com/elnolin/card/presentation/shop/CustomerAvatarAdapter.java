/*
 * Shows a list of customers as small avatar-and-name items in a RecyclerView. onCreateViewHolder
 * inflates one item layout into an AvatarViewHolder, and onBindViewHolder fills it from the
 * customer at that position. The image is loaded from the URI that ImageUtils.parseUri builds from
 * the customer's image URL. The adapter keeps the list it is given rather than a copy, so a caller
 * that changes the list must notify the adapter.
 */
package com.elnolin.card.presentation.shop;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elnolin.card.R;
import com.elnolin.card.data.entity.order.CustomerVo;
import com.elnolin.card.utils.ImageUtils;

import java.util.List;

public class CustomerAvatarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<CustomerVo> customers;

    /**
     * Holds the image and name views, looked up once when the item view is made, so binding does
     * not search the layout again.
     */
    public static class AvatarViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        SimpleDraweeView avatarIcon;
        TextView nameView;

        AvatarViewHolder(View view) {
            super(view);

            avatarIcon = (SimpleDraweeView) view.findViewById(R.id.item_multi_avatar_icon);
            nameView = (TextView) view.findViewById(R.id.item_multi_avatar_name);
        }

        @Override
        public void onClick(View v) {

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates AvatarViewHolder instances,
        // whatever the view type.
        bindAvatar((AvatarViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createAvatarHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before data arrives.
        return null == customers ? 0 : customers.size();
    }

    public CustomerAvatarAdapter(List<CustomerVo> customers) {
        this.customers = customers;
    }

    public AvatarViewHolder createAvatarHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Passing the parent without attaching lets the RecyclerView add the view itself, while
        // layout params still come from the parent.
        View mergeAvatarView = layoutInflater.inflate(R.layout.item_multi_avatar_small, parent, false);
        return new AvatarViewHolder(mergeAvatarView);
    }

    public void bindAvatar(AvatarViewHolder holder, int position) {
        CustomerVo cust = customers.get(position);

        holder.avatarIcon.setImageURI(ImageUtils.parseUri(cust.getImageUrl()));
        holder.nameView.setText(cust.getName());
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

}
