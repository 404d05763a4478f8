/*
 * Shows the skins as a row of circle images, drawing the selected one with its BG_CIRCLES drawable
 * and the others with BG_CIRCLE. The selection starts from the index saved in ConfigCache. A tap
 * moves the selection and redraws the row. It then saves the skin's dark background name and index
 * to ConfigCache and asks the owning fragment to apply that skin.
 */
package com.elnolin.card.presentation.user.changeskin;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.elnolin.card.R;
import com.elnolin.card.data.api.ConfigCache;
import com.elnolin.card.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChangeSkinAdapter extends RecyclerView.Adapter {
    private ChangeSkinFragment fragment;
    private List<HashMap<String, String>> skins;
    private int selectedIndex;

    public ChangeSkinAdapter(ChangeSkinFragment fragment) {
        this.fragment = fragment;
        skins = new ArrayList<>();
        // A saved id of -1 falls back to the first skin, so the row always starts with one
        // highlighted entry.
        selectedIndex = ConfigCache.getInstance().getSkinBgId();
        selectedIndex = selectedIndex == -1 ? 0 : selectedIndex;
    }



    public void setSkins(List<HashMap<String, String>> skins) {
        // A null or empty list is ignored and the previous one kept; no change notification is
        // sent here, so the row shows a new list only when it is next laid out or refreshed.
        if (skins == null || skins.size() == 0) return;

        this.skins = skins;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateSkinView(parent, viewType);
    }

    public SkinViewHolder inflateSkinView(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.item_change_skin,parent,false);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ((ImageView)view.findViewById(R.id.item_skin_iv)).getLayoutParams();
        // The left margin fits four and a half 64 dp items plus five gaps across the screen: on a
        // 1080 px screen where 64 dp is 192 px, (1080 - 864) / 5 gives 43 px.
        lp.setMargins((int)((CommonUtils.getScreenWidth(fragment.getActivity())
                - CommonUtils.dpToPx(fragment.getActivity(),64) * 4.5) / 5), 0, 0, 0);
        return new SkinViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindSkin((SkinViewHolder) holder, position);
    }

    public void bindSkin(final SkinViewHolder holder, int position) {
        int id = CommonUtils.getDrawableIdByName(skins.get(position).get(position == selectedIndex ? ChangeSkinPresenterImpl.KEY_BG_CIRCLES : ChangeSkinPresenterImpl.KEY_BG_CIRCLE));
        // A name with no matching drawable yields -1, and the image then keeps whatever background
        // the recycled view already had.
        if (id != -1) {
            holder.skinImage.setBackground(ContextCompat.getDrawable(fragment.getActivity(),id));
        }
        holder.skinImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time from the holder, not captured at bind, so it
                // matches the row actually tapped.
                selectedIndex = holder.getLayoutPosition();
                notifyDataSetChanged();
                ConfigCache cache = ConfigCache.getInstance();
                HashMap<String,String> map = skins.get(holder.getLayoutPosition());
                String darkName = map.get(ChangeSkinPresenterImpl.KEY_BG_DARK);
                cache.saveSkinBgName(darkName);
                cache.saveSkinBgId(holder.getLayoutPosition());
                fragment.applySkin(holder.getLayoutPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return skins.size();
    }

    class SkinViewHolder extends RecyclerView.ViewHolder {
        ImageView skinImage;

        SkinViewHolder(View itemView) {
            super(itemView);
            skinImage = (ImageView) itemView.findViewById(R.id.item_skin_iv);
        }
    }
}
