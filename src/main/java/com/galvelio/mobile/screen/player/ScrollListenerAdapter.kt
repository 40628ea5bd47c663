/*
 * Passes scroll progress from a StepScrollView.ScrollStateChangeListener on to a wrapped
 * ScrollListener, so the listener can be used where the state-change interface is expected; scroll
 * start and end events are dropped.
 */
package com.galvelio.mobile.screen.player

import androidx.recyclerview.widget.RecyclerView

class ScrollListenerAdapter<T : RecyclerView.ViewHolder>(
    private val adaptee: StepScrollView.ScrollListener<T>,
) : StepScrollView.ScrollStateChangeListener<T> {

    override fun onScrollStart(currentItemHolder: T, position: Int) {}

    override fun onScroll(
        offset: Float,
        fromPosition: Int,
        toPosition: Int,
        fromHolder: T?,
        toHolder: T?,
    ) {
        adaptee.onScroll(offset, fromPosition, toPosition, fromHolder, toHolder)
    }

    override fun onScrollEnd(currentItemHolder: T, position: Int) {}
}
