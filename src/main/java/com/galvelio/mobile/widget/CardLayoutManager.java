/*
 * Derives every card's place from two shared numbers: scrollOffset / stepSize is the current card,
 * and the remainder is its progress toward the next; getChildLeft, computeChildOffset and
 * computeChildScale all read them. onLayoutChildren measures item 0, sets cardWidth and stepSize,
 * lays out at the current offset and stores in flingTarget the distance to the start offset, which
 * onLayoutCompleted scrolls once. Touch scrolls arrive through scrollHorizontallyBy and
 * scrollVerticallyBy, and animated ones through an ObjectAnimator calling setAnimateValue. All of
 * them end in fillLayout, which is the only method that moves scrollOffset apart from the reset in
 * onAdapterChanged.
 */
package com.galvelio.mobile.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.Keep;
import androidx.recyclerview.widget.RecyclerView;

import app.widget.EnumUnboxing;

import ui.interaction.g2_2;

import com.galvelio.mobile.R;

import brands.AppSession;
import brands.AppSessionImpl;

import app.widget.CardAnimatorListener;
import app.widget.CardConfig;
import app.widget.CardFlingListener;
import app.widget.CardTouchListener;
import app.widget.OnAnimationDone;
import app.widget.m_2;

import i10.n_2;

import java.lang.reflect.Method;

import s70.a_2;

import app.crashreport.BiltLogger;
import app.crashreport.BiltLoggers;

import app.util4.AppUtils;
import app.util4.AppUtilsImpl;

/**
 * Layout manager that lays cards out as an overlapping stack, scaling each card by its
 * distance from the current position.
 */
public class CardLayoutManager extends RecyclerView.LayoutManager {

    public final n_2 cardDimensionProvider$delegate = a_2.inject(AppUtils.class);
    public final n_2 deviceInfo$delegate = a_2.inject(AppSession.class);

    public Context context;
    public RecyclerView recyclerView;
    public RecyclerView.Recycler recycler;
    /**
     * Total scroll distance in pixels. scrollOffset / stepSize is the current card and the
     * remainder is the partial step, e.g. 900 at step 360 is card 2, 180 pixels on.
     */
    public int scrollOffset;
    public int visibleCount = 4;
    public int initialStackCount = 4;
    public int spacing = 60;
    public float scaleFactor = 0.8f;
    public float scrollSensitivity = 0.4f;
    public float scaleScrollFactor = 1f;
    /**
     * Pixel distance between consecutive card positions: the card width or height plus spacing,
     * e.g. 300 + 60 = 360. It stays 0 until the first layout with items.
     */
    public int stepSize;
    /**
     * 1 and 2 scroll horizontally, 3 and 4 vertically; fillLayout lays out only 1 and 2.
     */
    public int direction = 1;
    public int cardWidth;
    /**
     * -1 means none. Any other value replaces initialStackCount as the start position in the next
     * onLayoutChildren and is then cleared.
     */
    public int pendingPosition = -1;
    public ObjectAnimator scrollAnimator;
    public final int animationDuration = 300;
    /**
     * Last value the animator delivered; setAnimateValue turns successive values into deltas.
     */
    public int lastAnimatedValue;
    public final VelocityTracker velocityTracker = VelocityTracker.obtain();

    public boolean layoutCompleted;
    public int minFlingVelocity;
    public int flingTarget;

    public final CardTouchListener touchListener = new CardTouchListener(this);
    public final CardFlingListener flingListener = new CardFlingListener(this);
    public int orientationState;

    public Method animateValueMethod;

    public CardLayoutManager() {
        super();
        setAutoMeasureEnabled(true);
    }

    /**
     * scaleScrollFactor 2 doubles each touch scroll, so a dx of 30 moves scrollOffset by 60. This
     * constructor is the only one that sets context, which onLayoutChildren reads when AppSession
     * does not report a tablet.
     */
    public CardLayoutManager(CardConfig cardConfig, Context c) {
        this();
        visibleCount     = cardConfig.stackLimit;
        spacing          = cardConfig.spacing;
        initialStackCount= cardConfig.stackPosition;
        scaleFactor      = cardConfig.scaleStep;
        scrollSensitivity= cardConfig.offsetStep;
        direction        = cardConfig.direction;
        context          = c;
        scaleScrollFactor = 2f;
    }

