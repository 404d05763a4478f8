/*
 * Builds a new Fresco controller for each call. A path starting with "http" is parsed as a URI and
 * any other path is treated as a local file; the decode is resized to the requested box.
 */
package com.elnolin.library.imagepicker;

import android.content.Context;
import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.io.File;

/**
 * How the picker shows images: a local file (or a web address) decoded at about the given size.
 */
public class ImagePickerConfig {

    public void displayImage(Context context, String path, SimpleDraweeView imageView, int width, int height) {
        Uri uri = path.startsWith("http") ? Uri.parse(path) : Uri.fromFile(new File(path));
        // Handing over the old controller lets Fresco reuse it when a list recycles the view.
        // Sizes below 1 are raised to 1, so a width of 0 before layout still gives a valid resize
        // box.
        imageView.setController(Fresco.newDraweeControllerBuilder()
                .setOldController(imageView.getController())
                .setImageRequest(ImageRequestBuilder.newBuilderWithSource(uri)
                        .setResizeOptions(new ResizeOptions(Math.max(1, width), Math.max(1, height)))
                        .build())
                .build());
    }
}
