/*
 * Draws a divider drawable over the list, below a child only when the child after it exists and is
 * visible and shouldNotIgnore allows that child's index. Subclasses can override shouldNotIgnore
 * to change which trailing children are skipped. The bounds fields are scratch state that each
 * draw overwrites.
 */
package com.galvelio.mobile.utils.list

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class IgnoreLastItemDecorator(private val mDivider: Drawable, private val itemsToIgnore: Int) : RecyclerView.ItemDecoration() {

    private var dividerLeft = 0
    private var dividerRight = 0
    private var dividerTop = 0
    private var dividerBottom = 0
    private lateinit var child: View
    private lateinit var params: RecyclerView.LayoutParams

    /**
     * An index past the last child gives null, so the last child never gets a divider.
     */
    private fun checkIfNextViewIsVisible(nextView: Int, parent: RecyclerView) : Boolean {
        return if(parent.getChildAt(nextView) != null) {
            parent.getChildAt(nextView).visibility == View.VISIBLE
        } else {
            false
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount
        for (i in 0 until childCount) {

            if(checkIfNextViewIsVisible(i+1, parent) && shouldNotIgnore(i, parent)) {
                child = parent.getChildAt(i)
                params = child.layoutParams as RecyclerView.LayoutParams
                dividerLeft = child.left
                dividerRight = child.right
                dividerTop = child.bottom + params.bottomMargin
                dividerBottom = mDivider.intrinsicHeight + dividerTop
                mDivider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom)
                mDivider.draw(c)
            }
        }
    }

    open fun shouldNotIgnore(viewIndex: Int, parent: RecyclerView) : Boolean {
        // With 5 children and itemsToIgnore 2, index 2 passes because 3 > 2, and indices 3 and 4
        // are skipped.
        return ((parent.childCount - viewIndex) > itemsToIgnore)
    }
}
