/*
 * Reports soft-keyboard show and hide by watching a view's global layouts and comparing the root
 * view height with the visible window frame. The observe methods register a layout listener on the
 * view tree, and setListener supplies the callback for each change. The listener field is read at
 * every layout, so it may be set before or after observing.
 */
package com.elnolin.card.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 系统软键盘监听帮助类
 */
public class KeyboardObserver {
    private static final int keyboardThreshold = 500;
    private KeyboardListener listener;

    boolean keyboardShown = false;

    /**
     * The fragment's view must already exist, as it is used directly.
     */
    public KeyboardObserver observeFragment(Fragment fragment) {
        observeView(fragment.getView());
        return this;
    }

    public KeyboardObserver observeActivity(Activity activity) {
        View view = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        observeView(view);
        return this;
    }

    public KeyboardObserver observeView(final View view) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        view.getWindowVisibleDisplayFrame(r);

                        // Height hidden from the window; e.g. a root of 1920 and a visible frame
                        // of 1100 give 820, above the 500 threshold, so the keyboard counts as
                        // shown.
                        int heightDiff = view.getRootView().getHeight() - (r.bottom - r.top);

                        if (heightDiff > keyboardThreshold) { // if more than 500 pixels, its probably a keyboard...
                            // Only transitions are reported: repeated layouts in the same state do
                            // not call the listener.
                            if (!keyboardShown) {
                                keyboardShown = true;
                                if (listener != null) {
                                    listener.onKeyboardChanged(keyboardShown, heightDiff);
                                }
                            }

                        } else if (keyboardShown) {
                            keyboardShown = false;
                            if (listener != null) {
                                listener.onKeyboardChanged(keyboardShown, heightDiff);
                            }
                        }
                    }
                });
        return this;
    }

    public KeyboardObserver setListener(KeyboardListener listener) {
        this.listener = listener;
        return this;
    }

    public interface KeyboardListener {
        /**
         * 软键盘变化
         *
         * @param keyboardVisible 键盘可用
         * @param heightDiff      键盘高度
         */
        void onKeyboardChanged(boolean keyboardVisible, int heightDiff);
    }
}
