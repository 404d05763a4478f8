/*
 * Shows paged shops as ShopItemView rows followed by one footer row that reports loading or the
 * end of the list. addShops appends a page, clearShops empties the list before a refresh, and
 * setFooterState controls whether the footer shows and with what text. A tap on a shop opens
 * CartRootActivity for that shop's id.
 */
package com.elnolin.card.presentation.user.collectionshop;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.findshops.AttentionShopVo;
import com.elnolin.card.presentation.common.widget.shopitem.ShopItemView;
import com.elnolin.card.presentation.shop.CartRootActivity;
import com.elnolin.card.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class AttentionShopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VIEW_TYPE_ITEM = 2;
    private static final int VIEW_TYPE_FOOTER = 1;
    private Context context;
    private boolean hasMore=true;
    private String loadingText;
    private List<AttentionShopVo> shops;


    public AttentionShopAdapter(Context context){
        this.shops=new ArrayList<>();
        this.context=context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if(viewType==VIEW_TYPE_FOOTER){
            View view= LayoutInflater.from(context).inflate(R.layout.loading_more,parent,false);
            viewHolder=new FooterViewHolder(view);
        }else {
            // Shop rows are built in code rather than inflated, so they are given full width and
            // wrapping height here.
            ShopItemView shopItemView=new ShopItemView(context);
            shopItemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,RecyclerView.LayoutParams.WRAP_CONTENT));
            viewHolder=new ShopViewHolder(shopItemView);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType()==VIEW_TYPE_FOOTER){
            FooterViewHolder footerViewHolder=(FooterViewHolder)holder;
            if (hasMore){
                footerViewHolder.footerLayout.setVisibility(View.VISIBLE);
                // An empty text, such as the one the fragment passes while more pages remain,
                // falls back to the load-more string.
                if(TextUtils.isEmpty(loadingText)){
                    footerViewHolder.loadingText.setText(context.getString(R.string.load_more_loading));
                }else {
                    footerViewHolder.loadingText.setText(loadingText);
                }
            }else {
                footerViewHolder.footerLayout.setVisibility(View.GONE);
            }
        }else {
            ShopViewHolder shopViewHolder=(ShopViewHolder)holder;
            final AttentionShopVo shop=shops.get(position);
            shopViewHolder.shopItem.bind(shop);
            // A new listener is set on each bind, so a reused row opens the shop it currently
            // shows.
            shopViewHolder.shopItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String shopEntityId=shop.getShopId();
                    CartRootActivity.startWithTag(context,shopEntityId,"naviShopFragment");
                }
            });
        }
    }

    /**
     *设置是否有更多
     * @param isHasMore 是否还有更多的门店信息
     * @param loadingText 正在载入的描述
     */
    public void setFooterState(boolean isHasMore,String loadingText){
        hasMore=isHasMore;
        // A new message is stored and redrawn only when more pages remain; with isHasMore false
        // only the flag changes, and the footer hides at its next bind.
        if(hasMore){
            this.loadingText=loadingText;
            notifyDataSetChanged();
        }
    }

    /**
     *每次添加更多到shops列表
     * @param shops 待添加的门店信息列表
     */
    public void addShops(@NonNull List<AttentionShopVo> shops){
        this.shops.addAll(shops);
        notifyDataSetChanged();
    }

    /**
     * 清除Adapter中的列表
     */
    public void clearShops(){
        this.shops.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer: with 10 shops there are 11 items, and position
        // 10 binds as the footer.
        return position==getItemCount()-1?VIEW_TYPE_FOOTER:VIEW_TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // An empty list yields zero items, so no lone footer appears before the first page arrives
        // or after clearShops.
        return CollectionUtils.isEmpty(shops)?0:shops.size()+1;
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {
        public TextView loadingText;
        LinearLayout footerLayout;
        public FooterViewHolder(View itemView) {
            super(itemView);
            footerLayout=(LinearLayout) itemView.findViewById(R.id.loading_info_foot);
            loadingText=(TextView) itemView.findViewById(R.id.info_text);
        }
    }

    public static class ShopViewHolder extends RecyclerView.ViewHolder{

        public ShopItemView shopItem;
        public ShopViewHolder(View itemView) {
            super(itemView);
            // shopItem stays null for any other view, so binding relies on onCreateViewHolder
            // always passing a ShopItemView.
            if(itemView instanceof ShopItemView) {
                shopItem = (ShopItemView) itemView;
            }
        }
    }
}
