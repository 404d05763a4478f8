/*
 * Video player widget that inflates its layout, binds the player, controls and overlays, and
 * switches its Activity to fullscreen landscape as soon as it is built. setVideoUrl hands the path
 * to the VideoView. Once the video is prepared, the overlays are hidden, the controller is shown
 * and playback starts. A Handler message loop updates the elapsed time and the seek bar while the
 * video plays. The seek bar uses a 0 to 1000 scale that is converted to and from milliseconds of
 * the video's duration.
 */
package com.elnolin.card.presentation.common.widget.videoView;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnolin.card.R;

import java.util.Formatter;
import java.util.Locale;

import zxing.util.CameraErrorHelper;

public class SimpleVideoView extends LinearLayout {

    @BindView(R.id.video_container)
    RelativeLayout mVideoContainer;

    @BindView(R.id.controller_layout)
    LinearLayout mControllerLayout;

    @BindView(R.id.video_view)
    VideoView mVideoView;

    @BindView(R.id.video_default_img)
    ImageView mVideoDefaultView;

    @BindView(R.id.start_stop)
    ImageView mStartStop;

    @BindView(R.id.start_img)
    ImageView mStartImg;

    @BindView(R.id.time_now)
    TextView mTimeNow;

    @BindView(R.id.time_all)
    TextView mTimeAll;

    @BindView(R.id.video_seek_bar)
    SeekBar mSeekBar;

    @BindView(R.id.loading_layout)
    LinearLayout mLoadingLayout;

    /**
     * This must be an Activity, because the constructor, setFullscreen and clickScale all cast it.
     */
    private Context context;

    //竖屏宽高
    private int portraitWidth;
    private int portraitHeight;

    private String videoUrl;

    /**
     * Message code for the progress loop, also used as the key to cancel pending updates.
     */
    private final int progressMessage = 1;

    /**
     * Seek bar resolution: progress 500 is the middle of the video whatever its length.
     */
    private final int progressMax = 1000;

    /**
     * Set when playback reaches the end, so the next start tap calls resume() instead of start().
     * Resuming and seeking clear it.
     */
    private boolean playbackCompleted;

    public SimpleVideoView(Context context) {
        this(context, null);
    }

