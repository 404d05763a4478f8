/*
 * Extends Fresco's SimpleDraweeView so an image given by URI string can be shown blurred.
 * setBlurImageUri builds a new controller whose image request runs an iterative box blur
 * postprocessor, so the blur is applied in Fresco's pipeline to the decoded image before the view
 * draws it.
 */
package com.elnolin.card.presentation.common.imageview;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

/**
 * Drawee view that can show an image blurred.
 */
public class FrescoDraweeView extends SimpleDraweeView {

    public FrescoDraweeView(Context context) {
        super(context);
    }

    public FrescoDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param iterations box blur passes
     * @param blurRadius radius of each pass in pixels
     */
    public void setBlurImageUri(String uri, int iterations, int blurRadius) {
        // Passing the current controller as the old one lets Fresco reuse it across repeated
        // calls.
        setController(Fresco.newDraweeControllerBuilder()
                .setOldController(getController())
                .setImageRequest(ImageRequestBuilder.newBuilderWithSource(Uri.parse(uri))
                        .setPostprocessor(new IterativeBoxBlurPostProcessor(iterations, blurRadius))
                        .build())
                .build());
    }
}
