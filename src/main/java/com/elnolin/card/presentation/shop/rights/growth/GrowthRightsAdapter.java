/*
 * Feeds a three-column grid of membership rights for the level-up dialog. getItemCount pads the
 * list to three or six slots, and getItemViewType marks slot 5 as the "more" item.
 * onBindViewHolder fills each rights slot from the list and leaves slots past the list end
 * unbound. Every item reports the same click to a single listener, with no position attached.
 */
package com.elnolin.card.presentation.shop.rights.growth;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.rights.GrowthDialogRightsDetailVo;
import com.elnolin.card.presentation.shop.rights.RightsHelper;

import java.util.List;

public class GrowthRightsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType and checked in both the create and bind steps.
     */
    public static final int TYPE_RIGHTS = 1;
    public static final int TYPE_END = 2;

    private List<GrowthDialogRightsDetailVo> rightsList;
    /**
     * Stays null until set, and clicks are ignored while it is null.
     */
    private RightsClickListener clickListener = null;

    public GrowthRightsAdapter(List<GrowthDialogRightsDetailVo> list) {
        this.rightsList = list;
    }

    public void setOnRightsClickListener(RightsClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder vh;
        View rootView;
        // Any view type other than TYPE_END inflates a rights row.
        if (viewType == TYPE_END) {
            rootView = inflater.inflate(R.layout.item_level_up_end, parent, false);
            vh = new EndViewHolder(rootView);
        } else {
            rootView = inflater.inflate(R.layout.item_level_up_rights, parent, false);
            vh = new RightsViewHolder(rootView);
        }

        // Every item, the end item included, fires the same callback with no position, so the
        // listener cannot tell which right was tapped.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onRightsClick();
                }
            }
        });
        return vh;
    }

    public static class RightsViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout container;
        private ImageView icon;
        private TextView nameText;
        private TextView detail1Text;
        private TextView detail2Text;

        public RightsViewHolder(View itemView) {
            super(itemView);
            this.icon = (ImageView) itemView.findViewById(R.id.level_rights_icon);
            this.nameText = (TextView) itemView.findViewById(R.id.level_rights_name);
            this.detail1Text = (TextView) itemView.findViewById(R.id.level_rights_detail1);
            this.detail2Text = (TextView) itemView.findViewById(R.id.level_rights_detail2);
            this.container = (LinearLayout) itemView.findViewById(R.id.container);
        }
    }

    public static class EndViewHolder extends RecyclerView.ViewHolder {
        private View moreIcon;
        private View moreText;

        public EndViewHolder(View itemView) {
            super(itemView);
            this.moreIcon = itemView.findViewById(R.id.more_iv);
            this.moreText = itemView.findViewById(R.id.more_tv);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = holder.getItemViewType();
        if (type == TYPE_RIGHTS) {
            RightsViewHolder vh = (RightsViewHolder) holder;
            // In a grid of three columns, positions 1 and 4 are the middle column and get the
            // middle background.
            if (position % 3 == 1) {
                ((RightsViewHolder) holder).container.setBackgroundResource(R.drawable.bg_grid_item_middle);
            }
            // This also runs for padded slots. For example, with two rights, slot 2 gets no text
            // and keeps its layout defaults.
            if (rightsList == null || position < 0 || position >= rightsList.size()) {
                return;
            }
            GrowthDialogRightsDetailVo vo = rightsList.get(position);
            if (null == vo) {
                return;
            }
            vh.icon.setImageResource(RightsHelper.getRightIcon(vo.getRightType()));
            vh.nameText.setText(vo.getName());
            List<String> descList = vo.getDescList();
            // max 2 lines
            if (descList != null && descList.size() > 0) {
                // Entries from the third one onward are ignored. If there is only one entry,
                // detail2Text is not touched.
                vh.detail1Text.setText(descList.get(0));
                if (descList.size() > 1) {
                    vh.detail2Text.setText(descList.get(1));
                }
            }

        } else if (type == TYPE_END) {
            // For example, with 4 or 5 rights the more icon and text are hidden, while with 6 or
            // more they stay visible.
            if (rightsList != null && rightsList.size() >= 6) {
                // keep show more item
                return;
            }
            EndViewHolder vh = (EndViewHolder) holder;
            vh.moreIcon.setVisibility(View.GONE);
            vh.moreText.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // The count is 0 for a null or empty list, 6 for more than three rights, and otherwise 3.
        // For example, 2 rights give 3 slots and 8 rights give 6 slots.
        if (rightsList == null || rightsList.size() < 1) {
            return 0;
        }
        int size = rightsList.size();
        if (size > 3) {
            return 6;
        }
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Slot 5 exists only when the count is 6, so a three-slot grid never contains an end item.
        if (position == 5) {
            return TYPE_END;
        }
        return TYPE_RIGHTS;
    }

    public interface RightsClickListener {
        void onRightsClick();
    }
}
