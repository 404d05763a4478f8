package com.elnolin.card.presentation.common.recyclerview.superlistview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.os.Build;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A {@link View.OnTouchListener} that makes any {@link View} dismissable when the
 * view is swiped horizontally. You must specify the view to make dismissable and
 * provide a token to identify the dismissed view to a {@link
 * SwipeDismissTouchListener.DismissCallbacks}.
 */
public class SwipeDismissTouchListener implements View.OnTouchListener {
    // Cached ViewConfiguration and system-wide constant values
    private int touchSlop;
    private int minFlingVelocity;
    private int maxFlingVelocity;
    private long animationTime;

    // Fixed properties
    private View view;
    private DismissCallbacks callbacks;
    private int viewWidth = 1; // 1 and not 0 to prevent dividing by zero

    // Transient properties
    private float downX;
    private float downY;
    private boolean swiping;
    private int swipingSlop;
    private float translationX;
    private Object token;
    private VelocityTracker velocityTracker;

    /**
     * Constructs a new swipe-to-dismiss touch listener for the given view.
     *
     * @param view      The view to make dismissable.
     * @param token     An optional token/cookie object to identify the view being dismissed.
     * @param callbacks The callbacks to associate with this touch listener.
     */
    @TargetApi(Build.VERSION_CODES.DONUT)
    public SwipeDismissTouchListener(View view, Object token, DismissCallbacks callbacks) {
        ViewConfiguration vc = ViewConfiguration.get(view.getContext());
        touchSlop = vc.getScaledTouchSlop();
        // The fling threshold is sixteen times the platform minimum, so only a fast flick
        // dismisses. A slow release still dismisses if the drag went past half the width.
        minFlingVelocity = vc.getScaledMinimumFlingVelocity() * 16;
        maxFlingVelocity = vc.getScaledMaximumFlingVelocity();
        animationTime = view.getContext().getResources().getInteger(android.R.integer.config_shortAnimTime);
        this.view = view;
        this.token = token;
        this.callbacks = callbacks;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Shift the event back by the current drag offset. Positions read through getX then line
        // up with where the view sat before the swipe translated it.
        motionEvent.offsetLocation(translationX, 0);

        // The width is read on touch rather than in the constructor because the view may not be
        // laid out yet. It is read again while it is still 0 or 1.
        if (viewWidth < 2) {
            viewWidth = this.view.getWidth();
        }

        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                // Remember where we started
                downX = motionEvent.getRawX();
                downY = motionEvent.getRawY();
                // A tracker exists only when the callbacks allow dismissal. Every later branch
                // exits on a null tracker, so a view that cannot be dismissed ignores the whole
                // gesture. Returning false lets the view keep its own press and click handling.
                if (callbacks.canDismiss(token)) {
                    velocityTracker = VelocityTracker.obtain();
                    velocityTracker.addMovement(motionEvent);
                }
                return false;
            }

