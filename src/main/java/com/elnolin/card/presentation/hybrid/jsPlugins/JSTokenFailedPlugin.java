/*
 * Sends the user to the LoginFragment route in a new task, the same route FWWebViewClient opens
 * for a reply with code -1.
 */
package com.elnolin.card.presentation.hybrid.jsPlugins;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.github.lanvitec.hybridlib.bridge.BaseJSPlugin;
import com.elnolin.card.library.router.CardRouter;

/**
 * 描述:js调用返回token验证失效
 *
 */
public class JSTokenFailedPlugin extends BaseJSPlugin {
    @Override
    public void jsCallNative(String callbackId, String params) {
        Context context = getContext();
        // Only an Activity context opens the route, and no reply is sent to the page.
        if (context instanceof Activity) {
            CardRouter
                    .build("LoginFragment")
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .start(getContext());
        }
    }
}
