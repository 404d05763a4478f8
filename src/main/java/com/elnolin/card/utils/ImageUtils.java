/*
 * Helpers for image URLs and bitmaps. They rewrite upload and file-server URLs into OSS processing
 * URLs with size, WebP format and a network-dependent quality, and load such URLs into a Fresco
 * SimpleDraweeView. They also find the uniform-colour content area around a bitmap's centre and
 * JPEG-compress a bitmap under a size limit. One method builds the city repository from the user
 * config store's database, and none of them keep state.
 */
package com.elnolin.card.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.CityRepository;
import com.elnolin.card.module.base.constants.AppConfig;
import com.elnolin.card.module.base.utils.DeviceUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.TreeSet;

public class ImageUtils {

    public static String buildUploadUrl(String path, String fileName) {
        return "http://" + path + "/upload_files/" + fileName;
    }

    /** Provinces, cities and towns from the bundled area database. */
    public static CityRepository getCityRepository(Context context) {
        return new CityRepository(RepositoryFactory.createUserConfigStore().getCityDatabase(context));
    }

    /**
     * Null or empty input parses as an empty Uri instead of passing null to Uri.parse.
     */
    public static Uri parseUri(String url) {
        return Uri.parse(TextUtils.isEmpty(url) ? "" : url);
    }

    /**
     * Does nothing for a null view or a size below 1; otherwise it requests the server-resized
     * URL, asks Fresco to resize to the same width and height while decoding, and reuses the
     * view's old controller.
     */
    public static void loadResizedImage(SimpleDraweeView imageView, String url, int width, int height) {
        if (imageView == null || width < 1 || height < 1) {
            return;
        }
        String resizeUrl = resizeImageUrl(width, height, url);
        Uri uri = parseUri(resizeUrl);
        if (uri != null) {
            ImageRequest imageRequest = ImageRequestBuilder
                    .newBuilderWithSource(uri)
                    .setResizeOptions(new ResizeOptions(width, height))
                    .build();

            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(imageRequest)
                    .setOldController(imageView.getController())
                    .build();
            imageView.setController(controller);
        }
    }

    public static String resizeImageUrl(int requestWidth, int requestHeight, String url) {
        if (TextUtils.isEmpty(url) || !url.startsWith("http://")) {
            return url;
        }
        if (url.startsWith(AppConfig.getIfileUrl())) {
            return buildOssUrl(requestWidth, requestHeight, url);
        } else if (url.contains("upload_files")) {
            // Skips the segment name and the one character after it, normally the slash.
            int index = url.indexOf("upload_files") + 1 + "upload_files".length();
            // Removes only the "_s" just before the extension of the file name.
            String realPath = url.substring(index, url.length());
            int end = realPath.lastIndexOf('.');
            if (end < 0) {
                end = realPath.length();
            }
            // end - 2 is negative for names with fewer than two characters before the dot;
            // startsWith then returns false, so such names are kept.
            if (realPath.startsWith("_s", end - 2)) {
                realPath = realPath.substring(0, end - 2) + realPath.substring(end);
            }
            url = buildOssUrl(requestWidth, requestHeight, AppConfig.getIfileUrl() + realPath);
        }
        return url;
    }

    /**
     * E.g. width 200 and height 100 on Wi-Fi append
     * ?x-oss-process=image/format,webp/resize,w_200,h_100/quality,Q_100; off Wi-Fi the quality is
     * Q_80.
     */
    public static String buildOssUrl(int width, int height, String url) {
        StringBuilder urlBuilder = new StringBuilder(url);
        urlBuilder.append("?x-oss-process=image/format,webp");
        appendResize(urlBuilder, width, height);
        appendQuality(urlBuilder);
        return urlBuilder.toString();
    }

    /**
     * A non-positive width or height omits the resize step, leaving format and quality only.
     */
    private static void appendResize(StringBuilder urlBuilder, int width, int height) {
        if (width <= 0 || height <= 0) {
            return;
        }
        urlBuilder.append("/resize,").append("w_").append(width).append(",h_").append(height);
    }

    private static void appendQuality(StringBuilder builder) {
        builder.append("/quality,");
        int quality = 100;
        if (DeviceUtil.isWifiConnected()) {
            builder.append("Q_").append(quality);
        } else {
            builder.append("Q_").append(80);
        }
    }

