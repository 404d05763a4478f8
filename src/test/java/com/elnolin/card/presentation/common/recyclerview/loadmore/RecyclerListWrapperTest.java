/*
 * Wraps a three-row adapter with RecyclerListWrapperFactory, which adds one footer row at position
 * 3, and counts the listener's onLoadMore and onRetry calls. Each layout pass measures and lays
 * out the list at 480x800 and idles the main looper, so the footer is bound and queued main-thread
 * work runs. The first test shows that one load is asked per page: after setNoMoreData(false),
 * repeated layouts add only one call, and finishLoadMore is what allows the next. The second test
 * shows that a failed footer shows the error text and that a tap on it calls onRetry.
 */
package com.elnolin.card.presentation.common.recyclerview.loadmore;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnolin.card.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.elnolin.card.testing.CardTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;

/**
 * Load-more paging: the footer asks for one page at a time once the list has said more data
 * follow, stops at "no more data", and a tap on a failed footer retries.
 */
@RunWith(CardTestRunner.class)
public class RecyclerListWrapperTest {

    private RecyclerView list;
    private RecyclerListWrapper wrapper;
    /**
     * Only the listener increments these; the assertions read them after each layout.
     */
    private int loadMoreCalls;
    private int retryCalls;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText("row " + position);
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        activity.setContentView(list);
        wrapper = RecyclerListWrapperFactory.wrap(list, 0, new RecyclerListWrapper.RecyclerLoadListener() {
            @Override
            public void onLoadMore() {
                loadMoreCalls++;
            }

            @Override
            public void onRetry() {
                retryCalls++;
            }
        });
        // No load is asked after this first layout because no further page has been declared yet.
        layout();
    }

    private void layout() {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        ShadowLooper.idleMainLooper();
    }

    private String footerText() {
        // Position 3 is the footer, right after the three rows; findViewByPosition returns it only
        // while it is laid out on screen.
        View footer = list.getLayoutManager().findViewByPosition(3);
        return ((TextView) footer.findViewById(R.id.info_text)).getText().toString();
    }

    @Test
    public void asksForOnePageAtATimeUntilNoMoreData() {
        // The wrapper reports the three rows plus the footer.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(0, loadMoreCalls);

        wrapper.setNoMoreData(false);
        layout();
        // A second layout while the first request is still open does not ask again.
        layout();
        assertEquals(1, loadMoreCalls);

        wrapper.finishLoadMore();
        // finishLoadMore closes the open request, so the next layout asks for another page.
        layout();
        assertEquals(2, loadMoreCalls);

        wrapper.setNoMoreData(true);
        layout();
        assertEquals(2, loadMoreCalls);
        // After setNoMoreData(true) the footer shows the end text and asks for no further load.
        assertEquals(list.getContext().getString(R.string.refresh_end), footerText());
    }

    @Test
    public void tapOnFailedFooterRetries() {
        wrapper.setNoMoreData(false);
        layout();
        wrapper.setLoadMoreFailed();
        layout();
        // After setLoadMoreFailed the footer shows the error text.
        assertEquals(list.getContext().getString(R.string.load_more_load_error), footerText());

        list.getLayoutManager().findViewByPosition(3).performClick();
        layout();
        assertEquals(1, retryCalls);
        // The tap calls onRetry once while loadMoreCalls stays at 1, so here the retry does not go
        // through onLoadMore.
        assertEquals(1, loadMoreCalls);
    }
}
