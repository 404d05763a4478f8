/*
 * Process-wide draggable overlay view placed in a sub-window of whichever activity is current.
 * show adds the view using that activity's window token, and hide removes it. The touch listener
 * moves the view with the finger and clamps it to the screen. A near-stationary touch counts as a
 * tap that opens FloatingMenu; any other release starts an EdgeSnapTask that slides the view to
 * the nearer side edge. The snap task changes layoutParams on a Timer thread and posts the layout
 * updates to a main-thread Handler, so layoutParams is shared between both threads.
 */
package com.elnolin.card.presentation.common.widget.floating;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.elnolin.card.AppGlobals;
import com.elnolin.card.R;
import com.elnolin.card.presentation.common.widget.RoundCornerButton;

import java.util.Timer;
import java.util.TimerTask;

public class FloatingLayer {
    private final String tag = FloatingLayer.class.getSimpleName();

    /**
     * Created lazily with the application context, so it outlives any activity.
     */
    private static FloatingLayer instance;

    private Context context;

    private View layerView;
    private RoundCornerButton intranetButton;

    private WindowManager windowManager;

    private int screenWidth;

    private int screenHeight;

    private WindowManager.LayoutParams layoutParams;

    /**
     * The last* fields hold the previous event's raw position for move deltas; the down* fields
     * hold the press position for tap detection.
     */
    private float lastRawX;

    private float lastRawY;

    private float downRawX;

    private float downRawY;

    /**
     * A new drag release cancels the running timer before scheduling another, so only one snap
     * runs at a time.
     */
    private Timer snapTimer;

    private EdgeSnapTask snapTask;

    /**
     * Milliseconds between snap steps, about 60 steps per second.
     */
    private int snapInterval = 16;

    /**
     * The activity from the last show call; a tap opens the menu over it.
     */
    private Activity currentActivity;

    private Handler handler;

    /**
     * initView must run before initTouchListener, which attaches the listener to layerView.
     */
    private FloatingLayer(Context context) {
        this.context = context;
        handler = new Handler(Looper.getMainLooper());
        initView();
        initWindowManager();
        initLayoutParams();
        initTouchListener();
    }

    public static FloatingLayer getInstance() {
        if (instance == null) {
            synchronized (FloatingLayer.class) {
                if (instance == null) {
                    instance = new FloatingLayer(AppGlobals.getApplication());
                }
            }
        }
        return instance;
    }

    private void initView() {
        layerView = LayoutInflater.from(context).inflate(R.layout.layout_floating_layer, null);
        intranetButton = (RoundCornerButton) layerView.findViewById(R.id.intranet_set);
        // The initial label follows DeviceControl's current state.
        refreshLabel(DeviceControl.isOpen());
    }

    private void initWindowManager() {
        windowManager = (WindowManager) context.getSystemService("");
    }

