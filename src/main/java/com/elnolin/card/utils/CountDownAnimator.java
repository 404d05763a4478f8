/*
 * Keeps countdowns in a SparseArray keyed by the view's hash, holds the views weakly, and drives
 * them all from one Runnable on the main looper. start adds an entry and posts the first tick if
 * none is pending. Each tick reports the time left, removes the finished entries, and posts itself
 * again after interval ms while entries remain. cancel stops the chain and clears everything.
 */
package com.elnolin.card.utils;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * One ticking clock (every interval ms, on the main thread) for any number of views, each
 * counting down to its own target time on the CountDownManager.now() clock.
 */
public class CountDownAnimator {

    public interface CountDownListener {
        void onTick(View view, long millisUntilFinish);

        void onFinish(View view);
    }

    private static class Countdown {
        final WeakViewRef view;
        final long targetTime;
        final CountDownListener listener;

        Countdown(View view, long targetTime, CountDownListener listener) {
            this.view = new WeakViewRef(view);
            this.targetTime = targetTime;
            this.listener = listener;
        }
    }

    private final long interval;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final SparseArray<Countdown> countdowns = new SparseArray<>();
    private boolean ticking;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            tickAll();
        }
    };

    public CountDownAnimator(long interval) {
        this.interval = interval;
    }

    /** Counts view down to targetTime; a view already counting gets the new target. */
    public void start(View view, long targetTime, CountDownListener listener) {
        Countdown countdown = new Countdown(view, targetTime, listener);
        // The key comes from WeakViewRef.viewHashCode(), so a second start for the same view
        // replaces its target and listener.
        countdowns.put(countdown.view.viewHashCode(), countdown);
        // The ticking flag stops a second tick chain from starting; the first tick runs on a later
        // pass of the main loop, not inside start.
        if (!ticking) {
            ticking = true;
            handler.post(tick);
        }
    }

    public void removeView(View view) {
        // A new WeakViewRef is built only to compute the same key that start used.
        countdowns.remove(new WeakViewRef(view).viewHashCode());
    }

    public void cancel() {
        handler.removeCallbacks(tick);
        countdowns.clear();
        ticking = false;
    }

    private void tickAll() {
        long now = CountDownManager.now();
        List<Countdown> finished = new ArrayList<>();
        // Walks backwards, so removeAt does not shift the entries still to be visited.
        for (int i = countdowns.size() - 1; i >= 0; i--) {
            Countdown countdown = countdowns.valueAt(i);
            View view = countdown.view.get();
            if (view == null) {
                countdowns.removeAt(i);
            } else if (countdown.targetTime <= now) {
                countdowns.removeAt(i);
                finished.add(countdown);
            } else {
                countdown.listener.onTick(view, countdown.targetTime - now);
            }
        }
        // onFinish runs after the loop, so a listener that calls start or removeView does not
        // change the array while it is being walked.
        for (Countdown countdown : finished) {
            View view = countdown.view.get();
            if (view != null) {
                countdown.listener.onFinish(view);
            }
        }
        if (countdowns.size() > 0) {
            handler.postDelayed(tick, interval);
        } else {
            // With no entries left the chain stops and the flag is cleared, so the next start
            // posts again.
            ticking = false;
        }
    }
}
