package com.elnolin.card.presentation.hybrid.navigation;

import android.content.Context;

import com.elnolin.card.data.entity.system.EmbedUrlObject;
import com.elnolin.card.presentation.hybrid.router.HybridRouter;

/**
 * Opens H5 router pages (HybridRouterPath keys) in the hybrid web screen, through HybridRouter.
 */
public class HybridNavigator {

    private static final HybridNavigator INSTANCE = new HybridNavigator();

    public static HybridNavigator getInstance() {
        return INSTANCE;
    }

    /**
     * The router page of the key, with the user's token and cookies.
     */
    public EmbedUrlObject getUrl(String router) {
        return HybridRouter.getInstance().getBaseAuthEmbedUrlObject(router);
    }

    public boolean open(Context context, EmbedUrlObject url) {
        return HybridRouter.getInstance().gotoHybrid(context, url);
    }
}
