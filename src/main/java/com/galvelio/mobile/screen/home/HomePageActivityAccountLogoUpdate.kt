/*
 * Suspending callback that forwards an account to the home activity's logo update.
 */
package com.galvelio.mobile.screen.home

import app.model.Account

class HomePageActivityAccountLogoUpdate(
  private val activity: HomePageActivity,
) {
  suspend operator fun invoke(account: Account) {
    activity.updateAccountLogo(account)
  }
}
