/*
 * Places children one after another along a main axis (rows when horizontal, columns when
 * vertical) and wraps to a new line when the next child would overrun the available size or asks
 * for a break. onMeasure does the placement work: it measures each child, computes its top-left
 * corner, stores that in the child's LayoutParams, and records how many children fit when a line
 * limit is set. onLayout only applies those stored positions, so it relies on a measure pass
 * having run first. Spacing can be set for the whole layout or per child, and a debug flag draws
 * spacing arrows and break markers over each child.
 */
package com.elnolin.card.presentation.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.elnolin.card.R;

public class FlowLayout extends ViewGroup {

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return createDefaultLayoutParams();
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return createLayoutParams(attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return copyLayoutParams(p);
    }

    /**
     * Values for orientation; any value other than HORIZONTAL is laid out vertically.
     */
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private int horizontalSpacing = 0;
    private int verticalSpacing = 0;
    private int orientation = HORIZONTAL; // default - HORIZONTAL
    private boolean debugMode = false;
    /**
     * Maximum number of lines to show; 0 or less means no limit.
     */
    private int limitLines = 0;
    /**
     * Index of the first child dropped by limitLines, rewritten on each measure; 0 when the limit
     * was not reached.
     */
    private int limitCounts = 0;

    public FlowLayout(Context context) {
        super(context);
        loadAttributes(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadAttributes(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Content size after padding; the wrap test compares each line's main-axis length against
        // this.
        int selfWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingRight() - getPaddingLeft();
        int selfHeight = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // line thickness including spacing
        int lineCrossSize = 0;
        // line thickness without spacing
        int lineChildCrossSize = 0;
        // line length including trailing spacing
        int currentMainSize = 0;
        // position of the current line
        int layoutCrossSize = 0;
        // layoutMainSize is the longest line so far without trailing spacing; currentCrossSize is
        // the total cross extent up to the far edge of the current line's thickest child.
        int layoutMainSize = 0;
        int currentCrossSize = 0;
        int currentLines = 0;

        final boolean horizontal = (orientation == HORIZONTAL);
        final int selfSize = horizontal ? selfWidth : selfHeight;
        final int functionSize = horizontal ? widthMode : heightMode;

        final int count = getChildCount();
        // Reset on each pass so a limit hit earlier does not persist once the children fit.
        limitCounts = 0;
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }

            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            // Each child is measured against the whole parent spec minus padding, so a single
            // child may be as large as the content area.
            child.measure(
                    getChildMeasureSpec(
                            widthMeasureSpec,
                            getPaddingLeft() + getPaddingRight(),
                            lp.width),
                    getChildMeasureSpec(
                            heightMeasureSpec,
                            getPaddingTop() + getPaddingBottom(),
                            lp.height));

            int hSpacing = getHorizontalSpacing(lp);
            int vSpacing = getVerticalSpacing(lp);
            int childWidthSpec = child.getMeasuredWidth();
            int childHeightSpec = child.getMeasuredHeight();

            int childMainSize = horizontal ? childWidthSpec : childHeightSpec;
            int childCrossSize = horizontal ? childHeightSpec : childWidthSpec;
            int mainSpacing = horizontal ? hSpacing : vSpacing;
            int crossSpacing = horizontal ? vSpacing : hSpacing;

            // lineMainSize is where this child would end, not counting its trailing spacing, so
            // spacing after the last child on a line never forces a wrap. With width 300, spacing
            // 10 and children 100 wide, the first two end at 100 and 210, and the third would end
            // at 320 > 300, so it wraps.
            int lineMainSize = currentMainSize + childMainSize;
            currentMainSize = lineMainSize + mainSpacing;

            // In UNSPECIFIED mode there is no size to overflow, so only breakLine starts a new
            // line.
            if (lp.breakLine || (functionSize != MeasureSpec.UNSPECIFIED && lineMainSize > selfSize)) {
                // The finished line's thickness, cross spacing included, pushes the next line down
                // (or right). On the first visible child lineCrossSize is still 0, so a break
                // there adds no offset but still counts as a line.
                layoutCrossSize += lineCrossSize;
                lineCrossSize = childCrossSize + crossSpacing;
                currentMainSize = childMainSize + mainSpacing;
                currentLines++;
                // With limitLines 2, the first wrap makes currentLines 1 and continues; the second
                // makes it 2, stores this child's index and stops, so two lines are kept.
                if (limitLines > 0) {
                    if (currentLines >= limitLines) {
                        limitCounts = i;
                        break;
                    } else {
                        limitCounts = 0;
                    }
                }
                lineChildCrossSize = childCrossSize;
                lineMainSize = childMainSize;
            }
            // A line is as thick as its thickest child plus that child's cross spacing.
            lineCrossSize = Math.max(lineCrossSize, crossSpacing + childCrossSize);
            lineChildCrossSize = Math.max(lineChildCrossSize, childCrossSize);
            int newLeft;
            int newTop;
            if (orientation == HORIZONTAL) {
                // The start is the child's end minus its own size; in the example above the three
                // children get left offsets 0, 110 and, on the next line, 0.
                newLeft = getPaddingLeft() + lineMainSize - childMainSize;
                newTop = getPaddingTop() + layoutCrossSize;
            } else {
                newLeft = getPaddingLeft() + layoutCrossSize;
                newTop = getPaddingTop() + lineMainSize - childHeightSpec;
            }
            lp.setPosition(newLeft, newTop);
            layoutMainSize = Math.max(layoutMainSize, lineMainSize);
            // The last line adds its child thickness but not its trailing cross spacing.
            currentCrossSize = layoutCrossSize + lineChildCrossSize;
        }

        int maxMainSize;
        int maxCrossSize;
        if (orientation == HORIZONTAL) {
            maxMainSize = layoutMainSize + (getPaddingLeft() + getPaddingRight());
            maxCrossSize = getPaddingBottom() + getPaddingTop() + currentCrossSize;
        } else {
            maxMainSize = layoutMainSize + (getPaddingBottom() + getPaddingTop());
            maxCrossSize = getPaddingLeft() + getPaddingRight() + currentCrossSize;
        }

        // resolveSize fits the content size to the parent's spec: an EXACTLY size wins and an
        // AT_MOST size caps it.
        if (orientation == HORIZONTAL) {
            setMeasuredDimension(
                    resolveSize(maxMainSize, widthMeasureSpec),
                    resolveSize(maxCrossSize, heightMeasureSpec));
        } else {
            setMeasuredDimension(
                    resolveSize(maxCrossSize, widthMeasureSpec),
                    resolveSize(maxMainSize, heightMeasureSpec));
        }
    }

