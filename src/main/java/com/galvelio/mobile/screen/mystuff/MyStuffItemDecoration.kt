/*
 * Gives each content row of the list a bottom gap one dp tall and draws the supplied divider
 * drawable into it; header and footer rows get neither. getItemOffsets reserves the gap during
 * layout and onDraw paints it. Both convert the same dividerHeight through the injected appUtils,
 * so the reserved space and the drawn divider stay the same size.
 */
package com.galvelio.mobile.screen.mystuff

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.util4.AppUtils

internal class MyStuffItemDecoration(private val dividerDrawable: Drawable) : RecyclerView.ItemDecoration(), KoinComponent {
    private val appUtils: AppUtils by inject()

    /**
     * height for the item divider measured in dip pixels
     */
    private val dividerHeight = 1f

    override fun getItemOffsets(outRect: Rect,
                                view: View,
                                parent: RecyclerView,
                                state: RecyclerView.State) {
        val adapter = parent.adapter
        if (adapter != null) {
            val childAdapterPosition = parent.getChildAdapterPosition(view)
            // A view with no adapter position, such as one being removed, gets no offset set here.
            if (childAdapterPosition != RecyclerView.NO_POSITION) {
                var bottom = 0
                if (adapter.getItemViewType(childAdapterPosition) == MyStuffAdapter.TYPE_CONTENT) {
                    // The converted pixel value is cut down by toInt, so a result of 2.75 gives a
                    // 2 px gap.
                    bottom = appUtils.convertDpToPixel(dividerHeight).toInt()
                }
                outRect.bottom = bottom
            }
        }
    }

    override fun onDraw(canvas: Canvas,
                        parent: RecyclerView,
                        state: RecyclerView.State) {
        val adapter = parent.adapter
        if (adapter != null) {
            val children = parent.children
            for (child in children) {
                val childAdapterPosition = parent.getChildAdapterPosition(child)
                // A child without an adapter position is skipped; drawing goes on with the next
                // child.
                if (childAdapterPosition != RecyclerView.NO_POSITION) {
                    // Only content rows get a divider, matching the rows that got a gap in
                    // getItemOffsets.
                    if (adapter.getItemViewType(childAdapterPosition) == MyStuffAdapter.TYPE_CONTENT) {
                        val left = child.paddingLeft
                        val right = parent.right - child.paddingRight
                        // The divider starts at the child's bottom edge and fills the gap reserved
                        // below it, spanning from the child's left padding to parent.right less
                        // the child's right padding.
                        val top = child.bottom
                        val bottom = top + appUtils.convertDpToPixel(dividerHeight).toInt()
                        dividerDrawable.bounds = Rect(left, top, right, bottom)
                        dividerDrawable.draw(canvas)
                    }
                } else continue
            }
        }
    }

}
