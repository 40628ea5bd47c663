/*
 * Opens the update screen only for MUST_UPGRADE or SHOULD_UPGRADE, and any other status leaves the
 * home screen as it is.
 */
package com.galvelio.mobile.screen.home

import com.galvelio.mobile.activities.UpdateAppActivity
import com.galvelio.mobile.screen.home.domain.VersionStatus

internal suspend fun openUpgradeScreenIfNeeded(
    activity: SPHomePageActivity,
    upgradeScreenType: VersionStatus
) {
    if (upgradeScreenType == VersionStatus.MUST_UPGRADE || upgradeScreenType == VersionStatus.SHOULD_UPGRADE) {
        // Skipped once the activity is finishing or destroyed, since it is going away.
        if (!activity.isDestroyed && !activity.isFinishing) {
            UpdateAppActivity.startActivity(
                upgradeScreenType,
                activity
            )
        }
    }
}