    /**
     * Returns {left, top, right, bottom} of the area around the centre whose pixels fall in the
     * colour range of the central 200x200 square. On any exception it returns null, e.g. for a
     * bitmap under 200 pixels wide or high, where getPixel is called outside the bitmap.
     */
    public static int[] detectContentBounds(Bitmap bitmap) {
//        TODO: 提高有效区域图片检测的性能和精度
        int[] bound = null;
        try {//坐标xy，完成一个去查指定颜色范围，也就是x,y轴
            bound = new int[4];
            int width = bitmap.getWidth(), height = bitmap.getHeight();
            int[] colorRange = findColorRange(bitmap);
            int left = 0, right = 0, top = 0, bottom = 0;
            //竖直方向，找到中间横向的点满足在预订颜色值范围内，则将x作为左上角的左边x、右下角的右边x
            for (int startX = width / 2; startX > 0; startX--) {
                int pixel = bitmap.getPixel(startX, height / 2);
                // The range compares packed ARGB ints as whole numbers, not per channel; the
                // centre pixel always lies in range, being inside the sampled square.
                if (pixel >= colorRange[0] && pixel <= colorRange[1]) {
                    left = startX;
                } else
                    break;
            }
            for (int startX = width / 2; startX < width; startX++) {
                int pixel = bitmap.getPixel(startX, height / 2);
                if (pixel >= colorRange[0] && pixel <= colorRange[1]) {
                    right = startX;
                } else
                    break;
            }

            //水平方向，找到中间竖线的点满足在预订颜色值范围内，则将Y作为左上角的上边Y、右下角的下边Y
            int countInRanges = countInRangePixels(bitmap, colorRange, height / 2);
            for (int startY = height / 2; startY > 0; startY--) {
                int pixel = bitmap.getPixel(width / 2, startY);
                // Moving up also stops at the first row whose in-range count differs from the
                // middle row's by 10 or more.
                if (pixel >= colorRange[0] && pixel <= colorRange[1] && Math.abs(countInRangePixels(bitmap, colorRange, startY) - countInRanges) < 10) {
                    top = startY;
                } else
                    break;
            }
            for (int startY = height / 2; startY < height; startY++) {
                int pixel = bitmap.getPixel(width / 2, startY);
                if (pixel >= colorRange[0] && pixel <= colorRange[1]) {
                    bottom = startY;
                } else
                    break;
            }

            bound[0] = left;
            bound[1] = top;
            bound[2] = right;
            bound[3] = bottom;

            Log.e("-----------:", "左上角坐标：(" + bound[0] + "," + bound[1] + ")，右下角坐标：(" + bound[2] + "," + bound[3] + ")");
            Log.e("-----------:", "内容区域宽度：" + (bound[2] - bound[0]) + "，高度：" + (bound[3] - bound[1]));

        } catch (Exception e) {
            e.printStackTrace();
            bound = null;
        }
        return bound;
    }

    /**
     * Counts in-range pixels in one row, scanning out from the centre column in both directions.
     */
    private static int countInRangePixels(Bitmap bitmap, int[] colorRange, int heightPoint) {
        int num = 0;
        int width = bitmap.getWidth();
        for (int i = width / 2; i > 0; i--) {
            int pixel = bitmap.getPixel(i, heightPoint);
            if (pixel >= colorRange[0] && pixel <= colorRange[1]) {
                num++;
            }
        }
        for (int i = width / 2; i < width; i++) {
            int pixel = bitmap.getPixel(i, heightPoint);
            if (pixel >= colorRange[0] && pixel <= colorRange[1]) {
                num++;
            }
        }
        return num;
    }

    /**
     * Collects every pixel of the 200x200 square centred on the bitmap and returns their minimum
     * and maximum as {low, high}; the TreeSet sorts and de-duplicates them.
     */
    private static int[] findColorRange(Bitmap bitmap) {
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        int[] rang = new int[2];
        TreeSet<Integer> head = new TreeSet<>();
        for (int i = width / 2 - 100; i < width / 2 + 100; i++) {
            for (int j = height / 2 - 100; j < height / 2 + 100; j++) {
                int pixel = bitmap.getPixel(i, j);
                head.add(pixel);
            }
        }

        rang[0] = head.first();
        rang[1] = head.last();
        return rang;
    }

    /**
     * Steps JPEG quality down from 100 by 10 until the encoded size in whole KB (bytes / 1024,
     * rounded down) is at most size, or quality reaches 0. The result is decoded from the last
     * encoding; e.g. size 100 accepts up to 103423 bytes.
     */
    public static Bitmap compressToSize(Bitmap bitmap, int size) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);//质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        while (options > 0 && baos.toByteArray().length / 1024 > size) { //循环判断压缩后图片是否大于指定大小(KB)，大于继续压缩
            baos.reset();//重置baos即清空baos
            options -= 10;//每次都减少10
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
        }
        return BitmapFactory.decodeByteArray(baos.toByteArray(), 0, baos.toByteArray().length);
    }
}
