/*
 * Holds the application Context in a static field so that code without a Context can read
 * resources. init must run first, otherwise getContext and getString throw IllegalStateException.
 */
package com.net.client.util;

import android.content.Context;
import android.support.annotation.StringRes;

public class AppContext {
    private static Context appContext;

    private AppContext() {
    }

    public static void init(Context ctx) {
        // Stores the application context rather than the given ctx.
        appContext = ctx.getApplicationContext();
    }

    public static Context getContext() {
        if (appContext == null) {
            throw new IllegalStateException("should call init method first");
        }
        return appContext;
    }


    public static String getString(@StringRes int res){
        Context context = AppContext.getContext();
        return context.getString(res);
    }

}
