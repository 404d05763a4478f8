/*
 * Adds animated header and footer images to SuperSwipeRefreshLayout for pull-to-refresh and
 * push-to-load-more. The constructor inflates both layouts and hands them to the superclass,
 * keeping their ImageViews in fields. The listener setters wrap the caller's callbacks so each
 * gesture swaps in the animated drawable and starts it before forwarding. setRefreshing and
 * setDownRefreshing let code start or stop the same animations directly.
 */
package com.elnolin.card.presentation.common.widget.swiperefresh.header;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.elnolin.card.presentation.common.widget.swiperefresh.SuperSwipeRefreshLayout;

public class FireSwipeRefreshLayout extends SuperSwipeRefreshLayout {

    /**
     * Header image; the pull listener and setRefreshing switch it between the animated and the
     * static drawable.
     */
    private ImageView headImage;

    private ImageView loadingImage;

    /**
     * Cached from getContext() so both inflation steps can use it.
     */
    private Context context;

    public FireSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public FireSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Order matters: initHeader and initFooter read the context field, so initContext must run
     * first.
     */
    private void initViews() {
        initContext();
        initHeader();
        initFooter();
    }

    private void initFooter() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated against this layout without attaching it, so the superclass decides where the
        // footer goes.
        View loadMoreView = inflater.inflate(com.elnolin.card.R.layout.layout_loading_row, this, false);
        loadingImage = (ImageView) loadMoreView.findViewById(com.elnolin.card.R.id.loading_progress);
        super.setFooterView(loadMoreView);
    }

    private void initContext() {
        context = getContext();
    }

    private void initHeader() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View header = inflater.inflate(com.elnolin.card.R.layout.loading_head_layout, this, false);
        headImage = (ImageView) header.findViewById(com.elnolin.card.R.id.loading_head_iv);

        super.setHeaderView(header);
    }

    /**
     * listener may be null; the header animation still runs on refresh, and only the callback is
     * skipped.
     */
    public void setOnPullRefreshListener(FireRefreshListener listener) {
        super.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {

            @Override
            public void onRefresh() {
                headImage.setImageResource(com.elnolin.card.R.drawable.loading_head_anim);
                // The cast assumes loading_head_anim is an animation-list; any other drawable type
                // would throw ClassCastException.
                AnimationDrawable headAnim = (AnimationDrawable) headImage.getDrawable();
                if (headAnim != null) {
                    headAnim.start();
                }
                if (listener != null) {
                    listener.onRefresh();
                }
            }

            @Override
            public void onPullStateChanged(boolean enable) {
                // Only the disabled state puts back the static frame; enable=true leaves the
                // current image as it is.
                if (!enable) {
                    headImage.setImageResource(com.elnolin.card.R.drawable.loading_head_static);
                }
            }
        });
    }

    /**
     * Starts or stops the header animation from code, mirroring onRefresh for a user pull.
     * Stopping only halts the current frame; the static image comes back only through
     * onPullStateChanged(false).
     */
    @Override
    public void setRefreshing(boolean refreshing) {
        super.setRefreshing(refreshing);
        if (refreshing) {
            headImage.setImageResource(com.elnolin.card.R.drawable.loading_head_anim);
            AnimationDrawable headAnim = (AnimationDrawable) headImage.getDrawable();
            if (headAnim != null) {
                headAnim.start();
            }
        } else {
            Drawable drawable = headImage.getDrawable();
            // An instanceof check rather than a cast, since the header may still hold the static
            // drawable when refreshing is turned off.
            if (drawable instanceof AnimationDrawable) {
                ((AnimationDrawable) drawable).stop();
            }
        }
    }

    /**
     * 底部加载更多
     *
     * @param refreshing 是否正在加载
     */
    public void setDownRefreshing(boolean refreshing) {
        super.setLoadMore(refreshing);
        if (refreshing) {
            loadingImage.setImageResource(com.elnolin.card.R.drawable.loading_bottom_anim);
            AnimationDrawable footAnim = (AnimationDrawable) loadingImage.getDrawable();
            if (footAnim != null) {
                footAnim.start();
            }
        } else {
            Drawable drawable = loadingImage.getDrawable();
            if (drawable instanceof AnimationDrawable) {
                ((AnimationDrawable) drawable).stop();
            }
        }
    }

    /**
     * Wraps the callback like setOnPullRefreshListener: the footer animation starts first, then
     * the caller's listener runs if it is not null. Push distance and push-state changes are
     * ignored.
     */
    public void setOnPushLoadMoreListener(FireLoadMoreListener listener) {
        super.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadingImage.setImageResource(com.elnolin.card.R.drawable.loading_bottom_anim);
                AnimationDrawable footAnim = (AnimationDrawable) loadingImage
                        .getDrawable();
                if (footAnim != null) {
                    footAnim.start();
                }
                if (listener != null) {
                    listener.onLoadMore();
                }
            }

            @Override
            public void onPushDistance(int distance) {
            }

            @Override
            public void onPushStateChanged(boolean enable) {
            }
        });
    }

    public interface FireRefreshListener {

        void onRefresh();

    }

    public interface FireLoadMoreListener {

        void onLoadMore();

    }

}
