/*
 * Lets rows of view type 1 be swiped left, but it keeps them in place and paints two action
 * buttons behind the sliding row: red remove at the right edge and green mark-as-read to its left.
 * onChildDraw scales the finger offset so the row slides at most two button widths, and records
 * the button rectangles it paints. onSwiped stores the row's adapter position. A touch listener on
 * the RecyclerView then sends touches on that row's band to a GestureDetector, whose confirmed tap
 * is tested against the last painted rectangles to pick a callback or close the row.
 */
package com.galvelio.mobile.screen.notification

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.galvelio.mobile.R

/**
 * Only LEFT swipes are enabled and no drag directions; both lambdas receive the position stored by
 * onSwiped.
 */
abstract class NotificationRightToLeftSwipeToDelete(
    private val context: Context,
    private val recyclerView: RecyclerView,
    private val onRemoveClick:  (position: Int) -> Unit,
    private val onMarkAsReadClick:  (position: Int) -> Unit,
): ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    /**
     * Either drawable may be null; drawing then skips that icon, and its size fields fall back to
     * 0.
     */
    private val removeIcon = ContextCompat.getDrawable(this.context, R.drawable.ic_trash)
    private val markIcon = ContextCompat.getDrawable(this.context, R.drawable.ic_mark_filled)
    private val removeText = this.context.resources.getString(R.string.remove)
    private val readText = this.context.resources.getString(R.string.mark_as_read)

    private val removeBackgroundColor =
        ContextCompat.getColor(this.context, R.color.accent_prime_red)
    private val markBackgroundColor =
        ContextCompat.getColor(this.context, R.color.accent_prime_green)

    /**
     * Both backgrounds share this paint, so each draw method sets its own color before drawing.
     */
    private val buttonBackgroundPaint = Paint().apply {
        color = removeBackgroundColor
    }

    /**
     * Filled in on every swipe frame and read later by the tap tests, so a tap is checked against
     * the last frame drawn, in RecyclerView coordinates.
     */
    private val removeBackgroundRect = RectF()
    private val markBackgroundRect = RectF()
    private val removeIconIntrinsicWidth = removeIcon?.intrinsicWidth ?: 0
    private val removeIconIntrinsicHeight = removeIcon?.intrinsicHeight ?: 0
    private val markIconIntrinsicWidth = markIcon?.intrinsicWidth ?: 0
    private val markIconIntrinsicHeight = markIcon?.intrinsicHeight ?: 0

    private val density = this.context.resources.displayMetrics.density
    /**
     * Width of one button, for example 94 × 3 = 282 px at density 3.
     */
    private val buttonWidth = density* 94f

    /**
     * Bounds of the remove label; both labels and both icons are positioned from it, so the mark
     * label reuses the remove label's width.
     */
    private val rectText = Rect()
    private val textPaint = Paint().apply {
        textAlign = Paint.Align.CENTER
        textSize = density * 16f
        typeface = ResourcesCompat.getFont(context, R.font.inter_font)
        getTextBounds(removeText, 0, removeText.length, rectText)
        color = ContextCompat.getColor(context, R.color.neutral_950)
    }

    /**
     * Kept as a field, so the final super.onChildDraw call gets the last scaled value even in
     * frames that skip the swipe branch.
     */
    private var translationX = 0f
    /**
     * -1 means no row is open; every handled tap resets it.
     */
    private var swipedPosition = -1

    /**
     * Strict comparisons, so a tap exactly on an edge hits neither button.
     */
    private fun isTapRemoveButton(event: MotionEvent) =
        removeBackgroundRect.left < event.x && event.x < removeBackgroundRect.right
                && removeBackgroundRect.top < event.y && event.y < removeBackgroundRect.bottom

    private fun isTapMarkAsReadButton(event: MotionEvent) =
        markBackgroundRect.left < event.x && event.x < markBackgroundRect.right
                && markBackgroundRect.top < event.y && event.y < markBackgroundRect.bottom

    /**
     * The baseline sits one text height below the row's vertical middle, so the label lies under
     * the icon.
     */
    private fun drawRemoveText(itemView : View, canvas: Canvas) {
        textPaint.getTextBounds(removeText, 0, removeText.length, rectText)
        canvas.drawText(removeText,
            itemView.right - rectText.right + (buttonWidth - rectText.width()) / 2f,
            itemView.top + itemView.height / 2f + rectText.height(),
            textPaint
        )
    }
    /**
     * Same placement as the remove label, moved one button width left; it relies on rectText being
     * measured by drawRemoveText first.
     */
    private fun drawMarkText(itemView : View, canvas: Canvas) {
        canvas.drawText(readText,
            itemView.right - rectText.right + (buttonWidth - rectText.width()) / 2f - buttonWidth,
            itemView.top + itemView.height / 2f + rectText.height(),
            textPaint
        )
    }
    /**
     * translationX is negative, so the rect grows leftward from the row's right edge.
     */
    private fun drawRemoveBackground(
        canvas: Canvas,
        itemView: View,
        translationX: Float
    ) {
        removeBackgroundRect.apply {
            left = itemView.right + 1 * translationX
            top = itemView.top.toFloat()
            right = itemView.right.toFloat()
            bottom = itemView.bottom.toFloat()
        }
        buttonBackgroundPaint.color = removeBackgroundColor
        canvas.drawRect(this.removeBackgroundRect, buttonBackgroundPaint)
    }
    /**
     * Ends one button width from the right, so it only has width once -translationX exceeds
     * buttonWidth.
     */
    private fun drawMarkBackground(
        canvas: Canvas,
        itemView: View,
        translationX: Float
    ) {
        markBackgroundRect.apply {
            left = itemView.right + 1 * translationX
            top = itemView.top.toFloat()
            right = itemView.right - buttonWidth
            bottom = itemView.bottom.toFloat()
        }
        buttonBackgroundPaint.color = markBackgroundColor
        canvas.drawRect(this.markBackgroundRect, buttonBackgroundPaint)
    }

    /**
     * The icon's bottom edge sits 3 dp above the row's vertical middle, and x shifts it
     * horizontally like the labels.
     */
    private fun drawIcon(
        canvas: Canvas,
        itemView: View,
        x: Int,
        icon: Drawable?,
        intrinsicWidth: Int,
        intrinsicHeight: Int
    ) {
        icon?.setBounds(
            itemView.right - rectText.right + x + intrinsicWidth / 2 - intrinsicWidth,
            itemView.top + itemView.height / 2 - intrinsicHeight - (3f * density).toInt(),
            itemView.right - rectText.right + x + intrinsicWidth / 2,
            itemView.top + itemView.height / 2 - intrinsicHeight - (3f * density).toInt() + intrinsicHeight
        )
        icon?.draw(canvas)
    }

    override fun onSwiped(
        viewHolder: RecyclerView.ViewHolder,
        direction: Int) {

        // The row is not removed here; the position only marks it as open for the touch listener
        // and may be NO_POSITION (-1), which counts as no open row.
        swipedPosition = viewHolder.adapterPosition
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false


    /**
     * Half the row width must be passed before the swipe counts.
     */
    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float = 0.5f


    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // Other view types return 0 and cannot be swiped.
        return if (viewHolder.itemViewType == 1)
            super.getMovementFlags(recyclerView, viewHolder) else 0
    }

    override fun onChildDraw(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX < 0) {
            // Scale the swipe so a full-width swipe reveals both buttons
            translationX = dX * 2 * buttonWidth / (viewHolder.itemView.right + recyclerView.paddingEnd)
            // Past one button, remove is pinned at full width and the mark background takes the
            // rest of the gap.
            if (-translationX > buttonWidth) {
                drawMarkBackground(canvas, viewHolder.itemView, translationX)
                drawRemoveBackground(canvas, viewHolder.itemView, -buttonWidth)
            } else {
                drawRemoveBackground(canvas, viewHolder.itemView, translationX)
            }
            // Labels and icons are drawn every frame; the row itself is drawn after this pass and
            // covers whatever is not yet revealed.
            drawRemoveText(viewHolder.itemView, canvas)
            drawMarkText(viewHolder.itemView, canvas)

            // Re-measured because drawMarkText does not measure, and the icon offsets need the
            // label width.
            textPaint.getTextBounds(removeText, 0, removeText.length, rectText)
            drawIcon(canvas, viewHolder.itemView,
                ((buttonWidth - rectText.width()) / 2).toInt(),
                removeIcon,
                removeIconIntrinsicWidth,
                removeIconIntrinsicHeight
            )
            drawIcon(canvas, viewHolder.itemView,
                ((buttonWidth - rectText.width()) / 2 - buttonWidth).toInt(),
                markIcon,
                markIconIntrinsicWidth,
                markIconIntrinsicHeight
            )
        }

        // Passes the scaled offset instead of dX, so the row moves only as far as the revealed
        // buttons.
        super.onChildDraw(
            canvas,
            recyclerView,
            viewHolder,
            translationX,
            dY,
            actionState,
            isCurrentlyActive

        )

    }

    private val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            if (isTapRemoveButton(e)) {
                onRemoveClick.invoke(swipedPosition)
                swipedPosition = -1
            } else if (isTapMarkAsReadButton(e)) {
                onMarkAsReadClick.invoke(swipedPosition)
                swipedPosition = -1
            } else {
                // A tap elsewhere rebinds the row, which slides it closed.
                recyclerView.adapter?.notifyItemChanged(swipedPosition)
                swipedPosition = -1
            }
            return true
        }
    }

    private val gestureDetector = GestureDetector(context, gestureListener)

    /**
     * Returns false so the RecyclerView still handles every event; the listener only acts while a
     * row is open.
     */
    private val onTouchListener = View.OnTouchListener{ view, e ->
        if (swipedPosition < 0) false else {

            val point = Point(e.rawX.toInt(), e.rawY.toInt())
            val swipeViewHolder = recyclerView.findViewHolderForAdapterPosition(swipedPosition)
            val swipedItem = swipeViewHolder?.itemView

            val rect = Rect()
            swipedItem?.getGlobalVisibleRect(rect)

            if (e.action == MotionEvent.ACTION_DOWN ||
                e.action == MotionEvent.ACTION_UP ||
                e.action == MotionEvent.ACTION_MOVE) {

                // Only the vertical band is checked, using screen coordinates against the row's
                // global visible rect; a touch above or below closes the row.
                if (rect.top < point.y && rect.bottom > point.y)
                    gestureDetector.onTouchEvent(e)
                else {
                    recyclerView.adapter?.notifyItemChanged(swipedPosition)
                    swipedPosition = -1
                }

            }
            // Called for each event that arrives while a row is open.
            view.performClick()
            return@OnTouchListener false
        }
    }

    init {
        // setOnTouchListener holds a single listener, so this replaces any touch listener set
        // earlier on the RecyclerView.
        recyclerView.setOnTouchListener(onTouchListener)

    }

}
