/*
 * Grid adapter for a member's exclusive rights, laid out in rows of three cells. The count is
 * padded to a multiple of three. Positions past the real list get an empty PerRightsDetailVo, so
 * the filler cells are bound with their icon and name hidden. Icons come from a five-entry array
 * indexed by rightType minus one.
 */
package com.elnolin.card.presentation.shop.rights;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.rights.PerRightsDetailVo;

import java.util.List;

/**
 * <p>
 * 会员专属权益列表
 *
 */
public class RightsGridAdapter extends BaseAdapter {
    private Context context;
    private List<PerRightsDetailVo> rights;
    /**
     * Indexed by rightType - 1, so only types 1 to 5 have an icon; getView checks that range
     * before indexing.
     */
    private int[] iconResIds = {R.drawable.rights_gv_card_icon, R.drawable.rights_gv_birthday_icon,
            R.drawable.rights_gv_jnr_icon, R.drawable.rights_gv_zq_icon, R.drawable.rights_gv_zdy_icon};

    public RightsGridAdapter(Context context) {
        this.context = context;
    }

    public void setRights(List<PerRightsDetailVo> rights) {
        this.rights = rights;
    }

    // pads the count up to full rows of three cells
    @Override
    public int getCount() {
        // Example: 4 rights give 4 % 3 = 1, so (4 / 3 + 1) * 3 = 6 cells; 6 rights stay at 6; a
        // null list gives 0.
        return rights == null ? 0 : (rights.size() % 3 == 0 ? rights.size() : (rights.size() / 3 + 1) * 3);
    }

    public PerRightsDetailVo getRight(int position) {
        if (rights == null || rights.isEmpty()) {
            return null;
        }
        // Padding positions get a new empty object instead of null, so getView still binds the
        // cell and decides from its name and type whether to hide the contents.
        return position < rights.size() ? rights.get(position) : new PerRightsDetailVo();
    }

    @Override
    public Object getItem(int position) {
        return getRight(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (this.rights == null) {
            return null;
        }
        GridViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_member_rights_gv, null);
            holder = new GridViewHolder();
            holder.bindViews(view);
            view.setTag(holder);
        } else {
            holder = (GridViewHolder) view.getTag();
        }
        PerRightsDetailVo right = getRight(position);
        if (right != null) {
            // Only the middle column of each row (positions 1, 4, 7, ...) gets the middle
            // background.
            if (position % 3 == 1) {
                view.setBackgroundResource(R.drawable.bg_member_rights_gridview_mid);
            }
            // A cell shows content only with a non-null name and a type of 1 to 5. Otherwise the
            // icon and name become INVISIBLE, not GONE, so the cell keeps its size in the grid.
            if (right.getName() != null && (right.getRightType() > 0 && right.getRightType() < 6)) {
                holder.icon.setVisibility(View.VISIBLE);
                holder.nameView.setVisibility(View.VISIBLE);
                holder.icon.setImageResource(iconResIds[right.getRightType() - 1]);
                holder.nameView.setText(right.getName());
            } else {
                holder.icon.setVisibility(View.INVISIBLE);
                holder.nameView.setVisibility(View.INVISIBLE);
            }
        }
        return view;
    }


    class GridViewHolder {
        private ImageView icon;
        private TextView nameView;

        public void bindViews(View view) {
            icon = (ImageView) view.findViewById(R.id.item_rights_gv_icon);
            nameView = (TextView) view.findViewById(R.id.item_rights_gv_name);
        }
    }

}
