/*
 * Passes a user session error to the home page helper for handling.
 */
package com.galvelio.mobile.screen.home

class HomePageActivityUserSessionError(
  private val activity: HomePageActivity,
  private val error: Throwable,
) {
  suspend operator fun invoke() {
    activity.homePageHelper.handleUserError(error)
  }
}
