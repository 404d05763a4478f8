/*
 * Binds the single SimpleVideoView of ShopVideoActivity into its field through ButterKnife, and
 * clears that field again on unbind.
 */
package com.elnolin.card.presentation.home.shopinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnolin.card.R;
import com.elnolin.card.presentation.common.widget.videoView.SimpleVideoView;

public class ShopVideoActivity_ViewBinding implements Unbinder {
    private ShopVideoActivity target;

    @UiThread
    public ShopVideoActivity_ViewBinding(ShopVideoActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set, or the required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopVideoActivity_ViewBinding(ShopVideoActivity target, View source) {
        this.target = target;

        target.mVideoView = Utils.findRequiredViewAsType(source, R.id.shop_video_view, "field 'mVideoView'", SimpleVideoView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopVideoActivity target = this.target;
        // A second unbind is rejected with IllegalStateException, because the first call already
        // cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mVideoView = null;
    }
}
