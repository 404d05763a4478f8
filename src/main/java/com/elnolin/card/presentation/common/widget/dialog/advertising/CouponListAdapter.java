/*
 * Lists coupons under a header in a dialog: position 0 is a header showing the given text, and
 * each later position p shows coupon p - 1. View types are the ordinals of the private
 * ItemViewType enum, used by both getItemViewType and onCreateViewHolder. Coupons of type 21 or 22
 * use the chain layout and all others the single layout, the same rule AdvertisingAdapter uses.
 */
package com.elnolin.card.presentation.common.widget.dialog.advertising;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.privilege.DiscountDogVo;

import java.util.List;

public class CouponListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context                context;
    /**
     * May be null, in which case only the header row is shown.
     */
    private List<DiscountDogVo>   coupons;
    private String                headerContent;

    public CouponListAdapter(Context context, List<DiscountDogVo> coupons, String headerContent) {
        this.context = context;
        this.coupons = coupons;
        this.headerContent = headerContent;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == ItemViewType.HEADER.ordinal()) {
            View v = LayoutInflater.from(context).inflate(R.layout.dialog_coupon_ad_header, parent, false);
            holder = new HeaderViewHolder(v);
        } else if (viewType == ItemViewType.COUPON_SINGLE.ordinal()) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_advertising_coupon_single, parent, false);
            holder = new CouponSingleViewHolder(v);
        } else if (viewType == ItemViewType.COUPON_CHAIN.ordinal()) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_advertising_coupon_chain, parent, false);
            holder = new CouponChainViewHolder(v);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CouponSingleViewHolder) {
            DiscountDogVo coupon = coupons.get(position - 1);
            if (coupon != null) {
                ((CouponSingleViewHolder) holder).bindSingleCoupon(coupon, context);
            }
        } else if (holder instanceof CouponChainViewHolder) {
            DiscountDogVo coupon = coupons.get(position - 1);
            if (coupon != null) {
                ((CouponChainViewHolder) holder).bindChainCoupon(coupon, context);
            }
        } else if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            headerViewHolder.headerTitle.getPaint().setFakeBoldText(true);
            headerViewHolder.headerBody.setText(headerContent);
        }
    }


    @Override
    public int getItemViewType(int position) {
        int type;
        if (position == 0) {
            type = ItemViewType.HEADER.ordinal();
        } else {
            DiscountDogVo coupon = coupons.get(position - 1);
            if (coupon == null) {
                type = 0;
            } else {
                int couponType = coupon.getIntType();
                type = couponType == 21 || couponType == 22 ? ItemViewType.COUPON_CHAIN.ordinal() : ItemViewType.COUPON_SINGLE.ordinal();
            }
        }
        return type;
    }

    @Override
    public int getItemCount() {
        // One header plus one row per coupon; a null list gives 1.
        return coupons == null ? 1 : coupons.size() + 1;
    }

    private static class HeaderViewHolder extends RecyclerView.ViewHolder {

        TextView headerTitle;
        TextView headerBody;

        HeaderViewHolder(View view) {
            super(view);
            headerTitle = (TextView) view.findViewById(R.id.ad_title);
            headerBody = (TextView) view.findViewById(R.id.ad_content);
        }
    }

    /**
     * Declaration order fixes the ordinals used as view type ids: HEADER 0, COUPON_CHAIN 1,
     * COUPON_SINGLE 2.
     */
    private enum ItemViewType {
        HEADER,
        COUPON_CHAIN,
        COUPON_SINGLE,
    }
}
