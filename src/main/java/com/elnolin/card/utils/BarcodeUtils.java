/*
 * Turns strings into QR code and barcode bitmaps with ZXing, and combines bitmaps on a Canvas. The
 * QR path encodes to a BitMatrix, crops it to the dark modules, re-pads it with addQuietZone, then
 * paints black on white. The barcode path runs from createBarcodeWithLabel through encodeBarcode
 * and paints black on transparent. When a label is wanted, it renders the text through an
 * offscreen TextView and stacks it under the barcode with stackBitmaps. The other helpers crop,
 * scale, rotate and centre-overlay bitmaps independently, sharing nothing but the static fields.
 */
package com.elnolin.card.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.orhanobut.logger.Logger;
import com.elnolin.card.R;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 生成二维码工具类.
 */
public class BarcodeUtils {

    private static int MARGIN = 20;

    /**
     * Barcode format used by both the labelled and the plain branch of createBarcodeWithLabel.
     */
    private static BarcodeFormat FORMAT = BarcodeFormat.CODE_128;

    /**
     * Create qr bitmap bitmap.
     *
     * @param content   the content
     * @param desiredZW the desired zw
     * @param desiredZH the desired zh
     * @return the bitmap
     * @throws WriterException the writer exception
     */
    public static Bitmap createQrBitmap(String content, int desiredZW, int desiredZH) throws WriterException {
        // Delegates with a 2-pixel margin on every side; after encoding, each matrix cell is one
        // output pixel.
        return createQrBitmapWithMargin(content, desiredZW, desiredZH, 2);
    }

