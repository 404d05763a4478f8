/*
 * Splits a list of MemoTags into rows of maxCol items and stacks one MemoTagGroupView per row
 * vertically, with a 10dp gap above each. getCheckedData gathers the checked tags from every row.
 */
package com.elnolin.card.presentation.common.widget.memotag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.elnolin.card.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class MemoTabContainerView extends LinearLayout {

    private int groupCount;
    private int maxCol;
    private List<MemoTag> items;
    private MemoTagGroupView[] groups;
    private Context context;
    
    public MemoTabContainerView(Context context) {
        super(context);
        initView(context);
    }

    public MemoTabContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // Defaults to four tags per row, unlike the group's own default of three.
        this.maxCol = 4;
        this.setOrientation(VERTICAL);
    }

    public void setMaxCol(int maxCol) {

        // A changed column count rebuilds the rows from the stored list. If no list was stored
        // yet, setData(null) does nothing.
        if (this.maxCol != maxCol) {
            this.maxCol = maxCol;
            setData(this.items);
        }
    }

    public void setData(List<MemoTag> items) {

        // Null input keeps the existing rows and list.
        if (items != null) {

            int base = items.size() / maxCol;
            int remainder = items.size() % maxCol;
            // Rounds up. For 10 items and maxCol 4: base 2, remainder 2, so 3 groups. An empty
            // list gives 0 groups and clears all rows.
            groupCount = base + (remainder == 0 ? 0 : 1);
            this.items = items;
            groups = new MemoTagGroupView[groupCount];

            removeAllViews();
            addGroups();
        }
    }

    public List<MemoTag> getCheckedData() {
        List<MemoTag> checked = new ArrayList<>();

        if (groups != null) {
            // Collects in row order, so the result follows the original list order.
            for (MemoTagGroupView group : groups) {
                checked.addAll(group.getCheckedData());
            }
        }

        return checked;
    }

    private void addGroups() {

        // One params instance is shared by all rows.
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, CommonUtils.dpToPx(context, 10), 0, 0);

        for (int i = 0; i < groupCount; i++) {

            // For 10 items and maxCol 4 the slices are [0,4), [4,8) and [8,10). The last row
            // always runs to the end of the list, and each slice is copied into its own ArrayList.
            List<MemoTag> itemsInGroup =
                    new ArrayList<>(
                            items.subList(
                                    i * maxCol,
                                    (i == groupCount-1) ? items.size() : ((maxCol *i) + maxCol)));

            MemoTagGroupView group = new MemoTagGroupView(context);
            // The column count is set before setData so the row builds maxCol boxes before
            // binding.
            group.setMaxCol(maxCol);
            group.setLayoutParams(params);
            group.setData(itemsInGroup);
            groups[i] = group;

            addView(group);
        }

    }
}
