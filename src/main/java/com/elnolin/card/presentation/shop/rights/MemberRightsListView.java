/*
 * A ListView that reports a height covering all of its items instead of a scrolling window, by
 * replacing the height constraint it receives when measured.
 */
package com.elnolin.card.presentation.shop.rights;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class MemberRightsListView extends ListView {

    public MemberRightsListView(Context context) {
        super(context, null);
    }

    public MemberRightsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MemberRightsListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure at the largest possible height so all items are laid out
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // Integer.MAX_VALUE >> 2 is 536870911, which fits in a MeasureSpec's size bits beside its
        // two mode bits. With AT_MOST the list takes only the height its items need, and the
        // incoming heightMeasureSpec is ignored.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

}
