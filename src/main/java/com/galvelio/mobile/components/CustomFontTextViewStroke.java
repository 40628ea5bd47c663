/*
 * Draws outlined text by running the parent's drawing twice in onDraw. The first pass strokes the
 * text in the stroke colour and width, and the second fills it with the view's normal text
 * colours. Both stroke values start as colour 0 and 2 px, and layout attributes or setStrokeColor
 * can change them.
 */
package com.galvelio.mobile.components;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import common.app.core.Styleables;

public class CustomFontTextViewStroke extends CustomFontTextView {
    /**
     * 0 is fully transparent ARGB, so without an attribute or a setStrokeColor call the outline
     * cannot be seen.
     */
    private int strokeColor = 0;
    private int strokeWidth = 2;

    public CustomFontTextViewStroke(Context context, AttributeSet attrs) {
        super(context, attrs);
        readStrokeAttributes(attrs);
    }

    private void readStrokeAttributes(AttributeSet attributeSet) {
        final TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, Styleables.CUSTOM_FONT_TEXT_VIEW_STROKE);

        strokeColor = typedArray.getColor(0, strokeColor);
        // Index 0 is the colour and index 1 the width in pixels; an attribute that is absent keeps
        // the field's default.
        strokeWidth = typedArray.getDimensionPixelSize(1, strokeWidth);

        typedArray.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The normal colours are saved before the stroke pass replaces them, then restored for the
        // fill pass.
        final ColorStateList textColor = getTextColors();

        final TextPaint paint = getPaint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeMiter(10);

        setTextColor(strokeColor);
        paint.setStrokeWidth(strokeWidth);
        super.onDraw(canvas);

        // The paint is switched back to FILL so the second pass paints the text body over the
        // inner half of the outline.
        paint.setStyle(Paint.Style.FILL);
        setTextColor(textColor);
        super.onDraw(canvas);
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        // The new colour is used on the next onDraw, which invalidate schedules.
        invalidate();
    }
}