    @Override
    public boolean canScrollHorizontally() {
        return direction == 1 || direction == 2;
    }

    @Override
    public boolean canScrollVertically() {
        return direction == 3 || direction == 4;
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        // A new adapter starts again from offset 0, and the next layout reapplies the start
        // offset.
        scrollOffset = 0;
        layoutCompleted = false;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // -2 is a WRAP_CONTENT width and -1 a MATCH_PARENT height.
        return new RecyclerView.LayoutParams(-2, -1);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
        // These replace any touch or fling listener already set on the RecyclerView.
        recyclerView.setOnTouchListener(touchListener);
        recyclerView.setOnFlingListener(flingListener);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // Runs once per layout request. It scrolls by flingTarget, from the current offset to the
        // start offset set in onLayoutChildren. For stack 4 and step 360 from offset 0 that is
        // 1440. requestLayout and adapter changes re-arm it.
        if (getItemCount() > 0 && !layoutCompleted) {
            fillLayout(recycler, flingTarget, false);
            layoutCompleted = true;
        }
    }

    @Override
    public void requestLayout() {
        super.requestLayout();
        layoutCompleted = false;
    }

    public int getCurrentPosition() {
        // Returns -1 before the first layout sets stepSize; otherwise the division truncates, e.g.
        // 1000 / 360 = 2.
        if (stepSize == 0) return -1;
        return scrollOffset / stepSize;
    }

    public int getInitialStackCount() {
        return initialStackCount;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recicler, RecyclerView.State airedState) {
        // With no items the cards shown are taken away and nothing is laid out; stepSize keeps
        // its previous value.
        if (getItemCount() <= 0) {
            removeAndRecycleAllViews(recicler);
            return;
        }
        // Kept for onLayoutCompleted and setAnimateValue, which get no recycler of their own.
        recycler = recicler;
        detachAndScrapAttachedViews(recicler);
        // Item 0 is measured and its size is used for every card; it is not added here.
        View randomView = recicler.getViewForPosition(0);
        measureChildWithMargins(randomView, 0, 0);

        int res;
        boolean isTab = ((AppSessionImpl) deviceInfo$delegate.getValue()).isTablet();

        if (!isTab) {
            AppUtils appUtils = (AppUtils) cardDimensionProvider$delegate.getValue();
            Context context = this.context;
            boolean isTablet = context.getResources().getBoolean(R.bool.isTablet);
            // The helper's result is indexed with [0] and used as the card width.
            res = ((AppUtilsImpl) appUtils).getDynamicWidthCardItemInLayoutManager(context, isTablet)[0];
        } else {
            res = randomView.getMeasuredWidth();
        }
        cardWidth = res;
        int viewHeight = randomView.getMeasuredHeight();

        if (canScrollHorizontally()) {
            stepSize = cardWidth + spacing;
        } else {
            stepSize = viewHeight + spacing;
        }

        // The default start is initialStackCount steps in, e.g. 4 × 360 = 1440.
        int initialOffset = initialStackCount * stepSize;
        if (pendingPosition != -1) {
            initialOffset = pendingPosition * stepSize;
            pendingPosition = -1;
        }
        // The fill scrolls from the current offset, so the stack lands on the start offset.
        initialOffset -= scrollOffset;

        // Direction 2 stores this distance negated.
        if (direction == 2) initialOffset = -initialOffset;

        flingTarget = initialOffset;
        ViewConfiguration vc = ViewConfiguration.get(randomView.getContext());
        // Used by computeAnimationDuration when a fling velocity is given.
        minFlingVelocity = vc.getScaledMinimumFlingVelocity();

        // A zero delta lays out at the unchanged offset, provided that offset is still in range.
        fillLayout(recicler, 0, true);
    }


    public void scrollToPosition(int position, Integer duration) {
        scrollToPosition(position, duration, null);
    }

