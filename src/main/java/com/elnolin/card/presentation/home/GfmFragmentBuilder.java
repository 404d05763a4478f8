/*
 * Builds a GfmFragment whose arguments Bundle can carry a list of category ids under
 * GfmFragment.ARG_CATEGORY_IDS; chain builder(), categoryIds and build.
 */
package com.elnolin.card.presentation.home;

import android.os.Bundle;

import java.util.ArrayList;

public final class GfmFragmentBuilder {

    private final Bundle args = new Bundle();

    public static GfmFragmentBuilder builder() {
        return new GfmFragmentBuilder();
    }

    public GfmFragmentBuilder categoryIds(ArrayList<Integer> categoryIds) {
        // If this is never called, the built fragment's arguments hold no category list.
        args.putIntegerArrayList(GfmFragment.ARG_CATEGORY_IDS, categoryIds);
        return this;
    }

    public GfmFragment build() {
        GfmFragment fragment = new GfmFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
