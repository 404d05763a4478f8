/*
 * Extends a swipe-refresh layout with an image header that plays a frame animation while
 * refreshing and shows a static image otherwise, with load-more turned off. The header is inflated
 * and installed during construction. setOnPullRefreshListener wraps the caller's listener so that
 * the header starts animating before the callback runs and reverts to the static image when
 * refreshing ends. setRefreshing starts the animation at once but delays stopping it by 500 ms.
 */
package com.elnolin.card.presentation.common.widget.swiperefresh;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.elnolin.card.R;

public class FireSwipeRefreshLayout extends SuperSwipeRefreshLayout {

    private Context context;
    private ImageView loadingHead;


    public FireSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public FireSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        initContext();
        initHeadView();
        // Load-more is switched off for every instance at construction.
        setEnableLoadMore(false);
    }


    private void initContext() {
        context = getContext();
    }

    private void initHeadView() {
        // attachToRoot is false; the layout is passed to setHeaderView instead of being added
        // here.
        View loadingHeadLayout = LayoutInflater.from(context).inflate(R.layout.loading_head_layout, this, false);
        loadingHead = (ImageView) loadingHeadLayout.findViewById(R.id.loading_head_iv);

        super.setHeaderView(loadingHeadLayout);
    }

    public void setOnPullRefreshListener(final OnPullRefreshListener listener) {
        super.setOnPullRefreshListener(new SuperSwipeRefreshLayout.SwipeRefreshCallback() {
            @Override
            public void onRefresh() {
                // Setting the resource first makes getDrawable return the new animation, which is
                // then started; a drawable that is not an AnimationDrawable is left unstarted.
                loadingHead.setImageResource(R.drawable.loading_head_anim);
                startAnimation(loadingHead.getDrawable());
                if (listener != null) {
                    listener.onRefresh();
                }
            }

            @Override
            public void onRefreshStateChanged(boolean refresh) {
                // Only the change to not refreshing swaps back to the static image; the start of a
                // refresh is handled in onRefresh.
                if (!refresh) {
                    loadingHead.setImageResource(R.drawable.loading_head_static);
                }
            }
        });
    }

    @Override
    public void setRefreshing(final boolean isRefreshing) {
        if (isRefreshing) {
            loadingHead.setImageResource(R.drawable.loading_head_anim);
            startAnimation(loadingHead.getDrawable());
            super.setRefreshing(isRefreshing);
        } else {
            // stop the animation and end refreshing after 500 ms
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    stopAnimation(loadingHead.getDrawable());
                    // The qualified super call skips this override, so the delayed path does not
                    // post itself again.
                    FireSwipeRefreshLayout.super.setRefreshing(isRefreshing);
                }
            }, 500);
        }
    }

    /**
     * Ignores null and any drawable that is not an AnimationDrawable, since instanceof is false
     * for both.
     */
    private void startAnimation(Drawable drawable) {
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
    }

    private void stopAnimation(Drawable drawable) {
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).stop();
        }
    }

    public interface OnPullRefreshListener {
        void onRefresh();
    }


}