    public SimpleVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
        setupListeners();
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.simple_video_view, this);
        ButterKnife.bind(this);
        portraitWidth = CameraErrorHelper.getScreenWidth(context);
        // Integer division comes first: a width of 1080 px gives 360 * 2 = 720, and a width of
        // 1000 px gives 333 * 2 = 666.
        portraitHeight = (portraitWidth / 3) * 2;
        // Runs before any URL is set, so the hosting Activity is forced into landscape fullscreen
        // when the widget is built.
        setFullscreen(true);
        mStartImg.setVisibility(VISIBLE);
        mControllerLayout.setVisibility(GONE);
        mSeekBar.setMax(progressMax);
    }

    public void setVideoUrl(String url) {
        // A null URL is ignored and keeps any earlier path. A new path starts preparation, and
        // onPrepared then starts playback.
        if (url != null) {
            videoUrl = url;
            mVideoView.setVideoPath(videoUrl);
        }
    }

    @OnClick(R.id.start_stop)
    public void clickStartSop() {
        // After completion isPlaying is false, so without the flag a tap would call play(); the
        // completed branch calls resume instead.
        if (!playbackCompleted) {
            if (mVideoView.isPlaying()) {
                pause();
            } else {
                play();
            }
        } else {
            resume();
        }
    }

    @OnClick({R.id.screen_scale, R.id.back})
    public void clickScale() {
        // Both the scale button and the back button close the hosting Activity instead of leaving
        // fullscreen.
        Activity activity = (Activity) context;
        activity.finish();
    }

    /**
     * 设置全屏或竖屏
     */
    public void setFullscreen(Boolean fullscreen) {
        Activity activity = (Activity) context;
        if (fullscreen) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            // The width takes the screen height reading and the height takes the screen width
            // reading, matching the landscape orientation requested on the line above.
            setVideoSize(CameraErrorHelper.getScreenHeight(context), CameraErrorHelper.getScreenWidth(context));
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setVideoSize(portraitWidth, portraitHeight);
        }
    }

    private void play() {
        mVideoView.start();
        mStartStop.setImageResource(R.drawable.video_pause);
        // Starts the progress loop, which keeps posting new messages only while isPlaying is true.
        handler.sendEmptyMessage(progressMessage);
    }

    private void pause() {
        mVideoView.pause();
        mStartStop.setImageResource(R.drawable.video_play);
        handler.removeMessages(progressMessage);
    }

    public void release() {
        mVideoView.stopPlayback();
        if (handler != null) {
            // Passing null drops every pending message, so no progress update reaches the views
            // after playback stops.
            handler.removeCallbacksAndMessages(null);
        }
    }

    private void resume() {
        mVideoView.resume();
        playbackCompleted = false;
        mStartStop.setImageResource(R.drawable.video_pause);
        handler.sendEmptyMessage(progressMessage);
    }

    private void updateProgress() {
        int current = mVideoView.getCurrentPosition();
        mTimeNow.setText(formatTime(current));
        // The long cast keeps current * 1000 from overflowing int on positions past about 35
        // minutes. For example, 30000 ms of a 120000 ms video gives 30000000 / 120000 = 250.
        mSeekBar.setProgress((int) (((long) current * progressMax) / (mVideoView.getDuration())));
    }

    /**
     * Created on the constructing thread's Looper. Each progress message updates the views once
     * and posts the next message with no delay, until the video is no longer playing.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case progressMessage:
                    if (mVideoView.isPlaying()) {
                        updateProgress();
                        handler.sendEmptyMessage(progressMessage);
                    }
                    break;
                default:
                    break;
            }
        }
    };


    public void setVideoSize(int w, int h) {
        mVideoView.setLayoutParams(new RelativeLayout.LayoutParams(w, h));
        mLoadingLayout.setLayoutParams(new RelativeLayout.LayoutParams(w, h));
    }

    /**
     * 加载默认图片
     */
    private void loadVideoThumbnail(String videoPath) {
        try {
            // A null frame leaves the default image unchanged, and any exception is printed and
            // ignored.
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            mmr.setDataSource(videoPath);
            Bitmap bitmap = mmr.getFrameAtTime();
            if (bitmap != null) {
                mVideoDefaultView.setImageBitmap(bitmap);
            }
            mmr.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupListeners() {
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // Preparation is done: the start icon, loading overlay and placeholder are hidden,
                // and the controls are shown before playback starts.
                mStartImg.setVisibility(GONE);
                mLoadingLayout.setVisibility(GONE);
                mVideoDefaultView.setVisibility(GONE);
                mControllerLayout.setVisibility(VISIBLE);
                play();
                mTimeAll.setText(formatTime(mVideoView.getDuration()));
            }
        });
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mStartStop.setImageResource(R.drawable.video_play);
                handler.removeMessages(progressMessage);
                playbackCompleted = true;
            }
        });
        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {

            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                handler.removeMessages(progressMessage);
                // Returning false leaves the error to the VideoView's own default handling.
                return false;
            }
        });
        // 为进度条添加进度更改事件
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // setProgress in updateProgress also triggers this callback with fromUser false,
                // so only drags seek. For example, progress 250 on a 120000 ms video seeks to 250
                // * 120000 / 1000 = 30000 ms.
                if (fromUser) {
                    mVideoView.seekTo((int) (((long) progress * mVideoView.getDuration()) / progressMax));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Pausing during the drag stops the progress loop from moving the thumb under the
                // finger.
                pause();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Letting go always restarts playback, even after completion, so the completed
                // flag is cleared here.
                playbackCompleted = false;
                play();
            }
        });
    }

    /**
     * 把毫秒转换成：1:20:30这里形式
     */
    private String formatTime(int timeMs) {
        // Worked case: 3725000 ms is 3725 s, which is 1 h, 2 min and 5 s, giving "1:02:05". 65000
        // ms has no hours and gives "01:05".
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.setLength(0);
        Formatter formatter = new Formatter(stringBuilder, Locale.getDefault());
        return hours > 0 ? formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString() : formatter
                .format("%02d:%02d", minutes, seconds).toString();
    }
}
