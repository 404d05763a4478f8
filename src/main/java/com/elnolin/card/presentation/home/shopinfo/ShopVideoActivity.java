/*
 * Plays a shop video. launch puts the video URL into an intent extra, onCreate passes it to the
 * bound SimpleVideoView and hides the action bar, and onDestroy releases the player.
 */
package com.elnolin.card.presentation.home.shopinfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.elnolin.card.R;
import com.elnolin.card.library.router.annotation.Route;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseActivity;
import com.elnolin.card.presentation.common.widget.videoView.SimpleVideoView;

@Route("ShopVideoActivity")
@LayoutId(layoutId = R.layout.activity_shop_video)
public class ShopVideoActivity extends BaseActivity {

    private static final String VIDEO_URL_EXTRA = "videoUrl";

    @BindView(R.id.shop_video_view)
    SimpleVideoView mVideoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Nothing in this class binds mVideoView, so it must already be bound when super.onCreate
        // returns. getStringExtra yields null if the activity was started without the extra.
        final String videoUrl = getIntent().getStringExtra(VIDEO_URL_EXTRA);
        mVideoView.setVideoUrl(videoUrl);
        setupActionBarVisibility(false);
    }

    /**
     * Does nothing when either argument is null, so a start through this method always carries a
     * non-null URL.
     */
    public static void launch(Activity activity, String videoUrl) {
        if (activity == null) {
            return;
        }
        if (videoUrl == null) {
            return;
        }
        Intent intent = new Intent(activity, ShopVideoActivity.class);
        intent.putExtra(VIDEO_URL_EXTRA, videoUrl);
        activity.startActivity(intent);
    }


    @Override
    protected void onDestroy() {
        // Released before super.onDestroy, while the field still holds the view. The null check
        // covers a view that was never bound.
        if (mVideoView != null) {
            mVideoView.release();
        }
        super.onDestroy();
    }

}
