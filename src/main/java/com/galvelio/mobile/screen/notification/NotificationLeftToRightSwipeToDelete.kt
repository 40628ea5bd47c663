/*
 * Turns a rightward swipe on a notification row into two revealed buttons, remove and
 * mark-as-read, instead of a dismiss. onSwiped records the row's adapter position and onChildDraw
 * paints the button backgrounds, labels and icons while moving the row by a scaled offset. The
 * touch listener on the RecyclerView then sends taps inside that row's band to the gesture
 * detector, which checks the background rectangles saved by the last draw and calls the matching
 * callback. A tap outside the band rebinds the row and clears swipedPosition.
 */
package com.galvelio.mobile.screen.notification

import android.annotation.SuppressLint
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

/**
 * The two callbacks receive the adapter position held in swipedPosition. The flags passed to
 * SimpleCallback allow no dragging and only rightward swipes.
 */
abstract class NotificationLeftToRightSwipeToDelete(
    private val context: Context,
    private val recyclerView: RecyclerView,
    private val onRemoveClick: (Int) -> Unit,
    private val onMarkAsReadClick: (Int) -> Unit
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.RIGHT) {

    /**
     * -1 means no row is open. onSwiped sets it and a resolving tap resets it.
     */
    private var swipedPosition = -1
    /**
     * Kept between frames. When onChildDraw's swipe check fails, the last computed value is passed
     * to super again.
     */
    private var translationX = 0f

    private val gestureListener = object : GestureDetector.SimpleOnGestureListener() {

        // The listener is attached to the RecyclerView, so e.x and e.y share the coordinate space
        // of the rectangles drawn on its canvas.
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            if (isTapRemoveButton(e)) {
                onRemoveClick(swipedPosition)
                swipedPosition = -1
            } else if (isTapMarkAsReadButton(e)) {
                // Unlike the other branches, swipedPosition is kept, so the row stays open after
                // marking.
                onMarkAsReadClick(swipedPosition)
            } else {
                // Rebinding the row through the adapter drops the open state. Clearing the
                // position afterwards makes the touch listener ignore later touches.
                recyclerView.adapter?.notifyItemChanged(swipedPosition)
                swipedPosition = -1
            }
            return true
        }
    }
    private val gestureDetector: GestureDetector = GestureDetector(context, gestureListener)

    @SuppressLint("ClickableViewAccessibility")
    private val onTouchListener = View.OnTouchListener { view, e ->
        if (swipedPosition < 0) return@OnTouchListener false

        val point = Point(e.rawX.toInt(), e.rawY.toInt())
        val swipedViewHolder = recyclerView.findViewHolderForAdapterPosition(swipedPosition)
        val swipedView = swipedViewHolder?.itemView
        val rect = Rect()
        // If the holder is not laid out, for example after scrolling away, rect stays empty. The
        // band check below then fails and the tap closes the row.
        swipedView?.getGlobalVisibleRect(rect)
        // Taps on the swiped row go to the gesture detector, taps elsewhere close it
        if (e.action == MotionEvent.ACTION_DOWN || e.action == MotionEvent.ACTION_UP || e.action == MotionEvent.ACTION_MOVE) {
            // Only the vertical band is compared, so a touch anywhere across the row's height goes
            // to the detector.
            if (rect.top < point.y && rect.bottom > point.y) {
                gestureDetector.onTouchEvent(e)
            } else {
                recyclerView.adapter?.notifyItemChanged(swipedPosition)
                swipedPosition = -1
            }
        }
        view.performClick()

        // Returning false lets the RecyclerView keep processing every touch, including ones
        // forwarded to the detector.
        false
    }

    private val removeIcon = ContextCompat.getDrawable(context, com.galvelio.components.R.drawable.ic_trash)
    private val markIcon = ContextCompat.getDrawable(context, com.galvelio.components.R.drawable.ic_notification_small)
    private val removeText = context.resources.getString(com.galvelio.mobile.R.string.remove)
    private val readText = context.resources.getString(com.galvelio.mobile.R.string.read)

    private val removeBackgroundColor = ContextCompat.getColor(context, com.galvelio.components.R.color.error_red)
    private val markBackgroundColor = ContextCompat.getColor(context, com.galvelio.components.R.color.dodger_blue)

    private val buttonBackgroundPaint: Paint = Paint().apply {
        color = removeBackgroundColor
    }
    private val removeBackgroundRect = RectF()
    private val markBackgroundRect = RectF()

    private val removeIconIntrinsicWidth = removeIcon?.intrinsicWidth ?: 0
    private val removeIconIntrinsicHeight = removeIcon?.intrinsicHeight ?: 0

    private val markIconIntrinsicWidth = markIcon?.intrinsicWidth ?: 0
    private val markIconIntrinsicHeight = markIcon?.intrinsicHeight ?: 0

    private val density = context.resources.displayMetrics.density
    /**
     * Converted from dp to pixels, for example 188px at density 2. This width also caps the remove
     * background.
     */
    private val buttonWidth = 94 * density
    private val rectText = Rect()
    private val textPaint = Paint().apply {
        textAlign = Paint.Align.LEFT
        textSize = 16 * density
        typeface = ResourcesCompat.getFont(context, com.galvelio.components.R.font.source_sans_pro_semi_bold)
        // Initial measurement of the remove label. Later draws re-measure before each use.
        getTextBounds(removeText, 0, removeText.length, rectText)
        color = ContextCompat.getColor(context, com.galvelio.components.R.color.white)
    }


    private fun drawIcon(
        c: Canvas,
        itemView: View,
        viewOffset: Int,
        icon: Drawable?,
        intrinsicWidth: Int,
        intrinsicHeight: Int
    ) {
        // Horizontally the icon is centred on the label's centre. Vertically its bottom sits 3dp
        // above the row's middle, while the label is drawn below the middle.
        icon?.bounds = Rect(
            itemView.left + rectText.left + viewOffset + (rectText.width() / 2) - (intrinsicWidth / 2),
            itemView.top + itemView.height / 2 - intrinsicHeight - (3 * density).toInt(),
            itemView.left + rectText.left + viewOffset + (rectText.width() / 2) + (intrinsicWidth / 2),
            itemView.top + itemView.height / 2 - intrinsicHeight - (3 * density).toInt() + intrinsicHeight
        )
        icon?.draw(c)
    }

    private fun drawMarkBackground(
        c: Canvas,
        itemView: View,
        translationX: Float
    ) {
        markBackgroundRect.apply {
            left = itemView.left + buttonWidth
            top = itemView.top.toFloat()
            // Reduces to itemView.left + translationX, so this rectangle spans from the first
            // button's right edge to the row's current offset.
            right = left + translationX - buttonWidth
            bottom = itemView.bottom.toFloat()

        }

        buttonBackgroundPaint.color = markBackgroundColor
        c.drawRect(markBackgroundRect, buttonBackgroundPaint)
    }

    private fun drawMarkText(
        itemView: View,
        c: Canvas
    ) {
        // Leaves rectText holding the read label's bounds, which is why onChildDraw re-measures
        // the remove label before drawing icons.
        textPaint.getTextBounds(readText, 0, readText.length, rectText)
        c.drawText(
            readText,
            itemView.left + (buttonWidth * 1) + ((buttonWidth - rectText.width()) / 2),
            itemView.top + (itemView.height / 2f) + rectText.height(),
            textPaint
        )
    }

    private fun drawRemoveBackground(c: Canvas, itemView: View, translationX: Float) {
        removeBackgroundRect.apply {
            left = itemView.left.toFloat()
            top = itemView.top.toFloat()
            right = left + translationX
            bottom = itemView.bottom.toFloat()

        }
        buttonBackgroundPaint.color = removeBackgroundColor
        c.drawRect(removeBackgroundRect, buttonBackgroundPaint)
    }

    private fun drawRemoveText(itemView: View, c: Canvas) {
        textPaint.getTextBounds(removeText, 0, removeText.length, rectText)
        c.drawText(
            removeText,
            itemView.left + ((buttonWidth - rectText.width()) / 2),
            itemView.top + (itemView.height / 2f) + rectText.height(),
            textPaint
        )
    }

    private fun isTapRemoveButton(event: MotionEvent): Boolean {
        // Uses strict bounds against the rectangle from the last draw. Before any draw it is all
        // zeros, so this returns false.
        return removeBackgroundRect.left < event.x && event.x < removeBackgroundRect.right &&
            removeBackgroundRect.top < event.y && event.y < removeBackgroundRect.bottom
    }

    private fun isTapMarkAsReadButton(event: MotionEvent): Boolean {
        return markBackgroundRect.left < event.x && event.x < markBackgroundRect.right &&
            markBackgroundRect.top < event.y && event.y < markBackgroundRect.bottom
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // Only rows with view type 1 can be swiped. Other rows get no movement flags.
        if (viewHolder.itemViewType != 1) return 0

        return super.getMovementFlags(recyclerView, viewHolder)
    }

    /**
     * The row counts as swiped once dX passes half the row's width.
     */
    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float {
        return 0.5f
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        return false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // Only records the position, so the row is not removed and waits for a tap.
        swipedPosition = viewHolder.adapterPosition
    }

    @SuppressLint("RestrictedApi")
    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // 1 is ItemTouchHelper's swipe state, and dX > 0 limits drawing to rightward movement.
        if (actionState == 1 && dX > 0) {
            // Scales the finger offset so that a drag across the full width reveals two buttons.
            // For example, with buttonWidth 188, a right edge of 1080, no padding and dX 540:
            // 540*2*188/1080 = 188, exactly one button.
            translationX = dX * 2 * buttonWidth / (viewHolder.itemView.right + recyclerView.paddingEnd)

            // Past one button width, the remove background is capped at buttonWidth and the mark
            // background fills the rest.
            if (translationX > buttonWidth) {
                drawMarkBackground(c, viewHolder.itemView, translationX)
                drawRemoveBackground(c, viewHolder.itemView, buttonWidth)
            } else {
                drawRemoveBackground(c, viewHolder.itemView, translationX)
            }

            drawRemoveText(viewHolder.itemView, c)
            drawMarkText(viewHolder.itemView, c)

            // drawMarkText left the read label's bounds in rectText. This restores the remove
            // label's bounds, which both icon offsets use.
            textPaint.getTextBounds(removeText, 0, removeText.length, rectText)

            drawIcon(
                c = c,
                itemView = viewHolder.itemView,
                viewOffset = ((buttonWidth - rectText.width()) / 2f).toInt(),
                icon = removeIcon,
                intrinsicWidth = removeIconIntrinsicWidth,
                intrinsicHeight = removeIconIntrinsicHeight
            )
            // Because rectText.width() cancels against viewOffset, this icon centres at about 1.5
            // button widths plus rectText.left, and the remove icon at 0.5.
            drawIcon(
                c = c,
                itemView = viewHolder.itemView,
                viewOffset = ((buttonWidth - rectText.width()) / 2f + buttonWidth).toInt(),
                icon = markIcon,
                intrinsicWidth = markIconIntrinsicWidth,
                intrinsicHeight = markIconIntrinsicHeight
            )
        }

        // Passes the scaled translationX rather than dX, so the row moves at most about two button
        // widths and exposes the drawing beneath it.
        super.onChildDraw(
            c,
            recyclerView,
            viewHolder,
            translationX,
            dY,
            actionState,
            isCurrentlyActive
        )
    }

    /**
     * Placed after every property, so onTouchListener and the paints already exist. This replaces
     * any touch listener already set on the RecyclerView.
     */
    init {
        recyclerView.setOnTouchListener(onTouchListener)
    }
}
