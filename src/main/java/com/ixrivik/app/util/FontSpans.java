/*
 * Loads the app's custom fonts from assets and wraps text in spans that use them. The span
 * builders pass a typeface span to SpanBuilder.buildSpanned, which joins the pieces and covers all
 * of them with the span.
 */
package com.ixrivik.app.util;

import android.content.Context;
import android.graphics.Typeface;

import com.ixrivik.golfcom.R;

import uk.co.chrisjenx.calligraphy.CalligraphyTypefaceSpan;
import uk.co.chrisjenx.calligraphy.TypefaceUtils;

public class FontSpans {
    /**
     * All given pieces are joined into one text, and a single typeface span covers the whole
     * result.
     */
    public static CharSequence kommissarSpan(Context context, CharSequence... text) {
        return SpanBuilder.buildSpanned(text, new CalligraphyTypefaceSpan(kommissarTypeface(context)));
    }

    public static Typeface kommissarTypeface(Context context) {
        // The asset path comes from a string resource, so the font file can change without code
        // changes.
        return TypefaceUtils.load(context.getAssets(), context.getString(R.string.app_font_kommissar));
    }

    public static CharSequence kommissarBoldSpan(Context context, CharSequence... text) {
        return SpanBuilder.buildSpanned(text, new CalligraphyTypefaceSpan(kommissarBoldTypeface(context)));
    }

    public static Typeface kommissarBoldTypeface(Context context) {
        return TypefaceUtils.load(context.getAssets(), context.getString(R.string.app_font_kommissar_bold));
    }

    /**
     * This builds the same span as kommissarSpan.
     */
    public static CharSequence kommissarSpan2(Context context, CharSequence... text) {
        return SpanBuilder.buildSpanned(text, new CalligraphyTypefaceSpan(kommissarTypeface(context)));
    }

    public static Typeface helveticaLightTypeface(Context context) {
        return TypefaceUtils.load(context.getAssets(), context.getString(R.string.app_font_helvetica_neue_light));
    }
}