    /**
     * Animates to {@code position}; without a {@code duration} the duration is derived from the distance.
     */
    public void scrollToPosition(int position, Integer duration, OnAnimationDone doneAni) {
        // Positions past the last item are ignored, as is any call before stepSize is known. The
        // delta counts whole steps from the truncated current card: from offset 720 to position 4
        // at step 360 is 720 pixels, which takes 300 ms when no duration is given.
        if (position <= getItemCount() - 1 && stepSize > 0) {
            int currentPosition = scrollOffset / stepSize;
            int delta = (position - currentPosition) * stepSize;
            if (duration != null) {
                animateScroll(duration, delta, doneAni);
            } else {
                int animDuration = computeAnimationDuration(Math.abs(delta), 0f);
                animateScroll(animDuration, delta, doneAni);
            }
        }
    }


    /** Called through the "animateValue" property animator; scrolls by the change since the last value. */
    @Keep
    public void setAnimateValue(int newValue) {
        // The animator starts at 0, so lastAnimatedValue must be 0 when an animation begins;
        // values 0, 120 and 300 give deltas of 120 and 180. No scaleScrollFactor is applied here.
        int deltaRequested = newValue - lastAnimatedValue;
        fillLayout(recycler, g2_2.c(direction) * deltaRequested, false);
        lastAnimatedValue = newValue;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The scaled, consumed amount is returned to RecyclerView; a return of 0 stops the scroll
        // at either end.
        return fillLayout(recycler, dx, true);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return fillLayout(recycler, dy, true);
    }

    public final void animateScroll(int duration, int target, OnAnimationDone done) {
        // A running animation is cancelled first (its listener resets lastAnimatedValue), so one
        // animator at a time drives the offset.
        if (scrollAnimator != null) scrollAnimator.cancel();
        // The property name "animateValue" is resolved to setAnimateValue by reflection, so
        // renaming the setter breaks the animation; @Keep stops shrinkers from removing it.
        scrollAnimator = ObjectAnimator.ofInt(this, "animateValue", 0, target);
        scrollAnimator.setDuration(duration);
        scrollAnimator.start();
        CardAnimatorListener listener = new CardAnimatorListener(this, done);
        scrollAnimator.addListener(listener);
    }

    public final int computeAnimationDuration(int delta, float velocity) {
        // The fraction is half the step count, scaled by animationDuration: 720 pixels at step 360
        // gives 1.0 × 300 = 300 ms. A positive velocity adds minFlingVelocity / (2 × velocity) to
        // the fraction.
        float t = 0.5f;
        float fraction = (delta * t / stepSize);
        if (velocity > 0) fraction += minFlingVelocity * 0.5f / velocity;
        return (int) (fraction * animationDuration);
    }

