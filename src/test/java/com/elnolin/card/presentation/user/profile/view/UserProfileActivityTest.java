/*
 * Checks the profile screen and its editors for a signed-in member: name, sex and avatar. Each
 * editor opens through CardRouter, is changed and submitted, and the result is checked by signing
 * in again and reading the user the server returns. The avatar tests write a 4x4 JPEG to
 * PhotoUtil's temp photo path and call onActivityResult by hand. An OK result must upload exactly
 * that file, and a cancelled one must leave the avatar URL unchanged.
 */
package com.elnolin.card.presentation.user.profile.view;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.module.base.utils.PhotoUtil;
import com.elnolin.card.presentation.user.UserSteps;
import com.elnolin.card.testing.CardTestRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;

@RunWith(CardTestRunner.class)
public class UserProfileActivityTest {

    @Before
    public void signIn() {
        UserSteps.login();
    }

    @Test
    public void showsNicknameAndMobile() {
        Activity profile = UserSteps.open(CardRouter.build("UserProfileActivity"));
        UserSteps.awaitText(profile, R.id.profile_user_nickname, "Lin Ye");
        UserSteps.awaitText(profile, R.id.profile_user_mobile, UserSteps.MOBILE);
        assertEquals("+86 " + UserSteps.MOBILE, ((TextView) profile.findViewById(R.id.profile_user_mobile)).getText().toString());
    }

    @Test
    public void editedNameIsSaved() {
        // The profile screen is opened first so it is alive while the name is edited; the sex
        // check below depends on it.
        UserSteps.open(CardRouter.build("UserProfileActivity"));
        final Activity edit = UserSteps.open(CardRouter.build("EditUserNameActivity").putExtra("USER_NAME", "Lin Ye"));
        ((EditText) edit.findViewById(R.id.et_username)).setText("Lin Y");
        edit.findViewById(R.id.btn_confirm).performClick();
        UserSteps.await(edit::isFinishing);
        assertEquals("Lin Y", RepositoryFactory.getUserSession().getUser().getName());
        // the profile screen heard the change and keeps the sex the next update sends
        assertEquals(1, RepositoryFactory.getUserSession().getUser().getSex());
        assertEquals("Lin Y", UserSteps.login().getName());
    }

    @Test
    public void chosenSexIsSaved() {
        final Activity sex = UserSteps.open(CardRouter.build("SelectSexActivity"));
        sex.findViewById(R.id.select_woman).performClick();
        UserSteps.await(sex::isFinishing);
        // Tapping select_woman must store sex 2 on the server.
        assertEquals(2, UserSteps.login().getSex());
    }

    @Test
    public void photoTakenForTheAvatarIsUploadedAndSaved() throws Exception {
        final EditUserAvatarActivity avatar = UserSteps.open(CardRouter.build("EditUserAvatarActivity").putExtra("USER_AVATAR", "/files/img/u1001.png"));
        assertEquals(true, avatar.findViewById(R.id.user_avatar).isShown());
        java.io.File photo = new java.io.File(PhotoUtil.getTempPhotoPath());
        photo.getParentFile().mkdirs();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(4, 4, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", photo);
        // The result carries request code 10 and no data intent, so the upload can only come from
        // the file written above.
        avatar.onActivityResult(10, Activity.RESULT_OK, null);
        // The upload counts as saved once the avatar URL ends in .jpeg; the stored file is then
        // fetched and its byte count compared with the written file's length.
        UserSteps.await(() -> UserSteps.login().getAvatarUrl().endsWith(".jpeg"));
        try (java.io.InputStream saved = new java.net.URL(UserSteps.login().getAvatarUrl()).openStream()) {
            long size = 0;
            while (saved.read() != -1) size++;
            assertEquals(photo.length(), size);
        }
    }

    @Test
    public void cancelledCameraUploadsNoEarlierPhoto() throws Exception {
        String before = UserSteps.login().getAvatarUrl();
        final EditUserAvatarActivity avatar = UserSteps.open(CardRouter.build("EditUserAvatarActivity").putExtra("USER_AVATAR", "/files/img/u1001.png"));
        java.io.File photo = new java.io.File(PhotoUtil.getTempPhotoPath());
        photo.getParentFile().mkdirs();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(4, 4, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", photo);
        avatar.onActivityResult(10, Activity.RESULT_CANCELED, null);
        // A cancel gives nothing to wait for, so the test lets three seconds of wall-clock time
        // pass for any stray upload before comparing the URL.
        final long end = System.currentTimeMillis() + 3000;
        UserSteps.await(() -> System.currentTimeMillis() > end);
        assertEquals(before, UserSteps.login().getAvatarUrl());
    }
}
