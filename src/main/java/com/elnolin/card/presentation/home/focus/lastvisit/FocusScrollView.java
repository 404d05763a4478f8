/*
 * Container that shares vertical gestures between a LastVisitShopView's entry area and a list, and
 * slides a business-card view toward the right edge while the user scrolls. Every touch passes
 * through a GestureDetector. When the entries consume a scroll, the event is turned into a cancel
 * for the children. On finger-up the card slides back. A three-value state keeps the slide-out and
 * slide-in animations from overlapping. setViews must be called before any touch arrives; the card
 * view is optional.
 */
package com.elnolin.card.presentation.home.focus.lastvisit;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import com.orhanobut.logger.Logger;
import com.elnolin.card.module.base.utils.ScreenUtils;
import com.elnolin.card.presentation.common.widget.LoadMoreRecyclerView;

public class FocusScrollView extends LinearLayout {

    /**
     * Card states: collapsed at rest, moving during an animation, expanded at the right edge.
     * state starts at 0, collapsed.
     */
    private static int STATE_COLLAPSED = 0;
    private static int STATE_MOVING = 1;
    private static int STATE_EXPANDED = 2;

    private LastVisitShopView shopView;
    private LoadMoreRecyclerView recyclerView;
    // 滑动时移向屏幕右侧的名片
    private View businessCardKnob;

    private int state;

    private int screenWidth;

    /**
     * Duration of each slide in milliseconds, and also the delay before sliding back after
     * finger-up.
     */
    private long animDuration = 500;

    private GestureDetector gestureDetector;

    public FocusScrollView(Context context) {
        this(context, null);
    }

    public FocusScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FocusScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        gestureDetector = new GestureDetector(getContext(), new GestureListener());
        screenWidth = ScreenUtils.getScreenWidth(context);
    }

    public void setViews(LastVisitShopView shopView, LoadMoreRecyclerView recyclerView) {
        this.shopView = shopView;
        this.recyclerView = recyclerView;
    }

    public void setBusinessCardKnob(View businessCardKnob) {
        this.businessCardKnob = businessCardKnob;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 手指抬起
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            // If the card is still moving out, slideCardIn would return early, so the call is
            // delayed by one animation length to let it reach EXPANDED first. If the card never
            // left, the delayed call does nothing.
            if (state != STATE_EXPANDED) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        slideCardIn();
                    }
                }, animDuration);
            } else {
                slideCardIn();
            }
        }
        // onScroll returns true only when the entries took the scroll, so only then do the
        // children get a cancel instead of the move.
        if (gestureDetector.onTouchEvent(ev)) {
            // 拦截子类事件
            ev.setAction(MotionEvent.ACTION_CANCEL);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    private int getRecyclerViewY() {
        int[] location = new int[2];
        recyclerView.getLocationOnScreen(location);
        return location[1];
    }

    /**
     * Distance that leaves 40% of the card visible at the right edge. Example: screen 1080, card
     * width 200, x 900: correction 80, move 1080-80-900=100, leaving the left edge at 1000.
     * Returns 0 without a card.
     */
    private int getBusinessCardDrawMoveX() {
        int mBusinessCardMoveX = 0;
        if (businessCardKnob != null) {
            int mBusinessCorrectionX = (int) (businessCardKnob.getWidth() * 0.4);
            mBusinessCardMoveX = screenWidth - mBusinessCorrectionX - (int) businessCardKnob.getX();
            Logger.i("mBusinessCardMoveX " + mBusinessCardMoveX, new Object[0]);
        }

        return mBusinessCardMoveX;
    }

    private void slideCardOut() {
        // Starting only from COLLAPSED prevents a second slide-out while one is running or done.
        if (businessCardKnob == null || state != STATE_COLLAPSED) {
            return;
        }

        int toX = getBusinessCardDrawMoveX();
        // TranslateAnimation with fillAfter moves only the drawing, not getX(), so slideCardIn can
        // recompute the same distance.
        TranslateAnimation anim = new TranslateAnimation(0, toX, 0, 0);
        anim.setFillAfter(true);
        anim.setDuration(animDuration);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                state = STATE_MOVING;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                state = STATE_EXPANDED;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        businessCardKnob.startAnimation(anim);
    }

    private void slideCardIn() {
        if (businessCardKnob == null || state != STATE_EXPANDED) {
            return;
        }

        // getX() is unchanged by the earlier animation, so fromX equals the distance used to slide
        // out.
        int fromX = getBusinessCardDrawMoveX();
        TranslateAnimation anim = new TranslateAnimation(fromX, 0, 0, 0);
        anim.setFillAfter(true);
        anim.setDuration(animDuration);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                state = STATE_MOVING;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                state = STATE_COLLAPSED;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        businessCardKnob.startAnimation(anim);
    }

    class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

            // Any scroll first tries to slide the card out; this is a no-op unless the card is
            // collapsed.
            slideCardOut();

            boolean ret = true;
            if (shopView.getVisibility() != View.VISIBLE) {
                ret = super.onScroll(e1, e2, distanceX, distanceY);
            } else {
                // 手指上滑时优先让Entry滑动，Entry无法滑动时交给默认处理
                if (distanceY > 0) {
                    // Upward finger movement gives positive distanceY; the entries scroll first,
                    // and only if they cannot does the default run.
                    if (!shopView.scrollEntries((int) distanceY)) {
                        ret = super.onScroll(e1, e2, distanceX, distanceY);
                    }
                }

                // 手指下滑时，从Entry区域开始或列表已到顶部则优先让Entry滑动，否则交给默认处理
                else {
                    // A gesture counts as starting in the entry area when its first touch lies
                    // above the list's top on screen.
                    boolean fromEntry = e1 != null && e1.getRawY() < getRecyclerViewY();
                    // Default runs unless the entries consume the scroll. From the entry area the
                    // entries are tried first. Otherwise, if the list can still scroll toward its
                    // top, the list gets the scroll. If the list is at its top, the entries are
                    // tried, and the default runs only if they refuse.
                    if ((!fromEntry || !shopView.scrollEntries((int) distanceY))
                            && (recyclerView.canScrollVertically(-1) || !shopView.scrollEntries((int) distanceY))) {
                        ret = super.onScroll(e1, e2, distanceX, distanceY);
                    }
                }
            }

            return ret;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

            boolean ret;

            // SimpleOnGestureListener.onFling returns false, so a fling never cancels the
            // children; it only collapses or expands the shop view.
            if (shopView.getVisibility() != View.VISIBLE) {
                ret = super.onFling(e1, e2, velocityX, velocityY);
            } else {
                // Negative velocityY is an upward fling, which collapses the entries. A downward
                // fling expands them only when the list is already at its top.
                if (velocityY < 0) {
                    shopView.collapse();
                } else {
                    if (!recyclerView.canScrollVertically(-1)) {
                        shopView.expand();
                    }
                }
                ret = super.onFling(e1, e2, velocityX, velocityY);
            }

            return ret;
        }
    }

}
