/*
 * Flattens a list of condition groups into one RecyclerView list in which each kept group adds a
 * header row (a new TypeContent with only its name set), followed by that group's entries; the
 * header indices are kept in headerPositions. The checked state of each row lives in a parallel
 * boolean array. setData copies it from the entries, taps on checkboxes update it, and only
 * applyChecks writes it back, so pending toggles can be wiped with clearChecks or dropped by
 * calling setData again. Headers are TextViews and entries are CheckBoxes, both built in code.
 * Bind-time margins give the first and last row of a three-column grid extra outer spacing.
 * setData must run before clearChecks, applyChecks or any binding, because checkedStates is null
 * until then.
 */
package com.elnolin.card.presentation.common.widget.findshops.searchcondition;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.findshops.SearchConditionVo;
import com.elnolin.card.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchConditionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Flattened rows as the adapter shows them, with headers and entries mixed; an adapter
     * position indexes this list directly.
     */
    private List<SearchConditionVo.TypeContent> items;
    /**
     * Indices in items that hold headers; getItemViewType looks positions up here, and isFirstRow
     * and isLastRow use it to find the grouping.
     */
    private List<Integer> headerPositions;
    private Context context;
    /**
     * checkbox 选中状态的数组
     */
    private boolean[] checkedStates;

    /**
     * Only the ordinals are used, as the int view types passed between getItemViewType and
     * onCreateViewHolder.
     */
    public enum ItemType {
        HEADER,
        ITEM
    }

    public SearchConditionAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
        headerPositions = new ArrayList<>();
    }

    public void setData(List<SearchConditionVo> studies) {
        items.clear();
        headerPositions.clear();
        buildItems(studies);
        // The array has one slot per row, headers included, so an adapter position can index it
        // without any offset.
        checkedStates = new boolean[items.size()];
        for (int i = 0; i < items.size(); i++) {
            checkedStates[i] = items.get(i).isChecked();
        }
        notifyDataSetChanged();
    }

    private void buildItems(List<SearchConditionVo> studies) {
        // With two or more groups, a group is skipped when it is null, has null contents, or has
        // the same id as the "activity" entry of BUSINESS_TYPE_MAP. A group with exactly one
        // element gets no header, and an empty list falls into the else branch, where get(0)
        // throws IndexOutOfBoundsException.
        if (studies.size() > 1) {
            int headerPosition = 0;
            for (int i = 0; i < studies.size(); i++) {
                if (studies.get(i) != null) {
                    List<SearchConditionVo.TypeContent> typeContents = studies.get(i).getTypeContents();
                    if (typeContents != null && !SearchConditionVo.BUSINESS_TYPE_MAP.get("activity").getId().equals(studies.get(i).getId())) {
                        SearchConditionVo.TypeContent headerEntry = new SearchConditionVo.TypeContent();
                        headerEntry.setName(studies.get(i).getTypeName());
                        items.add(headerEntry);
                        items.addAll(typeContents);
                        headerPositions.add(headerPosition);
                        // Each kept group takes one header slot plus its entries. For example,
                        // groups of 4 and 2 entries put headers at 0 and 5, entries at 1-4 and
                        // 6-7, so headerPositions is [0, 5].
                        headerPosition += typeContents.size() + 1;
                    }
                }
            }
        } else {
            // In the single-group case headerPositions stays empty, and that is the only case in
            // which isFirstRow can return true.
            if (studies.get(0).getTypeContents() != null) {
                items.addAll(studies.get(0).getTypeContents());
            }
        }
    }

    public static class TextViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public TextViewHolder(View itemView) {
            super(itemView);
            // Left null for any other view type; onCreateViewHolder only ever passes a TextView
            // here.
            if (itemView instanceof TextView) {
                textView = (TextView) itemView;
            }
        }
    }

    public static class CheckBoxViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;

        public CheckBoxViewHolder(View itemView) {
            super(itemView);
            if (itemView instanceof CheckBox) {
                checkBox = (CheckBox) itemView;
            }
        }
    }

    /**
     * Only the pending array is reset; the entries keep their flags until applyChecks. The refresh
     * rebinds every checkbox to unchecked.
     */
    public void clearChecks() {
        Arrays.fill(checkedStates, false);
        notifyDataSetChanged();
    }

    /**
     * Copies every slot back, header slots included. Until this runs, the entries still carry the
     * state from the last setData or applyChecks.
     */
    public void applyChecks() {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setChecked(checkedStates[i]);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ItemType.HEADER.ordinal()) {
            TextView textView = new TextView(context);
            textView.setTextSize(14);
            textView.setTextColor(ContextCompat.getColor(context, R.color.white30transparent));
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textParams.leftMargin = CommonUtils.dpToPx(context, 13);
            textParams.rightMargin = textParams.leftMargin;
            textParams.topMargin = CommonUtils.dpToPx(context, 15);
            textParams.bottomMargin = CommonUtils.dpToPx(context, 5);
            textView.setLayoutParams(textParams);
            return new TextViewHolder(textView);
        } else {
            CheckBox checkBox = new CheckBox(context);
            // A transparent button drawable hides the tick box, so the selector background alone
            // shows the checked state.
            checkBox.setButtonDrawable(R.color.transparent);
            checkBox.setBackgroundResource(R.drawable.selector_search_condition);
            checkBox.setTextSize(14);
            checkBox.setTextColor(ContextCompat.getColor(context, R.color.white30transparent));
            checkBox.setGravity(Gravity.CENTER);
            checkBox.setSingleLine(true);
            // One listener is attached per created view, and it finds its row through the tag,
            // because a recycled view serves many positions over time.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    int position = (int) compoundButton.getTag();
                    checkedStates[position] = isChecked;
                    if (isChecked) {
                        // The text colour follows the checked state here. When a rebind changes
                        // the state, setChecked fires this listener and updates the colour too.
                        checkBox.setTextColor(ContextCompat.getColor(context, R.color.white));
                    } else {
                        checkBox.setTextColor(ContextCompat.getColor(context, R.color.white30transparent));
                    }
                }
            });
            return new CheckBoxViewHolder(checkBox);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final SearchConditionVo.TypeContent item = items.get(position);
        if (holder instanceof TextViewHolder) {
            ((TextViewHolder) holder).textView.setText(item.getName());
        } else if (holder instanceof CheckBoxViewHolder) {
            final CheckBoxViewHolder viewHolder = (CheckBoxViewHolder) holder;
            // Every checkbox row is 34dp high with 13dp side margins. Only first-row items get
            // 16dp on top and only last-row items get 16dp below; the rest get 5dp on both sides.
            // The first-row check runs first, so with two entries and no headers both count as
            // first row.
            if (isFirstRow(position)) {//第一行的item
                LinearLayout.LayoutParams firstRowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.dpToPx(context, 34));
                firstRowParams.leftMargin = CommonUtils.dpToPx(context, 13);
                firstRowParams.rightMargin = firstRowParams.leftMargin;
                firstRowParams.topMargin = CommonUtils.dpToPx(context, 16);
                firstRowParams.bottomMargin = CommonUtils.dpToPx(context, 5);
                viewHolder.itemView.setLayoutParams(firstRowParams);
            } else if (isLastRow(position)) {
                LinearLayout.LayoutParams lastRowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.dpToPx(context, 34));
                lastRowParams.leftMargin = CommonUtils.dpToPx(context, 13);
                lastRowParams.rightMargin = lastRowParams.leftMargin;
                lastRowParams.topMargin = CommonUtils.dpToPx(context, 5);
                lastRowParams.bottomMargin = CommonUtils.dpToPx(context, 16);
                viewHolder.itemView.setLayoutParams(lastRowParams);
            } else {
                LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.dpToPx(context, 34));
                itemParams.leftMargin = CommonUtils.dpToPx(context, 13);
                itemParams.rightMargin = itemParams.leftMargin;
                itemParams.topMargin = CommonUtils.dpToPx(context, 5);
                itemParams.bottomMargin = itemParams.topMargin;
                viewHolder.itemView.setLayoutParams(itemParams);
            }
            viewHolder.checkBox.setText(item.getName());
            // The tag must be set before setChecked. setChecked can fire the listener, and the
            // listener writes checkedStates at the tagged position; a stale tag from a recycled
            // view would overwrite another row.
            viewHolder.checkBox.setTag(position);
            viewHolder.checkBox.setChecked(checkedStates[position]);
        }
    }

    /**
     * 判断是否为第一行（仅在没有header时，前三个item为第一行）
     */
    private boolean isFirstRow(int position) {
        // For example, with no headers, positions 0, 1 and 2 are the first row. When headers exist
        // this always returns false.
        if (headerPositions.size() == 0 && position <= 2) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否位于最后一行。
     * 用items.size减去最后一个header position，再对3取余，得到最后一行的item数量，
     * 然后和position对比。
     */
    private boolean isLastRow(int position) {
        int lastHeaderPosition = 0;
        if (headerPositions.size() > 0) {
            lastHeaderPosition = headerPositions.get(headerPositions.size() - 1);
        }
        // Worked example: with no headers and 7 items, 7 % 3 is 1, so only position 6 counts as
        // the last row; with 6 items the remainder 0 becomes 3, so positions 3-5 count.
        int itemCountInLastRow = (items.size() - lastHeaderPosition) % 3;
        if (itemCountInLastRow == 0) {//整除时最后一行为3个
            itemCountInLastRow = 3;
        }
        return position >= items.size() - itemCountInLastRow;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Runs a linear search over the header list for each lookup.
        return headerPositions.contains(position) ? ItemType.HEADER.ordinal() : ItemType.ITEM.ordinal();
    }
}
