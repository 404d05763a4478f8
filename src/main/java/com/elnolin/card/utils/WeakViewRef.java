package com.elnolin.card.utils;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * A view held weakly, with the identity hash it had when wrapped.
 */
public class WeakViewRef extends WeakReference<View> {

    private final int viewHashCode;

    public WeakViewRef(View view) {
        super(view);
        viewHashCode = System.identityHashCode(view);
    }

    public int viewHashCode() {
        return viewHashCode;
    }
}
