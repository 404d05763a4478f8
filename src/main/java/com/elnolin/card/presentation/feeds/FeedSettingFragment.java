package com.elnolin.card.presentation.feeds;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elnolin.card.R;

/**
 * The feed settings of the user userId; built by FeedSettingFragments. The code holds no
 * settings source, so it shows the empty view.
 */
public class FeedSettingFragment extends Fragment {

    static final String ARG_USER_ID = "userId";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.default_empty_view, container, false);
    }
}
