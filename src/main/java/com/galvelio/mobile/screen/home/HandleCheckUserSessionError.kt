/*
 * Passes a failed user session check to the home page helper's error handling.
 */
package com.galvelio.mobile.screen.home

internal suspend fun handleCheckUserSessionError(
    activity: SPHomePageActivity,
    error: Throwable
) {
    activity.homePageHelper.handleUserError(error)
}
