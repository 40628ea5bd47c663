/*
 * Text view that loads its typeface from the app's "fonts/" asset folder, using a file name taken
 * from its layout attribute.
 */
package com.galvelio.mobile.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import common.app.core.Styleables;

public class CustomFontTextView extends AppCompatTextView {
	public CustomFontTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyCustomFont(attrs);
	}
	
	private void applyCustomFont(AttributeSet attributeSet) {
		// Null attributes or the layout editor preview keep the default typeface.
		if (attributeSet == null || isInEditMode()) {
			return ;
		}

		final TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, Styleables.CUSTOM_FONT_TEXT_VIEW);
		// Index 0 of the styleable set; when the attribute is missing, the result is null and the
		// default font stays.
		final String typeface = typedArray.getString(0);

		if (typeface != null) {
			// A name like "x.ttf" becomes the asset path "fonts/x.ttf", and each view creates its
			// own Typeface.
			Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + typeface);
			setTypeface(tf);
		}

		typedArray.recycle();
	}
}
