/*
 * Span that draws and measures its text with a given Typeface. When the paint's previous face was
 * bold or italic and the new face is not, that style is faked, so it is kept.
 */
package app.search;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public class FontSpan extends TypefaceSpan {

    private final Typeface typeface;

    FontSpan(String family, Typeface typeface) {
        super(family);
        this.typeface = typeface;
    }

    private static void applyTypeface(Paint paint, Typeface tf) {
        Typeface old = paint.getTypeface();
        // A paint with no typeface counts as plain style 0.
        int oldStyle = old == null ? 0 : old.getStyle();
        // styles the current paint had that the new typeface lacks are faked
        int need = oldStyle & ~tf.getStyle();

        // Example: an old BOLD_ITALIC (3) face and a new ITALIC (2) face leave need as 1, so only
        // fake bold is set.
        if ((need & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }

        if ((need & Typeface.ITALIC) != 0) {
            // A negative skew slants the glyphs to the right, imitating italics.
            paint.setTextSkewX(-0.25f);
        }

        paint.setTypeface(tf);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        applyTypeface(ds, typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyTypeface(paint, typeface);
    }
}