            case MotionEvent.ACTION_UP: {
                if (velocityTracker == null) {
                    break;
                }

                float deltaX = motionEvent.getRawX() - downX;
                velocityTracker.addMovement(motionEvent);
                velocityTracker.computeCurrentVelocity(1000);
                float velocityX = velocityTracker.getXVelocity();
                float absVelocityX = Math.abs(velocityX);
                float absVelocityY = Math.abs(velocityTracker.getYVelocity());
                boolean dismiss = false;
                boolean dismissRight = false;

                // Integer half width, e.g. 721 px gives 360. A drag past it dismisses in the drag
                // direction, but only once a swipe has started.
                if (Math.abs(deltaX) > viewWidth / 2 && swiping) {
                    dismiss = true;
                    dismissRight = deltaX > 0;

                } else if (minFlingVelocity <= absVelocityX && absVelocityX <= maxFlingVelocity && absVelocityY < absVelocityX && absVelocityY < absVelocityX && swiping) {
                    // dismiss only if flinging in the same direction as dragging
                    dismiss = (velocityX < 0) == (deltaX < 0);
                    dismissRight = velocityTracker.getXVelocity() > 0;
                }
                // Slide the view its full width off the chosen side while fading it. The height
                // collapse starts only after this slide ends.
                if (dismiss) {
                    // dismiss
                    view.animate().translationX(dismissRight ? viewWidth : -viewWidth).alpha(0).setDuration(animationTime).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            performDismiss();
                        }
                    });
                } else if (swiping) {
                    // cancel
                    view.animate().translationX(0).alpha(1).setDuration(animationTime).setListener(null);
                }
                // The tracker must be recycled exactly once, so it is nulled. The remaining fields
                // are reset so the next gesture starts clean.
                velocityTracker.recycle();
                velocityTracker = null;
                translationX = 0;
                downX = 0;
                downY = 0;
                swiping = false;
                break;
            }

            case MotionEvent.ACTION_CANCEL: {
                if (velocityTracker == null) {
                    break;
                }

                // Cancel always animates back to rest, even if no swipe had started.
                view.animate().translationX(0).alpha(1).setDuration(animationTime).setListener(null);
                velocityTracker.recycle();
                velocityTracker = null;
                translationX = 0;
                downX = 0;
                downY = 0;
                swiping = false;
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                if (velocityTracker == null) {
                    break;
                }

                velocityTracker.addMovement(motionEvent);
                float deltaX = motionEvent.getRawX() - downX;
                float deltaY = motionEvent.getRawY() - downY;
                // The swipe starts once horizontal travel exceeds the touch slop and vertical
                // travel is under half of it. With slop 16, dx 20 and dy 9 start a swipe; dy 10
                // does not.
                if (Math.abs(deltaX) > touchSlop && Math.abs(deltaY) < Math.abs(deltaX) / 2) {
                    swiping = true;
                    // The slop is subtracted from the translation so the view starts moving from 0
                    // instead of jumping by the slop.
                    swipingSlop = (deltaX > 0 ? touchSlop : -touchSlop);
                    // This stops the parent, such as a scrolling list, from taking over the
                    // gesture.
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    // Cancel the view's own touch handling
                    MotionEvent cancelEvent = MotionEvent.obtain(motionEvent);
                    // Send a cancel so the view drops any pending press, click or long press.
                    cancelEvent.setAction(MotionEvent.ACTION_CANCEL | (motionEvent.getActionIndex() << MotionEvent.ACTION_POINTER_INDEX_SHIFT));
                    view.onTouchEvent(cancelEvent);
                    cancelEvent.recycle();
                }

                if (swiping) {
                    translationX = deltaX;
                    view.setTranslationX(deltaX - swipingSlop);
                    // Alpha falls linearly and reaches 0 at half the width. With width 600 and dx
                    // 150, alpha is 0.5.
                    view.setAlpha(Math.max(0f, Math.min(1f, 1f - 2f * Math.abs(deltaX) / viewWidth)));
                    return true;
                }
                break;
            }
        }
        return false;
    }

    @TargetApi(android.os.Build.VERSION_CODES.HONEYCOMB)
    private void performDismiss() {
        // Animate the dismissed view's height down and fire the dismiss callback when
        // the animation has completed. This triggers layout on each animation frame.

        final ViewGroup.LayoutParams lp = view.getLayoutParams();
        final int originalHeight = view.getHeight();

        // Shrink the layout height from its current value to 1 px over the short animation time.
        // Layout runs on every frame.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(originalHeight, 1).setDuration(animationTime);
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // onDismiss runs first. Alpha, translation and the original height are then
                // restored so a reused view displays normally again.
                callbacks.onDismiss(view, token);
                // Reset view presentation
                view.setAlpha(1f);
                view.setTranslationX(0);
                lp.height = originalHeight;
                view.setLayoutParams(lp);
            }
        });

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                lp.height = (Integer) animation.getAnimatedValue();
                view.setLayoutParams(lp);
            }
        });
        valueAnimator.start();
    }

    /**
     * The callback interface used by {@link SwipeDismissTouchListener} to inform its client
     * about a successful dismissal of a view.
     */
    public interface DismissCallbacks {
        /**
         * Called to determine whether the given view can be dismissed.
         */
        boolean canDismiss(Object token);

        /**
         * Called when the user has indicated they would like to dismiss the view.
         *
         * @param view  The originating {@link View} to be dismissed.
         * @param token The optional token passed to this object's constructor.
         */
        void onDismiss(View view, Object token);
    }
}
