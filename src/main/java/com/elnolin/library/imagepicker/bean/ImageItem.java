package com.elnolin.library.imagepicker.bean;

import java.io.Serializable;

/**
 * A picked image: its file path and file name.
 */
public class ImageItem implements Serializable {

    public String path;
    public String name;

    public ImageItem(String path, String name) {
        this.path = path;
        this.name = name;
    }
}
