/*
 * Fits the largest box of the stored ratio inside the space the parent offers; a zero in either
 * part of the ratio falls back to that space unchanged.
 */
package com.galvelio.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;

import android.util.Log;

/**
 * TextureView that measures itself to keep the aspect ratio set by {@link #setAspectRatio(int, int)}.
 */
public class AutoFitTextureView extends TextureView {
    public int ratioWidth = 0;

    public int ratioHeight = 0;

    public AutoFitTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAspectRatio(int width, int height) {
        // Negative sizes are logged and ignored, leaving the previous ratio in place.
        if (width < 0 || height < 0) {
            Log.e("AutoFitTextureView", "Size cannot be negative.");
            return;
        }
        ratioWidth = width;
        ratioHeight = height;
        // Triggers a new measure pass so that onMeasure applies the ratio.
        requestLayout();
    }

    @Override
    public void onMeasure(int unusedWidthMeasureSpec, int unusedHeightMeasureSpec) {
        super.onMeasure(unusedWidthMeasureSpec, unusedHeightMeasureSpec);
        int width = View.MeasureSpec.getSize(unusedWidthMeasureSpec);
        int height = View.MeasureSpec.getSize(unusedHeightMeasureSpec);
        if (0 == ratioWidth || 0 == ratioHeight) {
            setMeasuredDimension(width, height);
        } else {
            // With 1080 × 1920 available and a ratio of 4:3, 1920 × 4 / 3 = 2560 exceeds 1080, so
            // the width binds and the result is 1080 × 810. Integer division truncates.
            if (width < height * ratioWidth / ratioHeight) {
                setMeasuredDimension(width, width * ratioHeight / ratioWidth);
            } else {
                setMeasuredDimension(height * ratioWidth / ratioHeight, height);
            }
        }
    }
}
