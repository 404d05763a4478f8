/*
 * Requests runtime permissions and, once all are held, calls a companion class named after the
 * target plus $$PermissionProxy. When Utils.isOverMarshmallow is false, or nothing is missing, the
 * proxy is called at once. Otherwise only the missing permissions are requested, and the target
 * must pass its onRequestPermissionsResult call here so the proxy runs after every result comes
 * back as a grant.
 */
package com.elnolin.card.library.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限：结果经目标类的 $$PermissionProxy 分发到 @PermissionGrant 方法
 */
public class MPermissions {

    private static final String SUFFIX = "$$PermissionProxy";

    public static void requestPermissions(Activity activity, int requestCode, String... permissions) {
        // When Utils.isOverMarshmallow is false, the denied list stays empty and
        // checkSelfPermission is never called.
        List<String> denied = Utils.isOverMarshmallow() ? findDenied(activity, permissions) : new ArrayList<String>();
        if (!Utils.isOverMarshmallow() || denied.isEmpty()) {
            grant(activity, requestCode);
        } else {
            // Only the denied permissions are requested: for example, with camera held and storage
            // missing, storage alone is asked for.
            activity.requestPermissions(denied.toArray(new String[denied.size()]), requestCode);
        }
    }

    public static void requestPermissions(Fragment fragment, int requestCode, String... permissions) {
        // The check runs on the host activity, so the fragment must be attached or getActivity
        // returns null.
        List<String> denied = Utils.isOverMarshmallow() ? findDenied(fragment.getActivity(), permissions) : new ArrayList<String>();
        if (!Utils.isOverMarshmallow() || denied.isEmpty()) {
            grant(fragment, requestCode);
        } else {
            fragment.requestPermissions(denied.toArray(new String[denied.size()]), requestCode);
        }
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        // The permissions array is not used; only grantResults decides whether the proxy runs.
        onResult(activity, requestCode, grantResults);
    }

    public static void onRequestPermissionsResult(Fragment fragment, int requestCode, String[] permissions, int[] grantResults) {
        onResult(fragment, requestCode, grantResults);
    }

    public static void showMissingPermissionDialog(Activity activity, String message) {
        new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }

    private static List<String> findDenied(Activity activity, String... permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    /**
     * Grants only when every permission was granted; a denial calls nothing.
     */
    private static void onResult(Object target, int requestCode, int[] grantResults) {
        // An empty result array, which Android delivers when the request is interrupted, grants
        // nothing.
        if (grantResults.length == 0) {
            return;
        }
        // For example, results {GRANTED, DENIED} return at the second entry, so the proxy is not
        // called.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        grant(target, requestCode);
    }

    @SuppressWarnings("unchecked")
    private static void grant(Object target, int requestCode) {
        try {
            // Looks up the proxy by the target's runtime class name, so a subclass of an annotated
            // screen needs its own proxy; newInstance needs an accessible no-argument constructor.
            PermissionProxy proxy = (PermissionProxy) Class.forName(target.getClass().getName() + SUFFIX).newInstance();
            proxy.grant(target, requestCode);
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            // A missing or unusable proxy becomes an unchecked exception, so the request fails
            // loudly instead of silently dropping the grant.
            throw new RuntimeException("Missing " + target.getClass().getSimpleName() + SUFFIX, e);
        }
    }
}
