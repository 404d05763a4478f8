/*
 * Converts HTML into styled SpannableText by delegating to the util package's HtmlUtils, so both
 * classes give identical results.
 */
package com.elnolin.card.presentation.common.html;

import com.elnolin.card.presentation.common.span.SpannableText;

/**
 * Same job as {@link com.elnolin.card.presentation.common.util.HtmlUtils}.
 */
public class HtmlUtils {

    public static SpannableText fromHtml(String html) {
        return com.elnolin.card.presentation.common.util.HtmlUtils.fromHtml(html);
    }
}
