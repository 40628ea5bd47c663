/*
 * Builds a frame that pulses three arrows on each side by fading them repeatedly from dim to full
 * opacity. The constructor inflates the layout into the frame, looks up the six arrows, gives each
 * a freshly generated ID, and then attaches the animations. Each left arrow shares one Animation
 * object with the right arrow of the same rank, so the two sides always match. Nothing in the
 * class stops the animations; they repeat for as long as the views are drawn.
 */
package com.galvelio.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.galvelio.mobile.R;

public class SliderAnimation extends FrameLayout {

    private ImageView firstLeftArrow;
    private ImageView secondLeftArrow;
    private ImageView thirdLeftArrow;
    private ImageView firstRightArrow;
    private ImageView secondRightArrow;
    private ImageView thirdRightArrow;

    public SliderAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews(context);
    }

    private void initViews(Context context) {
        // Passing this as the root attaches the layout's children to this frame, and the returned
        // group is this frame itself.
        final ViewGroup contentView =
                (ViewGroup) FrameLayout.inflate(context, R.layout.view_slider_animation, this);

        firstLeftArrow = contentView.findViewById(R.id.firstLeftArrow);
        secondLeftArrow = contentView.findViewById(R.id.secondLeftArrow);
        thirdLeftArrow = contentView.findViewById(R.id.thirdLeftArrow);
        firstRightArrow = contentView.findViewById(R.id.firstRightArrow);
        secondRightArrow = contentView.findViewById(R.id.secondRightArrow);
        thirdRightArrow = contentView.findViewById(R.id.thirdRightArrow);
        // The IDs are replaced only after the findViewById lookups, which still need the layout's
        // IDs. The replacement keeps several SliderAnimation instances on one screen from carrying
        // the same view IDs.
        firstLeftArrow.setId(View.generateViewId());
        secondLeftArrow.setId(View.generateViewId());
        thirdLeftArrow.setId(View.generateViewId());
        firstRightArrow.setId(View.generateViewId());
        secondRightArrow.setId(View.generateViewId());
        thirdRightArrow.setId(View.generateViewId());

        startArrowAnimations();
    }

    private void startArrowAnimations() {
        // All three animations fade from 0.2 to 1.0 and restart from dim on every repeat, with no
        // fade back down.
        final AlphaAnimation arrowAnimationFirst = new AlphaAnimation(0.2f, 1.0f);
        arrowAnimationFirst.setRepeatCount(Animation.INFINITE);
        arrowAnimationFirst.setRepeatMode(Animation.RESTART);
        arrowAnimationFirst.setDuration(1000);

        final AlphaAnimation arrowAnimationSecond = new AlphaAnimation(0.2f, 1.0f);
        arrowAnimationSecond.setRepeatCount(Animation.INFINITE);
        arrowAnimationSecond.setRepeatMode(Animation.RESTART);
        // Offset plus duration is 1000 ms for all three (0 + 1000, 300 + 700, 600 + 400). In the
        // first pass the arrows light up one after another and all reach full opacity together.
        arrowAnimationSecond.setStartOffset(300);
        arrowAnimationSecond.setDuration(700);

        final AlphaAnimation arrowAnimationThird = new AlphaAnimation(0.2f, 1.0f);
        arrowAnimationThird.setRepeatCount(Animation.INFINITE);
        arrowAnimationThird.setRepeatMode(Animation.RESTART);
        arrowAnimationThird.setStartOffset(600);
        arrowAnimationThird.setDuration(400);

        // setAnimation is used rather than startAnimation, so each fade begins when its view is
        // first drawn; the same object drives both arrows of a pair.
        firstLeftArrow.setAnimation(arrowAnimationFirst);
        firstRightArrow.setAnimation(arrowAnimationFirst);

        secondLeftArrow.setAnimation(arrowAnimationSecond);
        secondRightArrow.setAnimation(arrowAnimationSecond);

        thirdLeftArrow.setAnimation(arrowAnimationThird);
        thirdRightArrow.setAnimation(arrowAnimationThird);
    }
}
