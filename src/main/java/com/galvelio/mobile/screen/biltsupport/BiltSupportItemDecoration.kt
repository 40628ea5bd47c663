/*
 * Draws a 1 dp divider under each list row. getItemOffsets reserves that height below the row, and
 * onDraw paints the given drawable into it. Rows without an adapter position get neither space nor
 * line. The line is inset equally on both sides by rv_icon_start_margin plus the parent's end
 * padding.
 */
package com.galvelio.mobile.screen.biltsupport

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View

import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

import com.galvelio.mobile.R
import com.galvelio.mobile.model.Services

class BiltSupportItemDecoration(private val dividerDrawable: Drawable) : RecyclerView.ItemDecoration() {

    private val lineHeight = 1F

    override fun getItemOffsets(rect: Rect, v: View, parent: RecyclerView, s: RecyclerView.State) {
        if (parent.getChildAdapterPosition(v) == RecyclerView.NO_POSITION) {
            return
        }
        // 1 dp is converted to pixels and truncated. At density 2.5, 2.5 becomes 2 px.
        rect.bottom = Services.appUtils.convertDpToPixel(lineHeight).toInt()
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        parent.children.forEach { view ->
            if (parent.getChildAdapterPosition(view) == RecyclerView.NO_POSITION) {
                return@forEach
            }
            // One inset is used for both ends. A 16 px margin plus 8 px padding gives a line from
            // x = 24 to parent.right - 24.
            val start = (parent.resources.getDimension(R.dimen.rv_icon_start_margin) + parent.paddingEnd).toInt()
            // The top edge is the row's bottom, so the line fills the space reserved by
            // getItemOffsets.
            val rect = Rect(
                start,
                view.bottom,
                parent.right - start,
                view.bottom + Services.appUtils.convertDpToPixel(lineHeight).toInt()
            )
            dividerDrawable.bounds = rect
            dividerDrawable.draw(canvas)
        }
    }
}