    /**
     * A child's own spacing overrides the layout-wide value when the child set one.
     */
    private int getVerticalSpacing(LayoutParams params) {
        return params.hasVerticalSpacing() ? params.layoutVerticalSpacing : verticalSpacing;
    }

    private int getHorizontalSpacing(LayoutParams params) {
        return params.hasHorizontalSpacing() ? params.layoutHorizontalSpacing : horizontalSpacing;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // When the line limit was hit, only children before the first dropped one get bounds;
        // otherwise every child is placed at the position stored during onMeasure.
        int c = (limitLines > 0 && limitCounts > 0) ? limitCounts : getChildCount();
        for (int i = 0; i < c; i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            child.layout(lp.posX, lp.posY, lp.posX + child.getMeasuredWidth(), lp.posY + child.getMeasuredHeight());
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // Markers are drawn after each child so they appear on top of it.
        boolean more = super.drawChild(canvas, child, drawingTime);
        drawDebugMarkers(canvas, child);
        return more;
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Returning false for other params makes ViewGroup convert them through
        // generateLayoutParams(p) when a child is added.
        return p instanceof LayoutParams;
    }

    protected LayoutParams createDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    public LayoutParams createLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    protected LayoutParams copyLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    /**
     * Indexes are 0 horizontal spacing, 1 vertical spacing, 2 line limit, 3 orientation and 4
     * debug mode. Missing values default to 0, HORIZONTAL and false, and the finally block
     * recycles the array even if a read throws.
     */
    private void loadAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);

