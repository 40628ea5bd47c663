/*
 * Draws a red delete strip with text and an optional icon behind a product row swiped left in the
 * My Stuff list, and turns a later tap on that strip into a remove action. Swipes are allowed only
 * on product rows whose data permits it. onSwiped records the row's adapter position in
 * swipedPosition, which a touch listener on the RecyclerView then reads. Taps inside the strip
 * reach the gesture detector, which calls onRemoveClick, while touches outside the row rebind it
 * so it slides back; either way swipedPosition returns to -1.
 */
package com.galvelio.mobile.screen.mystuff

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

import app.mapper.ProductCacheApi
import app.mapper.ProductCacheRepository

import com.galvelio.database.dao.product.models.ProductDBO
import com.galvelio.mobile.R

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Drag flags are 0 and swipe flags are 4, ItemTouchHelper.LEFT, so rows can only be swiped right
 * to left.
 */
abstract class MyStuffSwipeToDelete(
    private val icon: Drawable?,
    private val text: String,
    private val context: Context,
    private val recyclerView: RecyclerView,
    private val onRemoveClick: (RecyclerView.ViewHolder) -> Unit,
    private val onClick: () -> Unit,
    private val onSwiped: (RecyclerView.ViewHolder) -> Unit
) : ItemTouchHelper.SimpleCallback(0, 4), KoinComponent {

    /**
     * Resolved lazily through Koin on first use in getMovementFlags.
     */
    private val productRepository: ProductCacheApi by inject<ProductCacheApi>()
    private var translationX: Float = 0.0f

    private val gestureListener: GestureDetector.SimpleOnGestureListener =
        object : GestureDetector.SimpleOnGestureListener() {

            // Runs once the detector rules out a double tap. A hit on the strip passes the swiped
            // row's holder to onRemoveClick, skipped if that row is not laid out; a miss rebinds
            // the row so it is redrawn unswiped.
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                if (isTapRemoveButton(e)) {
                    recyclerView.findViewHolderForAdapterPosition(swipedPosition)?.let {
                        onRemoveClick(it)
                    }
                    swipedPosition = -1
                } else {
                    recyclerView.adapter?.notifyItemChanged(swipedPosition)
                    swipedPosition = -1
                }
                return true
            }
        }

    private val gestureDetector: GestureDetector = GestureDetector(context, gestureListener)

    /**
     * Fires onClick on every touch, even with no swiped row, and returns false so the RecyclerView
     * still handles scrolling and swiping itself.
     */
    private val onTouchListener = View.OnTouchListener { view, event ->
        onClick()

        if (swipedPosition < 0)
            return@OnTouchListener false

        val point = Point(event.rawX.toInt(), event.rawY.toInt())

        val itemView: View? = recyclerView.findViewHolderForAdapterPosition(swipedPosition)?.itemView
        val rect = Rect()
        // If the row is not laid out the rect stays all zeros, so no y falls inside it and the
        // touch resets the swipe.
        itemView?.getGlobalVisibleRect(rect)

        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_MOVE -> {
                // Only the vertical band is checked here, in raw screen coordinates; the
                // horizontal check happens later against backgroundRect.
                if (rect.top < point.y && rect.bottom > point.y) {
                    gestureDetector.onTouchEvent(event)
                } else {
                    recyclerView.adapter?.notifyItemChanged(swipedPosition)
                    swipedPosition = -1
                }
            }
        }

        view.performClick()
        false
    }

    private val backgroundColor = ContextCompat.getColor(context, R.color.color_status_bad)

    private val backgroundPaint: Paint = Paint().apply {
        color = backgroundColor
    }
    /**
     * Holds the strip bounds from the last left-swipe draw, in RecyclerView coordinates, for
     * isTapRemoveButton to test.
     */
    private val backgroundRect = RectF()

    private val iconIntrinsicWidth = icon?.intrinsicWidth ?: 0
    private val iconIntrinsicHeight = icon?.intrinsicHeight ?: 0

    private val density: Float = context.resources.displayMetrics.density

    private val rectText: Rect = Rect()

    private val textPaint = Paint().apply {
        textAlign = Paint.Align.CENTER
        textSize = 16.0f * density
        typeface = ResourcesCompat.getFont(context, R.font.open_sans_semibold)
        // Measured after textSize and typeface are set, so rectText matches the text as drawn.
        getTextBounds(text, 0, text.length, rectText)
        color = ContextCompat.getColor(context, R.color.color_white)
    }

    /**
     * Adapter position of the row showing the strip, or -1 when none does.
     */
    private var swipedPosition = -1

    init {
        // Replaces any touch listener already set on the RecyclerView.
        recyclerView.setOnTouchListener(onTouchListener)
    }

    private fun isTapRemoveButton(e: MotionEvent): Boolean {
        // Comparisons are strict, so a tap exactly on an edge misses, and the initial empty rect
        // matches nothing.
        return (backgroundRect.left < e.x && e.x < backgroundRect.right &&
                backgroundRect.top < e.y && e.y < backgroundRect.bottom)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        return false
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Only product item rows (view type 1) can be swiped
        if (viewHolder.itemViewType != 1) return 0
        // Product rows with no product cannot be swiped.
        val product: ProductDBO = (viewHolder as MyStuffItemViewHolder).myStuffItem.product ?: return 0
        // Registered or receipt-backed products become swipeable only once their VDS file is
        // downloaded; other products fall through to the constructor flags.
        if (product.isRegistered || product.isHasReceipt) {
            if (!(productRepository as ProductCacheRepository).isVDSFileDownloaded(product.productId)) return 0
        }
        return super.getMovementFlags(recyclerView, viewHolder)
    }

    /**
     * A swipe counts only past half the row's width; shorter ones spring back.
     */
    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float = 0.5f

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // Stored before the callback so the touch listener can find this row while the strip is
        // shown.
        swipedPosition = viewHolder.adapterPosition
        onSwiped.invoke(viewHolder)
    }

    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX < 0f) {
            // The row only follows a third of the swipe distance
            translationX = dX / 3

            val itemView: View = viewHolder.itemView

            // For dX = -300 the row is moved 100 px left and the strip spans itemView.right - 100
            // to itemView.right.
            drawBackground(c, itemView, translationX)

            drawText(itemView, c)

            // Places the icon 3 dp above the text, for example 6 px at density 2.
            drawIcon(c, itemView, rectText, (3.0f * density).toInt())
        } else {
            // Other action states and rightward offsets use the full distance.
            translationX = dX
        }

        super.onChildDraw(c, recyclerView, viewHolder, translationX, dY, actionState, isCurrentlyActive)
    }

    private fun drawBackground(c: Canvas, itemView: View, dX: Float) {
        backgroundRect.apply {
            // dX is negative here, so left falls inside the row and the strip fills the gap the
            // row leaves.
            left = itemView.right + 1 * dX
            top = itemView.top.toFloat()
            right = itemView.right.toFloat()
            bottom = itemView.bottom.toFloat()
        }

        c.drawRect(backgroundRect, backgroundPaint)
    }

    private fun drawText(itemView: View, canvas: Canvas) {
        // With centred alignment this x is the text's centre, one measured text width in from the
        // row's right edge; the baseline sits one text height below the row's middle.
        val textLeft = (itemView.right - rectText.right).toFloat()
        val textTop = itemView.top.toFloat() + itemView.height / 2f

        canvas.drawText(text, textLeft, textTop + rectText.height(), textPaint)
    }

    private fun drawIcon(canvas: Canvas, itemView: View, rectText: Rect, deleteIconBottomMargin: Int) {
        // Centres the icon on the text's x and puts its bottom edge the margin above the row's
        // middle: with top 0, height 200, icon height 48 and margin 6, it spans y 46 to 94.
        icon?.setBounds(
            itemView.right - rectText.right + iconIntrinsicWidth / 2 - iconIntrinsicWidth, itemView.top + itemView.height / 2 - iconIntrinsicHeight - deleteIconBottomMargin,
            itemView.right - rectText.right + iconIntrinsicWidth / 2,
            itemView.top + itemView.height / 2 - iconIntrinsicHeight - deleteIconBottomMargin + iconIntrinsicHeight
        )

        icon?.draw(canvas)
    }
}
