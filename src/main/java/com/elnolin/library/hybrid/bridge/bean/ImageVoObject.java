/*
 * Wraps one image, encoded as a base64 string, in a data object.
 */
package com.elnolin.library.hybrid.bridge.bean;

public class ImageVoObject {

    private String base64;

    public ImageVoObject(String base64) {
        this.base64 = base64;
    }

}
