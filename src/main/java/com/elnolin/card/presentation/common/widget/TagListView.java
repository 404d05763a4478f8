/*
 * Lays out a list of PagingInfo tags as TagView toggles in a flow layout, and keeps the PagingInfo
 * list alongside the child views. Each TagView carries its PagingInfo as its view tag, which is
 * how clicks, long clicks and removal find the matching data. Fields of PagingInfo set each view's
 * text, checked state, background, text color and compound drawables. addTag appends to the list
 * and then builds the view, while replaceTags and setTags clear both and rebuild. Checked changes
 * are written back into the PagingInfo before the checked listener is notified.
 */
package com.elnolin.card.presentation.common.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.CompoundButton;

import com.elnolin.card.R;

import java.util.ArrayList;
import java.util.List;

public class TagListView extends FlowLayout implements View.OnClickListener, View.OnLongClickListener {

    /**
     * Kept in the order tags were added; replaceTags clears it together with the child views.
     */
    private final List<PagingInfo> tags = new ArrayList<>();

    private TagClickListener tagClickListener;

    private TagLongClickListener tagLongClickListener;

    private TagCheckedChangedListener onTagCheckedChangedListener;

    public static interface TagCheckedChangedListener {
        void onTagCheckedChanged(TagView view, PagingInfo tag);
    }

    public static interface TagClickListener {
        void onTagClick(TagView view, PagingInfo tag);
    }

    public static interface TagLongClickListener {
        void onTagLongClick(TagView view, PagingInfo tag);
    }

    // 是否显示删除标志
    private boolean deleteMode;

    public TagListView(Context context) {
        super(context);
        setup();
    }

