/*
 * Decodes camera preview frames one at a time with ZXing. Construction starts the preview and
 * requests a frame. Each frame is decoded as a full-size luminance image. A miss requests the next
 * frame, and a hit stops decoding and calls ScanActivity.handleResult. restartPreviewAndDecode
 * resumes after a result, and quitSynchronously stops the preview and drops pending messages.
 */
package zxing.decode;

import android.hardware.Camera;
import android.os.Handler;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import zxing.ScanActivity;
import zxing.camera.CameraManager;

/**
 * Decodes preview frames until one holds a code, then hands the result to the scan screen and
 * waits for restartPreviewAndDecode.
 */
public final class CaptureHandler extends Handler implements Camera.PreviewCallback {

    private final ScanActivity activity;
    private final MultiFormatReader reader = new MultiFormatReader();
    /**
     * Ignores frames that arrive after a result or a quit. Only restartPreviewAndDecode sets it
     * again.
     */
    private boolean decoding;

    public CaptureHandler(ScanActivity activity) {
        this.activity = activity;
        // CameraManager.init and openDriver must have run first, or no frame is ever delivered.
        CameraManager.get().startPreview();
        restartPreviewAndDecode();
    }

    public void restartPreviewAndDecode() {
        decoding = true;
        CameraManager.get().requestPreviewFrame(this);
    }

    public void quitSynchronously() {
        decoding = false;
        CameraManager.get().stopPreview();
        removeCallbacksAndMessages(null);
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (!decoding) {
            return;
        }
        // The whole frame is used: no crop offset, full width and height, and no mirroring. For
        // example, a 1280x720 preview reads the first 921600 bytes as luminance.
        Camera.Size size = camera.getParameters().getPreviewSize();
        Result result = null;
        try {
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(
                    new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false))));
        } catch (ReaderException | IllegalArgumentException e) {
            // no code in this frame
        } finally {
            // reset clears the state kept by decodeWithState, so each frame is decoded on its own.
            reader.reset();
        }
        if (result != null) {
            decoding = false;
            activity.handleResult(result);
        } else {
            // A one-shot callback fires once, so it is armed again after every frame without a
            // code.
            CameraManager.get().requestPreviewFrame(this);
        }
    }
}
