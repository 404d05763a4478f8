/*
 * A ListView adapter that draws each CardBean into a recycled CardView, keeping the child-view
 * lookups in a holder stored in the view's tag. getView picks one of three looks. Kind type 3
 * shows the device's masked phone number and a fixed discount label. Other kinds with an empty id
 * show only a centred shop name and address on a plain background. Other kinds with an id show the
 * full shop, name, ratio and balance view. The list must be set with setCards before addCards has
 * any effect, and neither method refreshes the list.
 */
package com.elnolin.card.presentation.cardlist;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elnolin.card.R;
import com.elnolin.card.data.entity.CardBean;
import com.elnolin.card.module.base.utils.DeviceUtil;
import com.elnolin.card.presentation.common.widget.card.CardView;
import com.elnolin.card.presentation.common.widget.card.RecCircleTextView;
import com.elnolin.card.presentation.common.widget.card.SlantedTextView;
import com.elnolin.card.utils.CurrencyUtils;

import java.util.ArrayList;

public class CardAdapter extends BaseAdapter {

    private Activity activity;
    /**
     * Null until setCards is called; getCount then reports 0 rows.
     */
    private ArrayList<CardBean> cards;

    public CardAdapter(Activity activity){
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return cards != null ? cards.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Out-of-range positions or a missing list give null instead of throwing.
        return cards == null || position < 0 || position >= cards.size() ? null : cards.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        CardViewHolder cardViewHolder;
        View view = convertView;
        // A fresh row is built only when no recycled view is offered; its holder is created once
        // and stored in the tag so later reuse skips the findViewById calls.
        if (view == null) {
            view = new CardView(activity);
            cardViewHolder = new CardViewHolder((CardView) view);
            view.setTag(cardViewHolder);
        } else {
            // Recycled views always come from this method, so their tag holds a CardViewHolder.
            cardViewHolder = (CardViewHolder) view.getTag();
        }

        CardBean card = cards.get(position);
        if (card != null) {
            // Kind type 3 cards use fixed content: the masked phone number in place of the shop
            // name, a string resource for the discount, and no linkage tag.
            if (card.getKindCardType() == 3) {
                cardViewHolder.contentLayout.setVisibility(View.VISIBLE);
                cardViewHolder.centerLayout.setVisibility(View.GONE);
                cardViewHolder.bgImage.setImageURI(card.getImgPath());
                cardViewHolder.tvShopName.setText(DeviceUtil.getMaskedPhoneNumber());
                cardViewHolder.tvTypeName.setText(card.getEntityName());
                // Status 2 shows both the status tag and the dark mask, and any other status hides
                // both. Every branch sets these two views explicitly, so a recycled row never
                // keeps the previous card's state.
                cardViewHolder.statusTag.setVisibility(card.getStatus() == 2 ? View.VISIBLE : View.GONE);
                cardViewHolder.blackMask.setVisibility(card.getStatus() == 2 ? View.VISIBLE : View.GONE);
                cardViewHolder.tvDiscount.setText(activity.getString(R.string.trends_discount));
                CurrencyUtils.setSymbol(
                        card.getEntityId(),
                        cardViewHolder.tvBalance,
                        TextUtils.isEmpty(card.getBalance()) ? "" : card.getBalance());
                cardViewHolder.linkageTag.setVisibility(View.GONE);
            } else {
                // A card without an id switches to the centred layout, hiding the content layout
                // that holds discount and balance, so those views are not updated here.
                if (TextUtils.isEmpty(card.getId())) {
                    cardViewHolder.contentLayout.setVisibility(View.GONE);
                    cardViewHolder.centerLayout.setVisibility(View.VISIBLE);
                    cardViewHolder.centerShopName.setText(card.getEntityName());
                    cardViewHolder.centerShopAddress.setText(card.getEntityAddress());
                    // A fixed drawable replaces the image, so no card image is loaded for these
                    // rows.
                    cardViewHolder.bgImage.setImageResource(R.drawable.module_base_white_rounded_feeds_bg);
                    cardViewHolder.statusTag.setVisibility(View.GONE);
                    cardViewHolder.blackMask.setVisibility(View.GONE);
                } else {
                    cardViewHolder.contentLayout.setVisibility(View.VISIBLE);
                    cardViewHolder.centerLayout.setVisibility(View.GONE);
                    cardViewHolder.bgImage.setImageURI(card.getImgPath());
                    cardViewHolder.tvShopName.setText(TextUtils.isEmpty(card.getEntityName()) ? "" : card.getEntityName());
                    cardViewHolder.tvTypeName.setText(TextUtils.isEmpty(card.getName()) ? "" : card.getName());
                    cardViewHolder.statusTag.setVisibility(card.getStatus() == 2 ? View.VISIBLE : View.GONE);
                    cardViewHolder.blackMask.setVisibility(card.getStatus() == 2 ? View.VISIBLE : View.GONE);
                    cardViewHolder.tvDiscount.setText(TextUtils.isEmpty(card.getFormattedRatio()) ? "" : card.getFormattedRatio());
                    CurrencyUtils.setSymbol(
                            card.getEntityId(),
                            cardViewHolder.tvBalance,
                            TextUtils.isEmpty(card.getBalance()) ? "" : card.getBalance());
                }
                // Applies to both non-type-3 branches: a chain flag of 0 hides the linkage tag,
                // and any other value shows it.
                cardViewHolder.linkageTag.setVisibility(card.getIsChainFlg() == 0 ? View.GONE : View.VISIBLE);
            }

        }

        return view;
    }
    /**
     * Keeps the given list itself, so later changes to it change what the adapter shows; the
     * caller must refresh the ListView.
     */
    public void setCards(ArrayList cards) {
        this.cards = cards;
    }

    public void addCards(ArrayList cards) {
        // Does nothing until setCards has supplied a list, so the first page must go through
        // setCards.
        if (this.cards != null) {
            this.cards.addAll(cards);
        }
    }

    /**
     * Holds the child views of one CardView row so rebinding a recycled row avoids repeated
     * lookups.
     */
    private static class CardViewHolder {
        TextView tvDiscount;
        TextView tvBalance;
        TextView tvShopName;
        TextView tvTypeName;
        SimpleDraweeView bgImage;
        SlantedTextView linkageTag;
        RecCircleTextView statusTag;
        View blackMask;
        FrameLayout contentLayout;
        LinearLayout centerLayout;
        TextView centerShopName;
        TextView centerShopAddress;

        public CardViewHolder(CardView view) {
            tvDiscount = (TextView) view.findViewById(R.id.item_card_discount);
            tvBalance = (TextView) view.findViewById(R.id.item_card_balance);
            tvShopName = (TextView) view.findViewById(R.id.item_card_shop_name);
            tvTypeName = (TextView) view.findViewById(R.id.item_card_type_name);
            contentLayout = (FrameLayout) view.findViewById(R.id.item_card_content_ly);
            centerLayout = (LinearLayout) view.findViewById(R.id.item_card_center_ly);
            centerShopName = (TextView) view.findViewById(R.id.item_card_center_shop_name);
            centerShopAddress = (TextView) view.findViewById(R.id.item_card_center_shop_address);
            bgImage = (SimpleDraweeView) view.findViewById(R.id.item_card_bg);
            linkageTag = (SlantedTextView) view.findViewById(R.id.item_card_linkage_tag);
            statusTag = (RecCircleTextView) view.findViewById(R.id.item_card_status_tag);
            blackMask = view.findViewById(R.id.item_card_black_mask);
        }
    }
}
