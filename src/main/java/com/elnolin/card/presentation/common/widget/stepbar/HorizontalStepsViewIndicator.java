/*
 * Draws a horizontal row of step circles joined by line segments, all sized from a 40 dp unit.
 * setSteps finds the last completed step, recomputes the circle centres through onSizeChanged and
 * invalidates. onDraw then draws a solid bar or a stroked line between each pair of neighbours and
 * an icon inside each circle. Every size change and every draw also calls the registered
 * OnDrawListener, whose owner reads the centre list to place its own content. Colour and icon
 * setters only store values, which are picked up at the next draw.
 */
package com.elnolin.card.presentation.common.widget.stepbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.elnolin.card.R;

import java.util.ArrayList;
import java.util.List;

public class HorizontalStepsViewIndicator extends View {
    private Drawable defaultIcon;
    private Drawable attentionIcon;
    private Drawable completeIcon;
    private float circleRadius;
    private float stepGap;
    private float lineThickness;
    private float lineTop, lineBottom;
    private float centerY;
    /**
     * Copied from the list size in setSteps; the centre loop in onSizeChanged iterates over it.
     */
    private int stepCount = 0;
    /**
     * Set only in onMeasure when the width spec is not UNSPECIFIED, and stays 0 until then.
     */
    private int viewWidth;

    private int uncompletedColor = ContextCompat.getColor(getContext(), R.color.uncompleted_color);
    private int completedColor = -1;
    private Paint uncompletedPaint;
    private Paint completedPaint;
    /**
     * Rebuilt in onSizeChanged and setSteps, one entry per step counted at that moment.
     */
    private List<Float> circleCenters;
    /**
     * Index of the last step with STATUS_COMPLETED, or -1; circles up to and including it get the
     * completed icon.
     */
    private int completedIndex = -1;
    private List<StepInfo> steps;
    private Path path;

