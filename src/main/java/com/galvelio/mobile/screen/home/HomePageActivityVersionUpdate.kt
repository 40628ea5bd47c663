/*
 * Opens the app update screen when the version status calls for an upgrade.
 */
package com.galvelio.mobile.screen.home

import com.galvelio.mobile.activities.UpdateAppActivity
import com.galvelio.mobile.screen.home.domain.VersionStatus

class HomePageActivityVersionUpdate(
  private val activity: HomePageActivity,
) {
  suspend operator fun invoke(status: VersionStatus) {
    // Both MUST_UPGRADE and SHOULD_UPGRADE count; any other status does nothing.
    val mustUpdate =
      status == VersionStatus.MUST_UPGRADE || status == VersionStatus.SHOULD_UPGRADE
    // Skipped while the activity is finishing or destroyed, so no screen is started from it then.
    if (mustUpdate && !activity.isDestroyed && !activity.isFinishing) {
      UpdateAppActivity.startActivity(
        status = status,
        context = activity,
      )
    }
  }
}
