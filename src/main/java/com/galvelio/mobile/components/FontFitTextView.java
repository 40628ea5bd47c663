/*
 * Text view that shrinks or grows its text size so that a single line fits its width. Each
 * measure, width change or text change runs a binary search with a separate Paint, measuring the
 * text at each candidate size. The largest size that stays under the content width is then applied
 * in pixels.
 */
package com.galvelio.mobile.components;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

public class FontFitTextView extends AppCompatTextView {
    private Paint measurePaint;

    public FontFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    private void initPaint() {
        measurePaint = new Paint();
        measurePaint.set(getPaint());
    }

    // Binary search for the largest text size that fits the available width
    private void fitTextSize(String text, int viewWidth) {
        if (viewWidth <= 0) {
            return;
        }
        
        // Available width is the view width minus horizontal padding.
        int fitWDTH = viewWidth - getPaddingLeft() - getPaddingRight();

        // The search is bounded to text sizes from 2 px to 100 px.
        float hi = 100.0f;
        float low = 2.0f;
        
        // Copies the current paint so measurements use the view's current typeface and other text
        // settings.
        measurePaint.set(getPaint());

        // The range halves each pass: from 98 it reaches about 0.38 after 8 passes. low only rises
        // to sizes whose width is strictly under the limit, so if even 2 px is too wide the result
        // stays 2, and it never quite reaches 100.
        while ((hi - low) > 0.5f) {
            float size = (hi + low) / 2;
            measurePaint.setTextSize(size);
            if (measurePaint.measureText(text) >= fitWDTH) {
                hi = size;
            } else {
                low = size;
            }
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, low);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = getMeasuredHeight();
        // Fits against the width from the measure spec, then reports that width with the height
        // already measured by the parent class.
        fitTextSize(getText().toString(), width);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Only a width change triggers a new fit; height changes keep the current size.
        if (w != oldw) {
            fitTextSize(getText().toString(), w);
        }
    }

    @Override
    protected void onTextChanged(final CharSequence text, final int start, final int before, final int after) {
        // Before the first layout, getWidth() is 0, so the fit returns early and the later
        // onMeasure does the fitting.
        fitTextSize(text.toString(), getWidth());
    }
}
