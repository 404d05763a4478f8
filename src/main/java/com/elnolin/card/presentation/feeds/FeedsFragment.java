package com.elnolin.card.presentation.feeds;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elnolin.card.R;

/**
 * The feeds of all shops or of one shop (entityId, fromShop); built by FeedsFragments. The code
 * holds no feed source, so it shows the empty view.
 */
public class FeedsFragment extends Fragment {

    static final String ARG_ENTITY_ID = "entityId";
    static final String ARG_FROM_SHOP = "fromShop";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.default_empty_view, container, false);
    }
}
