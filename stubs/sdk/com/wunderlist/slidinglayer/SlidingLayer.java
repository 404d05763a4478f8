// Stand-in for wunderlist SlidingLayer (com.wunderlist.slidinglayer.SlidingLayer): a layer that slides in
// from its edge; closed it shows only the offset distance, open all of it. It opens and closes by call,
// by dragging (while sliding is enabled) and by a tap (when set to change state on tap).
package com.wunderlist.slidinglayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SlidingLayer extends FrameLayout {
    public static final int STICK_TO_RIGHT = -1;
    public static final int STICK_TO_LEFT = -2;
    private int stickTo = STICK_TO_RIGHT;
    private int offsetDistance;
    private int shadowSize;
    private Drawable shadowDrawable;
    private boolean slidingEnabled = true;
    private boolean changeStateOnTap = true;
    private boolean opened;
    private ValueAnimator animator;
    private float downX;
    private float downTranslation;
    private boolean dragging;
    private OnInteractListener interactListener;
    private OnScrollListener scrollListener;

    public interface OnInteractListener {
        void onOpen();

        /**
         * Neither this callback nor onPreviewShowed is ever called in this stub, which has no
         * preview state; the wunderlist layer calls them when it opens to its preview offset.
         */
        void onShowPreview();

        void onClose();

        void onOpened();

        void onPreviewShowed();

        void onClosed();
    }

    public interface OnScrollListener {
        void onScroll(int absoluteScroll);
    }

    public SlidingLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public boolean isOpened() { return opened; }

    public boolean isClosed() { return !opened; }

    public void openLayer(boolean smoothAnimation) { moveTo(true, smoothAnimation); }

    public void closeLayer(boolean smoothAnimation) { moveTo(false, smoothAnimation); }

    /**
     * In this stub every value other than STICK_TO_LEFT slides in from the right, whereas the
     * wunderlist layer also handles its top and bottom constants vertically.
     */
    public void setStickTo(int stickTo) {
        this.stickTo = stickTo;
        settle();
    }

    public void setShadowSize(int shadowSize) {
        this.shadowSize = shadowSize;
        invalidate();
    }

    public void setShadowDrawable(Drawable shadowDrawable) {
        this.shadowDrawable = shadowDrawable;
        invalidate();
    }

    public void setOffsetDistance(int offsetDistance) {
        this.offsetDistance = offsetDistance;
        settle();
    }

    public int getOffsetDistance() { return offsetDistance; }

    public int getContentLeft() { return getLeft() + getPaddingLeft(); }

    public void setSlidingEnabled(boolean slidingEnabled) { this.slidingEnabled = slidingEnabled; }

    public void setChangeStateOnTap(boolean changeStateOnTap) { this.changeStateOnTap = changeStateOnTap; }

    public void setOnInteractListener(OnInteractListener listener) { this.interactListener = listener; }

    public void setOnScrollListener(OnScrollListener listener) { this.scrollListener = listener; }

    /** The translation that hides all but the offset distance; 0 shows the whole layer. */
    private float closedTranslation() {
        float hidden = Math.max(0, getWidth() - offsetDistance);
        return stickTo == STICK_TO_LEFT ? -hidden : hidden;
    }

    private void settle() {
        if (animator == null && !dragging) {
            setTranslationX(opened ? 0 : closedTranslation());
            notifyScroll();
        }
    }

    private void notifyScroll() {
        if (scrollListener != null) {
            scrollListener.onScroll(getWidth() - (int) Math.abs(getTranslationX()));
        }
    }

    private void moveTo(final boolean open, boolean smooth) {
        final boolean changed = open != opened;
        opened = open;
        if (changed && interactListener != null) {
            if (open) {
                interactListener.onOpen();
            } else {
                interactListener.onClose();
            }
        }
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
        float target = open ? 0 : closedTranslation();
        if (!smooth || getWidth() == 0) {
            setTranslationX(target);
            notifyScroll();
            finishMove(open, changed);
            return;
        }
        animator = ValueAnimator.ofFloat(getTranslationX(), target).setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setTranslationX((Float) animation.getAnimatedValue());
                notifyScroll();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animator = null;
                finishMove(open, changed);
            }
        });
        animator.start();
    }

    private void finishMove(boolean open, boolean changed) {
        if (changed && interactListener != null) {
            if (open) {
                interactListener.onOpened();
            } else {
                interactListener.onClosed();
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        settle();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downTranslation = getTranslationX();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                if (slidingEnabled && animator == null
                        && (dragging || Math.abs(dx) > ViewConfiguration.get(getContext()).getScaledTouchSlop())) {
                    dragging = true;
                    float closed = closedTranslation();
                    setTranslationX(Math.max(Math.min(0, closed), Math.min(Math.max(0, closed), downTranslation + dx)));
                    notifyScroll();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // A released drag settles by position alone here: the layer opens if less than
                    // half of the closed translation remains, so with a closed translation of 300
                    // a layer dragged to 140 opens and one at 160 closes. The wunderlist layer
                    // also weighs the fling velocity.
                    moveTo(Math.abs(getTranslationX()) < Math.abs(closedTranslation()) / 2, true);
                    event.setAction(MotionEvent.ACTION_CANCEL);
                } else if (changeStateOnTap && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    moveTo(!opened, true);
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event) || slidingEnabled || changeStateOnTap;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (shadowDrawable != null && shadowSize > 0) {
            int left = stickTo == STICK_TO_LEFT ? getWidth() - shadowSize : 0;
            shadowDrawable.setBounds(left, 0, left + shadowSize, getHeight());
            shadowDrawable.draw(canvas);
        }
    }
}
