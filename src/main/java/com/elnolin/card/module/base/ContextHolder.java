/*
 * Hands out the Application stored in GlobalEnv as a Context.
 */
package com.elnolin.card.module.base;

import android.content.Context;

public class ContextHolder {

    public static Context getContext() {
        return GlobalEnv.getGlobalApp();
    }
}
