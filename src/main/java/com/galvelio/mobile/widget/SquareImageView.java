package com.galvelio.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.imageview.ShapeableImageView;

public class SquareImageView extends ShapeableImageView {

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // The width spec is used for both dimensions to keep the view square.
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec from the parent is ignored, so a fixed or match_parent height in layout
        // has no effect.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
