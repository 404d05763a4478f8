/*
 * Support-library fragment that owns one RequestTracker and forwards its start, pause, stop and
 * destroy callbacks to it, each after the superclass call; RequestManagerUtil adds it to a host by
 * tag so the tracker follows that host's lifecycle.
 */
package com.b.a.lifecycle;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

public class RequestFragment extends Fragment {
    /**
     * Created with the fragment and never reassigned, so each instance has its own tracker.
     */
    private RequestTracker requestTracker = new RequestTracker();

    public RequestTracker getRequestTracker() {
        return this.requestTracker;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.requestTracker.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        this.requestTracker.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // A fragment with no activity counts as not finishing, so only a finishing host passes
        // true to the tracker.
        if (this.getActivity() != null && this.getActivity().isFinishing()) {
            this.requestTracker.onStop(true);
        } else {
            this.requestTracker.onStop(false);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.getActivity() != null && this.getActivity().isFinishing()) {
            this.requestTracker.onPause(true);
        } else {
            this.requestTracker.onPause(false);
        }

    }
}
