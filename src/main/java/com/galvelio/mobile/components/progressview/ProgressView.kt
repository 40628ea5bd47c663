package com.galvelio.mobile.components.progressview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat.getColor
import com.galvelio.mobile.R
import com.galvelio.mobile.app.BiltApplication
import brands.AppSession as ResourceInteractor
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Progress view which shows the movement of an orange arc over a background arc. The arcs are
 * inset by 5 pixels and their thickness depends on what the device type is (phone versus tablet).
 *
 * This view will use the ResourceInteractor to determine if the current client should see a phone
 * version or a tablet version of itself.
 */
class ProgressView(context: Context, attributeSet: AttributeSet) : View(context, attributeSet),
    KoinComponent {
    /**
     * This is filled from the application instance during init. It stays null in edit mode and
     * when that instance is null.
     */
    private var appContext: Context? = null

    private val resourceInteractor: ResourceInteractor by inject()

    /**
     * @property progress Filled part of the orange arc, relative to [max].
     */
    private var progress: Float = 0f

    /**
     * @property paint Paints both the background arc and the orange progress arc.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * @property rect reference a rect which the arcs paint should fit in.
     */
    private val rect = RectF()

    /**
     * @property max Progress value that fills the whole circle.
     */
    private val max: Int = 1

    /**
     * This is skipped in edit mode, so the layout preview never touches the application instance
     * or the injected ResourceInteractor.
     */
    init {
        if (!isInEditMode) {
            if (appContext == null) {
                appContext = BiltApplication.instance?.applicationContext
            }

            // Set thickness depending on whether we show tablet version vs phone version
            thickness = if (resourceInteractor.isTablet()) {
                // On tablets the integer resource is used directly as pixels. It falls back to 0
                // when no application context is available.
                appContext?.resources?.getInteger(R.integer.thickness_oval) ?: 0
            } else {
                // On phones 3dp is converted to whole pixels, for example 6px at density 2.0.
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    3f,
                    appContext?.resources?.displayMetrics
                ).toInt()
            }
            // Paints arc strokes rather than filled arcs
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = thickness.toFloat()
        }
    }

    /**
     * @param canvas to draw the arcs
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (isInEditMode) {
            // No need to do any of this if we're just previewing the view ): i.e, in studio in xml
            return
        }

        val padding = 5
        // The circle is centred in the view and sized from height only. Half the stroke is
        // subtracted because the stroke straddles the rect edge. Example: height 100, thickness 6
        // gives 50 - 3 - 5 = 42.
        val radius = height / 2 - thickness / 2 - padding

        val left = width / 2 - radius
        val top = height / 2 - radius
        val right = width / 2 + radius
        val bottom = height / 2 + radius

        rect[left.toFloat(), top.toFloat(), right.toFloat()] = bottom.toFloat()

        // Background arc: a full circle starting at 270
        appContext?.let {
            // One Paint is shared by both arcs, so the colour must be set before each drawArc.
            paint.color = getColor(it, R.color.color_inner)
        }
        canvas.drawArc(rect, 270f, 360f, false, paint)

        // Orange progress arc which spans 270 -> x % of 360

        appContext?.let {
            paint.color = getColor(it, R.color.color_bilt_orange)
        }

        // Sweep is 360 * progress / max, starting at 12 o'clock and going clockwise. With max 1, a
        // progress of 0.25 sweeps 90 degrees.
        canvas.drawArc(rect, 270f, (360 * progress) / max, false, paint)
    }

    companion object {
        /**
         * This lives in the companion, so it is shared by every ProgressView. Each init overwrites
         * it for all instances.
         */
        var thickness: Int = 0
    }

    /**
     * Progress for the arc which will move in terms of percentage determined by [max].
     *
     * @param progress part of [max] to fill
     */
    fun setProgress(progress: Float) {
        // invalidate schedules onDraw so the new sweep is drawn.
        this.progress = progress
        invalidate()
    }
}
