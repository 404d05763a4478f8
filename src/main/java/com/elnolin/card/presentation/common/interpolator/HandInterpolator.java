package com.elnolin.card.presentation.common.interpolator;

import android.view.animation.Interpolator;

/**
 * Out and back within one run, like a tapping hand: 0 at the start and end, 1 halfway.
 */
public class HandInterpolator implements Interpolator {

    @Override
    public float getInterpolation(float input) {
        return (float) Math.sin(Math.PI * input);
    }
}
