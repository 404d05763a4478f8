/*
 * Finds or attaches a tagged request fragment on an activity or fragment and returns its
 * RequestTracker, so requests can be tied to that host's lifecycle. Four entry points cover
 * support and platform activities and fragments. Each checks that the host is usable, then looks
 * in its own weak map, then in the host's fragment manager, and only if both miss creates a
 * fragment and adds it under FRAGMENT_TAG. The maps cover the gap while an add transaction is
 * still pending and findFragmentByTag cannot see it, so repeated calls before the commit runs
 * reuse one fragment instead of adding several.
 */
package com.b.a.lifecycle;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import com.net.client.util.DebugLog;

import java.util.WeakHashMap;

public class RequestManagerUtil {
    /**
     * Tag under which every helper fragment is added and looked up; the casts below assume that
     * only request fragments use it.
     */
    private static String FRAGMENT_TAG = "dfire-support-fragment";
    /**
     * Each map holds a fragment created here until the host's manager can find it by tag; weak
     * keys let an entry go once its host is unreachable.
     */
    private static WeakHashMap<Activity, Fragment> supportActivityFragments;
    private static WeakHashMap<Activity, android.app.Fragment> activityFragments;
    private static WeakHashMap<Fragment, Fragment> supportFragments;
    private static WeakHashMap<android.app.Fragment, android.app.Fragment> fragments;

