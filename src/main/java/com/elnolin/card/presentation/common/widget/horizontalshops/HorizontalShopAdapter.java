/*
 * RecyclerView adapter that shows each ShopItem as a resized logo and a name and reports taps to
 * an optional listener. The shop list is held by reference: setShops swaps it and refreshes
 * everything, and a null list counts as empty. The logo decode size is a fixed 98 by 75 dp,
 * converted to pixels once.
 */
package com.elnolin.card.presentation.common.widget.horizontalshops;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elnolin.card.R;
import com.elnolin.card.utils.CommonUtils;
import com.elnolin.card.utils.ImageUtils;

import java.util.List;

public class HorizontalShopAdapter extends RecyclerView.Adapter<HorizontalShopAdapter.ViewHolder> {

    private Context context;
    private List<ShopItem> shops;
    private int shopLogoWidth;
    private int shopLogoHeight;
    private OnShopClickListener listener;

    public HorizontalShopAdapter(Context context, List<ShopItem> shops) {
        this.context = context;
        this.shops = shops;
        // Converted once here, because the context and the target size do not change for the
        // adapter's lifetime.
        shopLogoWidth = CommonUtils.dpToPx(this.context, 98);
        shopLogoHeight = CommonUtils.dpToPx(this.context, 75);
    }

    public void setShops(List<ShopItem> shops) {
        this.shops = shops;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createShopViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindShop(holder, position);
    }

    public ViewHolder createShopViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the layout_ attributes on the item layout's root element are
        // not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_horizontal_shop, null);
        return new ViewHolder(view);
    }

    public void bindShop(ViewHolder viewHolder, int position) {
        // Only reached when shops is non-null, because getItemCount returns 0 for a null list.
        final ShopItem shop = shops.get(position);
        ImageUtils.loadResizedImage(viewHolder.mShopAvatar, shop.getLogoUrl(), shopLogoWidth, shopLogoHeight);
        viewHolder.mShopName.setText(shop.getName());
        // The click handler reads the shop from the tag, so it always gets the shop of the current
        // binding.
        viewHolder.itemView.setTag(shop);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShopItem item = (ShopItem) view.getTag();
                // The listener field is read at click time, so a listener set after binding still
                // receives taps.
                if (listener != null) {
                    listener.onShopClick(item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return shops == null ? 0 : shops.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.shop_avatar)
        SimpleDraweeView mShopAvatar;
        @BindView(R.id.shop_name)
        TextView mShopName;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated
            // HorizontalShopAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnShopClickListener(OnShopClickListener listener) {
        this.listener = listener;
    }

    public interface OnShopClickListener {
        void onShopClick(ShopItem shop);
    }
}