    /**
     * Scrolls by {@code requestedDelta} and lays out the cards around the new position.
     * Returns the consumed delta, or 0 when the scroll would leave the valid range.
     */
    public final int fillLayout(RecyclerView.Recycler recycler,
                         int requestedDelta,
                         boolean applyScrollFactor ) {
        // Scroll direction
        final int scrollDir = direction;
        final int signedDelta = g2_2.c(scrollDir) * requestedDelta;
        // With applyScrollFactor set, touch deltas are multiplied and truncated, e.g. 15 × 2 = 30.
        int consumed = applyScrollFactor ? (int) (signedDelta * scaleScrollFactor) : signedDelta;
        // Number of stacked cards kept before the current one
        int minVisibleItems = visibleCount;
        // Branch for direction 1. Direction 2 follows below, and any other direction returns
        // requestedDelta unchanged without laying anything out.
        if (scrollDir == 1) {
            if (stepSize != 0) {
                int nextOffset = scrollOffset + consumed;
                // The new offset must lie in [0, (itemCount − 1) × stepSize]. For example, 5 items
                // at step 360 allow 0 to 1440, so 1500 is rejected: nothing changes and 0 is
                // returned.
                if (nextOffset >= 0 && !((nextOffset + 0f) / stepSize > getItemCount() - 1)) {
                    // All cards are detached to scrap and re-added below, so each accepted call
                    // rebuilds the visible set.
                    detachAndScrapAttachedViews(recycler);
                    scrollOffset = g2_2.c(scrollDir) * consumed + scrollOffset;
                    int childrenToRemove = getChildCount();
                    for (int i = 0; i < childrenToRemove; i++) {
                        View child = getChildAt(i);
                        if (child != null
                                && (child.getLeft() - consumed < 0 || child.getRight() - consumed > getWidth())) {
                            removeAndRecycleView(child, recycler);
                        }
                    }
                    int firstVisibleIndex = scrollOffset / stepSize;
                    int remainingWidth = getWidth() - (getChildLeft(firstVisibleIndex) + stepSize);
                    if (stepSize != -2) {
                        // Cards ahead are as many whole steps as fit after the current card, plus
                        // 2. For example, with width 1080, current card 2 and a left edge of 240
                        // at step 360, this gives 480 / 360 + 2 + 2 = 5.
                        int lastPosition = remainingWidth / stepSize + 2 + firstVisibleIndex;
                        // Up to visibleCount cards behind the current one stay in the stack; the
                        // range is clamped to 0 through itemCount − 1.
                        int startBoundary = firstVisibleIndex - minVisibleItems;
                        int endBoundary =
                                (lastPosition >= getItemCount()) ?
                                        (getItemCount() - 1) : lastPosition;
                        for (int pos = startBoundary < 0 ? 0 : startBoundary; pos <= endBoundary; pos++) {
                            View card;
                            try {
                                // A position the recycler cannot provide is logged and ends the
                                // fill, with 0 reported as consumed.
                                card = recycler.getViewForPosition(pos);
                            } catch (IndexOutOfBoundsException e) {
                                ((BiltLogger) BiltLoggers.getBiltLogger()).e(e);
                                card = null;
                            }

                            if (card == null) {
                                consumed = 0;
                                break;
                            }
                            float scale = computeChildScale(pos);
                            addView(card);
                            if (card.isAttachedToWindow())
                                measureChildWithMargins(card, 0, 0);
                            // Scaling pivots on the centre by default, so shifting left by (1 −
                            // scale) × width / 2 puts the visible edge at getChildLeft; a width of
                            // 300 at scale 0.8 shifts 30.
                            int left = (int) (getChildLeft(pos) - (1 - scale)
                                    * card.getMeasuredWidth() / 2);
                            layoutDecoratedWithMargins(card,
                                    left, 0, card.getMeasuredWidth() + left,
                                    card.getMeasuredHeight());
                            card.setScaleY(scale);
                            card.setScaleX(scale);
                        }
                        return consumed;
                    }
                }
            }
        } else {
            if (scrollDir != 2) {
                // Directions other than 1 and 2 report the whole delta as consumed without moving
                // anything.
                return requestedDelta;
            }
            if (stepSize != 0) {
                int nextOffset = scrollOffset + consumed;
                if (nextOffset >= 0 && !((nextOffset + 0f) / stepSize > getItemCount() - 1)) {
                    detachAndScrapAttachedViews(recycler);
                    scrollOffset += consumed;
                    int childrenToRemove = getChildCount();
                    for (int i = 0; i < childrenToRemove; i++) {
                        View child = getChildAt(i);
                        if (child != null
                                && (child.getLeft() - consumed < 0 || child.getRight() - consumed > getWidth())) {
                            removeAndRecycleView(child, recycler);
                        }
                    }
                    int firstVisibleIndex = scrollOffset;
                    if (stepSize != 0)
                        firstVisibleIndex /= stepSize;
                    int childLeft = getChildLeft(firstVisibleIndex);
                    // Unlike direction 1, the count of cards ahead comes from the current card's
                    // left edge rather than from the space after it.
                    int lastPosition = (stepSize != -2 ? childLeft / stepSize + 2 : childLeft) + firstVisibleIndex;
                    int startBoundary = firstVisibleIndex - minVisibleItems;
                    if (startBoundary <= 0)
                        startBoundary = 0;
                    int endBoundary =
                            (lastPosition >= getItemCount()) ?
                                    (getItemCount() - 1) : lastPosition;
                    for (int pos = startBoundary; pos <= endBoundary; pos++) {
                        View card = recycler.getViewForPosition(pos);
                        float scale = computeChildScale(pos);
                        addView(card);
                        if (card.isAttachedToWindow())
                            measureChildWithMargins(card, 0, 0);
                        int left = (int) (getChildLeft(pos) - (1 - scale) * card.getMeasuredWidth() / 2);
                        layoutDecoratedWithMargins(card, left, 0, card.getMeasuredWidth() + left, card.getMeasuredHeight());
                        card.setScaleY(scale);
                        card.setScaleX(scale);
                    }
                    return consumed;
                }
            }
        }
        return 0;
    }

