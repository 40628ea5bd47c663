/*
 * A button that, when inflated from XML, reads a font file name from its attributes and swaps in
 * the typeface loaded from the app's assets.
 */
package com.galvelio.mobile.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import custom.font.styleable.FontStyleable;

public class CustomFontButton extends AppCompatButton {
    public CustomFontButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFontAttributes(attrs);
    }

    private void applyFontAttributes(AttributeSet attrs) {
        // Nothing happens without XML attributes or inside the layout editor preview, where
        // asset-loaded typefaces are not applied.
        if (attrs != null && !isInEditMode()) {
            TypedArray values = getContext().obtainStyledAttributes(attrs, FontStyleable.FONT_ATTRS);
            // The first attribute holds the font file name inside the assets "fonts" folder.
            String font = values.getString(0);
            // A missing attribute keeps the default typeface; a value of "a.ttf" loads
            // "fonts/a.ttf".
            if (font != null) {
                setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/" + font));
            }
            // The TypedArray is recycled only after its string has been read.
            values.recycle();
        }
    }
}
