/*
 * List adapter for the rights of the current grade. A type 1 right with a non-blank card name
 * shows a membership-card layout; any other right shows a plain name-and-description layout. Each
 * branch sets the visibility of both groups, so a recycled row from the other layout is reset.
 * Rows with types 1 to 5 also get a type icon from a five-entry array.
 */
package com.elnolin.card.presentation.shop.rights;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elnolin.card.R;
import com.elnolin.card.data.entity.rights.PerRightsDetailVo;
import com.elnolin.card.utils.ImageUtils;

import java.util.List;

/**
 * <p>
 * 当前等级权益列表
 * <p>
 */
public class RightsListAdapter extends BaseAdapter {
    private Context context;
    private List<PerRightsDetailVo> rights;
    /**
     * Indexed by rightType - 1, covering types 1 to 5 only.
     */
    private int[] iconResIds = {R.drawable.rights_lv_card_icon, R.drawable.rights_lv_birthday_icon,
            R.drawable.rights_lv_jnr_icon, R.drawable.rights_lv_zq_icon, R.drawable.rights_lv_zdy_icon};

    public RightsListAdapter(Context context) {
        this.context = context;
    }

    public void setRights(List<PerRightsDetailVo> rights) {
        this.rights = rights;
    }

    @Override
    public int getCount() {
        // Unlike the grid adapter, the count is exactly the list size, with no padding rows.
        return rights == null ? 0 : rights.size();
    }

    public PerRightsDetailVo getRight(int position) {
        // Returns null for a null or empty list; otherwise position must lie within the list or
        // get throws.
        return rights == null || rights.isEmpty() ? null : rights.get(position);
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
        ListViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_right_of_grade, null);
            holder = new ListViewHolder();
            holder.bindViews(view);
            view.setTag(holder);
        } else {
            holder = (ListViewHolder) view.getTag();
        }
        // Reads the list directly; positions stay within getCount, which equals the list size.
        PerRightsDetailVo right = rights.get(position);
        if (right != null) {
            // getCardName is trimmed without a null check, so a type 1 right needs a non-null card
            // name. A blank card name falls through to the text layout.
            if (right.getRightType() == 1 && !right.getCardName().trim().isEmpty()) {
                holder.cardFrame.setVisibility(View.VISIBLE);
                holder.midNameView.setVisibility(View.VISIBLE);
                holder.nameView.setVisibility(View.GONE);
                holder.contentView.setVisibility(View.GONE);
                holder.midNameView.setText(right.getName());
                holder.shopNameView.setText(right.getEntityName());
                holder.cardTypeView.setText(right.getCardName());
                // Only mode 3 shows the discount text; other modes make it INVISIBLE, so the card
                // layout keeps its space.
                if (right.getMode() == 3) {
                    holder.discountView.setVisibility(View.VISIBLE);
                    holder.discountView.setText(right.getDiscountStr());
                } else {
                    holder.discountView.setVisibility(View.INVISIBLE);
                }
                // The card background image is loaded from the URI parsed from the card background
                // path.
                holder.bgView.setImageURI(ImageUtils.parseUri(right.getCardBgPath()));
            } else {
                holder.cardFrame.setVisibility(View.GONE);
                holder.midNameView.setVisibility(View.GONE);
                holder.nameView.setVisibility(View.VISIBLE);
                holder.contentView.setVisibility(View.VISIBLE);
                holder.nameView.setText(right.getName());
                // The description is treated as HTML and rendered as styled text.
                holder.contentView.setText(Html.fromHtml(right.getDescString()));
            }
            // Types outside 1 to 5 leave the icon view unchanged.
            if (right.getRightType() > 0 && right.getRightType() < 6) {
                holder.icon.setImageResource(iconResIds[right.getRightType() - 1]);
            }
        }
        return view;
    }


    /**
     * Holds the row's child views, looked up once per inflated row, so recycled rows skip
     * findViewById.
     */
    class ListViewHolder {
        private ImageView icon;
        private TextView nameView;
        private TextView midNameView;
        private TextView contentView;
        private SimpleDraweeView bgView;
        private FrameLayout cardFrame;
        private TextView shopNameView;
        private TextView cardTypeView;
        private TextView discountView;

        public void bindViews(View view) {
            icon = (ImageView) view.findViewById(R.id.item_rights_icon);
            nameView = (TextView) view.findViewById(R.id.item_rights_name);
            midNameView = (TextView) view.findViewById(R.id.item_rights_mid_name);
            contentView = (TextView) view.findViewById(R.id.item_rights_content);
            cardFrame = (FrameLayout) view.findViewById(R.id.item_rights_card);
            shopNameView = (TextView) view.findViewById(R.id.item_card_shop_name);
            cardTypeView = (TextView) view.findViewById(R.id.item_card_type_name);
            discountView = (TextView) view.findViewById(R.id.item_card_discount);
            bgView = (SimpleDraweeView) view.findViewById(R.id.item_card_bg);
        }
    }

}