    /** Scale of the card at {@code index}, based on its distance from the current scroll position. */
    public final float computeChildScale(int index) {
        int directionCase = m_2.a[EnumUnboxing.ordinal(direction)];
        // stepSize must be nonzero here. position is the current card and offset is its fractional
        // progress, from 0 up to 1.
        int position = scrollOffset / stepSize;
        float offset = (scrollOffset + 0f) / stepSize - position;
        int visible = visibleCount;
        float sensitivity = scrollSensitivity;
        if (index >= position) {
            if (index == position) {
                // The current card shrinks as it leaves: offset 0.5, sensitivity 0.4 and 4 visible
                // give 1 − 0.05 = 0.95.
                return 1f - offset * sensitivity / visible;
            } else if (index == position + 1) {
                // The next card grows from scaleFactor to full size by the halfway point: offset
                // 0.25 at 0.8 gives 0.9, and past 0.5 it is 1.
                if (offset > 0.5f) {
                    return scaleFactor + (1f - scaleFactor);
                } else {
                    return scaleFactor + 2f * (1f - scaleFactor) * offset;
                }
            }
            return scaleFactor;
        } else if (index < position - visible)
            return 0f;
        // Cards behind shrink by sensitivity / visible per step: two steps back at offset 0 gives
        // 1 − 2 × 0.4 / 4 = 0.8. Cards more than visibleCount back got 0 above.
        return 1f - (offset + position - index) * sensitivity / visible;
    }

    @Override
    public void scrollToPosition(int position) {
        // Behaves like the three-argument overload with no duration and no callback.
        if (position <= getItemCount() - 1 && stepSize > 0) {
            int currentPosition = scrollOffset / stepSize;
            int delta = (position - currentPosition) * stepSize;
            int animDuration = computeAnimationDuration(Math.abs(delta), 0f);
            animateScroll(animDuration, delta, null);
        }
    }

    /** Left edge of the card at {@code index}; mirrored from the right edge for the second direction. */
    public final int getChildLeft(int index) {
        int quot;
        float offset;
        int rem;
        // Without a stepSize, every card gets the offsets it would have at rest at position 0.
        if (stepSize != 0) {
            quot = scrollOffset / stepSize;
            rem = scrollOffset % stepSize;
            offset =  ((scrollOffset + 0f) / stepSize) - quot;
        } else {
            quot = 0;
            rem = 0;
            offset = 0f;
        }

        // When EnumUnboxing.ordinal(direction) is 1, the edge is measured from the right, minus
        // the scaled card width: width 1080, offset 240 and card 300 at scale 1 give 540.
        if (EnumUnboxing.ordinal(direction) == 1) {
            float scale = computeChildScale(index);
            int dim = computeChildOffset(index, quot, rem, offset);
            return (int) (getWidth() - dim - cardWidth * scale);
        }
        return computeChildOffset(index, quot, rem, offset);
    }

    public final int computeChildOffset(int index,
                                   int quot,
                                   int rem,
                                   float offset) {
        int visible = visibleCount;
        int offSpacing = spacing;
        // The current card and earlier ones sit spacing apart, counting down from visibleCount ×
        // spacing: with visible 4, spacing 60 and offset 0.5, the current card is at 210 and the
        // card two back at 90.
        if (index <= quot) {
            if (index == quot) {
                return (int) ((visible - offset) * offSpacing);
            } else
                return (int) ((visible - offset - (quot - index)) * offSpacing);
        }
        int result;
        // The next card starts one step past the stack, less the partial step: 240 + 360 − 180 =
        // 420.
        if (index == quot + 1) {
            result = offSpacing * visible + stepSize - rem;
        } else {
            // Later cards are spaced by stepSize; the gap part is scaled by the next card's scale
            // and reduced by (1 − scaleFactor) for each extra card.
            float scale = computeChildScale(quot + 1);
            float gap = stepSize - offSpacing;
            int extra = index - quot - 2;
            result = (int) (stepSize * extra
                    + (int) (scale * gap + (visible * offSpacing + stepSize - rem) + offSpacing)
                    - (1 - scaleFactor) * extra * gap);
        }

        // Only results for cards ahead of the current one are clamped to 0; the branch above
        // returns its values directly, negative ones included.
        if (result > 0) {
            return result;
        }
        return 0;
    }
}
