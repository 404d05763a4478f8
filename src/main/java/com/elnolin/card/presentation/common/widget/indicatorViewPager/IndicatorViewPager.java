/*
 * A RelativeLayout that inflates a ViewPager and a CircleIndicator, sizes the pager to the height
 * the IndicatorAdapter reports for the selected page, and places the indicator above, below or
 * over that page using top margins. setAdapter stores both adapters, and the other methods read
 * those fields, so it is expected to run first. A page-change listener feeds scroll offsets to the
 * indicator and recomputes sizes when a page is selected. Auto-scroll is a Handler loop that
 * advances one page every 3000 ms and wraps back to the first page.
 */
package com.elnolin.card.presentation.common.widget.indicatorViewPager;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.IntDef;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.elnolin.card.R;
import com.elnolin.card.presentation.common.widget.CircleIndicator;
import com.elnolin.card.presentation.common.widget.VerticalDisabledViewPager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class IndicatorViewPager extends RelativeLayout {
    private VerticalDisabledViewPager viewPager;
    private CircleIndicator indicator;
    /**
     * Cached from the IndicatorAdapter in setAdapter; auto-scroll, paging and sizing all read it.
     */
    private PagerAdapter adapter;
    private IndicatorAdapter indicatorAdapter;

    /**
     * Non-null while a scroll loop is scheduled; the null check in setAutoScroll keeps a second
     * loop from starting.
     */
    private AutoScrollHandler autoScrollHandler;
    /**
     * Checked on every tick, so setting it false pauses advancing while messages keep being
     * posted.
     */
    private boolean autoScroll;

    /**
     * Both objects are taken from the inflated children in initView and edited in place by
     * setViewPagerHeight; setLayoutParams is not called afterwards.
     */
    private RelativeLayout.LayoutParams indicatorLayoutParams;
    private RelativeLayout.LayoutParams viewPagerLayoutParams;
    public static final int INDICATOR_LOCATION_TOP = -1;
    public static final int INDICATOR_LOCATION_BOTTOM = -2;
    public static final int INDICATOR_LOCATION_INSIDE = -3;
    /**
     * Defaults to bottom. The constants are negative, and setViewPagerHeight switches on them.
     */
    @IndicatorViewPagerIndicatorLocation
    private int indicatorLocation = INDICATOR_LOCATION_BOTTOM;

    @IntDef({INDICATOR_LOCATION_BOTTOM, INDICATOR_LOCATION_TOP, INDICATOR_LOCATION_INSIDE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface IndicatorViewPagerIndicatorLocation {}


    public IndicatorViewPager(Context context) {
        super(context);
        initView();
    }

    public IndicatorViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public IndicatorViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflating with this view as root attaches the layout's children directly, so the casts
        // below receive RelativeLayout params.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_scoll_viewpager, this);
        viewPager = (VerticalDisabledViewPager) findViewById(R.id.viewpager);
        indicator = (CircleIndicator) findViewById(R.id.viewpager_indicator);

        viewPagerLayoutParams = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
        indicatorLayoutParams = (RelativeLayout.LayoutParams) indicator.getLayoutParams();

        initPageListener();
    }

    public void setAdapter(IndicatorAdapter indicatorAdapter) {
        adapter = indicatorAdapter.getPagerAdapter();
        this.indicatorAdapter = indicatorAdapter;
        viewPager.setAdapter(adapter);
        // With one page or none there is nothing to page between, so the indicator is hidden.
        if (adapter.getCount() <= 1) {
            indicator.setVisibility(GONE);
        } else {
            indicator.setVisibility(VISIBLE);
        }
        // An empty adapter skips selecting page 0.
        if (adapter.getCount()!=0) {
            setCurrentItem(0);
        }
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public void setIndicatVisible(int visibility) {
        indicator.setVisibility(visibility);
    }

    public void updateIndicatorScroll(int size, int currentPosition, float offset) {
        indicator.updatePosition(size, currentPosition, offset);
    }

    public void setAutoScroll(boolean autoScroll) {
        this.autoScroll = autoScroll;
        // Starts a loop only with more than one page and none already running. The first advance
        // comes 3000 ms later.
        if (autoScroll && adapter.getCount() > 1 && autoScrollHandler == null) {
            autoScrollHandler = new AutoScrollHandler();
            autoScrollHandler.sendEmptyMessageDelayed(0, 3000);
        }
    }

    public void stopAutoScroll() {
        if (autoScrollHandler != null) {
            // Dropping the handler lets a later setAutoScroll(true) start a fresh loop.
            autoScrollHandler.removeCallbacksAndMessages(null);
            autoScrollHandler = null;
        }
    }

    // Moves to the next page every 3 seconds while auto scroll is enabled.
    private class AutoScrollHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if (autoScroll) {
                // Wraps to the first page. With 3 pages and current 2, (2+1)%3 = 0.
                setCurrentItem((viewPager.getCurrentItem() + 1) % adapter.getCount());
            }
            // Reposts even when autoScroll is false, so the loop runs until stopAutoScroll.
            autoScrollHandler.sendEmptyMessageDelayed(0, 3000);
        }
    }

    public void initPageListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The indicator gets a 1-based position. Halfway from page 0 to page 1 gives
                // updatePosition(count, 1, 0.5).
                updateIndicatorScroll(adapter == null ? 0 : adapter.getCount(), position + 1, positionOffset);
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                // Resizes to the newly selected page.
                setViewPagerHeight(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    public void setOffscreenPageLimit(int limit) {
        viewPager.setOffscreenPageLimit(limit);
    }

    public void setCurrentItem(int item) {
        viewPager.setCurrentItem(item);
        // Resizes immediately for programmatic changes as well as swipes.
        setViewPagerHeight(item);
    }

    public void setPageMargin(int pageMargin) {
        viewPager.setPageMargin(pageMargin);
    }

    /**
     * Values other than the three constants fall to the default branch, which lays out like
     * bottom.
     */
    public void setIndicatorLocation(int indicatorLocation) {
        this.indicatorLocation = indicatorLocation;
        setViewPagerHeight(viewPager.getCurrentItem());
    }

    private void setViewPagerHeight(int position) {
        // Positions at or past the page count are ignored. With 3 pages, position 3 changes
        // nothing.
        if (adapter.getCount() > position) {
            int pageHeight = indicatorAdapter.getPageHeight(position);
            // The pager takes the page's height only while this widget itself wraps its content.
            if (getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                viewPagerLayoutParams.height = pageHeight;
            }
            // With pageHeight 400 and indicator height 20: bottom puts the indicator at 410, top
            // pushes the pager down 30, and inside puts the indicator at 370 over the page.
            switch (indicatorLocation) {
                case INDICATOR_LOCATION_BOTTOM:
                    indicatorLayoutParams.setMargins(0, pageHeight + indicatorLayoutParams.height / 2, 0, 0);
                    viewPagerLayoutParams.setMargins(0, 0, 0, 0);
                    break;
                case INDICATOR_LOCATION_TOP:
                    indicatorLayoutParams.setMargins(0, 0, 0, 0);
                    viewPagerLayoutParams.setMargins(0, indicatorLayoutParams.height * 3 / 2, 0, 0);
                    break;
                case INDICATOR_LOCATION_INSIDE:
                    indicatorLayoutParams.setMargins(0, pageHeight - indicatorLayoutParams.height * 3 / 2, 0, 0);
                    viewPagerLayoutParams.setMargins(0, 0, 0, 0);
                    break;
                default:
                    indicatorLayoutParams.setMargins(0, pageHeight + indicatorLayoutParams.height / 2, 0, 0);
                    viewPagerLayoutParams.setMargins(0, 0, 0, 0);
                    break;
            }
        }
    }

    @Override
    public void invalidate() {
        super.invalidate();
        // Children are redrawn along with the container, so indicator updates from onPageScrolled
        // show at once.
        indicator.invalidate();
        viewPager.invalidate();
    }
}
