/*
 * Shows one drawable resource as a full-size cropped image, reading the resource id that
 * ImageFragmentBuilder writes under ARG_IMAGE_RES.
 */
package com.elnolin.card.presentation.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Full-screen image page (the splash welcome picture), built through ImageFragmentBuilder.
 */
public class ImageFragment extends Fragment {

    static final String ARG_IMAGE_RES = "imageRes";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView imageView = new ImageView(getActivity());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Arguments must already be set, through ImageFragmentBuilder.build, because
        // getArguments() is read here with no null check.
        imageView.setImageResource(getArguments().getInt(ARG_IMAGE_RES));
        return imageView;
    }
}
