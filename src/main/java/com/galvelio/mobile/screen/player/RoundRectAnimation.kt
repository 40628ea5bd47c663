/*
 * A custom View that draws one rounded rectangle with a fixed translucent paint and animates its
 * edges and corner radius, collapsing a bottom panel onto a step counter view and expanding it
 * back. hideBottomView and showBottomView each run one ValueAnimator over five named values
 * (radius, right edge, left edge, top, bottom). The update callbacks copy those values into fields
 * and invalidate, and onDraw paints the rectangle from the fields. Both calls also pulse the step
 * counter's layout size and fade and slide the step description. moveToLeftCircle relies on the
 * offset stored by the first hideBottomView, and showBottomView relies on the width captured by
 * the first onDraw, so a draw and a hide should come before those calls.
 */
package com.galvelio.mobile.screen.player

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.util4.AppUtils
import com.galvelio.mobile.R
import com.galvelio.mobile.utils.makeGone
import com.galvelio.mobile.utils.makeVisible
import app.ui.listeners.AnimatorListenerAdapter
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The rectangle's edges and radius are written only by animator update callbacks and, once, by
 * onDraw.
 */
class RoundRectAnimation : View, KoinComponent {
    private val appUtils: AppUtils by inject()
    private val backgroundPaint = Paint()
    /**
     * Corner radius in pixels for both axes; it animates between 0 when expanded and 150 when
     * collapsed.
     */
    private var radius: Int = 0

    /**
     * Starts at 1f, so onDraw's leftPosition == 0f branch only applies if an animation sets it to
     * exactly 0.
     */
    private var leftPosition = 1f
    /**
     * Right edge of the rectangle, fed from the PROPERTY_WIDTH values and used as a coordinate,
     * not as a width; 0 tells onDraw that no draw has happened yet.
     */
    private var rightPosition: Int = 0
    /**
     * Top edge, fed from PROPERTY_HEIGHT: 0 when expanded, deltaHeight when collapsed.
     */
    private var topPosition: Int = 0

    /**
     * Width captured on the first onDraw; showBottomView animates the right edge back to it, so it
     * stays 0 until a draw has happened.
     */
    private var originalWidth: Int = 0
    /**
     * Evaluated once at construction from the view's x at that moment; showBottomView animates the
     * left edge back to this value.
     */
    private val originalX = x + 1
    private val originalHeight = appUtils.convertDpToPixel(100f).toInt()

    /**
     * Top edge of the collapsed shape; its bottom edge is 3 * deltaHeight, so the collapsed shape
     * is 2 * deltaHeight tall.
     */
    private val deltaHeight = appUtils.convertDpToPixel(25f)

    /**
     * Bottom edge, starting from the same convertDpToPixel(100f) value as originalHeight, which
     * showBottomView restores.
     */
    private var bottomPosition = appUtils.convertDpToPixel(100f)

    /**
     * Offset from this view's x to the step counter's x, recorded by the first hideBottomView and
     * reused by moveToLeftCircle; 0f means not yet recorded, so an offset of exactly 0 is
     * recaptured on every call.
     */
    private var firstDeltaWidth = 0f

    init {
        backgroundPaint.color = ContextCompat.getColor(context, R.color.player_bottom_transparent)
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Collapses the rectangle onto the step counter over 350 ms, pulses the counter, and fades and
     * slides the description onto it, disabling both inputs before any animation runs. Example: x
     * = 16, counter x = 300 and widthStepCounter = 48 give deltaWidth = 284, so the left edge goes
     * from 16 to 300 and the right edge goes from width to 332.
     */
    fun hideBottomView(
        widthStepCounter: Int,
        slider: StepSeekBar,
        tvStepDescription: TextView,
        stepCounterView: View
    ) {
        slider.isEnabled = false
        tvStepDescription.isEnabled = false

        // The offset to the step counter is only captured on the first collapse
        if (firstDeltaWidth == 0f) {
            firstDeltaWidth = stepCounterView.x - x
        }
        // The current offset is used for this collapse, whatever value firstDeltaWidth holds.
        val deltaWidth = stepCounterView.x - x

        // Radius grows from 0 to 150 while the shape shrinks, rounding off its ends.
        val propertyRadius =
            PropertyValuesHolder.ofInt(PROPERTY_RADIUS, 0, 150)

        val propertyWidth = PropertyValuesHolder
            .ofInt(PROPERTY_WIDTH, width, deltaWidth.toInt() + widthStepCounter)
        val propertyX =
            PropertyValuesHolder.ofFloat(PROPERTY_X, x, stepCounterView.x)

        val propertyHeight =
            PropertyValuesHolder.ofInt(PROPERTY_HEIGHT, 0, deltaHeight.toInt())
        // Bottom edge moves from the view's height up to 3 * deltaHeight.
        val propertyY =
            PropertyValuesHolder.ofFloat(PROPERTY_Y, height.toFloat(), ((3 * deltaHeight)))

        val valueAnimator = ValueAnimator()
        // Holder names must match the keys read in onHideBottomViewUpdate, and each cast there
        // must match ofInt or ofFloat; otherwise getAnimatedValue returns null or the cast throws.
        valueAnimator.setValues(propertyRadius, propertyWidth, propertyX, propertyHeight, propertyY)
        valueAnimator.apply {
            duration = DURATION_ANIMATION_BOTTOM_VIEWS
            addUpdateListener { animation ->
                onHideBottomViewUpdate(animation)
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // Called on this view once the rectangle reaches its collapsed bounds.
                    makeGone()
                }
            })
        }

