/*
 * Hands the HTML to HtmlUtils.fromHtml, so null gives empty styled text that still supports
 * format.
 */
package com.elnolin.card.presentation.common.text;

import com.elnolin.card.presentation.common.span.SpannableText;
import com.elnolin.card.presentation.common.util.HtmlUtils;

/**
 * Same job as {@link HtmlUtils#fromHtml(String)}.
 */
public class HtmlFormatter {

    public static SpannableText format(String html) {
        return HtmlUtils.fromHtml(html);
    }
}
