/*
 * Shows up to maxCol MemoTags as a horizontal row of SimpleCheckBoxes. buildCheckBoxes creates the
 * boxes hidden and unchecked; setData binds tags to boxes by index and stores each tag as its
 * box's view tag. That shared tag lets the check listener write state back into the MemoTag and
 * lets getCheckedData return tags straight from checked boxes. setMaxCol rebuilds the boxes and
 * rebinds the stored list.
 */
package com.elnolin.card.presentation.common.widget.memotag;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.elnolin.card.R;
import com.elnolin.card.module.base.utils.DeviceUtil;
import com.elnolin.card.presentation.common.widget.SimpleCheckBox;
import com.elnolin.card.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class MemoTagGroupView extends LinearLayout {

    /**
     * The box count; it is also the divisor for the width of each box.
     */
    private int maxCol;
    private SimpleCheckBox[] checkBoxes;
    private Context context;
    private int itemWidth;

    private List<MemoTag> data;
    
    public MemoTagGroupView(Context context) {
        super(context);
        initView(context);
    }

    public MemoTagGroupView(Context context,  AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MemoTagGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        this.maxCol = 3;
        this.setOrientation(HORIZONTAL);

        buildCheckBoxes();
    }

    public void setMaxCol(int maxCol) {
        if (this.maxCol != maxCol) {
            this.maxCol = maxCol;
            buildCheckBoxes();
            setData(data);
        }
    }

    public void setData(List<MemoTag> data) {
        if (data != null) {
            // Only the first maxCol tags are shown; any extra ones are ignored. A null list leaves
            // the current binding in place.
            this.data = data;

            for (int j = 0; j < ((data.size() > maxCol) ? maxCol : data.size()); j++) {
                boolean isChecked = data.get(j).isChecked();
                checkBoxes[j].setTag(data.get(j));
                checkBoxes[j].setText(data.get(j).getText());
                checkBoxes[j].setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                checkBoxes[j].setChecked(isChecked);
                checkBoxes[j].setGravity(Gravity.CENTER);
                // Text color follows the checked state, matching the listener: app_primary when
                // checked, white50transparent otherwise.
                checkBoxes[j].setTextColor(!isChecked ? getResources().getColor(R.color.white50transparent) : context.getResources().getColor(R.color.app_primary));
                // Boxes start GONE from styleCheckBoxes, so only the bound ones become visible.
                checkBoxes[j].setVisibility(View.VISIBLE);

            }

        }
    }

    private void setListeners() {
        for (final SimpleCheckBox box : checkBoxes) {
            box.setOnCheckedChangeListener(new SimpleCheckBox.CheckedChangeListener() {
                @Override
                public boolean onCheckedChange(SimpleCheckBox buttonView, boolean isChecked) {
                    buttonView.setTextColor(!isChecked ? getResources().getColor(R.color.white50transparent) : context.getResources().getColor(R.color.app_primary));
                    ((MemoTag) buttonView.getTag()).setChecked(isChecked);
                    return false;
                }
            });
        }
    }

    public List<MemoTag> getCheckedData() {
        List<MemoTag> checked = new ArrayList<>();

        // Walks every box, shown or not; freshly built boxes start unchecked.
        for (SimpleCheckBox box : checkBoxes) {
            if (box.isChecked()) {
                checked.add((MemoTag) box.getTag());
            }
        }

        return checked;
    }

    private void buildCheckBoxes() {
        // Clears the old boxes so a rebuild after setMaxCol doesn't append to them.
        removeAllViews();
        // Screen width split by column count, minus 18dp. For 1080px, maxCol 4 and 18dp = 54px,
        // each box is 216px.
        itemWidth = ((DeviceUtil.getScreenWidth(context) / (maxCol)) - CommonUtils.dpToPx(context, 18));
        checkBoxes = new SimpleCheckBox[maxCol];
        for (int i = 0; i < checkBoxes.length; i++) {
            checkBoxes[i] = new SimpleCheckBox(context);
            addView(checkBoxes[i]);
        }
        styleCheckBoxes();
        // Listeners are attached after every rebuild because the boxes are new objects.
        setListeners();
    }

    private void styleCheckBoxes() {

        // One params instance, with 5dp side margins and a 30dp height, is shared by every box.
        LayoutParams params = new LayoutParams(itemWidth, CommonUtils.dpToPx(context, 30));
        params.setMargins(CommonUtils.dpToPx(context, 5), 0, CommonUtils.dpToPx(context, 5), 0);

        for (SimpleCheckBox box : checkBoxes) {
            box.setLayoutParams(params);
            box.setTextSize(12);
            box.setGravity(Gravity.CENTER);
            box.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.mark_tip_item_bg));
            box.setChecked(false);
            box.setVisibility(View.GONE);
        }
    }

}
