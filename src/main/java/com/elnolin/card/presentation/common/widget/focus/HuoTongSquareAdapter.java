/*
 * Fills a BulletinView with square items, two per page and at most three pages. Each page inflates
 * one layout with two type-and-text rows. A row whose item falls past the end of the list keeps
 * its inflated text.
 */
package com.elnolin.card.presentation.common.widget.focus;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.businesscard.HuoTongShortSquareItem;
import com.elnolin.card.data.entity.shop.ExtendsVo;
import com.elnolin.card.utils.CommonUtils;

import java.util.List;

/**
 *
 * 广场动态
 */
public class HuoTongSquareAdapter<T> extends BulletinAdapter<HuoTongShortSquareItem> {

    /**
     * Overwritten on every getCount call.
     */
    private int visibleCount = 3;// 页数，每页展示两个活动或者券，最多三页

    public HuoTongSquareAdapter(Context context, List<HuoTongShortSquareItem> items) {
        super(context, items);
    }

    @Override
    public int getCount() {
        // Unlike the base class, this reads items without a null check. Integer division drops an
        // odd item: 5 items give 2 pages, so the fifth is never shown, 1 item gives 0 pages, and 8
        // items are capped at 3.
        visibleCount = items.size() / 2;
        if (visibleCount >= 3) {
            visibleCount = 3;
        }
        return visibleCount;
    }

    @Override
    public View getView(int position) {
        View v = inflateLayout(R.layout.layout_huo_tong_square);
        TextView squareType1 = (TextView) v.findViewById(R.id.square_type1);
        TextView squareLine1 = (TextView) v.findViewById(R.id.square_line1);
        TextView squareType2 = (TextView) v.findViewById(R.id.square_type2);
        TextView squareLine2 = (TextView) v.findViewById(R.id.square_line2);
        // Page p shows items 2p and 2p + 1; itemAt returns null past the end, and bindRow then
        // skips that row.
        HuoTongShortSquareItem firstItem = itemAt(items, position * 2);
        HuoTongShortSquareItem secondItem = itemAt(items, (position * 2) + 1);
        bindRow(squareType1, squareLine1, firstItem);
        bindRow(squareType2, squareLine2, secondItem);
        return v;
    }

    private void bindRow(TextView type, TextView line, HuoTongShortSquareItem item) {
        if (type != null && line != null && item != null) {
            // Only the ACTIVITY value gets the activity label; every other type is shown as a
            // coupon.
            if (item.getType() == ExtendsVo.PromotionType.ACTIVITY.getValue()) {
                type.setText(CommonUtils.getString(R.string.privilege_activity_type));
            } else {
                type.setText(CommonUtils.getString(R.string.privilege_coupon_type));
            }
            line.setText(item.getContent());
        }
    }

    private HuoTongShortSquareItem itemAt(List<HuoTongShortSquareItem> list, int position) {
        if (list != null && position < list.size()) {
            return list.get(position);
        }
        return null;
    }
}