        // Step counter pulse: grow, then shrink back after a delay
        val growSet = AnimatorSet()
        val growWidth = animateWidth(
            stepCounterView,
            stepCounterView.width,
            stepCounterView.width + DELTA_SIZE_STEP_COUNTER
        )
        val growHeight = animateHeight(
            stepCounterView,
            stepCounterView.height,
            stepCounterView.height + DELTA_SIZE_STEP_COUNTER
        )
        growSet.duration = DURATION_ANIMATION_STEP_COUNTER
        growSet.playTogether(growWidth, growHeight)

        val shrinkSet = AnimatorSet()
        val shrinkWidth = animateWidth(
            stepCounterView,
            stepCounterView.width + DELTA_SIZE_STEP_COUNTER,
            stepCounterView.width
        )
        val shrinkHeight = animateHeight(
            stepCounterView,
            stepCounterView.height + DELTA_SIZE_STEP_COUNTER,
            stepCounterView.height
        )
        shrinkSet.duration = DURATION_ANIMATION_STEP_COUNTER
        shrinkSet.playTogether(shrinkWidth, shrinkHeight)
        // shrinkSet is started first but delayed by the grow duration, so growSet runs from 0 to
        // 150 ms and shrinkSet from 150 to 300 ms; both use sizes read now, so the counter ends at
        // its starting size.
        shrinkSet.startDelay = DURATION_ANIMATION_STEP_COUNTER
        shrinkSet.start()

        growSet.start()

