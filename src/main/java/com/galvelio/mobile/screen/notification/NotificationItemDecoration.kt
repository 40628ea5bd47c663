/*
 * Draws a thin horizontal divider under each RecyclerView item whose adapter view type is 1.
 * getItemOffsets reserves dividerHeight dp below such items, and onDraw paints the given drawable
 * into that gap, inset from both sides. Items with no adapter position are skipped by both
 * methods.
 */
package com.galvelio.mobile.screen.notification

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.galvelio.mobile.model.Services

class NotificationItemDecoration(private val dividerDrawable: Drawable) : RecyclerView.ItemDecoration() {

    /**
     * Height in dp, converted to pixels on each use; both methods must use it so the drawn line
     * fits the reserved gap.
     */
    private val dividerHeight = 1f

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        parent.adapter?.let {
            val position = parent.getChildAdapterPosition(view)
            if (position == RecyclerView.NO_POSITION) {
                return
            }
            // Only items of view type 1 get a divider below them
            if (it.getItemViewType(position) == 1) {
                outRect.bottom = Services.appUtils.convertDpToPixel(dividerHeight).toInt()
            } else {
                outRect.bottom = 0
            }
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        parent.adapter?.let { adapter ->
            parent.children.forEach {
                val position = parent.getChildAdapterPosition(it)
                if (position == RecyclerView.NO_POSITION) {
                    return@forEach
                }

                if (adapter.getItemViewType(position) == 1) {
                    // Roughly 24 dp plus paddingEnd, rounded. For example, density 2 with
                    // paddingEnd 0 gives 48.5, which becomes 48 px. The same value insets both the
                    // left and right ends.
                    val padding = (it.resources.displayMetrics.density * 24f + 0.5f + parent.paddingEnd).toInt()
                    val left = padding
                    val right = parent.right - padding
                    // Starts at the child's bottom edge, inside the space getItemOffsets reserved.
                    val top = it.bottom
                    val bottom = top + Services.appUtils.convertDpToPixel(dividerHeight).toInt()
                    dividerDrawable.bounds = Rect(left, top, right, bottom)
                    dividerDrawable.draw(canvas)
                }
            }
        }
    }
}
