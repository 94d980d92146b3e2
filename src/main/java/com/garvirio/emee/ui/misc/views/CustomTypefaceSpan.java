/*
 * Span that draws and measures text with a given Typeface object instead of one looked up by
 * family name. Both updateDrawState and updateMeasureState apply it, so measured widths match the
 * drawn text. The family string is only passed to the TypefaceSpan superclass.
 */
package com.garvirio.emee.ui.misc.views;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public class CustomTypefaceSpan extends TypefaceSpan {

    private final Typeface typeface;

    public CustomTypefaceSpan(String family, Typeface typeface) {
        super(family);
        this.typeface = typeface;
    }

    private static void applyTypeface(Paint paint, Typeface typeface) {
        int oldStyle;

        Typeface old = paint.getTypeface();
        // A paint without a typeface counts as normal style 0, so nothing is faked.
        if (old == null) {
            oldStyle = 0;
        } else {
            oldStyle = old.getStyle();
        }

        // Styles the old typeface had but the new one lacks are faked
        int fakeStyle = oldStyle & ~typeface.getStyle();

        // Example: old BOLD_ITALIC (3) with new regular (0) gives fakeStyle 3, so both fake bold
        // and a -0.25 skew are applied. With new BOLD (1), 3 & ~1 = 2, so only the skew is
        // applied.
        if ((fakeStyle & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }

        if ((fakeStyle & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }

        paint.setTypeface(typeface);
    }

    @Override
    public void updateDrawState(TextPaint drawState) {
        applyTypeface(drawState, typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyTypeface(paint, typeface);
    }

}
