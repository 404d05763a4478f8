package com.elnolin.card.presentation.common.util;

import android.text.Html;

import com.elnolin.card.presentation.common.span.SpannableText;

/**
 * Turns HTML text into styled text that CurrencyUtils can still put the currency symbol into.
 */
public class HtmlUtils {

    @SuppressWarnings("deprecation")
    public static SpannableText fromHtml(String html) {
        return new SpannableText(Html.fromHtml(html == null ? "" : html));
    }

    public static SpannableText toHtml(String html) {
        return fromHtml(html);
    }
}
