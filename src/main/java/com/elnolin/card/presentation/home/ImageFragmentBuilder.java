/*
 * Builds an ImageFragment with the drawable resource id in its arguments Bundle; call imageRes
 * before build, which attaches the Bundle to a new fragment.
 */
package com.elnolin.card.presentation.home;

import android.os.Bundle;

public final class ImageFragmentBuilder {

    private final Bundle args = new Bundle();

    public static ImageFragmentBuilder builder() {
        return new ImageFragmentBuilder();
    }

    public ImageFragmentBuilder imageRes(int imageRes) {
        args.putInt(ImageFragment.ARG_IMAGE_RES, imageRes);
        return this;
    }

    public ImageFragment build() {
        ImageFragment fragment = new ImageFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
