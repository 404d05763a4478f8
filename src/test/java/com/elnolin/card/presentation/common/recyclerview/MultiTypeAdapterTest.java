/*
 * Checks MultiTypeAdapter's dispatch. An item's view type comes from the registered delegate whose
 * accepts returns true, the holder for that type is built from that delegate's view, and binding
 * goes through the same delegate. An item no delegate accepts still gets a holder, and its view is
 * not the delegates' TextView. addItems appends to the list. TextDelegate is a minimal delegate
 * that accepts instances of one class and shows its type and item.
 */
package com.elnolin.card.presentation.common.recyclerview;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elnolin.card.presentation.common.recyclerview.base.ItemDelegate;
import com.elnolin.card.presentation.common.recyclerview.base.ViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.elnolin.card.testing.CardTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Each item goes to the first delegate that accepts it (its view type, view and binding); an
 * item nobody accepts gets a plain empty view; addItems appends a page.
 */
@RunWith(CardTestRunner.class)
public class MultiTypeAdapterTest {

    /**
     * It accepts by class, so in this test the view type alone tells which delegate matched.
     */
    static class TextDelegate implements ItemDelegate<Object> {
        private final int type;
        private final Class<?> kind;

        TextDelegate(int type, Class<?> kind) {
            this.type = type;
            this.kind = kind;
        }

        @Override
        public int getViewType() {
            return type;
        }

        @Override
        public View createView(Context context) {
            return new TextView(context);
        }

        @Override
        public boolean accepts(Object item, int position) {
            return kind.isInstance(item);
        }

        @Override
        public void bindView(RecyclerView.Adapter adapter, ViewHolder viewHolder, Object item, int position) {
            ((TextView) viewHolder.getView()).setText(type + ":" + item);
        }
    }

    @Test
    public void itemsAreDispatchedToTheirDelegates() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The three items are a String, an Integer and a Double; only the first two have
        // delegates.
        MultiTypeAdapter adapter = new MultiTypeAdapter(activity, new ArrayList<Object>(Arrays.asList("card", 3, 4.5)));
        adapter.addDelegate(new TextDelegate(0, String.class));
        adapter.addDelegate(new TextDelegate(1, Integer.class));
        FrameLayout parent = new FrameLayout(activity);

        assertEquals(0, adapter.getItemViewType(0));
        assertEquals(1, adapter.getItemViewType(1));
        RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(1));
        adapter.bindViewHolder(holder, 1);
        assertEquals("1:3", ((TextView) holder.itemView).getText().toString());

        // 4.5 is a Double, accepted by neither delegate, so its view type and view come from the
        // adapter's fallback.
        RecyclerView.ViewHolder unknown = adapter.createViewHolder(parent, adapter.getItemViewType(2));
        adapter.bindViewHolder(unknown, 2);
        assertFalse(unknown.itemView instanceof TextView);

        // The page is appended after the three items, giving a count of 4 with "next" at index 3.
        adapter.addItems(new ArrayList<Object>(Arrays.asList("next")));
        assertEquals(4, adapter.getItemCount());
        assertTrue(adapter.getItem(3).equals("next"));
    }
}
