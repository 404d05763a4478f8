/*
 * Runs a shared-element style transition between two activities by hand. The launcher captures
 * source view bounds through EasyTransitionOptions, stores them in the intent under
 * EXTRA_VIEW_ATTRS, and starts the next activity with the window animation switched off. The
 * started activity calls an enter method, which reads those bounds back, matches them by id to its
 * own views and animates each one from the source bounds to its laid-out place. An exit method
 * plays this in reverse and then finishes the activity. The overloads only fill in
 * DEFAULT_DURATION or a null interpolator or listener, so both layouts must use the same view ids.
 */
package com.elnolin.card.presentation.common.widget.easytransition;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

public class EasyTransitionUtils {

    /**
     * Intent extra key that the launching and started sides must share.
     */
    public static final String EXTRA_VIEW_ATTRS = "easy_transition_options";

    /**
     * Milliseconds, used both for the view animations and for the delayed finish on exit.
     */
    public static final long DEFAULT_DURATION = 1000L;


    /**
     * 转场 进入的方法
     *
     * @param transitionIntent 需要打开的活动
     * @param viewAttrs        View
     */
    public static void startTransition(Intent transitionIntent, EasyTransitionOptions viewAttrs) {
        // Capture happens here, while the source views are still laid out on screen, before the
        // other activity starts.
        viewAttrs.captureViewAttrs();
        transitionIntent.putParcelableArrayListExtra(EXTRA_VIEW_ATTRS, viewAttrs.getViewAttrs());
        Activity activity = viewAttrs.getActivity();
        activity.startActivity(transitionIntent);
        // Passing 0, 0 turns off the window transition, so the only motion seen is the view
        // animation.
        activity.overridePendingTransition(0, 0);
    }

    public static void startTransitionForResult(Intent transitionIntent, int requestCode, EasyTransitionOptions viewAttrs) {
        viewAttrs.captureViewAttrs();
        transitionIntent.putParcelableArrayListExtra(EXTRA_VIEW_ATTRS, viewAttrs.getViewAttrs());
        Activity activity = viewAttrs.getActivity();
        activity.startActivityForResult(transitionIntent, requestCode);
        activity.overridePendingTransition(0, 0);
    }

    /**
     * 转场 进场的动画集合
     *
     * @param activity 活动
     * @param duration 时长
     * @param listener 事件
     */
    public static void enterTransition(final Activity activity, long duration, TimeInterpolator interpolator, Animator.AnimatorListener listener) {
        Intent intent = activity.getIntent();
        ArrayList<EasyTransitionOptions.ViewAttrs> viewAttrsList = intent.getParcelableArrayListExtra(EXTRA_VIEW_ATTRS);
        animateViewsIn(activity, viewAttrsList, duration, interpolator, listener);
    }

    public static void enterTransitionWithDuration(final Activity context, long duration, Animator.AnimatorListener listener) {
        enterTransition(context, duration, null, listener);
    }

    public static void enterTransitionWithInterpolator(Activity context, TimeInterpolator interpolator, Animator.AnimatorListener listener) {
        enterTransition(context, DEFAULT_DURATION, interpolator, listener);
    }

    public static void enterTransitionWithListener(final Activity context, Animator.AnimatorListener listener) {
        enterTransition(context, DEFAULT_DURATION, null, listener);
    }

    public static void enterTransitionDefault(final Activity context) {
        enterTransition(context, DEFAULT_DURATION, null, null);
    }