    /**
     * Screen size is measured once, here. The start y is 5 * (height / 6) with integer division,
     * so a 1920 px screen gives 1600.
     */
    private void initLayoutParams() {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        // The attached-dialog type needs a token from an activity window, which show supplies. The
        // not-focusable flag leaves key input with the activity, and the no-limits flag lets the
        // window extend past the screen edges.
        layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                PixelFormat.TRANSLUCENT);
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        layoutParams.x = 0;
        layoutParams.y = 5 * (screenHeight / 6);
    }

    private void initTouchListener() {
        layerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                float moveX;
                float moveY;
                switch (motionEvent.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        downRawX = motionEvent.getRawX();
                        downRawY = motionEvent.getRawY();
                        lastRawX = downRawX;
                        lastRawY = downRawY;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Adds the movement since the previous event; compound assignment
                        // truncates the float delta into the int position.
                        moveX = motionEvent.getRawX() - lastRawX;
                        moveY = motionEvent.getRawY() - lastRawY;
                        layoutParams.x += moveX;
                        layoutParams.y += moveY;
                        lastRawX = motionEvent.getRawX();
                        lastRawY = motionEvent.getRawY();
                        if (layoutParams.x < 0) {
                            layoutParams.x = 0;
                        }
                        // Keeps the view fully on screen horizontally; for example, a 1080 px
                        // width and a 120 px view limit x to 960.
                        if (layoutParams.x > screenWidth - layerView.getWidth()) {
                            layoutParams.x = screenWidth - layerView.getWidth();
                        }
                        if (layoutParams.y < 0) {
                            layoutParams.y = 0;
                        }
                        // The lowest allowed y leaves one extra view height free below the view.
                        if (layoutParams.y > screenHeight - layerView.getHeight() * 2) {
                            layoutParams.y = screenHeight - layerView.getHeight() * 2;
                        }
                        try {
                            windowManager.updateViewLayout(layerView, layoutParams);
                        } catch (Exception e) {
                            Log.d(tag, e.toString());
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Total movement since the press, and a cancel is treated like a release.
                        // Under 10 px on both axes counts as a tap, so a 6 px wobble opens the
                        // menu while a 40 px drag starts a snap.
                        float upX = motionEvent.getRawX() - downRawX;
                        float upY = motionEvent.getRawY() - downRawY;
                        if (Math.abs(upX) < 10 && Math.abs(upY) < 10) {
                            // A click action
                            FloatingMenu.getInstance(FloatingLayer.this).show(currentActivity);
                        } else {
                            if (snapTimer != null) {
                                snapTimer.cancel();
                            }
                            snapTimer = new Timer();
                            snapTask = new EdgeSnapTask();
                            snapTimer.schedule(snapTask, 0, snapInterval);
                        }
                        break;
                    default:
                        break;
                }
                // Returning false leaves the event unconsumed, so the view's own touch handling
                // also runs.
                return false;
            }
        });
    }

    /**
     * Adding is posted to the decor view so it runs once the window is attached and has a token.
     * Failures, such as the view already being added, are ignored.
     */
    public void show(final Activity activity) {
        currentActivity = activity;
        activity.getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                try {
                    layoutParams.token = activity.getWindow().getDecorView().getWindowToken();
                    windowManager.addView(layerView, layoutParams);
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Errors such as the view not currently being added are swallowed, so hide can be called at
     * any time.
     */
    public void hide() {
        try {

            windowManager.removeView(layerView);
        } catch (Exception ignored) {
        }
    }

    public void setButtonText(String text) {
        intranetButton.setText(text);
    }

    /**
     * Chooses the label from the open state passed in; FloatingMenu calls this after a
     * DeviceControl open or close succeeds.
     */
    public void refreshLabel(boolean isOpen) {
        if (isOpen) {
            setButtonText("");
        } else {
            setButtonText("");
        }
    }



    /**
     * The constructor picks the nearer edge by whether x is past the screen midpoint and moves one
     * tenth of the distance per tick. For example, x = 700 on a 1080 px screen with a 120 px view
     * targets 960 with a step of (1080 - 700) / 10 = 38, while x = 300 targets 0 with a step of
     * -30.
     */
    class EdgeSnapTask extends TimerTask {
        int targetX;

        int stepX;

        public EdgeSnapTask() {

            if (layoutParams.x > screenWidth / 2) {
                targetX = screenWidth - layerView.getWidth();
                stepX = (screenWidth - layoutParams.x) / 10;
            } else {
                targetX = 0;
                stepX = -layoutParams.x / 10;
            }
        }

        @Override
        public void run() {
            // a zero step would never reach the target, so snap straight to it
            if (stepX == 0 || Math.abs(targetX - layoutParams.x) <= Math.abs(stepX)) {
                layoutParams.x = targetX;
            } else {
                layoutParams.x += stepX;
            }
            // WindowManager view updates go to the main thread, which added the view.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        windowManager.updateViewLayout(layerView, layoutParams);
                    } catch (Exception ignored) {
                    }
                }
            });
            // Cancelling both the task and the timer stops further ticks and ends the timer's
            // thread.
            if (layoutParams.x == targetX) {
                snapTask.cancel();
                snapTimer.cancel();
            }
        }
    }



}
