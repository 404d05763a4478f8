/*
 * Feeds set-meal groups into MenuGroupView rows and tracks whether the current picks meet each
 * group's rule. Pick counts come from the shared selectedCounts map, keyed by each group's suit
 * menu detail id. getView reads that map to build titles and remaining limits, and updateSatisfied
 * reads it to refill the satisfied array. The array is refreshed only inside notifyDataSetChanged,
 * so the owner should change selectedCounts and then call notifyDataSetChanged before asking
 * isAllSatisfied. hasSelected reads the map directly.
 */
package com.elnolin.card.presentation.shop;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.carts.CartVo;
import com.elnolin.card.data.entity.carts.SuitMenuGroupVo;
import com.elnolin.card.presentation.common.widget.card.MenuGroupView;

import java.util.List;
import java.util.Map;

/**
 * 套餐项
 */
public class MenuGroupAdapter extends BaseAdapter implements AbsListView.OnScrollListener {

    /**
     * Read by index throughout; it must be non-null because the constructor calls size on it.
     */
    private List<SuitMenuGroupVo> groups;
    private Activity activity;
    private boolean editable;
    /**
     * Number of dishes picked per group, keyed by suit menu detail id; the adapter only reads it,
     * so the owner keeps it up to date.
     */
    private Map<String, Integer> selectedCounts;

    private CartVo cart;
    private String menuId;
    private String tableId;
    private boolean readOnly;
    /**
     * One flag per group, indexed like groups and sized once here. The flags stay false until the
     * first notifyDataSetChanged, so isAllSatisfied returns false before then unless there are no
     * groups.
     */
    private boolean[] satisfied;

    public MenuGroupAdapter(MenuGroupFragment fragment, List<SuitMenuGroupVo> groups,
                            boolean editable, Map<String, Integer> selectedCounts, CartVo cart,
                            String menuId, String tableId, boolean readOnly) {
        this.groups = groups;
        this.activity = fragment.getActivity();
        this.editable = editable;
        this.cart = cart;
        this.menuId = menuId;
        this.tableId = tableId;
        this.selectedCounts = selectedCounts;
        this.readOnly = readOnly;
        this.satisfied = new boolean[groups.size()];
    }

    @Override
    public int getCount() {
        return groups.size();
    }

    @Override
    public Object getItem(int i) {
        return getGroup(i);
    }

    public SuitMenuGroupVo getGroup(int position) {
        // An empty list gives null instead of throwing; a non-empty list still throws for an
        // out-of-range position.
        return groups != null && groups.size() != 0 ? groups.get(position) : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        boolean isRequired = groups.get(i).getIsRequired();
        SuitMenuGroupVo tmpGroup = getGroup(i);
        int num = 0;
        // A missing map entry counts as zero picks.
        if (selectedCounts.containsKey(tmpGroup.getSuitMenuDetailId())) {
            num = selectedCounts.get(tmpGroup.getSuitMenuDetailId());
        }
        MenuGroupView menuGroupView;
        if (view == null) {
            // Only a new view is built with the constructor settings; a recycled view keeps those
            // it was built with, which are this adapter's same fields.
            menuGroupView = new MenuGroupView(activity, editable, cart, menuId, tableId, readOnly);
        } else {
            menuGroupView = (MenuGroupView) view;
        }
        menuGroupView.setSuitMenuDetailId(groups.get(i).getSuitMenuDetailId());
        menuGroupView.setIsRequired(isRequired);
        // There are three title formats. Required groups show only the count. A num of -1 means no
        // limit and sets maxNum to -1. Otherwise maxNum is what is left: a limit of 3 with 1
        // picked gives maxNum 2 and a title formatted with 1 and 3.
        if (isRequired) {
            // 必选
            menuGroupView.setTitle(tmpGroup.getName()
                    + activity.getString(R.string.menu_group_adapter_str_01, num));
        } else if (groups.get(i).getNum() == -1) {
            //不限制
            menuGroupView.setMaxNum(-1);
            menuGroupView.setTitle(tmpGroup.getName()
                    + activity.getString(R.string.menu_group_adapter_str_02, num));
        } else {
            //限制最多多少
            menuGroupView.setMaxNum(groups.get(i).getNum() - num);
            menuGroupView.setTitle(tmpGroup.getName()
                    + activity.getString(R.string.menu_group_adapter_str_03, num, groups.get(i).getNum()));
        }
        menuGroupView.setMenuGroup(tmpGroup);
        return menuGroupView;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Flags are rebuilt from selectedCounts.
        updateSatisfied();
    }

    /**
     * 是否已选择过
     *
     * @return true 选择过，false 未选择
     */
    public boolean hasSelected() {
        // True when any group that is not required has a nonzero count in selectedCounts. Required
        // groups are filled in by the fragment, not picked by the user.
        for (SuitMenuGroupVo group : groups) {
            Integer count = selectedCounts.get(group.getSuitMenuDetailId());
            if (!group.getIsRequired() && count != null && count != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 当前已选择的菜品，是否符合套餐的规则
     *
     * @return true 符合，false 不符合
     */
    public boolean isAllSatisfied() {
        // With no groups the loop never runs and the result is true.
        for (boolean b : satisfied) {
            if (!b) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    private void updateSatisfied() {
        if (groups != null && groups.size() > 0) {
            for (int i = 0; i < groups.size(); i++) {
                SuitMenuGroupVo tmpGroup = getGroup(i);
                int num = 0;
                if (selectedCounts.containsKey(tmpGroup.getSuitMenuDetailId())) {
                    num = selectedCounts.get(tmpGroup.getSuitMenuDetailId());
                }
                // Required and unlimited groups always pass. A limited group passes only on an
                // exact match: with a limit of 2, one pick fails and two picks pass, and a count
                // over the limit also fails.
                if (groups.get(i).getIsRequired()) {
                    // 必选
                    satisfied[i] = true;
                } else if (groups.get(i).getNum() == -1) {
                    // 不限制数量
                    satisfied[i] = true;
                } else {
                    // 最多，不足都算失败
                    satisfied[i] = (groups.get(i).getNum() == num);
                }
            }
        }
    }
}
