/*
 * Takes a URI delivered from outside the app, finds the remote router config whose host and path
 * match it, checks the config's required parameters, and forwards the request to an in-app
 * Activity or Fragment through CardRouter. A missing URI, a missing config or a non-remote config
 * just closes the screen. An empty target class, a failed parameter check or an unknown target
 * type opens the update page instead. The query is rebuilt onto the config's Android target class,
 * and "___FROM_OUTSIDE___" marks the request as external.
 */
package com.elnolin.card.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.orhanobut.logger.Logger;
import com.elnolin.card.data.entity.config.RouterConfig;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.library.router.PostRouter;
import com.elnolin.card.presentation.hybrid.router.HybridRouter;
import com.elnolin.card.utils.CookieSyncUtils;
import com.elnolin.card.utils.ParamUtils;

import java.util.Set;

/**
 * 会处理外部设置的Scheme
 */
public class RouterActivity extends Activity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        route();
    }

    private void route() {
        Uri data = getIntent().getData();
        // With no URI there is nothing to match, so the activity closes without showing anything.
        if (data == null) {
            finish();
            return;
        }
        Logger.i("[RouterActivity] data: " + data);

        RouterConfig targetConfig = RouterUtils.findConfig(data);

        if (targetConfig == null) {
            finish();
            Logger.e("[RouterActivity] can not find targetConfig for uri : " + data);
            return;
        }
        // A config that is not remote is handled the same as no config at all, and it logs the
        // same message.
        if (!targetConfig.isRemote()) {
            finish();
            Logger.e("[RouterActivity] can not find targetConfig for uri : " + data);
            return;
        }

        String androidTargetClass = targetConfig.getAndroidTargetClass();
        // A matching config with no Android target means this build cannot serve the link, so the
        // user is sent to the update page.
        if (TextUtils.isEmpty(androidTargetClass)) {
            RouterUtils.openUpdatePage(this);
            finish();
            return;
        }
        Logger.i("[RouterActivity] androidTargetClass: " + androidTargetClass);

        // Fails when a "*"-prefixed key in the config's params is absent from the query. Nested
        // object templates are checked recursively.
        if (!RouterUtils.matchParams(targetConfig, data)) {
            RouterUtils.openUpdatePage(this);
            finish();
            return;
        }

        // Example: target "Foo" with query "a=1&b=2" becomes "Foo?a=<enc 1>&b=<enc 2>&". Every
        // pair, the last one included, is followed by "&".
        StringBuilder sb = new StringBuilder(androidTargetClass);

        if (!TextUtils.isEmpty(data.getQuery())) {
            sb.append("?");

            Set<String> queryParameterNames = data.getQueryParameterNames();
            if (queryParameterNames != null) {
                for (String name : queryParameterNames) {
                    String value = data.getQueryParameter(name);
                    sb.append(name);
                    sb.append("=");
                    sb.append(ParamUtils.encodeParam(value));
                    sb.append("&");
                }
            }
        }

        Uri androidTargetUri = Uri.parse(sb.toString());
        PostRouter postRouter = CardRouter.build(androidTargetUri)
                .putExtra("___FROM_OUTSIDE___", true);

        // Only the hybrid web page receives a whitelist flag and the cookies currently held by
        // HybridRouter, joined into strings.
        if ("HybridWebActivity".equals(androidTargetClass)) {
            postRouter.putExtra("isWhiteList", true);
            postRouter.putExtra("cookie", CookieSyncUtils.toCookieStrings(HybridRouter.getInstance().getCookieVoList()));
        }

        // The built string has no scheme, so the path is the text before "?". For "Foo?a=1&" that
        // is "Foo".
        String targetClass = androidTargetUri.getPath();
        int type = postRouter.getTargetClassType(targetClass);
        // 1: Activity, 2: Fragment
        if (type == 1) {
            // Only the Activity case finishes. For a Fragment this activity stays open, because it
            // is passed to showFragment, and the update-page branch leaves it open too.
            postRouter.start(this);
            finish();
        } else if (type == 2) {
            postRouter.showFragment(this);
        } else {
            RouterUtils.openUpdatePage(this);
        }

    }

    /**
     * A null or empty URI string starts nothing.
     */
    public static void launch(Context context, String uri) {
        if (!TextUtils.isEmpty(uri)) {
            Intent intent = new Intent(context, RouterActivity.class);
            intent.setData(Uri.parse(uri));
            context.startActivity(intent);
        }
    }
}
