/*
 * Uploads an image file through HttpRequester to an "imageUpload" endpoint under the image server
 * URL from AppConfig, sending metadata as request headers. Both overloads build the same URL and
 * pass the file and headers to the builder, whose upload reports back through the caller's
 * ApiCallback.
 */
package elnolin.share.service;

import android.text.TextUtils;

import java.io.File;

import elnolin.share.service.net.ApiCallback;
import elnolin.share.service.net.HttpRequester;
import elnolin.share.service.utils.AppConfig;

/**
 * 图片上传工具类
 */
public class ImageUploader {

    /**
     * 图片上传接口
     *
     * @param file        图片文件
     * @param path        上传图片路径
     * @param width       原图宽度
     * @param height      原图高度
     * @param smallWidth  小图宽度
     * @param smallHeight 小图高度
     * @param minWidth    缩略图宽度
     * @param minHeight   缩略图高度
     */
    public static void uploadImage(File file, String path, String width, String height, String smallWidth, String smallHeight, String minWidth,
                                   String minHeight, ApiCallback<String> apiCallback) {
        String baseUri = AppConfig.getImageServerUrl();
        // If the configured URL is null or empty, the method returns without sending anything and
        // never calls apiCallback, so the caller gets neither a success nor a failure.
        if (!TextUtils.isEmpty(baseUri)) {
            // The trailing slash is added only when missing, so a base ending in "img" and one
            // ending in "img/" both become ".../img/imageUpload".
            if(!baseUri.endsWith("/")){
                baseUri += "/";
            }
            baseUri += "imageUpload";
            // Each size travels as its own header named after its parameter, and the string values
            // are passed as given.
            HttpRequester.newBuilder().setUrlValue(baseUri)
                    .setFile(file)
                    .putHeader("path",path)
                    .putHeader("width",width)
                    .putHeader("height",height)
                    .putHeader("smallWidth",smallWidth)
                    .putHeader("smallHeight",smallHeight)
                    .putHeader("minWidth",minWidth)
                    .putHeader("minHeight",minHeight)
                    .build().upload(apiCallback);
        }
    }

    /**
     * 图片上传接口
     *
     * @param file 图片文件
     * @param path 上传图片路径
     */
    public static void uploadImage(File file, String path, ApiCallback<String> apiCallback) {
        // This overload builds the URL the same way but sends only the path header, with no size
        // headers.
        String baseUri = AppConfig.getImageServerUrl();
        if (!TextUtils.isEmpty(baseUri)) {
            if(!baseUri.endsWith("/")){
                baseUri += "/";
            }
            baseUri += "imageUpload";
            HttpRequester.newBuilder().setUrlValue(baseUri)
                    .setFile(file)
                    .putHeader("path",path)
                    .build().upload(apiCallback);
        }
    }

}
