/*
 * format works on a copy, so the text itself keeps its marks and can be formatted again;
 * SpannableStringBuilder.replace shifts the spans that follow each replaced mark.
 */
package com.elnolin.card.presentation.common.span;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.elnolin.card.presentation.common.presenter.ChooseCountPresenter;

/**
 * Styled text whose spans move along when format replaces a mark (e.g. the currency mark).
 */
public class SpannableText extends SpannableStringBuilder implements ChooseCountPresenter {

    public SpannableText(CharSequence text) {
        super(text);
    }

    public SpannableText addSpan(Object span, int start, int end, int flags) {
        setSpan(span, start, end, flags);
        return this;
    }

    @Override
    public CharSequence format(String mark, String replacement) {
        // The copy carries this text's spans, so styling survives even when nothing is replaced.
        SpannableStringBuilder result = new SpannableStringBuilder(this);
        if (TextUtils.isEmpty(mark)) {
            return result;
        }
        String value = replacement == null ? "" : replacement;
        int index = TextUtils.indexOf(result, mark);
        while (index >= 0) {
            result.replace(index, index + mark.length(), value);
            // The search resumes after the inserted value, so a replacement that contains the mark
            // is not replaced again: "{c}5 or {c}9" with "$" becomes "$5 or $9" after two passes.
            index = TextUtils.indexOf(result, mark, index + value.length());
        }
        return result;
    }
}
