/*
 * Animates a ProgressBar. One method finishes a load by filling the bar to 100 while fading it
 * out, then hides it; the other moves progress smoothly between two values.
 */
package com.github.lanvitec.hybridlib.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;

/**
 * description : 动画工具类
 */

public class AnimationUtils {

    public static void startDismissAnimation(final ProgressBar progressBar, final int progress) {

        ObjectAnimator anim = ObjectAnimator.ofFloat(progressBar, "alpha", 1.0f, 0.0f);
        anim.setDuration(1500);  // 动画时长
        anim.setInterpolator(new DecelerateInterpolator()); // 减速
        // 关键, 添加动画进度监听器
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float fraction = valueAnimator.getAnimatedFraction();      // 0.0f ~ 1.0f
                int offset = 100 - progress;
                // Progress rises linearly with the fraction from the given value to 100; e.g.
                // progress 40 at fraction 0.5 gives 40 + 60 × 0.5 = 70.
                progressBar.setProgress((int) (progress + offset * fraction));
            }
        });

        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Reset to 0 and hidden once faded, so the bar starts empty when it is shown
                // again.
                progressBar.setProgress(0);
                progressBar.setVisibility(View.GONE);
            }
        });

        anim.start();

    }

    public static void startProgressAnimation(ProgressBar progressBar, int starProgress, int endProgress) {
        // Animates through the ProgressBar's progress property, i.e. setProgress, for 300 ms.
        ObjectAnimator animation = ObjectAnimator.ofInt(progressBar, "progress", starProgress, endProgress);
        animation.setDuration(300);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();
    }

}
