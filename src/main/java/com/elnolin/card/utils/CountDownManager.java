/*
 * Keeps countdown tasks keyed both by a long task id and by a hash of the view they drive.
 * addCountDown looks up or creates the task for an id, binds the view to it and starts it.
 * Cancelling a view unbinds it, and once no view is bound at all, every task is cancelled. Both
 * maps are created lazily, and their reads and writes happen while holding this manager's lock.
 */
package com.elnolin.card.utils;

import android.os.SystemClock;
import android.util.SparseArray;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CountDownManager {
    private static final String TAG = "CountDownTask";
    /**
     * Created on first demand; volatile so the double-checked creation below publishes a fully
     * built map.
     */
    private volatile Map<Long, CountDownAnimator> tasksById;
    /**
     * Maps a view's hash code to its current task, so each view is bound to at most one task.
     */
    private volatile SparseArray<CountDownAnimator> tasksByView;

    public static CountDownManager create() {
        return new CountDownManager();
    }

    public CountDownAnimator getTask(long taskId) {
        return this.obtainTask(taskId, false);
    }

    /**
     * Without createIfNecessary this is a plain lookup that returns null when the maps are not
     * created yet. With it, the lookup and the insert happen under one lock, so two callers with
     * the same id get the same task.
     */
    protected CountDownAnimator obtainTask(long taskId, boolean createIfNecessary) {
        CountDownAnimator task = null;
        if (!createIfNecessary) {
            task = this.tasksById != null ? this.tasksById.get(taskId) : null;
        } else {
            if (this.tasksById == null) {
                synchronized (this) {
                    if (this.tasksById == null) {
                        this.tasksById = Collections.synchronizedMap(new LinkedHashMap<Long, CountDownAnimator>());
                    }
                }
            }
            synchronized (this) {
                task = this.tasksById.get(taskId);
                if (task == null) {
                    task = new CountDownAnimator(taskId);
                    this.tasksById.put(taskId, task);
                }
            }
        }
        return task;
    }

    /**
     * Returns null, not an empty list, when there are no tasks.
     */
    public List<CountDownAnimator> getAllTasks() {
        List<CountDownAnimator> tasks = null;
        if (this.tasksById != null) {
            synchronized (this) {
                for (CountDownAnimator task : this.tasksById.values()) {
                    if (tasks == null) {
                        tasks = new ArrayList<>();
                    }
                    tasks.add(task);
                }
            }
        }
        return tasks;
    }

    public CountDownManager addCountDown(final View view, long totalTime, long taskId, CountDownAnimator.CountDownListener mListener) {
        CountDownAnimator task = this.obtainTask(taskId, true);
        this.bindViewTask(view, task);
        task.start(view, totalTime, mListener);
        return this;
    }

    /**
     * Returns the task the view was bound to before, or null if it had none.
     */
    private CountDownAnimator bindViewTask(View view, CountDownAnimator task) {
        if (this.tasksByView == null) {
            synchronized (this) {
                if (this.tasksByView == null) {
                    this.tasksByView = new SparseArray<>();
                }
            }
        }
        int viewHash = (new WeakViewRef(view)).viewHashCode();
        synchronized (this) {
            CountDownAnimator oldTask = this.tasksByView.get(viewHash);
            // Rebinding a view to a different task first removes the view from its old task, so
            // two tasks never drive one view. SparseArray.append replaces the value of an existing
            // key.
            if (oldTask != task) {
                if (oldTask != null) {
                    oldTask.removeView(view);
                }
                this.tasksByView.append(viewHash, task);
            }
            return oldTask;
        }
    }

    /**
     * Unbinds the view. If that leaves no view bound at all, every task is cancelled; otherwise
     * the view is only removed from its own task. When the view map was never created, clearAll
     * stays false.
     */
    public void cancelViewTask(View view) {
        CountDownAnimator currentTask = this.detachViewTask(view);
        boolean clearAll = false;
        if (this.tasksByView != null) {
            synchronized (this) {
                clearAll = this.tasksByView.size() == 0;
            }
        }
        if (clearAll) {
            this.cancelAll();
        } else if (currentTask != null) {
            currentTask.removeView(view);
        }

    }

    private CountDownAnimator detachViewTask(View view) {
        CountDownAnimator detachedTask = null;
        int viewHash = (new WeakViewRef(view)).viewHashCode();
        if (this.tasksByView != null) {
            synchronized (this) {
                detachedTask = this.tasksByView.get(viewHash);
                if (detachedTask != null) {
                    this.tasksByView.remove(viewHash);
                }
            }
        }
        return detachedTask;
    }

    protected void cancelTask(long taskId) {
        CountDownAnimator task = this.removeTask(taskId);
        if (task != null) {
            task.cancel();
        }
    }

    protected CountDownAnimator removeTask(long taskId) {
        CountDownAnimator task = null;
        if (this.tasksById != null) {
            synchronized (this) {
                task = this.tasksById.remove(taskId);
            }
        }
        return task;
    }

    /**
     * Cancels each task and then empties both maps, so later lookups start from nothing.
     */
    public void cancelAll() {
        if (this.tasksById != null) {
            synchronized (this) {
                for (CountDownAnimator task : this.tasksById.values()) {
                    if (task != null) {
                        task.cancel();
                    }
                }

                this.tasksById.clear();
            }
        }

        if (this.tasksByView != null) {
            synchronized (this) {
                this.tasksByView.clear();
            }
        }
    }

    /**
     * Uses elapsed time since boot, which does not jump when the wall clock is changed.
     */
    public static long now() {
        return SystemClock.elapsedRealtime();
    }

}
