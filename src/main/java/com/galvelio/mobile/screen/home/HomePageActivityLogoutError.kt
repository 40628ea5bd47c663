/*
 * On logout failure, refreshes presenter data as after a logout, logs the error, then notifies the
 * activity.
 */
package com.galvelio.mobile.screen.home

import app.crashreport.biltLogger

class HomePageActivityLogoutError(
  private val activity: HomePageActivity,
  private val error: Throwable,
) {
  suspend operator fun invoke() {
    activity.homePresenter.updateDataAfterLogout()
    biltLogger.e(error)
    activity.errorAfterLogout()
  }
}
