/*
 * Draws a background bitmap cut to the shape of a mask bitmap. Both bitmaps start as bundled
 * drawables. setImage, the image-loader callback, forwards to setBackgroudImage, which swaps in
 * the loaded bitmap (or the default on null), picks the mask from the current type and redraws.
 * setType only stores the value, so it must be called before the image arrives to take effect.
 */
package com.elnolin.card.presentation.shop.privilege;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.IImageLoader;
import com.elnolin.card.utils.UiUtils;

@SuppressLint({"NewApi", "DrawAllocation"})
public class PrivilegeBgView extends View implements IImageLoader {

    private Paint paint;
    private Context context;
    private Bitmap backgroundImage;
    private Bitmap maskBitmap;
    // Mask selector, read only in setBackgroudImage: 0 picks the line mask, 1 and 2 the corner
    // masks, and any other value keeps whichever mask was loaded last.
    private int type = 0;

    public PrivilegeBgView(Context context) {
        this(context, null);
    }

    public PrivilegeBgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PrivilegeBgView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    private void init() {
        // Defaults so onDraw has both bitmaps before any image has loaded.
        backgroundImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.default_coupon_bg);
        maskBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.privilege_bg_view_line);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setFilterBitmap(true);
    }

    public void setBackgroudImage(Bitmap bitmap) {
        if (bitmap == null) {
            backgroundImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.default_coupon_bg);
        } else {
            backgroundImage = bitmap;
        }
        if (type == 0) {
            maskBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.privilege_bg_view_line);
        } else if (type == 1) {
            maskBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.privilege_bg_view_coner);
        } else if (type == 2) {
            maskBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.privilege_bg_view_coners);
        }
        invalidate();
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (backgroundImage != null) {
            Rect rect = new Rect();
            int height = UiUtils.dp2px(context, DEFAULT_HEIGHT);
            rect.set(0, 0, getWidth(), height);
            // Off-screen layer so the DST_IN pass below masks only the background just drawn, not
            // what lies under this view.
            int layer = canvas.saveLayer(0, 0, getWidth(), height, null, Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG | Canvas.FULL_COLOR_LAYER_SAVE_FLAG | Canvas.CLIP_TO_LAYER_SAVE_FLAG);
            // Source and destination share one rect, so each bitmap is drawn unscaled from its
            // top-left corner over the view width and 200dp of height.
            canvas.drawBitmap(backgroundImage, rect, rect, paint);
            // DST_IN keeps background pixels only where the mask is opaque, weighted by the mask's
            // alpha.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            canvas.drawBitmap(maskBitmap, rect, rect, paint);
            // Cleared so the shared paint draws the next frame's background normally.
            paint.setXfermode(null);
            canvas.restoreToCount(layer);
        }
    }

    private static final float DEFAULT_HEIGHT = 200.0F;

    @Override
    public void setImage(Bitmap image) {
        setBackgroudImage(image);
    }
}
