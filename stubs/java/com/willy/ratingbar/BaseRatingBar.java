package com.willy.ratingbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for SimpleRatingBar's BaseRatingBar (com.github.ome450901:SimpleRatingBar, served only
 * from JitPack): a row of stars; tapping a star sets the rating, in steps, never below the minimum.
 */
public class BaseRatingBar extends LinearLayout {
    protected List<PartialView> partialViews = new ArrayList<>();
    private int numStars;
    private float rating;
    private float stepSize = 1f;
    private float minimumStars;
    private boolean clearRatingEnabled = true;

    /**
     * The attrs reach only LinearLayout here, whereas the library's BaseRatingBar reads its star
     * count, rating, step size and drawables from them; this stub always starts with five stars at
     * rating 0.
     */
    public BaseRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setNumStars(5);
    }

    public int getNumStars() {
        return numStars;
    }

    public void setNumStars(int numStars) {
        if (numStars <= 0) return;
        this.numStars = numStars;
        removeAllViews();
        partialViews.clear();
        for (int i = 0; i < numStars; i++) {
            Drawable empty = getContext().getDrawable(android.R.drawable.star_big_off);
            Drawable full = getContext().getDrawable(android.R.drawable.star_big_on);
            PartialView star = new PartialView(getContext(), empty, full);
            final int value = i + 1;
            star.setOnClickListener(v -> {
                setRating(clearRatingEnabled && rating == value ? 0 : value);
            });
            partialViews.add(star);
            addView(star);
        }
        setRating(rating);
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        if (rating > numStars) rating = numStars;
        if (rating < minimumStars) rating = minimumStars;
        if (stepSize > 0) rating = (float) Math.floor(rating / stepSize) * stepSize;
        this.rating = rating;
        for (int i = 0; i < partialViews.size(); i++) {
            partialViews.get(i).setFilled(i < rating);
        }
    }

    public float getStepSize() {
        return stepSize;
    }

    public void setStepSize(float stepSize) {
        this.stepSize = stepSize;
    }

    public float getMinimumStars() {
        return minimumStars;
    }

    public void setMinimumStars(float minimumStars) {
        this.minimumStars = minimumStars;
        if (rating < minimumStars) setRating(minimumStars);
    }

    public void setClearRatingEnabled(boolean enabled) {
        this.clearRatingEnabled = enabled;
    }
}
