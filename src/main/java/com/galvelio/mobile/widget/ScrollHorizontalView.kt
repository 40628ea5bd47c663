package com.galvelio.mobile.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView
import app.ui.listeners.ScrollPositionListener

/** Horizontal scroll view that tells its listener whether it stands at the start, the end or between. */
class ScrollHorizontalView(context: Context, attrs: AttributeSet?) : HorizontalScrollView(context, attrs) {
    private var listener: ScrollPositionListener? = null

    fun setListener(listener: ScrollPositionListener) {
        this.listener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        val range = (getChildAt(0)?.width ?: 0) - width
        when {
            l <= 0 -> listener?.onBeginScrolled()
            l >= range -> listener?.onEndScrolled()
            else -> listener?.onMiddleScrolled()
        }
    }
}
