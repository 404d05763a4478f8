/*
 * Keeps a single-line marquee text scrolling by telling TextView it is always focused and passing
 * only focus gains to it. Losses of view focus or window focus are swallowed, so the marquee keeps
 * running when another view takes focus.
 */
package com.elnolin.card.presentation.common.widget;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.orhanobut.logger.Logger;
import com.elnolin.card.module.base.utils.DeviceUtil;
import com.elnolin.card.utils.CommonUtils;

public class MenuMarqueeTextView extends TextView {
    private Context context;
    public MenuMarqueeTextView(Context context) {
        super(context);
        this.context=context;
        initMarquee();
    }

    public MenuMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        initMarquee();
    }

    public MenuMarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context=context;
        initMarquee();
    }

    private void initMarquee() {
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A repeat limit of -1 repeats the marquee without end, and being focusable in touch mode
        // lets the view take focus on touch.
        setMarqueeRepeatLimit(-1);
        setFocusableInTouchMode(true);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        // A focus loss never reaches TextView, so only gains go to the super call.
        if (focused) {
            //宽度尚未测量时手动设置尺寸，保证跑马灯可以滚动
            if(getMeasuredWidth()<1){
                int width = DeviceUtil.getScreenWidth(context);
                int height = CommonUtils.dip2px(context,30);
                Logger.i("onFocusChanged  setFrame " + "setMeasuredDimension" + " " + width + " "
                        + height);
                // setFrame sets the layout bounds and setMeasuredDimension the measured size, so
                // both report the screen width before the first layout pass.
                setFrame(0, 0, width, height);
                setMeasuredDimension(width, height);
            }
            super.onFocusChanged(true, direction, previouslyFocusedRect);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean focused) {
        if (focused) super.onWindowFocusChanged(focused);
    }

    @Override
    public boolean isFocused() {
        return true;
    }

}
