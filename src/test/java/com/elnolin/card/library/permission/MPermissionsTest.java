/*
 * Checks MPermissions against a test activity and a proxy class named after the activity plus
 * $$PermissionProxy. The proxy forwards a grant with request code 7 to the activity, whose counter
 * records how often the grant reached it. The tests cover a permission already held, a permission
 * asked for and then answered, and an empty answer.
 */
package com.elnolin.card.library.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import com.elnolin.card.library.permission.annotation.PermissionGrant;
import com.elnolin.card.testing.CardTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A granted permission reaches the target's @PermissionGrant method through its $$PermissionProxy.
 */
@RunWith(CardTestRunner.class)
public class MPermissionsTest {

    /**
     * A single permission keeps each result array one element long, matching this list.
     */
    private static final String[] CAMERA = {Manifest.permission.CAMERA};

    public static class CameraActivity extends Activity {
        /**
         * Counts the grant calls; each test expects it to end at 0 or 1.
         */
        int granted;

        @PermissionGrant(7)
        void onCameraGranted() {
            granted++;
        }
    }

    /**
     * Its binary name is the activity's binary name followed by $$PermissionProxy.
     */
    public static class CameraActivity$$PermissionProxy implements PermissionProxy<CameraActivity> {
        @Override
        public void grant(CameraActivity obj, int requestCode) {
            // Any other request code is ignored, so only code 7 reaches onCameraGranted.
            if (requestCode == 7) {
                obj.onCameraGranted();
            }
        }

        @Override
        public void rationale(CameraActivity obj, int requestCode) {
        }

        @Override
        public boolean needShowRationale(int requestCode) {
            // needShowRationale is false for every code, and rationale does nothing.
            return false;
        }
    }

    @Test
    public void heldPermissionGrantsAtOnce() {
        // With the permission held, requestPermissions is expected to call grant right away.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        MPermissions.requestPermissions(activity, 7, CAMERA);
        assertEquals(1, activity.granted);
    }

    @Test
    public void missingPermissionIsAskedAndGrantedOnlyWhenAllowed() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(CAMERA);
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        MPermissions.requestPermissions(activity, 7, CAMERA);
        // Robolectric records the request instead of showing a dialog, and the recorded code must
        // match the one passed in.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(7, request.requestCode);
        assertEquals(0, activity.granted);

        // A denied result leaves the counter unchanged; only the granted result reaches the
        // proxy's grant.
        MPermissions.onRequestPermissionsResult(activity, 7, CAMERA, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(0, activity.granted);
        MPermissions.onRequestPermissionsResult(activity, 7, CAMERA, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(1, activity.granted);
    }

    /** A request that is cancelled or interrupted answers with no results: nothing was granted. */
    @Test
    public void cancelledRequestGrantsNothing() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(CAMERA);
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        MPermissions.requestPermissions(activity, 7, CAMERA);
        // Both arrays are empty, so there is no result to read.
        MPermissions.onRequestPermissionsResult(activity, 7, new String[0], new int[0]);
        assertEquals(0, activity.granted);
    }
}
