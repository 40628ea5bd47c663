package com.galvelio.mobile.screen.home

/**
 * Maintains a single drawer state at a time
 */
enum class DrawerState {
    /**
     * Declaration order sets each ordinal, so reordering changes ordinal values and comparisons.
     */
    BILT_SUPPORT,
    MY_STUFF,
    NOTIFICATION,
    SETTINGS,
    HOME;
}
