package com.elnolin.card.data.entity;

import android.graphics.Bitmap;

/**
 * A view that ImageLoader draws a loaded bitmap into; the tag holds the url being loaded.
 */
public interface IImageLoader {
    Object getTag(int key);

    void setTag(int key, Object tag);

    void setImage(Bitmap bitmap);

    int getWidth();

    int getHeight();
}
