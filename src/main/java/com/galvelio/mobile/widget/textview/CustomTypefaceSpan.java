/*
 * Provides a span that draws and measures text with a given Typeface object rather than only a
 * family name. When the paint already had bold or italic that the new typeface lacks, applyStyle
 * imitates them with fake bold and skew.
 */
package com.galvelio.mobile.widget.textview;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public class CustomTypefaceSpan extends TypefaceSpan {

    /**
     * Overrides the family passed to the superclass whenever the paint is updated.
     */
    public final Typeface typeface;

    public CustomTypefaceSpan(String family, Typeface type) {
        super(family);
        typeface = type;
    }

    // Fakes bold and italic that the old typeface had but the new one lacks.
    public static void applyStyle(TextPaint paint, Typeface tf) {
        Typeface old = paint.getTypeface();
        int oldStyle = old == null ? 0 : old.getStyle();
        // Keeps the old style bits the new typeface does not carry. Old BOLD_ITALIC (3) and new
        // BOLD (1) give 3 & ~1 = 2, so only italic is faked. A null old typeface counts as style
        // 0, so nothing is faked. tf must not be null.
        int oldStyleRemovedNewOne = oldStyle & ~tf.getStyle();
        if ((oldStyleRemovedNewOne & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }
        if ((oldStyleRemovedNewOne & Typeface.ITALIC) != 0) {
            // A negative skew slants the glyphs to the right, which stands in for the missing
            // italic.
            paint.setTextSkewX(-0.25f);
        }
        paint.setTypeface(tf);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        applyStyle(ds, typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        // Applying the same change when measuring keeps the measured widths equal to what is
        // drawn.
        applyStyle(paint, typeface);
    }
}
