/*
 * Draws a QR scanner viewfinder overlay: a darkened mask around a scan rectangle, colored corner
 * brackets, and a horizontal line that bounces up and down inside the rectangle. The constructor
 * loads default colors and dp sizes, lets XML attributes override them, then inflates the scanner
 * layout and builds the scan rectangle from the scanner frame's layout params. The rectangle sits
 * in a static field so other code can read it through getScanRect, and each instance initialized
 * outside edit mode overwrites it. onDraw paints mask, corners and line, then schedules a redraw
 * of only the rectangle, moving the line one step per frame.
 */
package zxing.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.elnolin.card.R;

import zxing.util.CameraErrorHelper;

public final class QrCodeFinderView extends RelativeLayout {
    private Context context;
    private Paint paint;
    private static Rect scanRect;
    private int maskColor; // 阴影区颜色
    private int angleColor; // 四个角颜色
    private int scanLineColor;
    private int cornerLength; // 四个角长度
    private int cornerWidth; // 四个角宽度
    private int scanLineHeight; // 移动的扫描线的高度
    private int scanLineY; // current vertical position of the scan line
    private int scanLineStep = 5; // pixels the scan line moves per frame; sign gives the direction

    /**
     * Delay in milliseconds between animation frames, about 77 frames per second.
     */
    private static final long frameDelay = 13L;
    private static final int opaqueAlpha = 255;

    public QrCodeFinderView(Context context) {
        this(context, null);
    }

    public QrCodeFinderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Defaults are set before applyAttributes so each attribute missing from XML falls back to
     * them.
     */
    public QrCodeFinderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;

        paint = new Paint();

        maskColor = ContextCompat.getColor(context, R.color.qr_code_finder_mask);
        angleColor = ContextCompat.getColor(context, R.color.qr_angle_color);
        scanLineColor = ContextCompat.getColor(context, R.color.qr_scan_line_color);

        cornerWidth = CameraErrorHelper.dpToPx(context, 2f);
        cornerLength = CameraErrorHelper.dpToPx(context, 20f);
        scanLineHeight = CameraErrorHelper.dpToPx(context, 1f);

        applyAttributes(attrs);
        initView(context);

    }

    /**
     * The indices are positions in the styleable array: mask color, angle color, corner width,
     * corner length, scan line color, scan line height.
     */
    private void applyAttributes(AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.QRCodeViewFinderView);
        maskColor = typedArray.getColor(0, maskColor);
        angleColor = typedArray.getColor(1, angleColor);
        cornerWidth = typedArray.getDimensionPixelSize(2, cornerWidth);
        cornerLength = typedArray.getDimensionPixelSize(3, cornerLength);
        scanLineColor = typedArray.getColor(4, scanLineColor);
        scanLineHeight = typedArray.getDimensionPixelSize(5, scanLineHeight);
    }

    private void initView(Context context) {
        if (isInEditMode()) {
            return;
        }
        // A ViewGroup skips onDraw by default; without this the mask, corners and line would never
        // be drawn.
        setWillNotDraw(false);

        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.layout_qr_code_scanner, this);
        FrameLayout frameLayout = (FrameLayout) layout.findViewById(R.id.qr_code_fl_scanner);

        // Scan area is horizontally centered on the screen, sized by the scanner frame's layout params
        scanRect = new Rect();
        LayoutParams lp = (LayoutParams) frameLayout.getLayoutParams();
        // Centers on the screen width, not the view width; for example, screen 1080 and lp.width
        // 600 give left 240 and right 840.
        scanRect.left = (CameraErrorHelper.getScreenWidth(context)-lp.width) / 2;
        scanRect.top = lp.topMargin;
        scanRect.right = scanRect.left + lp.width;
        scanRect.bottom = scanRect.top + lp.height;
        // The scan line starts at the top edge and moves down first because scanLineStep starts
        // positive.
        scanLineY = scanRect.top;
    }

    /**
     * Returns null until an instance has run initView outside edit mode.
     */
    public static Rect getScanRect() {
        return scanRect;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (isInEditMode()) {
            return;
        }

        Rect framingRect = scanRect;
        // Guards the case where initView has not built the rectangle yet.
        if (framingRect == null) {
            return;
        }

        int width = canvas.getWidth();
        int height = canvas.getHeight();

        // Draw the exterior (i.e. outside the framing rect) darkened
        paint.setColor(maskColor);
        // Four bands: above, left of, right of and below the rectangle; the side bands and bottom
        // band are offset by one pixel so the rectangle's right column and bottom row stay
        // unmasked.
        canvas.drawRect(0, 0, width, framingRect.top, paint);
        canvas.drawRect(0, framingRect.top, framingRect.left, framingRect.bottom + 1, paint);
        canvas.drawRect(framingRect.right + 1, framingRect.top, width, framingRect.bottom + 1, paint);
        canvas.drawRect(0, framingRect.bottom + 1, width, height, paint);

        drawCorners(canvas, framingRect);

        drawScanLine(canvas, framingRect);

        // Request another update at the animation interval, but only repaint the framing rect,
        // not the entire viewfinder mask.
        postInvalidateDelayed(frameDelay, framingRect.left, framingRect.top, framingRect.right, framingRect.bottom);
    }

    /**
     * Each corner is an L made of two filled rects: cornerLength by cornerWidth horizontally and
     * cornerWidth by cornerLength vertically, all inside the frame.
     */
    private void drawCorners(Canvas canvas, Rect frame) {
        paint.setColor(angleColor);
        // setColor also sets alpha, so this forces the corners fully opaque whatever the color's
        // alpha.
        paint.setAlpha(opaqueAlpha);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(cornerWidth);

        int left = frame.left;
        int top = frame.top;
        int right = frame.right;
        int bottom = frame.bottom;
        canvas.drawRect(left, top, left + cornerLength, top + cornerWidth, paint);
        canvas.drawRect(left, top, left + cornerWidth, top + cornerLength, paint);
        canvas.drawRect(right - cornerLength, top, right, top + cornerWidth, paint);
        canvas.drawRect(right - cornerWidth, top, right, top + cornerLength, paint);
        canvas.drawRect(left, bottom - cornerLength, left + cornerWidth, bottom, paint);
        canvas.drawRect(left, bottom - cornerWidth, left + cornerLength, bottom, paint);
        canvas.drawRect(right - cornerLength, bottom - cornerWidth, right, bottom, paint);
        canvas.drawRect(right - cornerWidth, bottom - cornerLength, right, bottom, paint);
    }

    /**
     * Draws the line at the current position, then advances it for the next frame.
     */
    private void drawScanLine(Canvas canvas, Rect frame) {
        paint.setColor(scanLineColor);
        canvas.drawRect(frame.left, scanLineY, frame.right, scanLineY + scanLineHeight, paint);
        scanLineY += scanLineStep;

        // Reverses direction at or past either edge; with top 100, bottom 400 and step 5 the line
        // goes 100, 105 … 400, flips to -5, and returns down to 100, where it flips back.
        if (scanLineY >= frame.bottom || scanLineY <= frame.top) {
            scanLineStep = -scanLineStep;
        }
    }
}
