package com.galvelio.mobile.screen.home

/**
 * Interface to handle states for the home screen's navigation drawer.
 */
interface HomeDrawerListener {
    /**
     * Handle drawer state to open the drawer
     */
    fun openDrawer()

    /**
     * Handle drawer state to close the drawer
     */
    fun closeDrawer()
}
