package com.b.a.lifecycle;

import android.app.Fragment;

/**
 * Headless platform fragment that owns one tracker and forwards its lifecycle to it, like
 * RequestFragment does for support fragments.
 */
public class PlatformRequestFragment extends Fragment {
    private RequestTracker requestTracker = new RequestTracker();

    public RequestTracker getRequestTracker() {
        return this.requestTracker;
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
        this.requestTracker.onStop(this.getActivity() != null && this.getActivity().isFinishing());
    }

    @Override
    public void onPause() {
        super.onPause();
        this.requestTracker.onPause(this.getActivity() != null && this.getActivity().isFinishing());
    }
}
