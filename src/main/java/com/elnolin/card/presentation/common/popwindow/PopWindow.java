/*
 * Wraps a PopupWindow that a nested Builder configures; the outer class only forwards show,
 * dismiss and isShowing calls. The Builder creates the window at once with wrap-content size and a
 * transparent background, and each setter changes that same instance before build() hands it over.
 */
package com.elnolin.card.presentation.common.popwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * PopupWindow set up through a Builder.
 */
public class PopWindow {

    /**
     * Never null: the constructor is private and only build() calls it, passing the builder's
     * window.
     */
    private final PopupWindow popupWindow;

    private PopWindow(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        popupWindow.showAtLocation(parent, gravity, x, y);
    }

    public void showAsDropDown(View anchor, int xoff, int yoff) {
        popupWindow.showAsDropDown(anchor, xoff, yoff);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public static class Builder {

        private final PopupWindow popupWindow;

        public Builder(Context context) {
            popupWindow = new PopupWindow(context);
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // A background is needed for outside touches to reach the window.
            popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        }

        public Builder setContentView(View contentView) {
            popupWindow.setContentView(contentView);
            return this;
        }

        /**
         * Accepts pixel sizes or LayoutParams constants such as MATCH_PARENT, replacing the
         * WRAP_CONTENT defaults.
         */
        public Builder setSize(int width, int height) {
            popupWindow.setWidth(width);
            popupWindow.setHeight(height);
            return this;
        }

        public Builder setOnDismissListener(PopupWindow.OnDismissListener listener) {
            popupWindow.setOnDismissListener(listener);
            return this;
        }

        /**
         * Focusable means the popup takes key focus, so for example the back key goes to it.
         */
        public Builder setFocusable(boolean focusable) {
            popupWindow.setFocusable(focusable);
            return this;
        }

        public Builder setOutsideTouchable(boolean touchable) {
            popupWindow.setOutsideTouchable(touchable);
            return this;
        }

        public Builder setTouchInterceptor(View.OnTouchListener listener) {
            popupWindow.setTouchInterceptor(listener);
            return this;
        }

        /**
         * No copy is made: calling build() twice gives two wrappers of one window, and setters
         * used afterwards still change the built popup.
         */
        public PopWindow build() {
            return new PopWindow(popupWindow);
        }
    }
}
