/*
 * A button that takes its font from the `typeface` XML attribute. Value 0 selects the Sanchez
 * regular asset and value 1 the italic one. Loaded typefaces go into a static SparseArray keyed by
 * that value, so every SanchezButton in the process shares one Typeface per value. Any other value
 * throws from the constructor.
 */
package com.galvelio.mobile.widget;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.SparseArray;

import androidx.appcompat.widget.AppCompatButton;

import font.widget.attrs.FontStyleable;

public class SanchezButton extends AppCompatButton {

    /**
     * This cache is shared by all instances and is never cleared; 5 is only the initial capacity.
     */
    private static final SparseArray<Typeface> typefaceCache = new SparseArray<>(5);

    public SanchezButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTypefaceAttribute(context, attrs);
    }

    /**
     * Reads the asset on every call and bypasses the cache, so repeated direct callers each get a
     * new Typeface.
     */
    public static Typeface createTypeface(Context context, int typefaceAttrValue) throws
            IllegalArgumentException {
        // Supported `typeface` attribute values
        final int REGULAR = 0;
        final int ITALIC = 1;

        final AssetManager assetManager = context.getAssets();

        switch (typefaceAttrValue) {
            case REGULAR:
                return Typeface.createFromAsset(assetManager,
                        "fonts/Sanchez-Regular.ttf");
            case ITALIC:
                return Typeface.createFromAsset(assetManager,
                        "fonts/Sanchez-Italic.ttf");
            default:
                // An unsupported value propagates out of the constructor, so inflating the layout
                // fails.
                throw new IllegalArgumentException("Unknown `typeface` attribute value " + typefaceAttrValue);
        }
    }

    private Typeface loadCachedTypeface(Context context, int typefaceAttrValue) throws
            IllegalArgumentException {
        final SparseArray<Typeface> typefaceCache = SanchezButton.typefaceCache;
        Typeface customTypeface = typefaceCache.get(typefaceAttrValue);
        // On a miss the typeface is created and stored, so later buttons with the same value reuse
        // that instance.
        if (customTypeface == null) {
            customTypeface = createTypeface(context, typefaceAttrValue);
            typefaceCache.put(typefaceAttrValue, customTypeface);
        }
        return customTypeface;
    }

    private void applyTypefaceAttribute(Context context, AttributeSet attrs) {
        final TypedArray a = context.obtainStyledAttributes(attrs, FontStyleable.TYPEFACE_VIEW);
        // Index 0 is the typeface entry of the styleable; if the attribute is absent, the default
        // 0 picks the regular font.
        final int typefaceAttrValue = a.getInt(0, 0);
        // The TypedArray is recycled as soon as the int has been read, because only the int is
        // needed afterwards.
        a.recycle();
        setTypeface(loadCachedTypeface(context, typefaceAttrValue));
    }
}
