/*
 * A pull-to-refresh spinner drawn as a white disc with a soft shadow that carries a coloured arc
 * with an arrowhead at its end. RingState holds the arc's trim, rotation, colours, arrow and fade
 * state and paints them, redrawing the drawable through the shared callback. While the user pulls,
 * setPullProgress grows the arc and the arrow. start() hands finishAnimation or loopAnimation to
 * the parent view, where each frame's applyTransformation changes ringState and the drawable's own
 * rotation. stop() cancels the animation and resets everything. Trims and the ring rotation are
 * fractions of a turn, multiplied by 360 when drawn.
 */
package com.elnolin.card.presentation.common.widget.findshops;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.support.annotation.NonNull;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class MaterialDrawable extends RefreshDrawable implements Animatable {

    /**
     * Longest arc as a fraction of a full turn: 0.8 is 288 degrees.
     */
    private static final float MAX_ARC = 0.8f;

    private static final int SHADOW_COLOR = 0x1E000000;
    private static final int RADIAL_START_COLOR = 0x3D000000;

    private static final float START_OFFSET = 0.0f;
    private static final float SHADOW_DY = 1.75f; //Y方向阴影偏移
    private static final float SHADOW_RADIUS = 3.5f; //阴影范围

    private static final int BORDER_WIDTH = 4;

    /**
     * Marks size arguments for setSize; any value other than LARGE gets the default dimensions.
     */
    @Retention(RetentionPolicy.CLASS)
    public @interface ProgressDrawableSize {
    }

    static final int LARGE = 0;
    static final int DEFAULT = 1;

    private static final int DEFAULT_SIZE_DP = 40;
    private static final float DEFAULT_CENTER_RADIUS = 8.75f;
    private static final float DEFAULT_STROKE_WIDTH = 2.5f;

    private static final int LARGE_SIZE_DP = 56;
    private static final float LARGE_CENTER_RADIUS = 12.5f;
    private static final float LARGE_STROKE_WIDTH = 3f;

    private static final float DEFAULT_ARC_SCALE = 0.8f;

    private static final int BACKGROUND_COLOR = 0xFFFAFAFA;

    /**
     * Default palette with one entry, so nextColor keeps index 0 until setColors supplies more
     * colours.
     */
    private final int[] colors = new int[]{
            Color.BLACK
    };

    private static final int MAX_ALPHA = 255;
    private static final int ROTATION_DURATION_MS = 1333;

    /**
     * Degrees subtracted from the arc's end angle before the arrowhead is drawn, so the arrowhead
     * sits 5 degrees behind the arc tip.
     */
    private static final float ARROW_OFFSET = 5.0f;
    private static final int DEFAULT_ARROW_WIDTH = 10;
    private static final int DEFAULT_ARROW_HEIGHT = 5;
    private static final float ARROW_RADIUS_OFFSET = 5.0f;
    private static final int LARGE_ARROW_WIDTH = 12;
    private static final int LARGE_ARROW_HEIGHT = 6;

    private static final Interpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
    private static final Interpolator SECOND_HALF_INTERPOLATOR = new SecondHalfInterpolator();
    private static final Interpolator FIRST_HALF_INTERPOLATOR = new FirstHalfInterpolator();
    private static final Interpolator ACCELERATE_INTERPOLATOR = new AccelerateDecelerateInterpolator();

    private final ArrayList<Animation> animations = new ArrayList<Animation>();

    /**
     * Receives RingState's invalidateDrawable(null) calls and redraws this drawable; the schedule
     * methods likewise forward to this drawable.
     */
    private final Callback callback = new Callback() {

        @Override
        public void invalidateDrawable(Drawable who) {
            MaterialDrawable.this.invalidateSelf();
        }

        @Override
        public void scheduleDrawable(Drawable who, Runnable what, long when) {
            MaterialDrawable.this.scheduleSelf(what, when);
        }

        @Override
        public void unscheduleDrawable(Drawable who, Runnable what) {
            MaterialDrawable.this.unscheduleSelf(what);
        }
    };

    private Resources resources;
    private View parentView;
    private Animation loopAnimation;
    private final RingState ringState;

    /**
     * Counts completed loop cycles from 0 to 4; each one adds 144 degrees to the base of the
     * whole-drawable rotation.
     */
    private float rotationCount;
    private double widthPx;
    private double heightPx;
    private Animation finishAnimation;

    private int shadowRadiusPx; //阴影半径px
    private int shadowOffsetPx; //阴影Y方向偏移px
    private ShapeDrawable shadowDrawable;

    private int drawableSizePx;
    /**
     * In degrees and applied around the bounds centre in draw, separate from the ring's own
     * rotation in turns.
     */
    private float rotation;  //旋转角度
    /**
     * Canvas translation used in draw; it starts negative and grows by each amount passed to
     * offsetVertically.
     */
    private int verticalOffset;

    /**
     * resources must be set before setSize, which reads the display density, and ringState must
     * exist before setSize and setArrowColor write into it.
     */
    public MaterialDrawable(Context context, PullRefreshLayout parent) {
        super(context, parent);
        parentView = parent;
        resources = context.getResources();

        ringState = new RingState(callback);
        ringState.setColors(colors);

        setSize(DEFAULT);
        createAnimations();

        setupShadow();
        // RingState uses the arrow colour only for the cover circle that fades the ring during a
        // pull, not for the arrowhead, which takes the ring colour.
        setArrowColor(BACKGROUND_COLOR);

        drawableSizePx = dpToPx(DEFAULT_SIZE_DP);
        // Places the disc its own height above its bounds plus half the gap to the final offset: a
        // 40 px disc and a final offset of 100 give -40 - 30 = -70, and once offsetVertically has
        // added 100 in total the offset is 30, centring the disc in that 100 px.
        verticalOffset = -drawableSizePx - (getRefreshLayout().getFinalOffset() - drawableSizePx) / 2;
    }

    private void setupShadow() {
        float density = getContext().getResources().getDisplayMetrics().density;
        final int shadowXOffset = (int) (0 * density); //阴影X移动
        final int shadowYOffset = (int) (SHADOW_DY * density); //阴影Y移动
        shadowRadiusPx = (int) (SHADOW_RADIUS * density); //阴影范围
        // The disc diameter is 40 dp, the same as DEFAULT_SIZE_DP, with the gradient ring reaching
        // SHADOW_RADIUS dp beyond it.
        ShadowOval ovalShape = new ShadowOval(shadowRadiusPx, (int) (2 * density * 20));

        shadowDrawable = new ShapeDrawable(ovalShape);
        Paint shadowPaint = shadowDrawable.getPaint();
        // The shadow layer is shifted SHADOW_DY dp downward only, since the x offset is 0.
        shadowPaint.setShadowLayer(shadowRadiusPx, shadowXOffset, shadowYOffset, SHADOW_COLOR);

        shadowOffsetPx = shadowRadiusPx;

        //里面圆的颜色
        shadowDrawable.getPaint().setColor(Color.WHITE);
    }

    /**
     * Set the overall size parameters
     */
    private void applySizeParams(double width, double height,double radius, double stroke, float arrowWidth, float arrowHeight) {
        // Converts every dp argument to pixels; radius must be set before updateInset, which
        // derives the arc inset from it. Example for the default size at density 2: an 80 px box,
        // a 17.5 px radius and a 5 px stroke give an inset of 40 - 17.5 = 22.5.
        final RingState ring = ringState;

        final float screenDensity = resources.getDisplayMetrics().density;
        widthPx = width * screenDensity;
        heightPx = height * screenDensity;

        // Set stroke width of progress spinner
        ring.setStrokeWidth((float) stroke * screenDensity);
        // Set center radius of the ring
        ring.setRadius(radius * screenDensity);

        ring.setColorIndex(0);

        //Set arrow width and height
        ring.setTrim(arrowWidth * screenDensity, arrowHeight * screenDensity);
        ring.updateInset((int) widthPx, (int) heightPx);
    }

    public void setSize(@ProgressDrawableSize int size) {
    	if (size == LARGE) {
            applySizeParams(LARGE_SIZE_DP, LARGE_SIZE_DP, LARGE_CENTER_RADIUS,LARGE_STROKE_WIDTH, LARGE_ARROW_WIDTH, LARGE_ARROW_HEIGHT);
        } else {
            applySizeParams(DEFAULT_SIZE_DP, DEFAULT_SIZE_DP, DEFAULT_CENTER_RADIUS,DEFAULT_STROKE_WIDTH, DEFAULT_ARROW_WIDTH, DEFAULT_ARROW_HEIGHT);
        }
    }

    public void setShowArrow(boolean show) {
        ringState.setShowArrow(show);
    }

    public void setArrowScale(float scale) {
        ringState.setArrowScale(scale);
    }

    public void setTrim(float start, float end) {
        ringState.setStartTrim(start);
        ringState.setEndTrim(end);
    }

    public void setRotationOffset(float rotation) {
        ringState.setRotation(rotation);
    }

    public void setArrowColor(int color) {
        ringState.setArrowColor(color);
    }

    @Override
    public void setPullProgress(float pullProgress) {
        final float start = 0.0f;
        // Below 40 percent pull nothing changes, so the ring keeps whatever state it last had.
        if (pullProgress < 0.4f) {
            return;
        }

        // 0.4-1 映射到 0-1
        float p = (pullProgress - 0.4f) / 0.6f;
        // Example: a pull of 0.7 gives p = 0.5, alpha 127, an arc up to 0.4 turn (144 degrees),
        // arrow scale 0.5 and no rotation; a pull of 1.0 gives a full MAX_ARC arc.
        setAlpha((int) (MAX_ALPHA * p));
        setShowArrow(true);
        setTrim(start, Math.min(MAX_ARC, p * MAX_ARC));
        setArrowScale(Math.min(1f, p));
        // Rotation stays 0 until p reaches 0.8 and then rises linearly to a quarter turn at p = 1;
        // a pull beyond 1 keeps turning and pushes alpha past MAX_ALPHA, which only hides the
        // cover circle.
        setRotationOffset(p < 0.8f ? start : (p - 0.8f) / 0.2f * 0.25f);
    }

    /**
     * Restarts at the first colour of the new palette.
     */
    @Override
    public void setColors(int... colors) {
        ringState.setColors(colors);
        ringState.setColorIndex(0);
    }

    @Override
    public void offsetVertically(int y) {
        verticalOffset += y;
        invalidateSelf();
    }

    /**
     * The shadow and the ring share one translation, the rotation applies only to the ring, and
     * restoreToCount also undoes the extra rotation drawArrow adds.
     */
    @Override
    public void draw(Canvas c) {
        final Rect bounds = getBounds();

        int saveCount = c.save();
        //画阴影
        c.translate(0, verticalOffset);
        shadowDrawable.draw(c);

        //画圆环
        c.rotate(rotation, bounds.exactCenterX(), bounds.exactCenterY());
        ringState.drawRing(c, bounds);
        c.restoreToCount(saveCount);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
    }

    /**
     * Ignores the requested size and bottom: the result is a drawableSizePx square starting at top
     * and centred on half of (right - left), measured from x = 0. Example: (0, 0, 1080, 500) with
     * a 120 px size gives (480, 0, 600, 120).
     */
    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        int midPoint = (right - left)/2;
        super.setBounds(
                midPoint - drawableSizePx / 2,
                top,
                midPoint + drawableSizePx / 2,
                top + drawableSizePx
        );
    }

    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                getContext().getResources().getDisplayMetrics()
        );
    }

    @Override
    public void setAlpha(int alpha) {
        ringState.setAlpha(alpha);
    }

    @Override
    public int getAlpha() {
        return ringState.getAlpha();
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        ringState.setColorFilter(cf);
    }

    /**
     * Called every frame by loopAnimation with a value in degrees.
     */
    void setRotation(float rotation) {
        this.rotation = rotation;
        invalidateSelf();
    }

    private float getRotation() {
        return this.rotation;
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public boolean isRunning() {
        final ArrayList<Animation> animations = this.animations;
        final int N = animations.size();
        for (int i = 0; i < N; i++) {
            final Animation animation = animations.get(i);
            if (animation.hasStarted() && !animation.hasEnded()) {
                return true;
            }
        }

        return false;
    }

    /**
     * A non-empty arc, such as one left by setPullProgress, is first collapsed by finishAnimation,
     * whose end listener then starts loopAnimation; an empty arc is reset and loops at once. The
     * snapshot comes first because both animations interpolate from it.
     */
    @Override
    public void start() {
        loopAnimation.reset();
        ringState.storeSnapshot();
        if (ringState.getEndTrim() != ringState.getStartTrim()) {
            parentView.startAnimation(finishAnimation);
        } else {
            ringState.setColorIndex(0);
            ringState.resetValues();
            parentView.startAnimation(loopAnimation);
        }
    }

    @Override
    public void stop() {
        // Clearing the parent view's animation cancels whichever of the two animations is running;
        // the resets then return trims, rotations and colour to their starting values.
        parentView.clearAnimation();
        setRotation(0);
        ringState.setShowArrow(false);
        ringState.setColorIndex(0);
        ringState.resetValues();
    }

    /**
     * Runs the whole accelerate-decelerate curve in the first half of the input and holds 1
     * afterwards; input 0.25 maps to curve(0.5) = 0.5.
     */
    private static class FirstHalfInterpolator extends AccelerateDecelerateInterpolator {
        @Override
        public float getInterpolation(float input) {
            return super.getInterpolation(Math.min(1.0f, input * 2f));
        }
    }

    /**
     * Holds 0 for the first half and runs the whole curve in the second; input 0.75 maps to
     * curve(0.5) = 0.5.
     */
    private static class SecondHalfInterpolator extends AccelerateDecelerateInterpolator {
        @Override
        public float getInterpolation(float input) {
            return super.getInterpolation(Math.max(0.0f, (input - 0.5f) * 2f));
        }
    }

    /**
     * Trim, rotation, stroke, filter, arrow visibility and arrow scale setters call
     * invalidateRing, while the alpha, colour index, arrow colour and radius setters do not redraw
     * by themselves.
     */
    private static class RingState {

        private final RectF arcBounds = new RectF();
        private final Paint ringPaint = new Paint();
        private final Paint arrowPaint = new Paint();
        private final Callback callback;

        private float startTrim = 0.0f;
        private float endTrim = 0.0f;
        private float rotation = 0.0f;
        private float strokeWidth = 5.0f;

        /**
         * Distance from the bounds to the centre line of the arc's stroke, set by updateInset.
         */
        private float inset = 2.5f;

        private Path arrowPath;
        private float arrowScale;
        private double radius;

        private int[] colors;
        private int colorIndex;

        /**
         * Captured by storeSnapshot; the animations interpolate from these each frame, so a frame
         * never builds on the previous frame's output.
         */
        private float startTrimSnapshot;
        private float endTrimSnapshot;
        private float rotationSnapshot;

        private int arrowWidth;
        private int arrowHeight;

        /**
         * The cover circle is painted with opacity MAX_ALPHA minus this value, so 0 hides the ring
         * under the cover and 255 shows it fully.
         */
        private int alpha;

        private boolean showArrow;

        private final Paint circlePaint = new Paint();
        private int arrowColor;

        public RingState(Callback callback) {
            this.callback = callback;
            ringPaint.setStrokeCap(Paint.Cap.SQUARE);
            ringPaint.setAntiAlias(true);
            ringPaint.setStyle(Paint.Style.STROKE);
            arrowPaint.setStyle(Paint.Style.FILL);
            arrowPaint.setAntiAlias(true);
        }

        public void setArrowColor(int color) {
            arrowColor = color;
        }

        /**
         * Stores the arrowhead width and height, truncated to whole pixels.
         */
        public void setTrim(float width, float height) {
            arrowWidth = (int) width;
            arrowHeight = (int) height;
        }

        public void drawRing(Canvas c, Rect bounds) {
            final RectF arcBounds = this.arcBounds;
            arcBounds.set(bounds);
            arcBounds.inset(inset, inset);

            // Angles run clockwise from the 3 o'clock position, so startTrim 0 with rotation 0.25
            // starts the arc at the bottom of the ring.
            final float startAngle = (startTrim + rotation) * 360;
            final float endAngle = (endTrim + rotation) * 360;
            final float sweepAngle = endAngle - startAngle;

            ringPaint.setColor(colors[colorIndex]);
            c.drawArc(arcBounds, startAngle, sweepAngle, false, ringPaint);

            drawArrow(c, startAngle, sweepAngle, bounds);

            // Draw inner circle
            if (alpha < MAX_ALPHA) {
                circlePaint.setColor(arrowColor);
                circlePaint.setAlpha(MAX_ALPHA - alpha);
                c.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), bounds.width() / 2, circlePaint);
            }
        }

        private void drawArrow(Canvas c, float startAngle, float sweepAngle, Rect bounds) {
            if (!showArrow) {
                return;
            }

            // One Path is created on first use and then reset and reused on every later frame.
            if (arrowPath == null) {
                arrowPath = new Path();
                arrowPath.setFillType(Path.FillType.EVEN_ODD);
            } else {
                arrowPath.reset();
            }

            // The cast applies before the division, so an inset of 22.5 becomes 22 / 2 = 11 by
            // integer division before scaling with the arrow.
            float inset = (int) this.inset / 2 * arrowScale;
            // cos(0) and sin(0) put the triangle at the ring's 3 o'clock point; the canvas
            // rotation below carries it to the arc's end.
            float x = (float) (radius * Math.cos(0) + bounds.exactCenterX());
            float y = (float) (radius * Math.sin(0) + bounds.exactCenterY());

            arrowPath.moveTo(0, 0);
            arrowPath.lineTo(arrowWidth * arrowScale, 0);
            arrowPath.lineTo((arrowWidth * arrowScale / 2), (arrowHeight * arrowScale));
            arrowPath.offset(x - inset, y);
            arrowPath.close();

            // draw a triangle
            arrowPaint.setColor(colors[colorIndex]);
            // This rotation is not restored here, so the caller's save and restore in draw must
            // enclose drawRing.
            c.rotate(startAngle + sweepAngle - ARROW_OFFSET, bounds.exactCenterX(), bounds.exactCenterY());
            c.drawPath(arrowPath, arrowPaint);
        }

        /**
         * The array must not be empty: drawRing indexes it and nextColor takes a modulo by its
         * length.
         */
        public void setColors(@NonNull int[] colors) {
            this.colors = colors;
            setColorIndex(0);
        }

        public void setColorIndex(int index) {
            this.colorIndex = index;
        }

        public void nextColor() {
            setColorIndex((colorIndex + 1) % (colors.length));
        }

        public void setColorFilter(ColorFilter filter) {
            ringPaint.setColorFilter(filter);
            invalidateRing();
        }

        public void setAlpha(int alpha) {
            this.alpha = alpha;
        }

        public int getAlpha() {
            return alpha;
        }

        public void setStrokeWidth(float strokeWidth) {
            this.strokeWidth = strokeWidth;
            ringPaint.setStrokeWidth(strokeWidth);
            invalidateRing();
        }

        public float getStrokeWidth() {
            return strokeWidth;
        }

        public void setStartTrim(float startTrim) {
            this.startTrim = startTrim;
            invalidateRing();
        }

        public float getStartTrim() {
            return startTrim;
        }

        public void setEndTrim(float endTrim) {
            this.endTrim = endTrim;
            invalidateRing();
        }

        public float getEndTrim() {
            return endTrim;
        }

        public void setRotation(float rotation) {
            this.rotation = rotation;
            invalidateRing();
        }

        public float getRotation() {
            return rotation;
        }

        /**
         * With a radius set, the inset centres a circle of that radius in the box; without one it
         * falls back to half the stroke width rounded up, keeping the stroke inside the bounds.
         */
        public void updateInset(int width, int height) {
            final float minSize = Math.min(width, height);
            if (radius <= 0 || minSize < 0) {
                inset = (float) Math.ceil(strokeWidth / 2.0f);
            } else {
                inset = (float) (minSize / 2.0f - radius);
            }
        }

        public float getInset() {
            return inset;
        }

        public void setRadius(double radius) {
            this.radius = radius;
        }

        public double getRadius() {
            return radius;
        }

        /**
         * Redraws only when the value actually changes; setArrowScale below follows the same rule.
         */
        public void setShowArrow(boolean show) {
            if (showArrow != show) {
                showArrow = show;
                invalidateRing();
            }
        }

        public void setArrowScale(float scale) {
            if (scale != arrowScale) {
                arrowScale = scale;
                invalidateRing();
            }
        }

        public float getStartTrimSnapshot() {
            return startTrimSnapshot;
        }

        public float getEndTrimSnapshot() {
            return endTrimSnapshot;
        }

        public float getRotationSnapshot() {
            return rotationSnapshot;
        }

        public void storeSnapshot() {
            startTrimSnapshot = startTrim;
            endTrimSnapshot = endTrim;
            rotationSnapshot = rotation;
        }

        /**
         * Clears the snapshots too, so the next animation started interpolates from zero.
         */
        public void resetValues() {
            startTrimSnapshot = 0.0f;
            endTrimSnapshot = 0.0f;
            rotationSnapshot = 0.0f;
            setStartTrim(0.0f);
            setEndTrim(0.0f);
            setRotation(0.0f);
        }

        private void invalidateRing() {
            callback.invalidateDrawable(null);
        }
    }

    /**
     * Builds both animations once; they run only when passed to the parent view's startAnimation.
     */
    private void createAnimations() {
        final RingState ring = ringState;
        final Animation finishAnimation = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                float tiltScale = interpolatedTime;
                // The rotation target is the next whole turn above the snapshot: a snapshot of
                // 0.25 gives floor(0.3125) + 1 = 1, so the arc swings three quarters of a turn
                // while collapsing.
                float endPosition = (float) (Math.floor(ring.getRotationSnapshot() / MAX_ARC) + 1f);
                float startValue = ring.getStartTrimSnapshot();
                float endValue = ring.getEndTrimSnapshot();
                float rotationValue = ring.getRotationSnapshot();
                // The start trim slides to the end snapshot, so the arc has zero length when the
                // animation ends.
                float newTrim = startValue + (endValue - startValue) * interpolatedTime;
                ring.setStartTrim(newTrim);
                float newRotation = rotationValue + ((endPosition - rotationValue)) * interpolatedTime;
                ring.setRotation(newRotation);
                ring.setArrowScale((1 - tiltScale));
            }
        };

        finishAnimation.setInterpolator(ACCELERATE_INTERPOLATOR);
        finishAnimation.setDuration(666);
        finishAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The new colour and snapshot give loopAnimation its starting point, and the arrow
                // stays hidden for the whole loop.
                ring.nextColor();
                ring.storeSnapshot();
                ring.setShowArrow(false);
                parentView.startAnimation(loopAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        Animation loopAnimation = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                // Recomputed each frame from the current stroke and radius: a 5 px stroke and a
                // 17.5 px radius give 5 / 109.96 = 0.0455, and toRadians turns that into about
                // 0.0008.
                final float minProgressArc = (float) Math.toRadians(
                        ring.getStrokeWidth() / (2 * Math.PI * ring.getRadius()));
                final float startTrim = ring.getStartTrimSnapshot();
                final float endTrim = ring.getEndTrimSnapshot();
                final float rotation = ring.getRotationSnapshot();

                float tia = (MAX_ARC - minProgressArc);

                // In the first half the arc's head advances by up to tia; in the second half its
                // tail follows by up to MAX_ARC, so the arc grows and then shrinks within one
                // cycle.
                float newArc = tia * FIRST_HALF_INTERPOLATOR.getInterpolation(interpolatedTime);
                ring.setEndTrim(endTrim + newArc);

                float trimOffset = MAX_ARC * SECOND_HALF_INTERPOLATOR.getInterpolation(interpolatedTime);
                ring.setStartTrim(startTrim + trimOffset);

                // On top of its snapshot the ring also turns a quarter turn per cycle.
                float rotationOffset = 0.25f * interpolatedTime;
                ring.setRotation(rotation + rotationOffset);

                // Each cycle adds 720 / 5 = 144 degrees; rotationCount wraps after five cycles,
                // and 5 x 144 = 720 is two full turns, so the wrap back to 0 shows no jump.
                float groupRotation = ((720.0f / 5) * interpolatedTime) + (720.0f * (rotationCount / 5));
                setRotation(groupRotation);
            }
        };
        loopAnimation.setRepeatCount(Animation.INFINITE);
        loopAnimation.setRepeatMode(Animation.RESTART);
        loopAnimation.setInterpolator(LINEAR_INTERPOLATOR);
        loopAnimation.setDuration(ROTATION_DURATION_MS);
        loopAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Each fresh start of the loop begins the 144 degree steps again from 0.
                rotationCount = 0;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // The snapshot taken here is the base of the next cycle; the live start trim is
                // set to the end trim so the arc is empty until the next frame recomputes it.
                ring.storeSnapshot();
                ring.nextColor();
                ring.setStartTrim(ring.getEndTrim());
                rotationCount = (rotationCount + 1) % (5);
            }
        });

        this.finishAnimation = finishAnimation;
        this.loopAnimation = loopAnimation;
    }

    /**
     * Draws the disc in two passes: a circle shadowRadius larger than the disc filled with the
     * radial gradient, then the disc itself with the ShapeDrawable's paint, which carries the
     * white fill and the shadow layer.
     */
    private class ShadowOval extends OvalShape {
        private Paint shadowPaint = new Paint();
        private int shadowRadius;
        private int diameter;
        private RadialGradient shader;

        public ShadowOval(int shadowRadius, int diameter) {
            super();
            this.shadowRadius = shadowRadius;
            this.diameter = diameter;
            shader = new RadialGradient(diameter / 2, diameter / 2, this.shadowRadius,
                    new int[]{RADIAL_START_COLOR, Color.TRANSPARENT},
                    null, Shader.TileMode.CLAMP);
            shadowPaint.setShader(shader);
        }

        @Override
        public void draw(Canvas canvas, Paint paint) {
            final int halfWidth = getBounds().centerX();
            final int halfHeight = getBounds().centerY();

            canvas.drawCircle(halfWidth, halfHeight, diameter / 2 + shadowRadius, shadowPaint);
            canvas.drawCircle(halfWidth, halfHeight, diameter / 2, paint);
        }
    }
}
