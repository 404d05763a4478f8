/*
 * Draws a header view on top of a ListView's rows, so a section title stays fixed at the top and
 * is pushed up by the next section. The header is not a list child. onMeasure sizes it with the
 * list's own specs, onLayout places it at the top, and dispatchDraw paints it after the rows so no
 * row covers it. The adapter given to setAdapter reports the header state for a position and sets
 * the header's alpha. updatePinnedHeader turns that state into the header's visibility, vertical
 * offset and alpha.
 */
package com.elnolin.card.presentation.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

public class PinnedHeaderListView extends ListView {
    /**
     * Fully opaque alpha, given to the adapter whenever the header is shown without a shift.
     */
    private static final int MAX_ALPHA = 255;

    /**
     * 悬浮头部控件
     */
    private View pinnedHeaderView;

    /**
     * 悬浮头部控件实际宽度 = getMeasuredWidth();
     */
    private int headerWidth;

    /**
     * 悬浮头部控件实际高度 = getMeasuredHeight();
     */
    private int headerHeight;

    /**
     * 是否显示悬浮头部视图
     */
    private boolean pinnedHeaderVisible;

    public PinnedHeaderListView(Context context) {
        super(context);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        //对于悬浮头部控件本身，也需要布局
        if (pinnedHeaderView != null) {
            // Every layout pass puts the header back at the top edge, using the size stored by
            // onMeasure.
            pinnedHeaderView.layout(0, 0, headerWidth, headerHeight);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // measure the pinned header view's size
        if (pinnedHeaderView != null) {
            // The header is measured with the list's own specs, so it can be as wide as the list;
            // the stored size is used by every later layout call.
            measureChild(pinnedHeaderView, widthMeasureSpec, heightMeasureSpec);
            headerWidth = pinnedHeaderView.getMeasuredWidth();
            headerHeight = pinnedHeaderView.getMeasuredHeight();
        }
    }

    /**
     * 设置固定分料头部控件视图
     */
    public void setPinnedHeaderView(View pinnedHeaderView) {
        this.pinnedHeaderView = pinnedHeaderView;
        if (this.pinnedHeaderView != null) {
            setFadingEdgeLength(0);
        }
        // Requests a layout so that onMeasure and onLayout size and place the new header before it
        // is drawn.
        requestLayout();
    }

    /**
     * 自定义扩展Adapter
     */
    public interface PinnedHeaderAdapter {

        /**
         * 分料悬浮头部控件初始状态
         */
        int STATE_HIDDEN = 0;

        /**
         * 分料悬浮头部控件正常状态
         */
        int STATE_PINNED = 1;

        /**
         * 分料悬浮头部控件被顶状态
         */
        int STATE_PUSHED_UP = 2;

        /**
         * 获取分料头部控件状态
         */
        int getPinnedHeaderState(int position);

        /**
         * 配置头部控件透明度
         */
        void setHeaderAlpha(View header, int position, int alpha);
    }

    /**
     * The list adapter seen through the header interface; updatePinnedHeader calls it directly.
     */
    private PinnedHeaderAdapter adapter;

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // The adapter must implement PinnedHeaderAdapter, or this cast throws ClassCastException;
        // null is stored as null.
        this.adapter = (PinnedHeaderAdapter) adapter;
    }

    /**
     * 根据 position 来判断分组头部控件的状态
     */
    public void updatePinnedHeader(int position) {
        // With no header view, the adapter is not asked for a state and nothing changes.
        if (pinnedHeaderView == null) {
            return;
        }
        int state = adapter.getPinnedHeaderState(position);
        switch (state) {

            case PinnedHeaderAdapter.STATE_HIDDEN:  //初始状态
                pinnedHeaderVisible = false;
                break;

            case PinnedHeaderAdapter.STATE_PINNED:
                adapter.setHeaderAlpha(pinnedHeaderView, position, MAX_ALPHA);
                // Lays the header out at the top again only when an earlier push-up left it
                // offset.
                if (pinnedHeaderView.getTop() != 0) {
                    pinnedHeaderView.layout(0, 0, headerWidth, headerHeight);
                }
                pinnedHeaderVisible = true;
                // The requested layout pass also runs onLayout, which places the header at the top
                // once more.
                requestLayout();
                break;

            case PinnedHeaderAdapter.STATE_PUSHED_UP:
                // 确定上滑位置(遮挡关系处理)并开启上滑偏移量计算
                View firstView = getChildAt(0);
                //第一个可见子控件的底部位置
                int bottom = firstView != null ? firstView.getBottom() : 0;
                //分料头部控件高度
                int headerHeight = pinnedHeaderView.getHeight();
                // The local headerHeight is the header's current laid-out height and hides the
                // measured field, which is still used below for the new bottom edge.
                int y;
                int alpha;

                // Once the first visible row's bottom rises above the header's bottom, the header
                // slides up by the overlap and fades in step. E.g. height 60 and row bottom 20
                // give y = -40 and alpha = 255 * 20 / 60 = 85, by integer division.
                if (bottom < headerHeight) {
                    //固定高度配置滑动后透明度
                    y = (bottom - headerHeight);
                    alpha = MAX_ALPHA * (headerHeight + y) / headerHeight;
                } else {
                    // A row bottom at or below the header height keeps the header in place and
                    // opaque.
                    y = 0;
                    alpha = MAX_ALPHA;
                }

                adapter.setHeaderAlpha(pinnedHeaderView, position, alpha);
                if (pinnedHeaderView.getTop() != y) {
                    // The header is laid out again only when its top differs from the new offset,
                    // so repeated calls with the same offset do no layout work.
                    pinnedHeaderView.layout(0, y, headerWidth, this.headerHeight + y);
                }

                pinnedHeaderVisible = true;
                break;

            default:
                // Unknown states leave the visibility and position as they were.
                break;
        }
    }

    /**
     * 1.如果不调用这个方法，添加到ListView中的 headerView 会 被ListView 最顶部的item覆盖
     * 2.在列表向下滚动的时候，原来的headerView 会和列表的第一条item Y交错而不是悬浮
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (pinnedHeaderVisible) {
            /*
             * 在子控件之后绘制悬浮头部控件，
             * 这样就达到了悬浮的效果而不会被Listview中的item 进行覆盖
             */
            drawChild(canvas, pinnedHeaderView, getDrawingTime());
        }
    }
}
