package com.elnolin.card.presentation.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The splash's gfm category page (shown when DataManager.gfmState() is 0); it holds the category
 * ids it was built with.
 */
public class GfmFragment extends Fragment {

    static final String ARG_CATEGORY_IDS = "categoryIds";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(getActivity());
    }
}
