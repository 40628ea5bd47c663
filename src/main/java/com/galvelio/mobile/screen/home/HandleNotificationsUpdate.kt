/*
 * Sets the badge to the number of active notifications, then passes the whole list on.
 */
package com.galvelio.mobile.screen.home

import pd.Notification

internal suspend fun handleNotificationsUpdate(
    activity: SPHomePageActivity,
    notifications: List<Notification>
) {
    // Update the notification badge
    notifications.count { it.isActive }
        .also { activeNotificationsSize ->
            activity.updateNotificationsBadge(activeNotificationsSize)
        }

    activity.updateSystemNotifications(notifications)
}