    public TagListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public TagListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setup();
    }

    @Override
    public void onClick(View view) {
        // Views that are not TagView are ignored; the cast relies on addTagView having set a
        // PagingInfo as each TagView's tag.
        if (view instanceof TagView) {
            PagingInfo content = (PagingInfo) view.getTag();
            if (this.tagClickListener != null) {
                this.tagClickListener.onTagClick((TagView) view, content);
            }
        }
    }

    @Override
    public boolean onLongClick(View view) {
        if (view instanceof TagView) {
            PagingInfo content = (PagingInfo) view.getTag();
            if (this.tagLongClickListener != null) {
                this.tagLongClickListener.onTagLongClick((TagView) view, content);
                // Consumes the long click only when a listener handled it; returning false
                // otherwise keeps the default long-press handling.
                return true;
            }
        }

        return false;
    }

    private void setup() {
    }

    private void addTagView(PagingInfo tag, boolean checkEnable) {
        // The two-argument form always enables click handling.
        addTagView(tag, checkEnable, true);
    }

    private void addTagView(final PagingInfo tag, boolean checkEnable,
                            boolean enableClick) {
        // Inflated without a parent; its layout params come from the addView call at the end.
        TagView contentV = (TagView) View.inflate(getContext(), R.layout.tag,
                null);

        contentV.setText(tag.getTitle());
        contentV.setTag(tag);
        // Set before checkEnable so the initial state applies; if checkEnable is false, the next
        // line unchecks it again.
        contentV.setChecked(tag.isVisible());
        contentV.setCheckEnable(checkEnable);

        if (this.deleteMode) {
            // 5dp converted to pixels for the screen density; for example, 10px at density 2.
            int padding = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 5.0F, getContext()
                            .getResources().getDisplayMetrics());

            contentV.setPadding(contentV.getPaddingLeft(),
                    contentV.getPaddingTop(), padding,
                    contentV.getPaddingBottom());

            // Puts the close icon on the right. If the tag supplies its own compound drawables
            // further down, that call sets all four sides and replaces the icon.
            contentV.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    R.drawable.forum_tag_close, 0);
        }

        // A positive page number is used as a background drawable resource id; 0 keeps TagView's
        // default background.
        if (tag.getPageNumber() > 0) {
            contentV.setBackgroundResource(tag.getPageNumber());
        }

        if (tag.getRowIndex() > 0 || tag.getColumnIndex() > 0) {

            // A positive column index loads the row index resource as a color state list;
            // otherwise it is loaded as a single color.
            if (tag.getColumnIndex() > 0) {
                contentV.setTextColor(ContextCompat.getColorStateList(
                        getContext(), tag.getRowIndex()));
            } else {
                contentV.setTextColor(ContextCompat.getColor(getContext(), tag.getRowIndex()));
            }
        }

        // Offset and limit are drawable resource ids for the left and right sides; a 0 on one side
        // leaves that side empty.
        if (tag.getOffset() > 0 || tag.getLimit() > 0) {
            contentV.setCompoundDrawablesWithIntrinsicBounds(tag.getOffset(), 0, tag.getLimit(), 0);
        }

        if (enableClick) {
            contentV.setOnClickListener(this);
            contentV.setOnLongClickListener(this);
            // Writes the new state back into the PagingInfo before notifying, so getTags shows
            // what the user toggled.
            contentV.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    tag.setVisible(isChecked);
                    if (onTagCheckedChangedListener != null) {
                        onTagCheckedChangedListener.onTagCheckedChanged((TagView) buttonView, tag);
                    }
                }
            });
        } else {
            // Without click handling the view cannot be toggled by touch, so its checked state
            // stays as set above.
            contentV.setClickable(false);
        }

        addView(contentV);
    }

    public void addNewTag(int id, String title) {
        addNewTag(id, title, false);
    }

    public void addNewTag(int id, String title, boolean checkEnable) {
        addTag(new PagingInfo(id, title), checkEnable);
    }

    public void addTag(PagingInfo tag) {
        addTag(tag, false);
    }

    /**
     * Appends to the list first, then builds the view with clicks enabled.
     */
    public void addTag(PagingInfo tag, boolean checkEnable) {
        this.tags.add(tag);
        addTagView(tag, checkEnable);
    }

    public void addTag(PagingInfo tag, boolean checkEnable, boolean enableClick) {
        this.tags.add(tag);
        addTagView(tag, checkEnable, enableClick);
    }

    public void addTags(List<PagingInfo> tags,
                        boolean checkEnable) {
        // Loops until the index reaches the size; an empty list returns at once.
        for (int i = 0; ; ++i) {
            if (i >= tags.size()) {
                return;
            }
            PagingInfo tagContent = tags.get(i);
            addTag(tagContent, checkEnable);
        }

    }

    public void addTags(List<PagingInfo> collection) {
        addTags(collection, false);
    }

    public List<PagingInfo> getTags() {
        // Returns the internal list itself; changing it does not add or remove views.
        return this.tags;
    }

    public View findTagView(PagingInfo tagContent) {
        return findViewWithTag(tagContent);
    }

    /**
     * Removes the first equal entry from the list, and the view found by that same tag object.
     */
    public void removeTag(PagingInfo tagContent) {
        this.tags.remove(tagContent);
        removeView(findTagView(tagContent));
    }

    /**
     * Applies only to tags added afterwards; existing views keep or lack the close icon as they
     * were built.
     */
    public void setDeleteMode(boolean flag) {
        this.deleteMode = flag;
    }

    public void setOnTagCheckedChangedListener(TagCheckedChangedListener onTagCheckedChangedListener) {
        this.onTagCheckedChangedListener = onTagCheckedChangedListener;
    }

    public void setOnTagClickListener(TagClickListener onTagClickListener) {
        this.tagClickListener = onTagClickListener;
    }

    public void setOnTagLongClickListener(TagLongClickListener tagLongClickListener) {
        this.tagLongClickListener = tagLongClickListener;
    }

    public void setTags(List<? extends PagingInfo> tags) {
        setTags(tags, false);
    }

    public void setTags(List<? extends PagingInfo> tags,
                        boolean checkEnable) {
        // Always enables click handling.
        replaceTags(tags, checkEnable, true);
    }

    public void replaceTags(List<? extends PagingInfo> tags,
                            boolean checkEnable, boolean enableClick) {
        // remove all views
        removeAllViews();

        // Cleared right after the views, so the list and the children start empty together before
        // the rebuild.
        this.tags.clear();

        // add all to receiver
        for (int i = 0; i < tags.size(); ++i) {
            PagingInfo tagContent = tags.get(i);
            addTag(tagContent, checkEnable, enableClick);
        }
    }
}
