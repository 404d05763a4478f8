/*
 * Checks that SpannableText.format replaces every occurrence of a mark in text parsed from HTML,
 * keeps the bold span over the replaced words and leaves the source text unchanged.
 */
package com.elnolin.card.presentation.common.span;

import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.StyleSpan;

import com.elnolin.card.presentation.common.util.HtmlUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.elnolin.card.testing.CardTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * The currency mark in styled (HTML) text is replaced everywhere and the styling stays on the
 * same words.
 */
@RunWith(CardTestRunner.class)
public class SpannableTextTest {

    @Test
    public void formatReplacesEveryMarkAndKeepsStyling() {
        SpannableText text = HtmlUtils.fromHtml("Pay <b>[cur]12</b> of [cur]20");

        Spanned shown = (Spanned) text.format("[cur]", "HK$");

        // Example: both [cur] marks become HK$, so the bold "[cur]12" turns into a bold "HK$12",
        // its span shrinking from 7 to 5 characters.
        assertEquals("Pay HK$12 of HK$20", shown.toString());
        StyleSpan bold = shown.getSpans(0, shown.length(), StyleSpan.class)[0];
        assertEquals(Typeface.BOLD, bold.getStyle());
        assertEquals("HK$12", shown.subSequence(shown.getSpanStart(bold), shown.getSpanEnd(bold)).toString());
        // format returns a new text, and the original keeps its marks.
        assertEquals("Pay [cur]12 of [cur]20", text.toString());
    }
}
