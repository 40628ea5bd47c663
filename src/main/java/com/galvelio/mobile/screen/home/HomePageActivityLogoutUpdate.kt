/*
 * Suspending callback that refreshes the home presenter's data after logout.
 */
package com.galvelio.mobile.screen.home

class HomePageActivityLogoutUpdate(
  private val activity: HomePageActivity,
) {
  suspend operator fun invoke() {
    activity.homePresenter.updateDataAfterLogout()
  }
}
