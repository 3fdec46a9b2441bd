/*
 * Joins pieces of text into one spannable and covers the whole result with the given spans.
 * FontSpans and DialogStyler use it for fonts, colors and sizes.
 */
package com.ixrivik.app.util;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

public class SpanBuilder {
    /**
     * The order matters: spans are attached at an empty range first, the text is appended, and
     * then each span is reset to the final length. Empty input leaves no spans.
     */
    static CharSequence buildSpanned(CharSequence[] characterSequences, Object... spans) {
        SpannableStringBuilder style = new SpannableStringBuilder();

        attachSpans(style, spans);
        for (CharSequence charSequence : characterSequences) {
            style.append(charSequence);
        }
        applySpansToLength(style, spans);

        return style;
    }

    private static void attachSpans(Spannable spannable, Object[] spans) {
        for (Object span : spans) {
            // An inclusive-start, zero-length span grows with text appended at its start, so it is
            // already in place as the pieces go in.
            spannable.setSpan(span, 0, 0, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
    }

    private static void applySpansToLength(Spannable spannable, Object[] spans) {
        int length = spannable.length();
        for (Object span : spans) {
            if (length > 0) {
                // Resetting to exclusive-exclusive fixes the span to the current text, so later
                // appends are not covered.
                spannable.setSpan(span, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                // Zero-length text can't carry a span, so the early zero-length span is removed.
                spannable.removeSpan(span);
            }
        }
    }

    public static CharSequence foregroundColored(int color, CharSequence... characterSequences) {
        return buildSpanned(characterSequences, new ForegroundColorSpan(color));
    }

    public static CharSequence absoluteSized(int absSize, boolean dip, CharSequence... characterSequences) {
        return buildSpanned(characterSequences, new AbsoluteSizeSpan(absSize, dip));
    }
}
