/*
 * Replies to the page with the language string given at construction.
 */
package com.elnolin.card.presentation.hybrid.jsPlugins;

import com.github.lanvitec.hybridlib.bridge.BaseJSPlugin;

/**
 * 描述:获取当前系统语言
 *
 */
public class JSAppLanguagePlugin extends BaseJSPlugin {
    private String mLanguage;
    public JSAppLanguagePlugin(String language) {
        mLanguage = language;
    }
    @Override
    public void jsCallNative(String callbackId, String params) {
        // The value is wrapped in single quotes, so a language of zh is sent as 'zh'.
        reportCompletion(callbackId,"'"+mLanguage+"'");
    }
}
