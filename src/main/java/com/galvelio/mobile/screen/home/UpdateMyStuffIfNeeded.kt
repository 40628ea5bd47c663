/*
 * Calls the activity's updateMyStuff only when updateNeeded is true, and false does nothing.
 */
package com.galvelio.mobile.screen.home

internal suspend fun updateMyStuffIfNeeded(
    activity: SPHomePageActivity,
    updateNeeded: Boolean
) {
    if (updateNeeded) {
        activity.updateMyStuff()
    }
}