        val textDescriptionAnimationSet = AnimatorSet()
        val textDescriptionAlpha = animateAlpha(tvStepDescription, 1f, 0f)
        // Slides the description to the counter's x while it fades out.
        val textDescriptionX =
            animateXPosition(tvStepDescription, tvStepDescription.x, stepCounterView.x)
        textDescriptionAnimationSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // makeGone on the description and the slider is called only after the fade ends.
                tvStepDescription.makeGone()
                slider.makeGone()
            }
        })
        textDescriptionAnimationSet.apply {
            duration = DURATION_ANIMATION_BOTTOM_VIEWS
            playTogether(textDescriptionAlpha, textDescriptionX)
        }
        textDescriptionAnimationSet.start()

        valueAnimator.start()
    }

    private fun onHideBottomViewUpdate(animation: ValueAnimator) {
        // Copies this frame's five values into the draw fields; invalidate then schedules onDraw.
        radius = animation.getAnimatedValue(PROPERTY_RADIUS) as Int
        rightPosition = animation.getAnimatedValue(PROPERTY_WIDTH) as Int

        leftPosition = animation.getAnimatedValue(PROPERTY_X) as Float
        topPosition = animation.getAnimatedValue(PROPERTY_HEIGHT) as Int
        bottomPosition = (animation.getAnimatedValue(PROPERTY_Y) as Float)

        invalidate()
    }

    /**
     * Moves the left edge to startStepCounterXPosition and the right edge to stepCounterWidth +
     * firstDeltaWidth over 150 ms, leaving radius, top and bottom unchanged. Before any
     * hideBottomView, firstDeltaWidth is 0 and the right edge goes to stepCounterWidth alone.
     */
    fun moveToLeftCircle(startStepCounterXPosition: Float, stepCounterWidth: Int) {
        val xProperty = PropertyValuesHolder.ofFloat(PROPERTY_X, this.leftPosition, startStepCounterXPosition)
        val widthProperty =
            PropertyValuesHolder.ofInt(
                PROPERTY_WIDTH,
                this.rightPosition,
                stepCounterWidth + firstDeltaWidth.toInt()
            )
        val animator = ValueAnimator()
        animator.setValues(xProperty, widthProperty)
        animator.apply {
            duration = DURATION_ANIMATION_STEP_COUNTER
            addUpdateListener {
                onMoveToLeftCircleUpdate(it)
            }
        }

        animator.start()
    }

    private fun onMoveToLeftCircleUpdate(animation: ValueAnimator?) {
        leftPosition = animation?.getAnimatedValue(PROPERTY_X) as Float
        rightPosition = animation.getAnimatedValue(PROPERTY_WIDTH) as Int
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Take the laid-out size as the initial bounds on first draw
        if (rightPosition == 0) {
            rightPosition = width
            originalWidth = width
        }
        // leftPosition is 0f here only if an animation set it there; it then falls back to x.
        if (leftPosition == 0f) {
            leftPosition = x
        }

        // Both corner radii take the same value, so each corner is a circular arc.
        canvas.drawRoundRect(
            leftPosition,
            topPosition.toFloat(),
            rightPosition.toFloat(),
            bottomPosition,
            radius.toFloat(),
            radius.toFloat(),
            backgroundPaint
        )
    }

    /**
     * Reverses hideBottomView. The rectangle returns to originalX, originalWidth and a bottom of
     * originalHeight with radius 0, the counter pulses again, and the description fades in while
     * sliding to stepDescriptionStartXPosition + diffWidth.
     */
    fun showBottomView(
        slider: StepSeekBar,
        tvStepDescription: TextView,
        stepDescriptionStartXPosition: Float,
        stepCounterView: View,
        isVisibleHN: Boolean,
        isVisibleStepAccessories: Boolean,
        deltaHN: Float,
        deltaStepAccessories: Float
    ) {
        // isVisibleHN takes priority: when both flags are true, deltaHN is used and
        // deltaStepAccessories is ignored; with neither, the description returns to its start x.
        val diffWidth = when {
            isVisibleHN -> deltaHN
            isVisibleStepAccessories -> deltaStepAccessories
            else -> 0f
        }

        val property1 =
            PropertyValuesHolder.ofInt(
                PROPERTY_RADIUS,
                150,
                0
            )
        // Starts from the current right edge rather than a fixed collapsed value, so it also holds
        // after moveToLeftCircle has moved the shape.
        val property2 =
            PropertyValuesHolder.ofInt(PROPERTY_WIDTH, rightPosition, originalWidth)
        val property3 = PropertyValuesHolder.ofFloat(PROPERTY_X, leftPosition, originalX)
        val property4 =
            PropertyValuesHolder.ofInt(PROPERTY_HEIGHT, deltaHeight.toInt(), 0)
        val property5 =
            PropertyValuesHolder.ofFloat(PROPERTY_Y, ((3 * (deltaHeight))), originalHeight.toFloat())

        val valueAnimator = ValueAnimator()
        valueAnimator.setValues(property1, property2, property3, property4, property5)
        valueAnimator.apply {
            duration = DURATION_ANIMATION_BOTTOM_VIEWS
            addUpdateListener { animation ->
                onShowBottomViewUpdate(animation)
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    // makeVisible is called on the first frame, before any expansion is drawn.
                    this@RoundRectAnimation.makeVisible()
                }
            })
        }

        // Step counter pulse: grow, then shrink back after a delay
        val growSet = AnimatorSet()
        val growWidth = animateWidth(
            stepCounterView,
            stepCounterView.width,
            stepCounterView.width + DELTA_SIZE_STEP_COUNTER
        )
        val growHeight = animateHeight(
            stepCounterView,
            stepCounterView.height,
            stepCounterView.height + DELTA_SIZE_STEP_COUNTER
        )
        growSet.duration = DURATION_ANIMATION_STEP_COUNTER
        growSet.playTogether(growWidth, growHeight)

        val shrinkSet = AnimatorSet()
        val shrinkWidth = animateWidth(
            stepCounterView,
            stepCounterView.width + DELTA_SIZE_STEP_COUNTER,
            stepCounterView.width
        )
        val shrinkHeight = animateHeight(
            stepCounterView,
            stepCounterView.height + DELTA_SIZE_STEP_COUNTER,
            stepCounterView.height
        )
        shrinkSet.duration = DURATION_ANIMATION_STEP_COUNTER
        shrinkSet.playTogether(shrinkWidth, shrinkHeight)
        shrinkSet.startDelay = DURATION_ANIMATION_STEP_COUNTER
        shrinkSet.start()

        growSet.start()

        val textDescriptionAnimationSet = AnimatorSet()
        val textDescriptionAlpha = animateAlpha(tvStepDescription, 0f, 1f)
        val textDescriptionX =
            animateXPosition(
                tvStepDescription,
                tvStepDescription.x,
                stepDescriptionStartXPosition + diffWidth
            )
        textDescriptionAnimationSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                tvStepDescription.makeVisible()
                slider.makeVisible()
            }
        })
        textDescriptionAnimationSet.playTogether(textDescriptionAlpha, textDescriptionX)
        textDescriptionAnimationSet.duration = DURATION_ANIMATION_BOTTOM_VIEWS
        textDescriptionAnimationSet.start()

        valueAnimator.start()

        // Re-enabled right after the animations start, while they are still running.
        slider.isEnabled = true
        tvStepDescription.isEnabled = true
    }

    private fun onShowBottomViewUpdate(animation: ValueAnimator?) {
        // Same key-to-field mapping as onHideBottomViewUpdate; the casts assume the int and float
        // holders built in showBottomView.
        radius = animation?.getAnimatedValue(PROPERTY_RADIUS) as Int
        rightPosition = animation.getAnimatedValue(PROPERTY_WIDTH) as Int

        leftPosition = animation.getAnimatedValue(PROPERTY_X) as Float
        topPosition = animation.getAnimatedValue(PROPERTY_HEIGHT) as Int
        bottomPosition = (animation.getAnimatedValue(PROPERTY_Y) as Float)

        invalidate()
    }

    /**
     * Builds, but does not start, an animator that writes each frame's value into the view's
     * layout width and requests layout; callers add it to an AnimatorSet, which sets the duration.
     */
    private fun animateWidth(
        view: View,
        startWidth: Int,
        endWidth: Int
    ): ValueAnimator? {
        val animator = ValueAnimator.ofInt(startWidth, endWidth)
        animator.addUpdateListener {
            view.layoutParams.width = it.animatedValue as Int
            view.requestLayout()
        }
        return animator
    }

    private fun animateHeight(
        view: View,
        startHeight: Int,
        endHeight: Int
    ): ValueAnimator? {
        val animator = ValueAnimator.ofInt(startHeight, endHeight)
        animator.addUpdateListener {
            view.layoutParams.height = it.animatedValue as Int
            view.requestLayout()
        }
        return animator
    }

    /**
     * Sets alpha directly on each frame; the caller's AnimatorSet supplies the timing.
     */
    private fun animateAlpha(
        view: View,
        startAlpha: Float,
        endAlpha: Float
    ): ValueAnimator? {
        val animator = ValueAnimator.ofFloat(startAlpha, endAlpha)
        animator.addUpdateListener {
            view.alpha = it.animatedValue as Float
            view.invalidate()
        }
        return animator
    }

    /**
     * Writes view.x on each frame, the same coordinate that callers read from tvStepDescription.x
     * as the start value.
     */
    private fun animateXPosition(
        view: View,
        startX: Float,
        endX: Float
    ): ValueAnimator? {
        val animator = ValueAnimator.ofFloat(startX, endX)
        animator.addUpdateListener {
            view.x = it.animatedValue as Float
            view.invalidate()
        }
        return animator
    }

    companion object {
        /**
         * Durations in milliseconds: 350 for the panel and the description, 150 for each half of
         * the counter pulse.
         */
        const val DURATION_ANIMATION_BOTTOM_VIEWS = 350L
        const val DURATION_ANIMATION_STEP_COUNTER = 150L
        /**
         * Pixels added to the counter's layout width and height at the peak of the pulse.
         */
        const val DELTA_SIZE_STEP_COUNTER = 25

        /**
         * Keys shared by the PropertyValuesHolders and by the update callbacks that read the
         * values back.
         */
        const val PROPERTY_RADIUS = "radius"
        const val PROPERTY_WIDTH = "width"
        const val PROPERTY_X = "x"
        const val PROPERTY_HEIGHT = "height"
        const val PROPERTY_Y = "y"
    }
}
