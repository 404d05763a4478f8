/*
 * Builds a RecyclerListWrapper with RecyclerBuilder around a two-row adapter, giving it header,
 * footer and load-more view factories whose rows are TextViews labelled "header", "footer" and
 * "loading". The header takes position 0, the two rows sit at 1 and 2, and position 3 holds either
 * the load-more row or the footer. The listener counts refreshData calls as pages asked and also
 * counts onLoadFinished calls. setLoadFinished(false) declares that another page follows, which
 * makes the load-more row ask once; setLoadFinished(true) replaces it with the footer.
 */
package com.elnolin.card.presentation.common.recyclerview.wrapper;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.elnolin.card.testing.CardTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;

/**
 * Header above the rows; below them the load-more row (asking for the next page once) until the
 * list is finished, then the footer row.
 */
@RunWith(CardTestRunner.class)
public class RecyclerListWrapperTest {

    private RecyclerView list;
    private RecyclerListWrapper wrapper;
    /**
     * refreshData increments this; the load-more row calls refreshData to ask for the next page.
     */
    private int pagesAsked;
    private int finished;

    /**
     * Every row, including header, footer and loading, is a plain TextView, so rowText can tell
     * which kind sits at a position.
     */
    private static RecyclerView.ViewHolder row(ViewGroup parent, String text) {
        TextView view = new TextView(parent.getContext());
        view.setText(text);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // The inner adapter binds nothing; each of its rows shows the "item" text set when it is
        // created.
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return row(parent, "item");
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        });
        activity.setContentView(list);
        wrapper = RecyclerBuilder.create(list, new RecyclerListWrapper.RecyclerLoadListener() {
            @Override
            public void onLoadFinished() {
                finished++;
            }

            @Override
            public void refreshData() {
                pagesAsked++;
            }
        }).setHeaderViewFactory(new HeaderViewFactory() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return row(parent, "header");
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }
        }).setFooterViewFactory(new FooterViewFactory() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return row(parent, "footer");
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }
        }).setLoadMoreViewFactory(new LoadMoreViewFactory() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return row(parent, "loading");
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }
        }).build();
        // After this first layout the header and rows are on screen and no page has been asked.
        layout();
    }

    private void layout() {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // Idling runs queued main-thread work after layout, so the counters are settled before the
        // assertions.
        ShadowLooper.idleMainLooper();
    }

    private String rowText(int position) {
        return ((TextView) list.getLayoutManager().findViewByPosition(position)).getText().toString();
    }

    @Test
    public void loadMoreRowAsksOncePerPageThenFooterEndsTheList() {
        assertEquals("header", rowText(0));
        assertEquals("item", rowText(1));
        assertEquals(0, pagesAsked);

        wrapper.setLoadFinished(false);
        layout();
        // The repeated layout, with the loading row still bound, must not ask a second time.
        layout();
        assertEquals("loading", rowText(3));
        assertEquals(1, pagesAsked);

        // Calling setLoadFinished(false) again declares one more page, and the following layout
        // asks once more, giving 2.
        wrapper.setLoadFinished(false);
        layout();
        assertEquals(2, pagesAsked);

        wrapper.setLoadFinished(true);
        layout();
        // Once the list is finished, position 3 holds the footer, no new page is asked and
        // onLoadFinished has run exactly once.
        assertEquals("footer", rowText(3));
        assertEquals(2, pagesAsked);
        assertEquals(1, finished);
    }
}
