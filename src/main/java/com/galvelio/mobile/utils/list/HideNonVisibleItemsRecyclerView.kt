package com.galvelio.mobile.utils.list

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/*
Hides the children that follow the last completely visible item position
after every layout, shows the others, and reports that position to the listener.
 */
class HideNonVisibleItemsRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    RecyclerView(context, attrs, defStyleAttr) {

    var lastVisiblePositionListener: ((Int) -> Unit)? = null

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Throws ClassCastException unless a LinearLayoutManager is set before the first layout.
        val layoutManager = (layoutManager as LinearLayoutManager)
        // This is -1 when no item is completely visible, and then every child is hidden.
        val lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()

        // The listener also gets -1, and it runs before children are hidden.
        lastVisiblePositionListener?.invoke(lastCompletelyVisibleItemPosition)

        // Children are matched by their adapter position, not by their index.
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.visibility = if (getChildAdapterPosition(child) > lastCompletelyVisibleItemPosition) View.INVISIBLE else View.VISIBLE
        }
    }
}
