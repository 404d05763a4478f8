package com.elnolin.card.utils;

/**
 * Image loading under the name the privilege items use; see ImageLoader.
 */
public class ImageLoadHelper {

    public static ImageLoader.ImageTarget load(String url) {
        return ImageLoader.load(url);
    }
}
