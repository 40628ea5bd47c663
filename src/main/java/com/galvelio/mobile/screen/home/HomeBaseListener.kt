package com.galvelio.mobile.screen.home

/**
 * Interface to handle home screen listeners and actions
 */
interface HomeBaseListener {
    /**
     * Handle logic for handling a color change
     */
    fun setBackgroundColor(color: Int)

    /**
     * Handle logic to open My Stuff info
     */
    fun openMyStuff()
}
