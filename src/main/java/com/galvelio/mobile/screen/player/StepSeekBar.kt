/*
 * Draws a seek bar that can mark one progress point with an orange dot. Calling updateDot stores
 * the current thumb x position and progress, sets up the four paints and invalidates the view.
 * Until updateDot has run, onDraw draws only the standard seek bar. After that, each draw first
 * lays down a gray full-width track, a dark gray segment up to the live thumb and an orange
 * segment and circle at the stored dot, all underneath the standard drawing.
 */
package com.galvelio.mobile.screen.player

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.ContextCompat
import com.galvelio.mobile.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.util4.AppUtils

class StepSeekBar : AppCompatSeekBar, KoinComponent {
    /**
     * Declared before widthLine and radiusThumb because their initializers read it during
     * construction; if it were declared after them, the delegate would not yet be set when they
     * are initialized.
     */
    private val appUtils: AppUtils by inject()

    private val paintOrangeCircle = Paint()
    private val paintOrangeLine = Paint()
    private val paintGrayLine = Paint()
    private val paintDarkGrayLine = Paint()


    private val widthLine = appUtils.convertDpToPixel(4f)
    private val radiusThumb = appUtils.convertDpToPixel(16f)

    var orangeDotProgress: Int = 0
        private set

    /**
     * Stays null until updateDot runs, and the null skips all custom drawing. The value is a pixel
     * x position and is not recomputed if the view is resized.
     */
    private var dotPosition: Float? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Integer math, for example width 1000, padding 20 on each side, max 100 and progress 25 gives
     * 20 + 25 * 960 / 100 = 260.
     */
    private fun getThumbPosition(): Float {
        val width = (width - paddingLeft - paddingRight)
        // Treats a max of 0 as 1 so the division cannot fail.
        val max = if (max == 0) 1 else max
        return (paddingLeft + progress * width / max).toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        dotPosition?.let { circlePosition ->
            val lineLeftPosition = radiusThumb
            val lineTopPosition = measuredHeight / 2f
            val lineRightPosition = width - radiusThumb

            // These are raw pixel radii and do not go through convertDpToPixel.
            val circleRadius = if (context.resources.getBoolean(R.bool.isSmallTablet)) 10f else 20f

            canvas.drawLine(lineLeftPosition, lineTopPosition, lineRightPosition, lineTopPosition, paintGrayLine)
            canvas.drawLine(lineLeftPosition, lineTopPosition, getThumbPosition(), lineTopPosition, paintDarkGrayLine)
            canvas.drawLine(lineLeftPosition, lineTopPosition, circlePosition, lineTopPosition, paintOrangeLine)
            canvas.drawCircle(circlePosition, lineTopPosition, circleRadius, paintOrangeCircle)
        }
        // Runs after the custom lines so that the standard track and thumb paint over them.
        super.onDraw(canvas)
    }

    fun updateDot() {
        dotPosition = getThumbPosition()
        orangeDotProgress = progress
        paintOrangeCircle.color = ContextCompat.getColor(context, R.color.color_bilt_orange)
        paintOrangeLine.color = ContextCompat.getColor(context, R.color.color_bilt_orange)
        paintOrangeLine.strokeWidth = widthLine
        paintGrayLine.color = ContextCompat.getColor(context, R.color.color_gray_223)
        paintGrayLine.strokeWidth = widthLine
        paintDarkGrayLine.color = ContextCompat.getColor(context, R.color.color_gray_124)
        paintDarkGrayLine.strokeWidth = widthLine
        invalidate()
    }
}
