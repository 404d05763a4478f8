/*
 * The single shared holder of the device camera used by the scanner. init must run before get
 * returns a non-null instance. openDriver opens the camera once and attaches the preview surface,
 * and startPreview and stopPreview track whether frames flow. requestPreviewFrame arms a one-shot
 * callback only while previewing. closeDriver stops the preview and releases the camera, so a
 * later openDriver opens it again.
 */
package zxing.camera;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * The back camera for the scan screen: opens it on the preview surface, hands preview frames to a
 * callback one at a time, and switches the torch.
 */
public final class CameraManager {

    private static CameraManager cameraManager;

    private Camera camera;
    private boolean previewing;

    private CameraManager() {
    }

    /**
     * Only the first call creates the instance; later calls keep it.
     */
    public static void init(Context context) {
        if (cameraManager == null) {
            cameraManager = new CameraManager();
        }
    }

    public static CameraManager get() {
        return cameraManager;
    }

    public void openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            camera = Camera.open();
            // Camera.open() returns null when the device has no back-facing camera.
            if (camera == null) {
                throw new IOException("no back camera");
            }
            camera.setPreviewDisplay(holder);
        }
    }

    public void closeDriver() {
        if (camera != null) {
            // Stopping first also clears the one-shot callback, so no frame is delivered after
            // release.
            stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            // The flag makes repeated calls no-ops, so a second startPreview does not restart the
            // preview.
            previewing = true;
        }
    }

    public void stopPreview() {
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    /**
     * The next preview frame goes to callback (once).
     */
    public void requestPreviewFrame(Camera.PreviewCallback callback) {
        // Ignored while stopped or closed; in that case the caller never receives a frame.
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback(callback);
        }
    }

    public void setFlashLight(boolean on) {
        if (camera == null) {
            return;
        }
        // Reads, changes and writes back the parameters. The torch mode keeps the LED lit
        // continuously.
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
    }
}
