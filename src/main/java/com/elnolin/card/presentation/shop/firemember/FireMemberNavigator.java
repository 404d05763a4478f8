package com.elnolin.card.presentation.shop.firemember;

import android.app.Fragment;

import com.elnolin.card.presentation.hybrid.router.HybridRouter;

/**
 * Opens a fire-member H5 page by its embedded-url key.
 */
public class FireMemberNavigator {

    public static void open(String page, Fragment fragment) {
        HybridRouter.getInstance().gotoHybrid(fragment, HybridRouter.getInstance().getBaseAuthEmbedUrlObject(page));
    }
}
