/*
 * Lays out two children: the content view, found as the first child that is not the header, and
 * the header placed just above it. Both are shifted down by a shared offset in pixels. A downward
 * drag past the touch slop, begun while the content cannot scroll further up, is taken over from
 * the children; the offset then follows half the finger's travel. Releasing with the offset at or
 * beyond the header's height, or 64dp when there is no measured header, enters the refreshing
 * state and calls onRefresh; otherwise the offset returns to 0. setRefreshing moves the offset to
 * the full height or back to 0 and reports each real change through onRefreshStateChanged.
 */
package com.elnolin.card.presentation.common.widget.swiperefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Pull-to-refresh container for one content view. The header view sits above the content and is
 * pulled into sight; releasing once the header is fully shown starts refreshing and calls
 * onRefresh. setRefreshing(false) slides the content back.
 */
public class SuperSwipeRefreshLayout extends ViewGroup {

    private static final int DEFAULT_TRIGGER_DP = 64;

    private View headerView;
    private View target;
    private SwipeRefreshCallback listener;
    private boolean refreshing;
    private boolean beingDragged;
    private float initialY;
    /**
     * Pixels the content is pushed down; the header's bottom edge sits at this value, so at 0 the
     * header is out of sight above the top.
     */
    private int offset;
    private final int touchSlop;

    public SuperSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SuperSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setHeaderView(View header) {
        if (headerView != null) {
            // The old header is removed first, so the layout never holds two headers.
            removeView(headerView);
        }
        headerView = header;
        if (header != null) {
            addView(header);
        }
    }

    public void setOnPullRefreshListener(SwipeRefreshCallback listener) {
        this.listener = listener;
    }

    /**
     * This layout has no footer to push up, so there is no load-more to switch on.
     */
    public void setEnableLoadMore(boolean enableLoadMore) {
    }

    /**
     * Without a footer there is no load-more progress to show.
     */
    public void setLoadMore(boolean loadMore) {
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isPullRefreshing() {
        return refreshing;
    }

    /**
     * Shows or hides the refreshing header. Only a user's pull calls onRefresh.
     */
    public void setRefreshing(boolean refreshing) {
        // Returning on an unchanged value keeps onRefreshStateChanged to real changes only.
        if (this.refreshing == refreshing) {
            return;
        }
        this.refreshing = refreshing;
        // Refreshing holds the content down by exactly the trigger distance, so a drag released
        // past it snaps back to the header's full height.
        offset = refreshing ? getTriggerDistance() : 0;
        requestLayout();
        if (listener != null) {
            listener.onRefreshStateChanged(refreshing);
        }
    }

    private int getTriggerDistance() {
        if (headerView != null && headerView.getMeasuredHeight() > 0) {
            return headerView.getMeasuredHeight();
        }
        // Used before the header is measured or when there is none; at density 3 this is 192px.
        return (int) (DEFAULT_TRIGGER_DP * getResources().getDisplayMetrics().density);
    }

    private View getTarget() {
        // The content child is looked up once and cached, skipping the header.
        if (target == null) {
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) != headerView) {
                    target = getChildAt(i);
                    break;
                }
            }
        }
        return target;
    }

    private boolean canPull() {
        View content = getTarget();
        // A pull may start only while the layout is enabled, not already refreshing, and the
        // content is scrolled to its top or absent.
        return isEnabled() && !refreshing && (content == null || !content.canScrollVertically(-1));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = getTarget();
        int width = 0;
        int height = 0;
        if (content != null) {
            // The layout takes the content's measured size, so the header never adds to it.
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            width = content.getMeasuredWidth();
            height = content.getMeasuredHeight();
        }
        if (headerView != null) {
            // Measured with unlimited height, so the header's full height is known and can serve
            // as the trigger distance.
            measureChild(headerView, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = getTarget();
        if (content != null) {
            // The content keeps the layout's full size and is only moved down by the offset, so
            // its lower part slides past the bottom edge while pulled.
            content.layout(0, offset, r - l, offset + b - t);
        }
        if (headerView != null) {
            int left = (r - l - headerView.getMeasuredWidth()) / 2;
            // The header is centred horizontally and its bottom touches the content's top.
            headerView.layout(left, offset - headerView.getMeasuredHeight(), left + headerView.getMeasuredWidth(), offset);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canPull()) {
            // initialY keeps following the finger while pulling is not allowed.
            initialY = ev.getY();
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = ev.getY();
                beingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only a downward move past the touch slop steals the gesture; upward or small
                // moves stay with the content.
                if (ev.getY() - initialY > touchSlop) {
                    beingDragged = true;
                }
                break;
            default:
                // Up, cancel and other actions end any drag, so the next gesture starts clean.
                beingDragged = false;
                break;
        }
        return beingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = ev.getY();
                // Accepting the down only when a pull is possible lets the following moves arrive
                // here.
                return canPull();
            case MotionEvent.ACTION_MOVE:
                // Covers a gesture that reaches this view without having been intercepted, such as
                // one the content did not consume.
                if (!beingDragged && canPull() && ev.getY() - initialY > touchSlop) {
                    beingDragged = true;
                }
                if (beingDragged) {
                    // Half of the finger's travel, so the header lags behind the finger.
                    offset = (int) Math.max(0, (ev.getY() - initialY) / 2);
                    requestLayout();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (beingDragged) {
                    beingDragged = false;
                    // Only an ACTION_UP counts: a finger moved 300px gives an offset of 150, which
                    // with a 120px header starts refreshing and then settles at 120. A cancel, or
                    // a shorter pull, slides back to 0.
                    if (offset >= getTriggerDistance() && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        setRefreshing(true);
                        if (listener != null) {
                            listener.onRefresh();
                        }
                    } else {
                        offset = 0;
                        requestLayout();
                    }
                }
                return true;
            default:
                return false;
        }
    }

    public interface SwipeRefreshCallback {

        void onRefresh();

        void onRefreshStateChanged(boolean refreshing);
    }
}