    private static void animateViewsIn(final Activity context, ArrayList<EasyTransitionOptions.ViewAttrs> viewAttrsList, final long duration,
                                       final TimeInterpolator interpolator, final Animator.AnimatorListener listener) {
        // If the intent carries no bounds, for example after a normal launch, nothing is animated
        // and the views simply appear in place.
        if (viewAttrsList == null || viewAttrsList.size() == 0) {
            return;
        }

        for (final EasyTransitionOptions.ViewAttrs attrs : viewAttrsList) {
            // Only ids found in this activity are animated; unmatched ids are skipped without
            // notice.
            final View view = context.findViewById(attrs.viewId);
            if (view == null) {
                continue;
            }

            // Waits for the first pre-draw, because the target view has no size or screen position
            // until it has been laid out.
            view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

                @Override
                public boolean onPreDraw() {
                    // The listener removes itself first so the setup runs once, and later frames
                    // do not reset the running animation.
                    view.getViewTreeObserver().removeOnPreDrawListener(this);
                    int[] location = new int[2];
                    view.getLocationOnScreen(location);
                    // The pivot sits at the top-left corner, so scaling keeps that corner fixed
                    // and the translation alone puts it on the source's left and top.
                    view.setPivotX(0);
                    view.setPivotY(0);
                    // Example: a 100x100 source at (20, 300) and a 400x400 target laid out at (0,
                    // 100) give a scale of 0.25 and a translation of (20, 200), so the first frame
                    // covers the source bounds.
                    view.setScaleX(attrs.width / view.getWidth());
                    view.setScaleY(attrs.height / view.getHeight());
                    view.setTranslationX(attrs.left - location[0]);
                    view.setTranslationY(attrs.top - location[1]);
                    // Animates back to no scale and no offset. The listener may be null, and with
                    // several views the same listener receives callbacks from each view's
                    // animation.
                    view.animate().scaleX(1f).scaleY(1f).translationX(0).translationY(0)
                            .setDuration(duration).setInterpolator(interpolator).setListener(listener);
                    // Returning true lets this frame draw, already in the starting transform.
                    return true;
                }
            });
        }
    }


    /**
     * 转场  退出方法
     *
     * @param activity 活动对象
     * @param duration 持续时间
     */
    public static void exitTransition(final Activity activity, long duration, TimeInterpolator interpolator) {
        Intent intent = activity.getIntent();
        // Reads the same bounds the enter transition used, so the views head back to where the
        // source views were at launch.
        ArrayList<EasyTransitionOptions.ViewAttrs> viewAttrsList = intent.getParcelableArrayListExtra(EXTRA_VIEW_ATTRS);
        animateViewsOut(activity, viewAttrsList, duration, interpolator);
    }

    public static void exitTransitionWithInterpolator(final Activity activity, TimeInterpolator interpolator) {
        exitTransition(activity, DEFAULT_DURATION, interpolator);
    }

    public static void exitTransitionWithDuration(final Activity activity, long duration) {
        exitTransition(activity, duration, (TimeInterpolator) null);
    }

    public static void exitTransitionDefault(final Activity activity) {
        exitTransition(activity, DEFAULT_DURATION, (TimeInterpolator) null);
    }


    private static void animateViewsOut(final Activity activity, ArrayList<EasyTransitionOptions.ViewAttrs> viewAttrsList, final long duration, TimeInterpolator interpolator) {
        if (viewAttrsList == null || viewAttrsList.size() == 0) {
            // With no bounds there is nothing to animate, so the activity finishes at once; on
            // this path the window transition is not overridden.
            activity.finish();
            return;
        }

        for (EasyTransitionOptions.ViewAttrs attrs : viewAttrsList) {
            final View viewOut = activity.findViewById(attrs.viewId);
            if (viewOut == null) {
                continue;
            }
            int[] location = new int[2];
            viewOut.getLocationOnScreen(location);
            viewOut.setPivotX(0);
            viewOut.setPivotY(0);
            // The end values are computed the same way as the starting values of the enter
            // transition, shrinking and moving each view onto its source bounds.
            viewOut.animate().scaleX(attrs.width / viewOut.getWidth()).scaleY(attrs.height / viewOut.getHeight())
                    .translationX(attrs.left - location[0]).translationY(attrs.top - location[1]).setInterpolator(interpolator).setDuration(duration);
        }

        // The decor view only serves to post the finish; the delay equals the animation
        // duration, so the activity closes as the views reach the source bounds.
        View decorView = activity.getWindow().getDecorView();
        decorView.postDelayed(new Runnable() {

            @Override
            public void run() {
                activity.finish();
                // Called right after finish to suppress the closing window animation.
                activity.overridePendingTransition(0, 0);
            }
        }, duration);
    }

}
