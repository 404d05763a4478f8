/*
 * A search bar widget that inflates a layout holding a text field, a delete icon and a filter
 * area, then links the field to the icon and to an optional listener. Every constructor ends in
 * the three-argument one, which must run initViews before setupListeners because the listeners are
 * attached to the views initViews looks up. Each text change shows or hides the delete icon and
 * reports the whole current text to the SearchListener, if one is set. Tapping the icon empties
 * the field, which in turn reports an empty string.
 */
package com.elnolin.card.presentation.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.elnolin.card.R;

/**
 * 搜索工具栏
 */
public class SearchBarView extends FrameLayout {
    private View filterLayout;
    private EditText searchEdit;
    private ImageView deleteButton;
    private SearchListener searchListener;

    public SearchBarView(@NonNull Context context) {
        this(context, null);
    }

    public SearchBarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public SearchBarView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
        setupListeners();
    }

    private void setupListeners() {
        searchEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The listener call sits inside this check, so it is reached only when the delete
                // icon was found in the layout.
                if(deleteButton != null) {
                    if(TextUtils.isEmpty(searchEdit.getText())) {
                        deleteButton.setVisibility(GONE);
                    }else {
                        deleteButton.setVisibility(VISIBLE);
                    }
                    if(searchListener != null) {
                        Editable editable = searchEdit.getText();
                        // A null Editable is reported as an empty string, so listeners always
                        // receive a non-null keyword.
                        searchListener.onQueryChanged(editable == null ? "" : editable.toString());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        deleteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires onTextChanged, which hides this button and reports an
                // empty query.
                searchEdit.setText("");
            }
        });
    }


    private void initViews(Context context, AttributeSet attrs) {
        View root = LayoutInflater.from(context).inflate(R.layout.search_bar, this);
        filterLayout = root.findViewById(R.id.search_bar_filter_layout);
        searchEdit = (EditText) root.findViewById(R.id.search_bar_edit);
        deleteButton = (ImageView) root.findViewById(R.id.search_bar_delete);
        // Without XML attributes the hint stays unset and the filter area keeps the visibility
        // given by the layout file.
        if (attrs != null) {
            TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.SearchBarView);
            if (attributes != null) {
                // Styleable index 0 is read as the hint and index 1 as the filter flag; the filter
                // area is shown only when the flag is true, and it defaults to hidden.
                String hint = attributes.getString(0);
                boolean hasFilter = attributes.getBoolean(1, false);
                searchEdit.setHint(hint);
                filterLayout.setVisibility(hasFilter ? VISIBLE : GONE);
                attributes.recycle();
            }
        }
    }

    public void setSearchListener(SearchListener searchListener) {
        this.searchListener = searchListener;
    }

    public interface SearchListener {
        void onQueryChanged(String keyword);
    }
}