    /**
     * Returns the tracker of the support activity's request fragment, creating and attaching one
     * on first use; throws IllegalArgumentException for an activity that is already destroyed.
     */
    public static RequestTracker getForSupportActivity(FragmentActivity activity) {
        // isDestroyed exists only from API 17, so older devices skip the destroyed check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) {
            throw new IllegalArgumentException("You cannot start a request for a destroyed activity");
        } else {
            RequestFragment fragment = null;
            // A hit means an earlier call on this activity created the fragment.
            Fragment mapFragment = supportActivityFragments.get(activity);
            RequestTracker result;
            if (mapFragment != null) {
                DebugLog.log("Get a fragment from map");
                fragment = (RequestFragment) mapFragment;
                // Once the manager finds the tagged fragment, the pending commit has run and the
                // map entry is dropped, so later calls take the manager branch.
                Fragment fragmentFromActivity = activity.getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
                if (fragmentFromActivity != null) {
                    supportActivityFragments.remove(activity);
                    DebugLog.log("Also get fragment from activity ,so remove it from map");
                } else {
                    DebugLog.log("Fragment not attached to activity ,keep it in map");
                }
                // The mapped fragment's tracker is returned in both cases, so requests keep going
                // to the one fragment created earlier.
                result = fragment.getRequestTracker();
            } else {
                DebugLog.log("Couldn't get fragment from map");
                android.support.v4.app.FragmentManager fm = activity.getSupportFragmentManager();
                Fragment fragmentFromActivity = fm.findFragmentByTag(FRAGMENT_TAG);
                // Both lookups missed, so no helper exists or is pending for this activity yet.
                if (fragmentFromActivity == null) {
                    DebugLog.log("Couldn't get fragment from Activity:" + activity.getClass().getSimpleName());
                    fragment = new RequestFragment();
                    result = fragment.getRequestTracker();
                    FragmentTransaction fragmentTransaction = fm.beginTransaction();
                    fragmentTransaction.add(fragment, FRAGMENT_TAG);
                    // commitAllowingStateLoss lets this run even after the host saved its state;
                    // the commit is applied later, which is why the fragment is also put in the
                    // map.
                    fragmentTransaction.commitAllowingStateLoss();
                    DebugLog.log("Create a new fragment:" + fragment.hashCode() + "  and add it to activity:" + activity.getClass().getSimpleName());
                    supportActivityFragments.put(activity, fragment);
                    DebugLog.log("Add fragment to map");
                } else {
                    // A fragment found by tag is used directly and never enters the map.
                    fragment = (RequestFragment) fragmentFromActivity;
                    DebugLog.log("Get a fragment from Activity:" + activity.getClass().getSimpleName());
                    result = fragment.getRequestTracker();
                }
            }
            return result;

        }
    }

    /**
     * Platform-activity version of the same lookup, using the framework fragment manager and a
     * PlatformRequestFragment under the same tag; the steps and map handling match
     * getForSupportActivity.
     */
    public static RequestTracker getForActivity(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) {
            throw new IllegalArgumentException("You cannot start a request for a destroyed activity");
        } else {
            PlatformRequestFragment result = null;
            android.app.Fragment scratchDestination = null;
            FragmentManager fm = activity.getFragmentManager();
            scratchDestination = activityFragments.get(activity);
            RequestTracker tracker;
            if (scratchDestination != null) {
                DebugLog.log("Get a fragment from map");
                result = (PlatformRequestFragment) scratchDestination;
                // scratchDestination is reused: it first held the mapped fragment and now holds
                // the manager's lookup result, which only decides whether to drop the map entry.
                scratchDestination = activity.getFragmentManager().findFragmentByTag(FRAGMENT_TAG);
                if (scratchDestination != null) {
                    activityFragments.remove(activity);
                    DebugLog.log("Also get fragment from activity ,so remove it from map");
                } else {
                    DebugLog.log("Fragment not attached to activity ,keep it in map");
                }
                tracker = result.getRequestTracker();
            } else {
                DebugLog.log("Couldn't get fragment from map");
                scratchDestination = fm.findFragmentByTag(FRAGMENT_TAG);
                if (scratchDestination == null) {
                    DebugLog.log("Couldn't get fragment from Activity:" + activity.getClass().getSimpleName());
                    // The new fragment's tracker is taken before the commit runs, so requests can
                    // be registered on it at once.
                    result = new PlatformRequestFragment();
                    tracker = result.getRequestTracker();
                    android.app.FragmentTransaction fragmentTransaction = fm.beginTransaction();
                    fragmentTransaction.add(result, FRAGMENT_TAG);
                    fragmentTransaction.commitAllowingStateLoss();
                    DebugLog.log("Create a new fragment:" + result.hashCode() + "  and add it to activity:" + activity.getClass().getSimpleName());
                    activityFragments.put(activity, result);
                    DebugLog.log("Add fragment to map");
                } else {
                    result = (PlatformRequestFragment) scratchDestination;
                    DebugLog.log("Get a fragment from Activity:" + activity.getClass().getSimpleName());
                    tracker = result.getRequestTracker();
                }
            }
            return tracker;
        }
    }

    /**
     * Support-fragment version: the helper is added to the fragment's child fragment manager, so
     * its tracker follows the parent fragment's lifecycle rather than the activity's. A fragment
     * with no activity is rejected with IllegalArgumentException before any lookup.
     */
    public static RequestTracker getForFragment(Fragment fragment) {
        if (fragment.getActivity() == null) {
            throw new IllegalArgumentException("You cannot start a request for a fragment not attached to an activity");
        } else {
            Fragment scratchDestination = null;
            RequestFragment result = null;
            scratchDestination = supportFragments.get(fragment);
            RequestTracker tracker;
            Fragment fragmentFromParentFragment;
            if (scratchDestination != null) {
                DebugLog.log("Get a fragment from map");
                result = (RequestFragment) scratchDestination;
                // Checked in the child manager because that is where the helper was added; finding
                // it there ends the need for the map entry.
                fragmentFromParentFragment = fragment.getChildFragmentManager().findFragmentByTag(FRAGMENT_TAG);
                if (fragmentFromParentFragment != null) {
                    supportFragments.remove(fragment);
                    DebugLog.log("Also get fragment from parent fragment,so remove it from map");
                } else {
                    DebugLog.log("Fragment not attached to parent fragment,keep it in map");
                }
                tracker = result.getRequestTracker();
            } else {
                DebugLog.log("Couldn't get fragment from map");
                android.support.v4.app.FragmentManager fragmentManager = fragment.getChildFragmentManager();
                fragmentFromParentFragment = fragmentManager.findFragmentByTag(FRAGMENT_TAG);
                if (fragmentFromParentFragment == null) {
                    DebugLog.log("Couldn't get fragment from parent fragment:" + fragment.getClass().getSimpleName());
                    result = new RequestFragment();
                    tracker = result.getRequestTracker();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.add(result, FRAGMENT_TAG);
                    fragmentTransaction.commitAllowingStateLoss();
                    DebugLog.log("Create a new fragment:" + result.hashCode() + "  and add it to parent fragment:" + fragment.getClass().getSimpleName());
                    supportFragments.put(fragment, result);
                    DebugLog.log("Add fragment to map");
                } else {
                    result = (RequestFragment) fragmentFromParentFragment;
                    DebugLog.log("Get a fragment from parent fragment:" + fragment.getClass().getSimpleName());
                    tracker = result.getRequestTracker();
                }
            }
            return tracker;

        }
    }

    /**
     * Platform-fragment version using getChildFragmentManager, which android.app.Fragment provides
     * only from API 17, hence the annotation; otherwise the flow matches the support-fragment
     * overload and uses the fragments map.
     */
    @RequiresApi(api = 17)
    public static RequestTracker getForFragment(android.app.Fragment fragment) {
        if (fragment.getActivity() == null) {
            throw new IllegalArgumentException("You cannot start a request for a fragment not attached to an activity");
        } else {
            android.app.Fragment scratchDestination = null;
            PlatformRequestFragment result = null;
            scratchDestination = fragments.get(fragment);
            RequestTracker tracker;
            FragmentManager fragmentManager;
            if (scratchDestination != null) {
                DebugLog.log("Get a fragment from map");
                result = (PlatformRequestFragment) scratchDestination;
                scratchDestination = fragment.getChildFragmentManager().findFragmentByTag(FRAGMENT_TAG);
                if (scratchDestination != null) {
                    fragments.remove(fragment);
                    DebugLog.log("Also get fragment from parent fragment,so remove it from map");
                } else {
                    DebugLog.log("Fragment not attached to parent fragment,keep it in map");
                }
                tracker = result.getRequestTracker();
            } else {
                DebugLog.log("Couldn't get fragment from map");
                fragmentManager = fragment.getChildFragmentManager();
                scratchDestination = fragmentManager.findFragmentByTag(FRAGMENT_TAG);
                if (scratchDestination == null) {
                    DebugLog.log("Couldn't get fragment from parent fragment:" + fragment.getClass().getSimpleName());
                    result = new PlatformRequestFragment();
                    tracker = result.getRequestTracker();
                    android.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.add(result, FRAGMENT_TAG);
                    fragmentTransaction.commitAllowingStateLoss();
                    DebugLog.log("Create a new fragment:" + result.hashCode() + "  and add it to parent fragment:" + fragment.getClass().getSimpleName());
                    fragments.put(fragment, result);
                    DebugLog.log("Add fragment to map");
                } else {
                    result = (PlatformRequestFragment) scratchDestination;
                    DebugLog.log("Get a fragment from parent fragment:" + fragment.getClass().getSimpleName());
                    tracker = result.getRequestTracker();
                }
            }

            return tracker;
        }
    }

    static {
        // Created once at class load and shared by all callers; WeakHashMap is not synchronized,
        // so these maps stay consistent only if every lookup runs on one thread.
        supportActivityFragments = new WeakHashMap();
        activityFragments = new WeakHashMap();
        supportFragments = new WeakHashMap();
        fragments = new WeakHashMap();
    }
}
