package com.willy.ratingbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Stand-in for SimpleRatingBar's PartialView (the library is served only from JitPack):
 * one star, showing its filled or empty drawable.
 */
public class PartialView extends ImageView {
    private Drawable emptyDrawable;
    private Drawable filledDrawable;
    private boolean filled;

    public PartialView(Context context, Drawable emptyDrawable, Drawable filledDrawable) {
        super(context);
        this.emptyDrawable = emptyDrawable;
        this.filledDrawable = filledDrawable;
        setFilled(false);
    }

    public void setEmptyDrawable(Drawable drawable) {
        emptyDrawable = drawable;
        setFilled(filled);
    }

    void setFilled(boolean filled) {
        this.filled = filled;
        setImageDrawable(filled ? filledDrawable : emptyDrawable);
    }
}
