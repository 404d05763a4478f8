/*
 * Static entry point for routing: init fills the path table once, then each build call starts a
 * fresh request on the shared PostRouter.
 */
package com.elnolin.card.library.router;

import android.content.Context;
import android.net.Uri;

public class CardRouter {

    public static final String ROUTER_PACKAGE_NAME = "com.elnolin.card.library.onlyfor.route";

    /**
     * A module's loader class name is this package, a dot, this prefix and the module name.
     */
    public static final String ROUTER_CLASS_PRE = "Loader";

    public static final String ROUTER_EXTRA_FLAG_KEY = "___FROM_OUTSIDE___";

    /**
     * Every launched intent carries its resolved path under this key.
     */
    public static final String ROUTER_EXTRA_PATH_KEY = "___PATH___";


    /**
     * 初始化 读出外部给mapping
     */
    public static void init(Context context) {
        PostRouter.getInstance().readMapping(context);
    }

    /**
     * 跳转
     */
    public static PostRouter build(Uri uri) {
        return PostRouter.getInstance().build(uri);
    }

    /**
     * 跳转
     */
    public static PostRouter build(String path) {
        return PostRouter.getInstance().build(path);
    }


}