    /**
     * Create qr bitmap with margin bitmap.
     *
     * @param content   the content
     * @param desiredZW the desired zw
     * @param desiredZH the desired zh
     * @param margin    the margin
     * @return the bitmap
     * @throws WriterException the writer exception
     */
    public static Bitmap createQrBitmapWithMargin(String content, int desiredZW, int desiredZH, int margin) throws WriterException {
        // Medium error correction, and UTF-8 so non-ASCII content is encoded as UTF-8 bytes.
        HashMap<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");

        MultiFormatWriter md = new MultiFormatWriter();
        // The writer scales the code to at least desiredZW by desiredZH and centres it inside its
        // own white border, which addQuietZone then replaces.
        BitMatrix byteMatrix = md.encode(content, BarcodeFormat.QR_CODE, desiredZW, desiredZH, hints);
        // Because of the crop, the final size is the dark area plus twice the margin, so it can
        // differ from the requested size.
        byteMatrix = addQuietZone(byteMatrix, margin);

        int width = byteMatrix.getWidth();
        int height = byteMatrix.getHeight();
        int[] pixels = new int[width * height];

        // All are 0, or black, by default
        for (int x = 0; x < pixels.length; x++) {
            pixels[x] = Color.WHITE;
        }
        // Row-major fill: cell (x, y) maps to index y * width + x, matching the stride passed to
        // setPixels below.
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (byteMatrix.get(x, y)) {
                    pixels[y * width + x] = Color.BLACK;
                }
            }
        }

        // ARGB_8888 stores the painted colours exactly, with full alpha.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * <h2>Add/Update a white margin of the same width and height to the {@link BitMatrix}.</h2>
     *
     * @param matrix the non-white bordered matrix
     * @param margin the margin
     * @return a matrix with the margin introduced in all boundaries
     */
    private static BitMatrix addQuietZone(BitMatrix matrix, int margin) {
        // Example: if the dark modules span a 25×25 box at (10, 10) and margin is 2, the new
        // matrix is 29×29 and source cell (10, 10) lands at (2, 2).
        int margins = margin * 2;
        // Holds {left, top, width, height} of the set bits, so the writer's border is dropped.
        int[] enclosingRectangle = matrix.getEnclosingRectangle();
        int newMatrixWidth = enclosingRectangle[2] + margins;
        int newMatrixHeight = enclosingRectangle[3] + margins;

        BitMatrix newMatrix = new BitMatrix(newMatrixWidth, newMatrixHeight);

        newMatrix.clear();
        // row walks the x axis over the new width and col the y axis over the new height; the
        // margin band on every side stays unset and is painted white later.
        for (int row = margin; row < newMatrixWidth - margin; row++) {
            for (int col = margin; col < newMatrixHeight - margin; col++) {
                // Shifts back by the margin and forward by the rectangle's origin to read the
                // matching source cell.
                if (matrix.get(row - margin + enclosingRectangle[0],
                        col - margin + enclosingRectangle[1])) {
                    newMatrix.set(row, col);
                }
            }
        }
        return newMatrix;
    }

    /**
     * 创建图片保存文件夹
     *
     * @return 文件夹
     */
    public static File getExternalStorageFile(String name) {
        // storagePath is set, and the root directory created if absent, only when external storage
        // is mounted; the returned File is only a path and is not created on disk.
        String storagePath = null;
        // 判断SD卡是否存在，并且是否具有读写权限
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // 获得外存目录
            storagePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
            // 创建
            File dirFile = new File(storagePath);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
        }
        return new File(storagePath + name);
    }

    /**
     * Create barcode bitmap, optionally with a label below it.
     *
     * @param context   the context
     * @param content   the content
     * @param desiredZW the desired zw
     * @param desiredZH the desired zh
     * @param isWithText the is with text
     * @param text the text
     * @return the bitmap
     */
    public static Bitmap createBarcodeWithLabel(Context context, String content, int desiredZW, int desiredZH,
                                                boolean isWithText, String text) {
        Bitmap bitmap; //返回结果

        // With a label, the barcode is encoded first because its width is needed to centre the
        // label; a failed encode returns null before any label work.
        if (isWithText) {
            Bitmap barcodeBitmap = encodeBarcode(content, FORMAT, desiredZW, desiredZH); // 条形码
            if (barcodeBitmap == null) {
                return null;
            }

            // The label keeps its measured size. It is placed at x = barcodeWidth/2 - labelWidth/2
            // (integer halves, so 600 and 201 give 300 - 100 = 200) and y = desiredZH plus 10 dp.
            // The same 10 dp, rounded up, is the padding that adds to the result's height.
            Bitmap labelBitmap = createLabelBitmap(text, desiredZW, desiredZH, context); // 标签

            // 将标签放在条形码下方居中

            bitmap = stackBitmaps(barcodeBitmap, labelBitmap,
                    new PointF(barcodeBitmap.getWidth() / 2 - labelBitmap.getWidth() / 2, CommonUtils.dpToPx(context, 10.0F) + desiredZH),
                    (int) Math.ceil(CommonUtils.dpToPx(context, 10.0F)));
        } else {
            // 直接生成条形码
            bitmap = encodeBarcode(content, FORMAT, desiredZW, desiredZH);
        }

        return bitmap;
    }

    /**
     * 标签
     *
     * @param text 内容
     * @return bitmap
     */
    protected static Bitmap createLabelBitmap(String text, int desiredZW, int desiredZH, Context context) {
        // 用TextView来生成标签
        TextView textView = new TextView(context);
        textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        textView.setText(text);
        textView.setTextSize(14);
        textView.setTextColor(ContextCompat.getColor(context, R.color.content_color));
        textView.setGravity(Gravity.CENTER);
        // UNSPECIFIED表示未指定尺寸，这个在ListView,ScrollView等滚动控件中经常使用
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // Measuring with UNSPECIFIED on both axes lets the view report the natural size of its
        // text; layout then applies that size so the drawing cache has real bounds.
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        textView.setDrawingCacheEnabled(true);
        textView.measure(w, h);
        textView.layout(0, 0, textView.getMeasuredWidth(), textView.getMeasuredHeight());
        textView.buildDrawingCache();

        // The cache is built after layout, so it holds the laid-out text at its measured size.
        return textView.getDrawingCache();
    }

    /**
     * 编码条形码
     *
     * @param content 内容
     * @param format  编码格式
     * @return bitmap
     */
    protected static Bitmap encodeBarcode(String content,
                                          BarcodeFormat format, int desiredZW, int desiredZH) {
        Bitmap bitmap = null;
        BitMatrix byteMatrix = null;

        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");

        MultiFormatWriter md = new MultiFormatWriter();

        int desiredZWFinal = desiredZW;
        // ZXing rejects negative dimensions with IllegalArgumentException, so they are clamped to
        // 0, letting the writer use its own minimum size.
        if (desiredZW <= 0) {
            desiredZWFinal = 0;
        }

        int desiredZHFinal = desiredZH;
        if (desiredZH <= 0) {
            desiredZHFinal = 0;
        }

        try {
            // Content the format cannot represent makes the writer throw; both exception types are
            // logged and null is returned.
            byteMatrix = md.encode(content, format, desiredZWFinal, desiredZHFinal, hints);
        } catch (WriterException | IllegalArgumentException e) {
           Logger.e(Log.getStackTraceString(e));
           return bitmap;
        }

        int width = byteMatrix.getWidth();
        int height = byteMatrix.getHeight();

        // Same row-major layout as the QR path: index y * width + x.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                // Unset cells become fully transparent, unlike the white background used for QR
                // codes.
                pixels[offset + x] = byteMatrix.get(x, y) ? Color.BLACK : Color.TRANSPARENT;
            }
        }

        // ARGB_8888 keeps the transparent cells, so the barcode shows whatever lies beneath it.
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

        return bitmap;
    }

    /**
     * 将条形码+标签 拼接在一个Bitmap中 返回
     *
     * @param bitmapBottom  条形码
     * @param bitmapTop     标签
     * @param location      标签所在位置
     * @param bitmapPadding 条形码与标签之间间隙
     * @return Bitmap 拼接成的Bitmap
     */
    protected static Bitmap stackBitmaps(Bitmap bitmapBottom, Bitmap bitmapTop, PointF location, int bitmapPadding) {
        Bitmap resultBitmap = null;

        // Any missing input yields null rather than a partial image.
        if (bitmapBottom == null || bitmapTop == null || location == null) {
            return resultBitmap;
        }

        // The result is as wide as the bottom bitmap and tall enough for both bitmaps and the gap;
        // ARGB_4444 keeps transparency at 4 bits per channel. Anything drawn past the canvas
        // edges, such as a label wider than the barcode, is clipped.
        resultBitmap = Bitmap.createBitmap(bitmapBottom.getWidth(), bitmapBottom.getHeight() + bitmapTop.getHeight() + bitmapPadding, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(resultBitmap);
        // The bottom bitmap goes at x = 2, y = 0; the top one goes exactly at location, with no
        // clamping.
        canvas.drawBitmap(bitmapBottom, 2, 0, null);
        canvas.drawBitmap(bitmapTop, location.x, location.y, null);
        canvas.save(Canvas.ALL_SAVE_FLAG);
        canvas.restore();
        return resultBitmap;
    }

    /**
     * 截取Bitmap中的某个图
     *
     * @param origBitmap 原图
     * @param rect       截取区域
     * @param picConfig  结果图的配置
     * @return resultBitmap
     */
    public static Bitmap cropBitmap(Bitmap origBitmap, Rect rect, Bitmap.Config picConfig) {
        // The output takes rect's size and must be at least 1×1, because createBitmap throws on
        // zero or negative dimensions.
        int w = rect.width();
        int h = rect.height();
        Bitmap resultBitmap = Bitmap.createBitmap(w, h, picConfig);
        Canvas cvs = new Canvas(resultBitmap);
        // Maps the source rect onto (0, 0, w, h) at 1:1; any part of rect outside origBitmap is
        // left undrawn.
        cvs.drawBitmap(origBitmap, rect, new Rect(0, 0, w, h), null);

        return resultBitmap;
    }

    /**
     * 将另外一个bitmap居中放置在最底部的bitmap上
     *
     * @param bottomBitmap 最底部的bitmap，作为背景图
     * @param topBitmap    需要显示到背景图中央的bitmap
     * @return 合成后的bitmap，背景图为null时返回null
     */
    public static Bitmap overlayCentered(Bitmap bottomBitmap, Bitmap topBitmap) {
        Bitmap resultBitmap = null;
        Log.d("createBitmap", "create a new bitmap");
        // Only a null background is guarded; the result matches the background's size.
        if (bottomBitmap != null) {
            int w = bottomBitmap.getWidth();
            int h = bottomBitmap.getHeight();
            int gw = topBitmap.getWidth();
            int gh = topBitmap.getHeight();

            resultBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(resultBitmap);
            canvas.drawBitmap(bottomBitmap, 0, 0, null);
            // Integer halves centre the overlay: a 400×400 background with a 100×60 overlay puts
            // it at (150, 170).
            canvas.drawBitmap(topBitmap, w / 2 - gw / 2, h / 2 - gh / 2, null);

            canvas.save(Canvas.ALL_SAVE_FLAG);
            canvas.restore();
        }

        return resultBitmap;
    }

    /**
     * Stretches each axis independently, so the aspect ratio changes unless the targets match the
     * source's proportions, with filtering on for smoother edges.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        if (bitmap == null) {
            return null;
        }

        int oldWidth = bitmap.getWidth();
        int oldHeight = bitmap.getHeight();

        // Example: 200×100 scaled to 100×100 gives factors 0.5 on x and 1.0 on y.
        float scaleWidth = ((float) width) / oldWidth;
        float scaleHeight = ((float) height) / oldHeight;

        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(bitmap, 0, 0, oldWidth, oldHeight, matrix, true);
    }

    public static Bitmap rotateBitmap90(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        // createBitmap fits the output to the rotated bounds, so a 300×100 source becomes 100×300
        // whatever pivot is given.
        matrix.postRotate((float) 90, bitmap.getWidth() / 2, bitmap.getHeight() / 2);

        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Draws topBitmap centred over bottomBitmap, scaled so its width becomes one fifth of the
     * background's width.
     */
    public static Bitmap overlayScaled(Bitmap bottomBitmap, Bitmap topBitmap) {
        Bitmap resultBmp = null;

        if (bottomBitmap == null)
            return resultBmp;

        // A null overlay returns the background object itself, not a copy.
        if (topBitmap == null)
            return bottomBitmap;

        Bitmap bmpClip;
        Bitmap bmpDot;

        int w = bottomBitmap.getWidth();// 原图
        int h = bottomBitmap.getHeight();
        int gw = topBitmap.getWidth();// 所要加入的图
        int gh = topBitmap.getHeight();


        // A zero-size background yields null; a zero-size overlay returns the background
        // unchanged.
        if ((w != 0) && (h != 0)) {
            bmpClip = bottomBitmap;

            if ((gw == 0 || gh == 0))
                return bmpClip;
            else {
                bmpDot = topBitmap;
            }
        } else {
            return resultBmp;
        }

        // Example: w = 500 and gw = 200 give a target width of 100 and a ratio of 0.5.
        float scaleFactor = w * 1.0F / 5.0F;
        float ratio = scaleFactor / gw;

        // Position is computed at the overlay's unscaled size; the scale below pivots on the
        // centre, so a centred rectangle stays centred once shrunk.
        float x = (w - gw) / 2.0F;
        float y = (h - gh) / 2.0F;

        try {
            // create a new bitmap
            resultBmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            // initialize a canvas
            Canvas canvas = new Canvas(resultBmp);

            // draw bmpClip and bmpDot
            canvas.drawBitmap(bmpClip, 0, 0, null);
            // The scale is applied after the background is drawn, so only the overlay is resized.
            canvas.scale(ratio, ratio, ((float) w) / 2, ((float) h) / 2);// 缩放
            canvas.drawBitmap(bmpDot, x, y, null);

            canvas.save(Canvas.ALL_SAVE_FLAG);
            canvas.restore();
        } catch (Exception e) {
            // Any failure while creating or drawing returns null, not the background.
            Logger.e(Log.getStackTraceString(e));
            return null;
        }

        return resultBmp;
    }

}
