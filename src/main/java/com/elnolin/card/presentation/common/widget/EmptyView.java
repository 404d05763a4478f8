/*
 * Fills a given container with the default empty-state layout and lets the caller change its
 * message.
 */
package com.elnolin.card.presentation.common.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnolin.card.R;

public class EmptyView {
    private TextView emptyText;

    public EmptyView(Context context, ViewGroup vgEmpty) {
        // A null container skips all setup and leaves emptyText null, so setEmptyText then does
        // nothing.
        if (vgEmpty != null) {
            vgEmpty.removeAllViews();
            vgEmpty.setVisibility(View.VISIBLE);
            View root = LayoutInflater.from(context).inflate(R.layout.default_empty_view, vgEmpty);
            emptyText = (TextView) root.findViewById(R.id.empty_text);
        }
    }

    public void setEmptyText(String text) {
        // Null text is ignored instead of clearing the label.
        if (emptyText != null && text != null) {
            emptyText.setText(text);
        }
    }
}
