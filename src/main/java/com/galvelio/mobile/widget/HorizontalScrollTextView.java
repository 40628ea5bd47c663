/*
 * Shows text inside a ScrollHorizontalView with a gradient image on each side, inflated into this
 * ConstraintLayout. Styled attributes give the text, size, color and font. Scroll events go to a
 * HorizontalScrollListener that receives this view, and each setText posts a SelectingRunnable
 * with selector 10 to the text view.
 */
package com.galvelio.mobile.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galvelio.mobile.R;

import app.widget.SelectingRunnable;

import app.widget.HorizontalScrollListener;

import androidx.core.content.res.ResourcesCompat;

import app.resources.StyleableIds;

public class HorizontalScrollTextView extends ConstraintLayout {
    public final ImageView leftGradient;
    public final ImageView rightGradient;
    public final TextView textView;
    public final ScrollHorizontalView scrollView;

    public HorizontalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With this view as root, the layout is attached here and the root is returned.
        ViewGroup view = (ViewGroup) View.inflate(getContext(), R.layout.horizontall_scroll_text_view, this);
        leftGradient = view.findViewById(R.id.ivLeftGradient);
        rightGradient = view.findViewById(R.id.ivRightGradient);
        textView = view.findViewById(R.id.tvText);
        scrollView = view.findViewById(R.id.hsvText);

        // Freshly generated IDs replace the layout's IDs, so several instances in one hierarchy do
        // not share them. Lookups by R.id no longer find these views, so code must use the fields
        // instead.
        leftGradient.setId(View.generateViewId());
        rightGradient.setId(View.generateViewId());
        textView.setId(View.generateViewId());
        scrollView.setId(View.generateViewId());

        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, StyleableIds.cardAttrs);
            // Attribute indices in cardAttrs: 0 is the text, 3 the size, 1 the color (default
            // black) and 2 the font (default roboto_slab_regular).
            setText(typedArray.getString(0));
            // The default is 16sp, converted to pixels, because setTextSize uses pixel units.
            setTextSize(typedArray.getDimensionPixelSize(3, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics())));
            setTextColor(typedArray.getColor(1, getResources().getColor(android.R.color.black)));
            int fontId = typedArray.getResourceId(2, R.font.roboto_slab_regular);

            Typeface font = ResourcesCompat.getFont(getContext(), fontId);
            textView.setTypeface(font);
            typedArray.recycle();
        }

        scrollView.setListener(new HorizontalScrollListener(this));
    }

    public String getText() {
        return textView.getText().toString();
    }

    public void setText(String text) {
        textView.setText(text);
        // Posting puts the task on the UI thread's queue, so it runs after this call returns, or
        // once the view is attached.
        SelectingRunnable task = new SelectingRunnable(this, 10);
        textView.post(task);
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    /** Sets the text size in pixels. */
    public void setTextSize(float size) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
