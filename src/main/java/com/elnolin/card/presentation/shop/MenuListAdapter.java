/*
 * Restyles the rows built by MenuAdapter into a ranked list, used for a shop ranking or a user's
 * order history as ListMode chooses. getView lets the parent build or recycle the row, then works
 * through its ViewHolder. It hides tips and shadows, resizes the image and shows a 1-based rank
 * and sold count. It also decides per section whether the rank badge and the section heading
 * appear.
 */
package com.elnolin.card.presentation.shop;

import android.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.carts.Menu;
import com.elnolin.card.data.entity.order.QrResult;
import com.elnolin.card.module.base.mvp.view.BaseView;
import com.elnolin.card.utils.CommonUtils;

import java.util.List;
import java.util.Map;

public class MenuListAdapter extends MenuAdapter {

    /**
     * Only changes the label placed before the sold count.
     */
    public enum ListMode {
        MENU_RANK,
        ORDER_HISTORY
    }

    private BaseView host;

    private ListMode mode;
    private boolean editable;

    public MenuListAdapter(Fragment fragment, List<Menu> menus,
                           Map<String, List<Menu>> map, List<String> sections,
                           List<Integer> positions, QrResult qrResult, boolean isOrdering,
                           String orderId, String tableName, boolean editable,
                           boolean disable, ListMode mode) {
        super(fragment, menus, map, sections, positions, qrResult, isOrdering, orderId, tableName, editable, disable);
        this.editable = editable;
        // The fragment must also implement BaseView or this cast throws; its resources supply the
        // section titles compared in getView.
        host = (BaseView) fragment;
        this.mode = mode;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        // The parent's row must carry a ViewHolder tag, which is cast on the next line.
        View contentView = super.getView(position, convertView, viewGroup);
        int sectionIndex = getSectionForPosition(position);
        ViewHolder rowHolder = (ViewHolder) contentView.getTag();
        // Every row is reset here, so recycled rows never keep the parent's tip, padding or
        // shadow.
        rowHolder.tipContainer.setVisibility(View.GONE);
        rowHolder.rootContainer.setPadding(0, 0, 0, 0);
        rowHolder.dishShadow.setVisibility(View.GONE);
        rowHolder.dishImage.setLayoutParams(new FrameLayout.LayoutParams(
                CommonUtils.dpToPx(activity, 86), CommonUtils.dpToPx(activity, 86)));
        rowHolder.noWorkImage.setLayoutParams(new FrameLayout.LayoutParams(
                CommonUtils.dpToPx(activity, 86), CommonUtils.dpToPx(activity, 86)));
        // The 90dp left padding and the -85dp top margin lift the info block up beside the 86dp
        // image instead of below it.
        rowHolder.infoContainer.setPadding(CommonUtils.dpToPx(activity, 90), 0, 0, 0);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)
                rowHolder.infoContainer.getLayoutParams();
        params.setMargins(0, CommonUtils.dpToPx(activity, -85), 0, 0);
        rowHolder.infoContainer.setLayoutParams(params);
        // The rank is 1-based, so position 0 shows 1.
        String rank = "" + (position + 1);
        rowHolder.rankText.setText(rank);
        // A sold count of -1 means there is nothing to show, so the text is hidden.
        if (menus.get(position).getSoldCount() == -1) {
            rowHolder.rankSoldCountText.setVisibility(View.GONE);
        } else {
            rowHolder.rankSoldCountText.setVisibility(View.VISIBLE);
            // Joins the mode label, the formatted count and the buy account, separated by spaces.
            String soldCount =
                    (mode == ListMode.MENU_RANK ?
                            activity.getString(R.string.menu_rank_str_adapter_01) : activity.getString(R.string.menu_rank_str_adapter_02)) + " "
                            + activity.getString(R.string.addition_item_count, menus.get(position).getSoldCount())
                            + " " + menus.get(position).getBuyAccount();
            rowHolder.rankSoldCountText.setText(soldCount);
        }
        // Section titles are matched against string resources, so the rank badge shows only in the
        // user-order and shop-rank sections.
        if (host.getResources().getString(R.string.title_user_order).equals(sectionTitles.get(sectionIndex))
                || host.getResources().getString(R.string.title_shop_rank).equals(sectionTitles.get(sectionIndex))) {
            rowHolder.rankContainer.setVisibility(View.VISIBLE);
        } else {
            rowHolder.rankContainer.setVisibility(View.GONE);
        }
        // The kind heading shows on the first row of each section, except in the shop-rank
        // section.
        rowHolder.kindTitle.setVisibility((!host.getResources().getString(R.string.title_shop_rank).equals(sectionTitles.get(sectionIndex))
                && getPositionForSection(sectionIndex) == position) ? View.VISIBLE : View.GONE);
        return contentView;
    }
}
