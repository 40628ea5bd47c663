/*
 * Scales the drawable uniformly through the image matrix and applies no translation. The image
 * therefore fills the padded content area anchored at its top-left corner, and any overflow is cut
 * off at the right or bottom. The matrix is recomputed whenever the view's frame is set.
 */
package com.galvelio.mobile.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class TopCropImageView extends ImageView {

    public TopCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setImageMatrix only affects drawing when the scale type is MATRIX.
        setScaleType(ScaleType.MATRIX);
    }

    private void updateImageMatrix() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }

        Matrix matrix = getImageMatrix();
        int drawableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int drawableHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        int imageWidth = drawable.getIntrinsicWidth();
        int imageHeight = drawable.getIntrinsicHeight();

        float scale;
        // Cross-multiplying compares the two aspect ratios without dividing. A 200×100 image in a
        // 100×100 area gives 20000 > 10000, so it is scaled by height (1.0) and the right half is
        // cropped. A 100×200 image is scaled by width instead and cropped at the bottom.
        if (imageWidth * drawableHeight > imageHeight * drawableWidth) {
            scale = (float)drawableHeight / (float)imageHeight;
        } else {
            scale = (float)drawableWidth / (float)imageWidth;
        }

        // setScale replaces the whole matrix, dropping any earlier translation, so the image stays
        // pinned to the top-left.
        matrix.setScale(scale, scale);
        setImageMatrix(matrix);
    }

    @Override protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        // The matrix is updated after super.setFrame so that getWidth and getHeight already
        // reflect the new bounds.
        updateImageMatrix();
        return changed;
    }
}