        try {
            horizontalSpacing = array.getDimensionPixelSize(0, 0);
            verticalSpacing = array.getDimensionPixelSize(1, 0);
            orientation = array.getInteger(3, HORIZONTAL);
            limitLines = array.getInteger(2, 0);
            debugMode = array.getBoolean(4, false);

        } finally {
            array.recycle();
        }
    }

    /**
     * Yellow arrows show a child's own spacing, green ones the layout-wide spacing when the child
     * has none, and a red 12 px tick at the leading edge marks a child with breakLine. Each arrow
     * starts at the child's right or bottom edge, spans the spacing and ends in 4 px head strokes.
     */
    private void drawDebugMarkers(Canvas canvas, View child) {
        if (debugMode) {
            Paint debugPaint = createDebugPaint(Color.YELLOW);
            Paint debugPaint2 = createDebugPaint(Color.GREEN);
            Paint debugPaint3 = createDebugPaint(Color.RED);

            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            // NOT_SET is -1, so the greater-than-zero test also sends unset per-child spacing to
            // the layout-wide case.
            if (lp.layoutHorizontalSpacing > 0) {
                float x = child.getRight();
                float y = child.getTop() + child.getHeight() / 2.0f;

                canvas.drawLine(x, y, x + lp.layoutHorizontalSpacing, y,
                        debugPaint);
                canvas.drawLine(x + lp.layoutHorizontalSpacing - 4.0f, y - 4.0f,
                        x + lp.layoutHorizontalSpacing, y, debugPaint);
                canvas.drawLine(x + lp.layoutHorizontalSpacing - 4.0f, y + 4.0f,
                        x + lp.layoutHorizontalSpacing, y, debugPaint);
            } else if (horizontalSpacing > 0) {
                float x = child.getRight();
                float y = child.getTop() + child.getHeight() / 2.0f;

                canvas.drawLine(x, y, x + horizontalSpacing, y, debugPaint2);
                canvas.drawLine(x + horizontalSpacing - 4.0f, y - 4.0f, x
                        + horizontalSpacing, y, debugPaint2);
                canvas.drawLine(x + horizontalSpacing - 4.0f, y + 4.0f, x
                        + horizontalSpacing, y, debugPaint2);
            }

            if (lp.layoutVerticalSpacing > 0) {
                float x = child.getLeft() + child.getWidth() / 2.0f;
                float y = child.getBottom();

                canvas.drawLine(x, y, x, y + lp.layoutVerticalSpacing,
                        debugPaint);
                canvas.drawLine(x - 4.0f, y + lp.layoutVerticalSpacing - 4.0f,
                        x, y + lp.layoutVerticalSpacing, debugPaint);
                canvas.drawLine(x + 4.0f, y + lp.layoutVerticalSpacing - 4.0f,
                        x, y + lp.layoutVerticalSpacing, debugPaint);
            } else if (verticalSpacing > 0) {
                float x = child.getLeft() + child.getWidth() / 2.0f;
                float y = child.getBottom();

                canvas.drawLine(x, y, x, y + verticalSpacing, debugPaint2);
                canvas.drawLine(x - 4.0f, y + verticalSpacing - 4.0f, x, y
                        + verticalSpacing, debugPaint2);
                canvas.drawLine(x + 4.0f, y + verticalSpacing - 4.0f, x, y
                        + verticalSpacing, debugPaint2);
            }

            if (lp.breakLine) {
                if (orientation == HORIZONTAL) {
                    float y = child.getTop() + child.getHeight() / 2.0f;
                    float x = child.getLeft();

                    canvas.drawLine(x, y - 6.0f, x, y + 6.0f, debugPaint3);

                } else {
                    float x = child.getLeft() + child.getWidth() / 2.0f;
                    float y = child.getTop();

                    canvas.drawLine(x - 6.0f, y, x + 6.0f, y, debugPaint3);

                }
            }
        }
    }

    private Paint createDebugPaint(int color) {
        Paint p = new Paint();
        p.setAntiAlias(true);
        p.setColor(color);
        p.setStrokeWidth(2);
        return p;
    }

    /**
     * Meaningful only after a measure pass; 0 means limitLines cut nothing.
     */
    public int getLimitCounts() {
        return limitCounts;
    }

    /**
     * Carries the per-child spacing and break flag from XML, plus the position onMeasure computes
     * for onLayout.
     */
    public static class LayoutParams extends ViewGroup.LayoutParams {

        /**
         * Marks spacing that was not given; hasHorizontalSpacing and hasVerticalSpacing compare
         * against it.
         */
        private static int NOT_SET = -1;

        private int posX;

        private int posY;

        private int layoutHorizontalSpacing = NOT_SET;

        private int layoutVerticalSpacing = NOT_SET;

        private boolean breakLine = false;

        public LayoutParams(int w, int h) {
            super(w, h);
        }

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            loadAttributes(context, attrs);
        }

        /**
         * Only width and height are taken from source; spacing stays NOT_SET and breakLine false.
         */
        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public boolean hasHorizontalSpacing() {
            return layoutHorizontalSpacing != NOT_SET;
        }

        public boolean hasVerticalSpacing() {
            return layoutVerticalSpacing != NOT_SET;
        }

        public void setPosition(int x, int y) {
            this.posX = x;
            this.posY = y;
        }

        private void loadAttributes(Context context, AttributeSet attrs) {
            // Indexes are 0 break flag, 1 horizontal spacing and 2 vertical spacing.
            final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout_LayoutParams);
            try {
                layoutHorizontalSpacing = array.getDimensionPixelSize(1, NOT_SET);
                layoutVerticalSpacing = array.getDimensionPixelSize(2, NOT_SET);
                breakLine = array.getBoolean(0, false);
            } finally {
                array.recycle();
            }
        }

    }

}
