/*
 * Base list adapter over an Object array, with every row inflated from one layout. getView
 * inflates a row only when no recycled view is given and passes it, with the ids from
 * getChildResIds, to the base class findViews. It then calls bindViews and the subclass's bindItem
 * for every row. setItems replaces the array and notifies observers; appendItems and prependItems
 * build a larger array and do not notify. Static helpers build new arrays for concatenating,
 * prepending and removing, and search for an item.
 */
package com.elnolin.card.presentation.common.widget;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public abstract class ObjectArrayAdapter<V> extends HolderAdapter {

    /**
     * This shared zero-length array is used whenever no data is given, so items never becomes
     * null.
     */
    private static final Object[] EMPTY_ARRAY = new Object[0];

    /**
     * Contains the list of objects that represent the data of this
     * ArrayAdapter. The content of this list is referred to as "the array" in
     * the documentation.
     */
    private Object[] items;

    private final LayoutInflater inflater;

    private final int layoutResId;

    private final int[] childResIds;

    public ObjectArrayAdapter(Activity activity, int layoutResId) {
        this(activity.getLayoutInflater(), layoutResId);

    }

    public ObjectArrayAdapter(Context context, int layoutResId) {
        this(LayoutInflater.from(context), layoutResId);
    }

    public ObjectArrayAdapter(LayoutInflater inflater,
                              int layoutResId) {
        super();
        this.inflater = inflater;
        this.layoutResId = layoutResId;
        this.items = EMPTY_ARRAY;
        // getChildResIds runs inside this constructor, before the subclass's own fields are
        // initialized. A null result becomes an empty array.
        final int[] childResIds = getChildResIds();
        this.childResIds = childResIds == null ? new int[0] : childResIds;
    }

    /**
     * Returns the items of the array as a list.
     */
    public List<V> getItems() {
        // Wraps the current array in a fixed-size list backed by it. Adding or removing through
        // that list throws UnsupportedOperationException.
        return Arrays.asList((V[]) items);
    }

    public void setItems(Collection<?> newItems) {
        // Null and empty collections both become EMPTY_ARRAY. Otherwise toArray copies the
        // collection into a new array.
        if (newItems == null || newItems.isEmpty()) {
            this.setItems(EMPTY_ARRAY);
        } else {
            this.setItems(newItems.toArray());
        }
    }

    public void setItems(Object[] newItems) {
        if (newItems != null) {
            this.items = newItems;
        } else {
            this.items = EMPTY_ARRAY;
        }
        this.notifyDataSetChanged();
    }

    /**
     * The current items come first: [a, b] plus [c] gives [a, b, c]. prependItems gives [c, a, b].
     * Neither sends a change notification.
     */
    public void appendItems(Object[] newItems) {
        items = concatArrays(items, newItems);
    }

    public void prependItems(Object[] newItems) {
        items = prependArray(items, newItems);
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @SuppressWarnings("unchecked")
    @Override
    public V getItem(int position) {
        // Out-of-range positions return null instead of throwing.
        return position < 0 || position >= items.length ? null
                : (V) items[position];
    }

    @Override
    public long getItemId(int position) {
        // The id is the item's hashCode, so equal items share an id. Out-of-range positions give
        // -1.
        return position < 0 || items == null || position >= items.length ? -1
                : items[position].hashCode();
    }

    public static <T> T[] concatArrays(T[] original, T[] added) {
        if (original != null) {
            if (added == null) {
                return original;
            }
            // The new array takes original's component type, so the added elements must be
            // storable in it. If original is null, added itself is returned; if added is null,
            // original is returned.
            @SuppressWarnings("unchecked")
            final T[] concat = (T[]) Array.newInstance(original.getClass().getComponentType(),
                    original.length + added.length);
            System.arraycopy(original, 0, concat, 0, original.length);
            System.arraycopy(added, 0, concat, original.length, added.length);
            return concat;
        }
        return added;

    }

    public static <T> T[] prependArray(T[] original, T[] added) {
        if (original != null) {
            if (added == null) {
                return original;
            }
            @SuppressWarnings("unchecked")
            final T[] concat = (T[]) Array.newInstance(original.getClass().getComponentType(),
                    original.length + added.length);
            System.arraycopy(added, 0, concat, 0, added.length);
            System.arraycopy(original, 0, concat, added.length,
                    original.length);
            return concat;
        }
        return added;

    }

    public static <T> T[] removeAt(T[] a, int index) {
        final int length = a.length;

        if (index < 0 || index >= length) {
            throw new IndexOutOfBoundsException("Index: " + index + ", Length: " + length);
        }

        // For [a, b, c] and index 1, this copies [a], then, since 1 < 2, copies [c] after it,
        // giving [a, c]. Removing the last index skips the second copy.
        @SuppressWarnings("unchecked")
        final T[] result = (T[]) Array.newInstance(a.getClass().getComponentType(), length - 1);
        System.arraycopy(a, 0, result, 0, index);
        if (index < length - 1) {
            System.arraycopy(a, index + 1, result, index, length - index - 1);
        }

        return result;
    }

    /**
     * Compares with equals in array order and returns the first match, or -1 if none.
     */
    public static <T> int indexOfItem(T[] a, T item) {
        for (int i = 0; i < a.length; i++) {
            if (a[i].equals(item)) {
                return i;
            }
        }
        return -1;
    }


    protected View initChildViews(View convertView) {
        return super.findViews(convertView, childResIds);
    }

    protected void bindView(int position, View view, V item) {
        bindViews(view);
        bindItem(position, item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = initChildViews(inflater.inflate(layoutResId, null));
        }
        bindView(position, convertView, getItem(position));
        return convertView;
    }

    protected abstract void bindItem(int position, V item);

    protected abstract int[] getChildResIds();
}
