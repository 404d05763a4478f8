/*
 * Wires GuideActivity to its layout. The constructor looks up the video view and the start button
 * in the source view and routes debounced button clicks to onStartClick, and unbind reverses this.
 * The one-argument constructor uses the window's decor view as the source. Lookups go through
 * findRequiredView, so a missing id fails the bind instead of leaving a null field.
 */
package com.elnolin.card.presentation.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnolin.card.R;
import com.elnolin.card.presentation.common.widget.FullScreenVideoView;

public class GuideActivity_ViewBinding implements Unbinder {
    private GuideActivity target;

    /**
     * vie2 holds the start button so that unbind can clear its listener.
     */
    private View vie2;

    @UiThread
    public GuideActivity_ViewBinding(GuideActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GuideActivity_ViewBinding(final GuideActivity target, View source) {
        this.target = target;

        View view;
        target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", FullScreenVideoView.class);
        view = Utils.findRequiredView(source, R.id.guide_start_btn, "method 'onStartClick'");
        vie2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onStartClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GuideActivity target = this.target;
        // A second unbind throws, since the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVideoView = null;

        vie2.setOnClickListener(null);
        vie2 = null;
    }
}
