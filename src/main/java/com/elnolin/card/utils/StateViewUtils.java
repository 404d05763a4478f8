package com.elnolin.card.utils;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Empty / error states over a content frame: a state view covers the frame's other children.
 */
public class StateViewUtils {

    private static final Object STATE_VIEW = new Object();

    /** Removes the state views and shows the content again. */
    public static void hideStateViews(FrameLayout container) {
        for (int i = container.getChildCount() - 1; i >= 0; i--) {
            View child = container.getChildAt(i);
            if (child.getTag() == STATE_VIEW) {
                container.removeViewAt(i);
            } else {
                child.setVisibility(View.VISIBLE);
            }
        }
    }

    /** Hides everything else in the frame and shows view. */
    public static void addAndShowOnlyView(FrameLayout container, View view) {
        hideStateViews(container);
        for (int i = 0; i < container.getChildCount(); i++) {
            container.getChildAt(i).setVisibility(View.GONE);
        }
        view.setTag(STATE_VIEW);
        container.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public static void showEmptyView(FrameLayout container, String message) {
        addAndShowOnlyView(container, createText(container, message));
    }

    /** The message fills the frame; a tap on it calls retry. */
    public static void showErrorView(FrameLayout container, String message, View.OnClickListener retry) {
        TextView text = createText(container, message);
        text.setOnClickListener(retry);
        addAndShowOnlyView(container, text);
    }

    private static TextView createText(FrameLayout container, String message) {
        TextView text = new TextView(container.getContext());
        text.setGravity(Gravity.CENTER);
        text.setText(message);
        return text;
    }
}
