/*
 * Backs a ListView of sponsor ranking rows. Callers append pages of SupportRankInfo or clear
 * everything, and each change triggers notifyDataSetChanged. getView inflates a row or reuses one,
 * fills in the avatar and nickname, then shows a count and an icon only for gifts whose id matches
 * one of the three GiftIds constants. Row widgets are cached in a ViewHolder stored as the row's
 * tag, so findViewById runs only when a row is first inflated.
 */
package com.elnolin.card.presentation.shop.sponsor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elnolin.card.R;
import com.elnolin.card.data.entity.sponsor.CoinGiftInfo;
import com.elnolin.card.data.entity.sponsor.SupportRankInfo;
import com.elnolin.card.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class SponsorListAdapter extends BaseAdapter {
    /**
     * Starts empty and is only appended to or cleared, never reassigned, so rows keep arrival
     * order across pages.
     */
    private List<SupportRankInfo> items = new ArrayList<>();
    private LayoutInflater inflater;

    public SponsorListAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public void addItems(List<SupportRankInfo> _items) {
        // A null or empty page returns before notifyDataSetChanged, so an empty load-more result
        // causes no redraw.
        if (_items == null || _items.isEmpty()) return;
        items.addAll(_items);
        notifyDataSetChanged();
    }

    public void clear() {
        // items is never null here; the empty check only skips a needless redraw.
        if (items == null || items.isEmpty()) return;
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names a slot rather than a particular sponsor
        // once the list is cleared and refilled.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // The parent is passed with attachToRoot false so the row gets the list's layout
            // params without being added to it here.
            convertView = inflater.inflate(R.layout.user_sponsor_list_item_0, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.icon = convertView.findViewById(R.id.item_sponsor_head_ic);
            viewHolder.nameText = convertView.findViewById(R.id.item_sponsor_name_tx);

            viewHolder.lollyIcon = convertView.findViewById(R.id.item_sponsor_icon_lolly);
            viewHolder.chocoIcon = convertView.findViewById(R.id.item_sponsor_icon_choco);
            viewHolder.roseIcon = convertView.findViewById(R.id.item_sponsor_icon_rose);
            viewHolder.lollyCount = convertView.findViewById(R.id.item_sponsor_icon_lolly_count);
            viewHolder.chocoCount = convertView.findViewById(R.id.item_sponsor_icon_choco_count);
            viewHolder.roseCount = convertView.findViewById(R.id.item_sponsor_icon_rose_count);

            // Storing the holder as the tag lets the else branch restore the cached widgets from a
            // recycled row.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder)convertView.getTag();
        }

        SupportRankInfo info = items.get(position);
        // Concatenating with an empty string always yields a String, even when the getter returns
        // null, because Java renders null as the text "null".
        viewHolder.icon.setImageURI(ImageUtils.parseUri("" + info.getSupporterImgUrl()));
        viewHolder.nameText.setText("" + info.getSupporterNickName());

        // All six gift views are hidden first because a recycled row may still show another
        // sponsor's gifts; only the gifts matched below are made visible again.
        viewHolder.lollyCount.setVisibility(View.GONE);
        viewHolder.lollyIcon.setVisibility(View.GONE);
        viewHolder.chocoCount.setVisibility(View.GONE);
        viewHolder.chocoIcon.setVisibility(View.GONE);
        viewHolder.roseCount.setVisibility(View.GONE);
        viewHolder.roseIcon.setVisibility(View.GONE);
        if(info.getCoinGiftVoList() != null && !info.getCoinGiftVoList().isEmpty()){
            List<CoinGiftInfo> coinGiftVoList = info.getCoinGiftVoList();
            // Each entry is checked against the three ids, and unknown ids are skipped. If an id
            // repeats, the later entry's count overwrites the earlier one. For example, entries
            // for lolly 3 and rose 5 show those two pairs, while choco stays hidden.
            for(int i = 0; i < coinGiftVoList.size(); i++){
                if(GiftIds.LOLLY_GIFT_ID.equals(coinGiftVoList.get(i).getGiftId())){
                    viewHolder.lollyCount.setVisibility(View.VISIBLE);
                    viewHolder.lollyIcon.setVisibility(View.VISIBLE);
                    viewHolder.lollyCount.setText("" + coinGiftVoList.get(i).getGiftNum());
                } else if(GiftIds.CHOCO_GIFT_ID.equals(coinGiftVoList.get(i).getGiftId())){
                    viewHolder.chocoCount.setVisibility(View.VISIBLE);
                    viewHolder.chocoIcon.setVisibility(View.VISIBLE);
                    viewHolder.chocoCount.setText("" + coinGiftVoList.get(i).getGiftNum());
                } else if(GiftIds.ROSE_GIFT_ID.equals(coinGiftVoList.get(i).getGiftId())){
                    viewHolder.roseCount.setVisibility(View.VISIBLE);
                    viewHolder.roseIcon.setVisibility(View.VISIBLE);
                    viewHolder.roseCount.setText("" + coinGiftVoList.get(i).getGiftNum());
                }
            }
        }

        return convertView;
    }

    /**
     * Caches one row's avatar, name and the icon and count views for each of the three gifts.
     */
    static class ViewHolder {
        SimpleDraweeView icon;
        TextView nameText;

        ImageView lollyIcon;
        ImageView chocoIcon;
        ImageView roseIcon;
        TextView lollyCount;
        TextView chocoCount;
        TextView roseCount;
    }
}
