/*
 * Maps a permission request code to the matching success method on EditUserAvatarActivity: 10 goes
 * to the camera path, 11 to the gallery path, and any other code is ignored. No rationale is ever
 * shown, because rationale does nothing and needShowRationale returns false for every code.
 */
package com.elnolin.card.presentation.user.profile.view;

import com.elnolin.card.library.permission.PermissionProxy;

public class EditUserAvatarActivity$$PermissionProxy implements PermissionProxy<EditUserAvatarActivity> {

    @Override
    public void grant(EditUserAvatarActivity target, int requestCode) {
        switch (requestCode) {
            case 10:
                target.requestCameraSuccess();
                break;
            case 11:
                target.requestImageSuccess();
                break;
            default:
                break;
        }
    }

    @Override
    public void rationale(EditUserAvatarActivity target, int requestCode) {
    }

    @Override
    public boolean needShowRationale(int requestCode) {
        return false;
    }

}
