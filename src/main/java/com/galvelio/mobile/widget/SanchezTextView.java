/*
 * A TextView that sets its font from the `typeface` XML attribute when it is constructed. 0 maps
 * to the Sanchez regular asset, 1 maps to the italic one, and anything else throws. Each Typeface
 * is kept in a static SparseArray that is separate from SanchezButton's, so text views and buttons
 * each load a given font once.
 */
package com.galvelio.mobile.widget;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.SparseArray;

import androidx.appcompat.widget.AppCompatTextView;

import font.widget.attrs.FontStyleable;

public class SanchezTextView extends AppCompatTextView {

    /**
     * Keyed by attribute value and shared across all SanchezTextView instances; entries stay for
     * the life of the class.
     */
    private static final SparseArray<Typeface> typefaceCache = new SparseArray<>(5);

    public SanchezTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTypefaceAttribute(context, attrs);
    }

    /**
     * Has no caching of its own; each call creates a new Typeface from the asset file.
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
                // Thrown for any value other than 0 or 1, which aborts construction of the view.
                throw new IllegalArgumentException("Unknown `typeface` attribute value " + typefaceAttrValue);
        }
    }

    private Typeface loadCachedTypeface(Context context, int typefaceAttrValue) throws
            IllegalArgumentException {
        final SparseArray<Typeface> typefaceCache = SanchezTextView.typefaceCache;
        Typeface customTypeface = typefaceCache.get(typefaceAttrValue);
        // The first view using a value pays the asset load; every later view gets the stored
        // Typeface.
        if (customTypeface == null) {
            customTypeface = createTypeface(context, typefaceAttrValue);
            typefaceCache.put(typefaceAttrValue, customTypeface);
        }
        return customTypeface;
    }

    private void applyTypefaceAttribute(Context context, AttributeSet attrs) {
        final TypedArray a = context.obtainStyledAttributes(attrs, FontStyleable.TYPEFACE_VIEW);
        // When the attribute is missing, the default 0 gives the regular font.
        final int typefaceAttrValue = a.getInt(0, 0);
        a.recycle();
        setTypeface(loadCachedTypeface(context, typefaceAttrValue));
    }
}
