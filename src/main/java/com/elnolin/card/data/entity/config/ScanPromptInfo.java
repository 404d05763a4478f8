/*
 * Holds the prompt texts shown after a QR code scan, for blocked URLs, URLs outside the app and
 * invalid URLs. Each getter returns its field unless it is empty. In that case it returns a string
 * looked up by resource id through CommonUtils.getString, so configuration that leaves a prompt
 * out still gets the bundled text.
 */
package com.elnolin.card.data.entity.config;

import android.text.TextUtils;

import com.elnolin.card.R;
import com.elnolin.card.utils.CommonUtils;

/**
 * Describe：二维码扫描的提示信息
 */
public class ScanPromptInfo {
    private String blackListPrompt;//黑名单提示
    private String otherUrlPrompt;//非本应用URL
    private String invalidUrlPrompt;//非法的URL

    public String getBlackListPrompt() {
        // TextUtils.isEmpty treats both null and "" as empty, so an empty string from the server
        // also triggers the fallback.
        return TextUtils.isEmpty(blackListPrompt) ? CommonUtils.getString(R.string.access_forbidden) : blackListPrompt;
    }

    public void setBlackListPrompt(String blackListPrompt) {
        this.blackListPrompt = blackListPrompt;
    }

    public String getOtherUrlPrompt() {
        return TextUtils.isEmpty(otherUrlPrompt) ? CommonUtils.getString(R.string.notice_webpage_jump) : otherUrlPrompt;
    }

    public void setOtherUrlPrompt(String otherUrlPrompt) {
        this.otherUrlPrompt = otherUrlPrompt;
    }

    public String getInvalidUrlPrompt() {
        return TextUtils.isEmpty(invalidUrlPrompt) ? CommonUtils.getString(R.string.access_error) : invalidUrlPrompt;
    }

    public void setInvalidUrlPrompt(String invalidUrlPrompt) {
        this.invalidUrlPrompt = invalidUrlPrompt;
    }
}