    /**
     * 40 dp converted to pixels for the current screen; the radius, gap, line thickness and
     * default size are all fractions or multiples of it.
     */
    private int unitSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());

    /**
     * Pixel gap left between a circle's edge and the end of a connecting line.
     */
    private int lineInset = 10;

    private OnDrawListener drawListener;

    /**
     * The listener runs on each size change and on each draw, not only when the steps change.
     */
    public void setOnDrawListener(OnDrawListener drawListener) {
        this.drawListener = drawListener;
    }

    public float getCircleRadius() {
        return circleRadius;
    }

    public HorizontalStepsViewIndicator(Context context) {
        this(context, null);
    }

    public HorizontalStepsViewIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalStepsViewIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }


    private void initPaints() {
        steps = new ArrayList<>();
        path = new Path();
        circleCenters = new ArrayList<>();
        uncompletedPaint = new Paint();
        uncompletedPaint.setAntiAlias(true);
        uncompletedPaint.setColor(uncompletedColor);
        uncompletedPaint.setStyle(Style.STROKE);
        uncompletedPaint.setStrokeWidth(4);

        completedPaint = new Paint();
        completedPaint.setAntiAlias(true);
        completedPaint.setColor(completedColor);
        completedPaint.setStyle(Style.STROKE);
        completedPaint.setStrokeWidth(4);
        completedPaint.setStyle(Style.FILL);


        // At 1x density unitSize is 40 px, giving a 1.6 px line, a 6 px radius and a 72 px gap
        // between circle edges.
        lineThickness = 0.04f * unitSize;
        circleRadius = 0.15f *unitSize;
        stepGap = 1.8f *unitSize;

        completeIcon = ContextCompat.getDrawable(getContext(), R.drawable.progress_completed);
        attentionIcon = ContextCompat.getDrawable(getContext(), R.drawable.progress_undergoing);
        defaultIcon = ContextCompat.getDrawable(getContext(), R.drawable.progress_undergoing);
    }


    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        
        // Without constraints the view asks for two units wide and one unit high, e.g. 80 x 40 px
        // at 1x density.
        int width = unitSize *2;

        int height = unitSize;

        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            width = viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        }
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            // Height is capped at one unit even under an EXACTLY spec, so a taller slot still
            // leaves the view at most unitSize high.
            height = Math.min(unitSize, MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Uses getHeight rather than h, so a direct call from setSteps takes the current laid-out
        // height.
        centerY = getHeight() * 0.5f;
        lineTop = centerY - lineThickness / 2;
        lineBottom = centerY + lineThickness / 2;
        circleCenters.clear();
        // circles are centred horizontally within viewWidth
        for (int i = 0; i < stepCount; i++) {
            // Example: viewWidth 300, 3 steps, radius 6 and gap 72 give off = (300 - 36 - 144) / 2
            // = 60 and centres at 66, 150 and 234, leaving 66 px of margin on each side.
            float off = (viewWidth-stepCount*circleRadius*2-(stepCount-1)*stepGap)/2f;
            float rx = off + circleRadius + i * circleRadius * 2+(i * stepGap);
            circleCenters.add(rx);
        }

        if (drawListener != null) {
            drawListener.onStepsChanged();
        }

    }


    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Calling the listener here makes the owner rebuild its content on every frame drawn.
        if (drawListener != null) {
            drawListener.onStepsChanged();
        }

        // Colours are re-applied on each draw, so the line colour setters take effect without
        // rebuilding the paints.
        uncompletedPaint.setColor(uncompletedColor);
        completedPaint.setColor(completedColor);

        // connecting lines: filled bar for completed steps, stroked line otherwise
        for (int i = 0; i < circleCenters.size() - 1; i++) {
            float nodeLeft = circleCenters.get(i);
            float nodeRight = circleCenters.get(i + 1);


            // Segment i runs from circle i to circle i+1, inset by the radius plus lineInset at
            // both ends. It is solid only when step i lies before the last completed index and is
            // not marked attention; for example, completedIndex 2 gives solid segments 0 and 1.
            if (i < completedIndex && steps.get(i).getStatus() != StepInfo.STATUS_ATTENTION) {
                canvas.drawRect(nodeLeft + (circleRadius + lineInset), lineTop, nodeRight - (circleRadius + lineInset), lineBottom, completedPaint);
            } else {
                path.moveTo(nodeLeft + (circleRadius + lineInset), centerY);
                path.lineTo(nodeRight - (circleRadius + lineInset), centerY);
                canvas.drawPath(path, uncompletedPaint);
            }
        }

        for (int i = 0; i < circleCenters.size(); i++) {
            float centerX = circleCenters.get(i);

            // The icon bounds are the circle's bounding square, truncated to whole pixels.
            Rect bounds = new Rect((int) (centerX - circleRadius),
                    (int) (centerY - circleRadius),
                    (int) (centerX + circleRadius),
                    (int) (centerY + circleRadius));

            StepInfo step = steps.get(i);

            // The icon is chosen only by comparing the index with completedIndex, not by each
            // step's own status.
            if (i <= completedIndex) {
                completeIcon.setBounds(bounds);
                completeIcon.draw(canvas);
            } else {
                defaultIcon.setBounds(bounds);
                defaultIcon.draw(canvas);
            }
        }
    }


    /**
     * Returns the live list, which the next size change or setSteps clears and refills.
     */
    public List<Float> getCircleCenterPointPositionList() {
        return circleCenters;
    }


    // returns the index of the last completed step
    public int setSteps(List<StepInfo> steps) {
        this.steps = steps;
        // The list is kept by reference, not copied, so later changes to its StepInfo objects
        // affect the next draw.
        stepCount = this.steps.size();
        completedIndex = -1;
        if (this.steps != null && this.steps.size() > 0) {
            for (int i = 0; i < stepCount; i++) {
                StepInfo stepsBean = this.steps.get(i);
                // A later completed step overrides an earlier one, so statuses [1, 0, 1] give
                // completedIndex 2.
                if (stepsBean.getStatus() == StepInfo.STATUS_COMPLETED) {
                    completedIndex = i;
                }
            }
        }
        // Triggers onDraw and therefore the listener. Circle centres are recomputed here and on a
        // size change.
        onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
        invalidate();
        return completedIndex;
    }

    public void setUnCompletedLineColor(int unCompletedLineColor) {
        this.uncompletedColor = unCompletedLineColor;
    }

    public void setCompletedLineColor(int completedLineColor) {
        this.completedColor = completedLineColor;
    }

    public void setDefaultIcon(Drawable defaultIcon) {
        this.defaultIcon = defaultIcon;
    }

    public void setCompleteIcon(Drawable completeIcon) {
        this.completeIcon = completeIcon;
    }

    public void setAttentionIcon(Drawable attentionIcon) {
        this.attentionIcon = attentionIcon;
    }

    /**
     * Implemented by the owner to position its content against the circle centres.
     */
    public interface OnDrawListener {

        void onStepsChanged();
    }
}
