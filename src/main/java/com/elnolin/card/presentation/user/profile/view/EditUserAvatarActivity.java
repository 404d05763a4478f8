/*
 * Shows the user's avatar and replaces it with a photo from the camera or the gallery. The avatar
 * URL comes from the USER_AVATAR extra, and a packaged resource is used when it is empty. Tapping
 * the avatar opens a picture chooser popup. When requestCameraSuccess or requestImageSuccess runs,
 * the photo app opens, and its result returns to onActivityResult under the same request code, 10
 * or 11. There the file is decoded at reduced size for the preview and its path is handed to the
 * presenter, and onUserInfoUpdated posts a UserInfoChangedEvent on the bus.
 */
package com.elnolin.card.presentation.user.profile.view;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elnolin.card.R;
import com.elnolin.card.event.UserInfoChangedEvent;
import com.elnolin.card.library.permission.MPermissions;
import com.elnolin.card.library.permission.annotation.PermissionGrant;
import com.elnolin.card.library.router.annotation.Route;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.event.BusProvider;
import com.elnolin.card.module.base.mvp.view.BaseActivity;
import com.elnolin.card.module.base.utils.PhotoUtil;
import com.elnolin.card.presentation.common.popwindow.ChoosePicturePopupWindow;
import com.elnolin.card.presentation.user.profile.contract.ProfileEditContract;
import com.elnolin.card.presentation.user.profile.presenter.ProfileEditPresenterImpl;
import com.elnolin.card.utils.CommonUtils;

@LayoutId(layoutId = R.layout.activity_user_avatar)
@Route("EditUserAvatarActivity")
public class EditUserAvatarActivity extends BaseActivity implements ProfileEditContract.ProfileEditView {
    @BindView(R.id.root_container)
    View mRootContainer;
    @BindView(R.id.user_avatar)
    SimpleDraweeView mUserAvatarSDV;
    /**
     * Kept in a field so onBackPressed can dismiss the popup before leaving the screen; each
     * avatar tap replaces it with a new instance.
     */
    private ChoosePicturePopupWindow picturePopupWindow;
    private ProfileEditContract.ProfileEditPresenter presenter;
    /**
     * Stays null when the intent has no extras, and onCreate's isEmpty check treats that the same
     * as an empty string.
     */
    private String avatarUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActionBar(getString(R.string.user_avatar));
        loadAvatarFromIntent();
        if (TextUtils.isEmpty(avatarUrl)) {
            // fall back to a bundled drawable resource
            avatarUrl = "res://" + getActivity().getPackageName() + "/2130837921";
        }
        // Runs after the fallback, so the view always gets a non-empty URI string.
        mUserAvatarSDV.setImageURI(Uri.parse(avatarUrl));
        // Passes this activity as the ProfileEditView; onActivityResult needs this field set
        // before it calls uploadAvatar.
        presenter = new ProfileEditPresenterImpl(this);
    }

    private void loadAvatarFromIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // A missing key yields an empty string rather than null, so onCreate then applies
                // the fallback.
                avatarUrl = extras.getString("USER_AVATAR", "");
            }
        }
    }

    @OnClick(R.id.user_avatar)
    public void onChangeUserAvatarClick() {
        // A new popup is built on every tap and anchored to the bottom of the root container.
        picturePopupWindow = new ChoosePicturePopupWindow(this);
        picturePopupWindow.showAtLocation(mRootContainer, Gravity.BOTTOM, 0, 0);
    }

    /**
     * If storage or camera was refused, a dialog naming the missing permission is shown and the
     * method returns, so super.onRequestPermissionsResult runs only when neither permission was
     * denied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        for (int i = 0; permissions != null && i < permissions.length; i++) {
            String permisssion = permissions[i];
            // The first denied permission in array order decides which dialog appears; if storage
            // comes first and both are denied, only the storage dialog is shown.
            if (permisssion.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) && grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                MPermissions.showMissingPermissionDialog(this, getString(R.string.permission_storage));
                return;
            }
            if (permisssion.equals(Manifest.permission.CAMERA) && grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                MPermissions.showMissingPermissionDialog(this, getString(R.string.permission_camera));
                return;
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Request code 10 matches case 10 in the proxy and the camera branch in onActivityResult.
     */
    @PermissionGrant(10)
    public void requestCameraSuccess() {
        PhotoUtil.openCamera(this);
    }

    /**
     * Request code 11 matches case 11 in the proxy and the gallery branch in onActivityResult.
     */
    @PermissionGrant(11)
    public void requestImageSuccess() {
        PhotoUtil.openGallery(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks do nothing, and the current avatar stays on screen.
        if (resultCode != RESULT_OK) {
            return;
        }
        String filePath = null;
        // Any code other than 10 or 11 leaves filePath null, and the isEmpty check below then
        // skips all the work.
        if (requestCode == 10) {
            // camera
            filePath = PhotoUtil.getTempPhotoPath();
        } else if (requestCode == 11) {
            // gallery
            filePath = PhotoUtil.getPathFromIntent(this, data);
        }
        if (!TextUtils.isEmpty(filePath)) {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass only reads the image dimensions into options and allocates no pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, options);
            final int width = CommonUtils.dpToPx(this, 50.0F);
            // The sample size is the integer ratio of the image width to 50dp in pixels. A 3000 px
            // wide photo against a 150 px target gives 20, and the decoder may round that to a
            // power of two. A photo narrower than the target gives 0, which BitmapFactory treats
            // as 1.
            options.inSampleSize = options.outWidth / width;
            options.inJustDecodeBounds = false;
            // The second pass decodes the pixels at that reduced size, for the preview only.
            final Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
            if (bitmap != null) {
                // Posts to the main thread's queue, so the preview is set after onActivityResult
                // returns.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        mUserAvatarSDV.setImageBitmap(bitmap);
                    }
                });
                // The upload starts only when the file decoded, so an unreadable file is neither
                // previewed nor uploaded; the original file path is sent, not the downsampled
                // bitmap.
                presenter.uploadAvatar(filePath);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open chooser popup; the screen closes only when no popup is
        // showing.
        if (picturePopupWindow != null && picturePopupWindow.isShowing()) {
            picturePopupWindow.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Puts the avatar URL and the sex that was sent on the event, and the screen stays open.
     */
    @Override
    public void onUserInfoUpdated(String avatarUrl, String nickname, int gender) {
        showToast(getString(R.string.update_succeed));
        UserInfoChangedEvent userInfoChangedEvent = new UserInfoChangedEvent();
        userInfoChangedEvent.setAvatarUrl(avatarUrl);
        userInfoChangedEvent.setSex(gender);
        BusProvider.getBus().post(userInfoChangedEvent);
    }
}
