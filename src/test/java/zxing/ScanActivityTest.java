/*
 * Checks where ScanActivity sends a decoded QR code by feeding its preview callback a synthetic
 * camera frame. scan() opens the screen through HomeSteps, creates the preview surface, gives the
 * Robolectric camera a square preview size, and draws the text with ZXing's QRCodeWriter into the
 * frame's luminance plane before handing it to the capture handler. Each test then checks the
 * outcome: the shop started with its QrResult, the takeout menu, a result returned to an H5
 * caller, or the page a redirect code names. Every address is built on the card.server system
 * property.
 */
package zxing;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.view.SurfaceView;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.order.QrResult;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.library.router.PostRouter;
import com.elnolin.card.presentation.home.HomeSteps;
import com.elnolin.card.presentation.shop.CartRootActivity;
import com.elnolin.card.presentation.shop.MenuFragment;
import com.elnolin.card.testing.CardTestRunner;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The scan screen: a camera frame holding a QR code is decoded and handed on (shop via /qrcode/v1/scan_bean, or back to the H5 page). */
@RunWith(CardTestRunner.class)
public class ScanActivityTest {

    /**
     * Used for the preview size, the encoded QR and the frame alike. The frame's dimensions must
     * match what the camera reports or the pixels would be read with the wrong stride.
     */
    private static final int SIZE = 360;
    /**
     * The entity_id s1 and seat_code A01 in this address are what the table-code test expects to
     * find in the QrResult.
     */
    private final String seatQr = System.getProperty("card.server") + "/qr/seat?entity_id=s1&seat_code=A01";

    @Before
    public void deviceWithCamera() {
        // Declares a camera on the device before each test, then loads the app configuration
        // through HomeSteps.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        HomeSteps.loadConfig();
    }

    @Test
    public void tableCodeOpensTheShopWithTheScanResult() throws Exception {
        ScanActivity scan = scan(CardRouter.build("ScanActivity"), seatQr);
        // Waits for the screen to finish before reading its next started activity. That intent
        // must target CartRootActivity and carry the parsed code as the serializable "qrResult".
        HomeSteps.await(scan::isFinishing);
        Intent shop = shadowOf(scan).getNextStartedActivity();
        assertEquals(CartRootActivity.class.getName(), shop.getComponent().getClassName());
        QrResult qr = (QrResult) shop.getSerializableExtra("qrResult");
        assertEquals("s1", qr.getScanBeanVo().getEntityId());
        assertEquals("A01", qr.getScanBeanVo().getSeatCode());
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
    }

    @Test
    public void takeoutCodeOpensTheTakeoutMenu() throws Exception {
        ScanActivity scan = scan(CardRouter.build("ScanActivity"), System.getProperty("card.server") + "/qr/takeout?entity_id=s1");
        HomeSteps.await(scan::isFinishing);
        final CartRootActivity shop = HomeSteps.started(scan);
        // The shop builds its content after start, so the test waits until a MenuFragment fills
        // the container before checking takeout mode.
        HomeSteps.await(() -> shop.getFragmentManager().findFragmentById(R.id.container) instanceof MenuFragment);
        assertTrue(shop.isTakeout());
    }

    @Test
    public void scanForAPageReturnsTheCode() throws Exception {
        // With h5NeedResult set, the raw text comes back as "qrCode" with result code 1001. No
        // wait is needed because the result is already set when scan() returns.
        ScanActivity scan = scan(CardRouter.build("ScanActivity").putExtra("h5NeedResult", 1), seatQr);
        assertEquals(1001, shadowOf(scan).getResultCode());
        assertEquals(seatQr, shadowOf(scan).getResultIntent().getStringExtra("qrCode"));
    }

    /** A redirect code (its page in the path, as the app adds its own query) opens the page the stand-in names. */
    @Test
    public void redirectCodeOpensItsPage() throws Exception {
        ScanActivity scan = scan(CardRouter.build("ScanActivity"), System.getProperty("card.server") + "/qr/redirect/card-day");
        HomeSteps.await(scan::isFinishing);
        Intent page = shadowOf(scan).getNextStartedActivity();
        // The last path segment of the redirect address, card-day, becomes the page name under
        // h5/shop/page.
        assertEquals(System.getProperty("card.server") + "/h5/shop/page/card-day.html", page.getStringExtra("url"));
    }

    /** Opens the screen, lets its preview surface appear, and shows the camera a frame with the code. */
    private static ScanActivity scan(PostRouter route, String text) throws Exception {
        ScanActivity scan = HomeSteps.open(route);
        SurfaceView preview = (SurfaceView) scan.findViewById(R.id.qr_code_preview_view);
        // Called by hand so the screen runs its surface setup as if the preview surface had
        // appeared.
        scan.surfaceCreated(preview.getHolder());
        // The camera is passed along with the frame, so its preview size tells the receiver the
        // frame is 360 by 360.
        Camera camera = Camera.open();
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(SIZE, SIZE);
        camera.setParameters(parameters);
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, SIZE, SIZE);
        // NV21 layout, the default Android preview format: a full Y plane of SIZE*SIZE bytes
        // followed by chroma at half that size. Here that is 129 600 + 64 800 = 194 400 bytes.
        // Only the Y plane is written and chroma stays 0, which is enough for a grey-level decode.
        byte[] frame = new byte[SIZE * SIZE * 3 / 2];
        for (int y = 0; y < SIZE; y++) {
            for (int x = 0; x < SIZE; x++) {
                // Row-major index into the Y plane. A set module of the matrix is dark (0) and
                // every other pixel is white (255).
                frame[y * SIZE + x] = code.get(x, y) ? 0 : (byte) 255;
            }
        }
        ((Camera.PreviewCallback) scan.getCaptureHandler()).onPreviewFrame(frame, camera);
        return scan;
    }
}
